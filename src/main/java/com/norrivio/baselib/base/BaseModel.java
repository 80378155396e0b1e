/*
 * Provides an empty IModel implementation whose onCleared does nothing by default.
 */
package com.norrivio.baselib.base;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {

    }
}
