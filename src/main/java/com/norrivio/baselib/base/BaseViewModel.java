/*
 * A view model that asks its screen to start another screen, close itself, or act on back, by
 * firing events held in a lazily created UIChangeLiveData. The screen observes those events and
 * does the actual work. It keeps only a weak reference to the screen's LifecycleProvider, so a
 * screen that has been destroyed can be collected, and getLifecycleProvider may then return null.
 */
package com.norrivio.baselib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the screens' view models. It asks its screen, through the events of getUC(), to
 * start another screen or to close; the screen's base class observes them.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    private UIChangeLiveData uc;
    /**
     * Weak, so a view model that outlives its screen doesn't hold on to it.
     */
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The screen that owns this view model, for binding requests to its lifecycle.
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Null both before injectLifecycleProvider is called and after the screen has been
        // collected.
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * The events object is created on first use and reused afterwards, so observers and senders
     * share the same instances.
     */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * The target class goes under CLASS. BUNDLE is present only when extras were given, so a
     * screen reading the map must allow for it being absent.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().getStartActivityEvent().postValue(params);
    }

    public void finish() {
        getUC().getFinishEvent().call();
    }

    public void onBackPressed() {
        getUC().getOnBackPressedEvent().call();
    }

    /**
     * Closes the loading dialog of the screen in front.
     */
    public void hideDialog() {
        // Acts on whichever activity AppManager reports as current, not necessarily this view
        // model's screen. Activities that aren't FragmentActivity are skipped.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof FragmentActivity) {
            LoadingDialog.INSTANCE.hide((FragmentActivity) activity);
        }
    }

    /**
     * Each event field is created on its first getter call, which stores and returns it. This way,
     * repeated calls return the same object that observers subscribed to.
     */
    public static final class UIChangeLiveData extends SingleLiveEvent {
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startContainerActivityEvent;
        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = createLiveData(startActivityEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent = createLiveData(startContainerActivityEvent);
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent = createLiveData(finishEvent);
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent = createLiveData(onBackPressedEvent);
        }

        private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
            return liveData == null ? new SingleLiveEvent<>() : liveData;
        }
    }

    public static final class ParameterField {
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
    }
}
