package cn.com.wellevia.module.common.viewadapter.command;

/**
 * One-argument callback, run by BindingCommand.execute(T).
 */
public interface BindingConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void call(T t);
}
