/*
 * Declares the three setup hooks that the fragment base classes call after inflation.
 */
package com.norrivio.baselib.base;

public interface IBaseView {

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化事件监听
     */
    void initEvent();

}
