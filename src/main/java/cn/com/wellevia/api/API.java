/*
 * Fluent builder for HTTP calls made through OkGo. Callers chain settings onto the RequestBuilder
 * from newReq and end with send. send builds a GET or POST, converts the JSON reply into the
 * requested class and delivers it on the Android main thread to an RxJava observer. The observer
 * hides the optional loading dialog and sorts errors into login events, toasts or an
 * exception-view state. It then forwards to the caller's callbacks. Settings must be in place
 * before send, because the request is built from them there and the callbacks are read when
 * replies arrive.
 */
package cn.com.wellevia.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.com.wellevia.api.bean.event.NoJumpLoginEvent;
import cn.com.wellevia.framework.config.BizException;
import cn.com.wellevia.framework.config.LoginRequiredException;
import cn.com.wellevia.framework.config.NoJumpLoginException;
import cn.com.wellevia.framework.config.callback.JsonConvert;
import cn.com.wellevia.framework.config.callback.NullObject;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.norrivio.baselib.event.LoginInEvent;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.util.LoadingDialog;
import com.norrivio.baselib.widget.ExceptionView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class API {
    /**
     * T fixes what the success callback receives; the class later given to send must match it.
     */
    public static final <T> RequestBuilder<T> newReq(String url) {
        return new RequestBuilder<>(url);
    }

    public static class RequestBuilder<T> {

        private String url;
        /**
         * Only at(Activity, boolean) turns this on, and only for a live activity.
         */
        private boolean showLoading = false;
        /**
         * Later puts with the same key replace earlier values. For POST the map becomes the JSON
         * body unless convertJson is false.
         */
        private Map<String, Object> params;
        private Map<String, Object> headParams;
        private Consumer<T> onSuccessCallback;
        private Consumer<Throwable> onErrorCallback;
        private Consumer<Disposable> onDisposedCallback;
        private Action onCompleteAction;
        private CacheMode cacheMode = CacheMode.NO_CACHE;
        private Context context;
        private boolean errToast = true;
        private ExceptionView exceptionView;
        private boolean convertJson = true;
        private boolean isPost = true;
        /**
         * When false, onError skips every toast, event and error callback and only runs
         * completion.
         */
        private boolean needException = true;
        /**
         * Applied only on the POST path; GET requests never use it.
         */
        private String cacheKey;

        public RequestBuilder(String url) {
            this.url = url;
            this.params = new HashMap<>();
            this.headParams = new HashMap<>();
        }

        public RequestBuilder<T> at(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A null, finishing or destroyed activity is ignored entirely: context and showLoading
         * both stay as they were, so no dialog is tied to a dying screen.
         */
        public RequestBuilder<T> at(Activity context, boolean showLoading) {
            if (null != context && !context.isDestroyed() && !context.isFinishing()) {
                this.context = context;
                this.showLoading = showLoading;
            }
            return this;
        }

        public RequestBuilder<T> bind(ExceptionView exceptionView) {
            this.exceptionView = exceptionView;
            return this;
        }

        public RequestBuilder<T> onSuccess(Consumer<T> onSuccessCallback) {
            this.onSuccessCallback = onSuccessCallback;
            return this;
        }

        public RequestBuilder<T> needException(boolean needException) {
            this.needException = needException;
            return this;
        }

        public RequestBuilder<T> onDisposed(Consumer<Disposable> onDisposedCallback) {
            this.onDisposedCallback = onDisposedCallback;
            return this;
        }

        public RequestBuilder<T> errToast(boolean errToast) {
            this.errToast = errToast;
            return this;
        }

        /**
         * false sends params as form fields instead of one JSON body; it has no effect on GET.
         */
        public RequestBuilder<T> converJson(boolean convertJson) {
            this.convertJson = convertJson;
            return this;
        }

        public RequestBuilder<T> onComplete(Action onCompleteAction) {
            this.onCompleteAction = onCompleteAction;
            return this;
        }

        public RequestBuilder<T> onError(Consumer<Throwable> onErrorCallback) {
            this.onErrorCallback = onErrorCallback;
            return this;
        }

        public RequestBuilder<T> param(String key, Object obj) {
            this.params.put(key, obj);
            return this;
        }

        /**
         * A null map is ignored, and its entries overwrite existing keys.
         */
        public RequestBuilder<T> param(Map<String, Object> paramsMap) {
            if (paramsMap != null) {
                params.putAll(paramsMap);
            }
            return this;
        }

        public RequestBuilder<T> headParam(String key, Object obj) {
            this.headParams.put(key, obj);
            return this;
        }

        public RequestBuilder<T> cache(CacheMode mode) {
            this.cacheMode = mode;
            return this;
        }

        public RequestBuilder<T> cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public RequestBuilder<T> isPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public void send() {
            // The double cast only satisfies the compiler; the converter receives Object.class.
            this.send((Class<T>) (Class<?>)Object.class);
        }

        public void send(Class<T> clazz) {
            // Hides a previous error state before the new attempt starts.
            if (exceptionView != null) exceptionView.hide();

            if(isPost) {
                // Only POST requests get a requestId. Because it goes into params, it ends up in
                // the JSON body or the form fields.
                params.put("requestId", AppUtils.getRequestId());
            }

            // guards the completion callback so it runs at most once
            boolean[] hasRunOnComplete = {false};

            // The dialog is shown only when requested and the context is a foreground
            // FragmentActivity. onNext and runCompleteOnce both hide it again.
            if(showLoading && AppManager.isForeground((Activity) context) && context instanceof FragmentActivity) {
                LoadingDialog.INSTANCE.show((FragmentActivity) context);
            }

            // onError and onComplete share this wrapper and its once-only flag. The dialog is
            // hidden on every call, but the caller's completion action runs at most once.
            Action safeOnComplete = () -> runCompleteOnce(hasRunOnComplete);

            Observer<T> observer = new Observer<T>() {

                // Hands the Disposable to the caller so the request can be cancelled. If that
                // callback throws, the exception is printed and the request goes on.
                @Override public void onSubscribe(Disposable disposable) {
                    if(null != onDisposedCallback) {
                        try {
                            onDisposedCallback.accept(disposable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNext(T t) {
                    if(context instanceof FragmentActivity) {
                        LoadingDialog.INSTANCE.hide((FragmentActivity) context);
                    }
                    // A NullObject from the converter reaches the success callback as null.
                    if(t instanceof NullObject) t = null;
                    if (onSuccessCallback != null) {
                        try {
                            onSuccessCallback.accept(t);
                        } catch (Exception e) {
                            // A throwing success callback is reported to the crash service instead
                            // of escaping, so the caller's own bug never reaches onError.
                            CrashReport.postCatchedException(e);
                        }
                    }
                }

                @Override public void onError(Throwable e) {
                    // With needException off, only completion runs (hiding the loading dialog):
                    // no toast, no error callback.
                    if(!needException) {
                        try { safeOnComplete.run(); } catch (Exception ignore) { }
                        return;
                    }
                    // Exactly one branch runs, in this order. Login-required posts a LoginInEvent.
                    // BizException is reported and may toast its message. NoJumpLoginException
                    // posts a NoJumpLoginEvent. Anything else is treated as a data-fetch failure.
                    try {
                        if (e instanceof LoginRequiredException) {
                            LoginRequiredException lre = (LoginRequiredException) e;
                            EventBus.getDefault().post(new LoginInEvent(lre.getCode(), lre.getMessage()));
                        } else if (e instanceof BizException) {
                            CrashReport.postCatchedException(e);
                            if (errToast) ToastUtils.showShort(e.getMessage());
                        } else if (e instanceof NoJumpLoginException) {
                            EventBus.getDefault().post(new NoJumpLoginEvent(e.getMessage(),"4"));
                        } else {
                            // Unknown failures show a fixed error toast and put the bound
                            // exception view into its network-error state.
                            if (errToast) ToastUtils.showShort("获取数据错误");
                            if (exceptionView != null) exceptionView.showNetError();
                            CrashReport.postCatchedException(e);
                        }
                        // The caller's error callback runs after the built-in handling, whichever
                        // branch was taken.
                        if (onErrorCallback != null) {
                            try {
                                onErrorCallback.accept(e);
                            } catch (Exception ee) {
                                CrashReport.postCatchedException(ee);
                            }
                        }
                    } finally {
                        // finally makes completion and dialog hiding run even if posting an event
                        // or toasting throws.
                        try { safeOnComplete.run(); } catch (Exception ignore) { }
                    }
                }

                @Override public void onComplete() {
                    try { safeOnComplete.run(); } catch (Exception ignore) { }
                }
            };

            if(!isPost) {
                GetRequest<T> getRequest = OkGo.get(url);
                // Map.forEach needs API level N, so older devices use the equivalent entry loop.
                // Both paths skip values whose text is empty. A null value becomes the text "null"
                // and is still sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    params.forEach((key, value) -> addGetParam(getRequest, key, value));
                } else {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String v = Objects.toString(entry.getValue());
                        if (!StringUtils.isEmpty(v)) getRequest.params(entry.getKey(), v, true);
                    }
                }
                // GET requests carry no extra headers, and they do not use cacheKey.
                getRequest
                        .cacheMode(cacheMode)
                        .converter(new JsonConvert<T>(clazz))
                        .adapt(new ObservableBody<T>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // Returning here keeps a GET from also being sent as a POST.
                return;
            }

            PostRequest<T> postRequest = OkGo.post(url);
            Log.i("request", "请求url-->" + url);
            if(cacheKey != null) {
                postRequest.cacheKey(cacheKey);
            }
            if(convertJson) {
                // The whole params map, requestId included, is serialized into one JSON body.
                postRequest.upJson(GsonUtils.toJson(params));
            } else {
                // Unlike GET, this form path sends empty values too, and a null value goes out as
                // "null".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    params.forEach((key, value) -> addPostParam(postRequest, key, value));
                } else {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        postRequest.params(entry.getKey(), Objects.toString(entry.getValue()), true);
                    }
                }
            }
            postRequest
                    .cacheMode(cacheMode)
                    .headers(buildHeaders())
                    .converter(new JsonConvert<T>(clazz))
                    .adapt(new ObservableBody<T>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        /**
         * Hides the loading dialog on every call. The flag in the shared one-element array stops
         * the caller's action from running a second time. If no action is set, the flag stays
         * false, and there is nothing to repeat.
         */
        private void runCompleteOnce(boolean[] hasRunOnComplete) throws Exception {
            if (context instanceof FragmentActivity) {
                LoadingDialog.INSTANCE.hide((FragmentActivity) context);
            }
            if (onCompleteAction != null && !hasRunOnComplete[0]) {
                hasRunOnComplete[0] = true;
                try {
                    onCompleteAction.run();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }

        private static void addGetParam(GetRequest req, String key, Object value) {
            String v = Objects.toString(value);
            if (!StringUtils.isEmpty(v)) {
                req.params(key, v, true);
            }
        }

        private static void addPostParam(PostRequest req, String key, Object value) {
            req.params(key, Objects.toString(value), true);
        }

        /**
         * Starts from the app-wide headers in AppUtils and adds every headParams entry on top;
         * values are converted with Objects.toString.
         */
        private HttpHeaders buildHeaders() {
            HttpHeaders httpHeaders = AppUtils.getHttpHeaders();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                headParams.forEach((key, value) -> putHeader(httpHeaders, key, value));
            } else {
                for (Map.Entry<String, Object> entry : headParams.entrySet()) {
                    httpHeaders.put(entry.getKey(), Objects.toString(entry.getValue()));
                }
            }
            return httpHeaders;
        }

        private static void putHeader(HttpHeaders headers, String key, Object value) {
            headers.put(key, Objects.toString(value));
        }
    }
}
