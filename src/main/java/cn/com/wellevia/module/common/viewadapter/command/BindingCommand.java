/*
 * Wraps either a no-argument action or a one-argument consumer, plus an optional boolean
 * predicate, so a bound view can fire a callback that runs only when the predicate allows it. Each
 * constructor fills only one callback field, so the execute overload that matches the empty field
 * does nothing.
 */
package cn.com.wellevia.module.common.viewadapter.command;

/**
 * 命令封装类，方便注册、执行回调
 */
public class BindingCommand<T> {
    private BindingAction action;
    private BindingConsumer<T> consumer;
    //是否允许执行回调
    private BindingFunction<Boolean> canExecute;

    /**
     * 无参数命令的构造方法，默认允许执行回调
     */
    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * 带执行条件的构造方法
     *
     * @param canExecute 是否允许执行回调
     */
    public BindingCommand(BindingAction action, BindingFunction<Boolean> canExecute) {
        this.action = action;
        this.canExecute = canExecute;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute = canExecute;
    }

    /**
     * 执行回调方法
     */
    public void execute() {
        if (action != null && checkCanExecute()) {
            action.call();
        }
    }

    /**
     * Runs the consumer with t only if this command was built from a consumer; a command built
     * from an action silently ignores this call.
     */
    public void execute(T t) {
        if (consumer != null && checkCanExecute()) {
            consumer.call(t);
        }
    }

    /**
     * A missing predicate counts as allowed; otherwise the predicate is asked again on every
     * execute, so its answer may change between calls.
     */
    private boolean checkCanExecute() {
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }
}
