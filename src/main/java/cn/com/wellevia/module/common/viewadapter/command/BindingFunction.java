package cn.com.wellevia.module.common.viewadapter.command;

/**
 * 封装有返回值无参命令一类
 */

public interface BindingFunction<T> {

    /**
     * 回调方法
     * @return 回调结果
     */
    T call();
}
