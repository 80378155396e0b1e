package com.norrivio.baselib.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-shot and repeating timers on the main thread. A new timer or interval cancels the one
 * running.
 */
public class RxTimer {
    private Disposable disposable;

    /**
     * Calls action once after milliseconds.
     */
    public void timer(long milliseconds, RxAction action) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    /**
     * Calls action every milliseconds with the count of ticks so far, from 0, until cancelled.
     */
    public void interval(long milliseconds, RxAction action) {
        cancel();
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
