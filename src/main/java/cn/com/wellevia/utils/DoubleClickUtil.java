/*
 * Turns each click on one view into an RxJava event. Subscribing installs a click listener that
 * emits the view, and disposing removes that listener. The listener replaces whatever listener the
 * view had, so one view should feed only one subscription.
 */
package cn.com.wellevia.utils;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 把控件的点击变成事件流，配合 throttleFirst 防止重复点击
 */
public class DoubleClickUtil implements ObservableOnSubscribe<View> {

    private final View view;

    public DoubleClickUtil(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) {
        view.setOnClickListener(v -> {
            if (!emitter.isDisposed()) {
                emitter.onNext(v);
            }
        });
        emitter.setCancellable(() -> view.setOnClickListener(null));
    }
}
