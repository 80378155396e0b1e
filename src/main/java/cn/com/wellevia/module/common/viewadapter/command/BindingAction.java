package cn.com.wellevia.module.common.viewadapter.command;

/**
 * 无参数的命令接口
 */
public interface BindingAction {
    /**
     * 回调方法
     */
    void call();
}
