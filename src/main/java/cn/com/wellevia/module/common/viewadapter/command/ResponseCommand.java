/*
 * Like the binding command but returning a value: it holds either a no-argument supplier or a
 * mapper from T to R, guarded by an optional predicate. A result comes only from the execute
 * overload that matches the stored callback. When that callback is absent or the predicate says
 * no, null is returned, so callers cannot tell a blocked call from a callback that returned null.
 */
package cn.com.wellevia.module.common.viewadapter.command;

import io.reactivex.functions.Function;

public class ResponseCommand<T, R> {

    private BindingFunction<R> supplier;

    private Function<T, R> mapper;
    //是否允许执行回调
    private BindingFunction<Boolean> canExecute;

    public ResponseCommand(BindingFunction<R> supplier) {
        this.supplier = supplier;
    }

    public ResponseCommand(Function<T, R> mapper) {

        this.mapper = mapper;
    }

    /**
     * 带执行条件的构造方法
     *
     * @param canExecute 是否允许执行回调
     */
    public ResponseCommand(BindingFunction<R> supplier, BindingFunction<Boolean> canExecute) {
        this.supplier = supplier;
        this.canExecute = canExecute;
    }

    public ResponseCommand(Function<T, R> mapper, BindingFunction<Boolean> canExecute) {
        this.mapper = mapper;
        this.canExecute = canExecute;
    }

    /**
     * 执行回调方法
     */
    public R execute() {
        if (supplier != null && checkCanExecute()) {

            return supplier.call();
        }
        return null;
    }

    private boolean checkCanExecute() {
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }

    /**
     * Any exception thrown by the RxJava mapper reaches the caller, which is why this overload
     * declares Exception while the supplier overload does not.
     */
    public R execute(T t) throws Exception {
        if (mapper != null && checkCanExecute()) {
            return mapper.apply(t);
        }
        return null;
    }
}
