/*
 * Declares a single cleanup callback for model classes to implement.
 */
package com.norrivio.baselib.base;

public interface IModel {


    /**
     * 清理时回调
     */
    void onCleared();
}
