// Stands in for okrx2's ObservableBody (com.lzy.net:okrx2, not served by any registry).
package com.lzy.okrx2.adapter;

import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a request into an RxJava 2 Observable that sends it on the io scheduler when subscribed,
 * emits the converted body once and completes; a failure, or a null body, arrives as onError.
 * Disposing cancels the call.
 */
public class ObservableBody<T> {
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.<T>create(emitter -> {
            emitter.setCancellable(request::cancel);
            T body;
            try {
                body = request.execute();
            } catch (Throwable t) {
                emitter.tryOnError(t);
                return;
            }
            emitter.onNext(body);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
