/*
 * A FrameLayout that inflates a WebView with a progress bar and an error panel, configures the
 * WebView, and wraps loading and navigation. loadUrl sends device headers after copying device
 * values and every OkGo cookie into the WebView's CookieManager. shouldOverrideUrlLoading sends
 * inner and outer links to BannerJumper and, while shouldOpenInNewActivity is true, hands other
 * links there too. Main-frame errors and titles containing 404 swap the WebView for the error
 * panel, whose back and refresh buttons restore it. setActivity must be called before outer links,
 * choosers or full-screen video use activity, and full-screen needs a CommonWebActivity.
 */
package cn.com.wellevia.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.module.CommonWebActivity;

import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class BaseWebView extends FrameLayout implements View.OnClickListener {

    /**
     * Request code used by both image-chooser paths; the chosen result is not handled here, so the
     * host must return it through the callback stored in mFilePathCallback or mUploadMessage.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    private WebChromeClient.CustomViewCallback mExitFullCall;
    /**
     * The view handed over in onShowCustomView, passed back to exitFullScreen when it is hidden.
     */
    private View mFullView;
    /**
     * Null until setActivity; used for outer links, the full-screen casts and starting the
     * choosers.
     */
    private Activity activity;
    private WebView mWebView;
    private ProgressBar progressBar;
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;
    private TitleCallback titleCallBack;
    /**
     * Assigned at the end of init, after the WebView clients are installed; those clients only
     * read it later, when callbacks fire.
     */
    private Context context;
    private WebSettings webSettings;
    private LinearLayout errorView;
    private AppCompatTextView backBtn;
    private AppCompatTextView refreshBtn;
    /**
     * True by default: links not caught as inner or outer are passed to BannerJumper.handleUrl
     * instead of loading here, while false lets this WebView load them.
     */
    private boolean shouldOpenInNewActivity=true;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initCacheSetting() {
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void initHttps(WebSettings webSettings) {
        // Android 5.0+ 默认禁止了https和http混用，下面以兼容模式开启(仅图片等被动内容)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    static void setupWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        try {
            // Any failure is swallowed so the remaining settings still apply.
            initHttps(webSettings);
        } catch (Exception ignore) {
        }

        webView.getSettings().setDomStorageEnabled(true);
        String base_location = AppApplication.getInstance().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(base_location);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webSettings.setUserAgentString(DeviceInfo.buildUserAgent(webSettings.getUserAgentString()));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);  //隐藏webview缩放按钮
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    /**
     * Drops session cookies first, then sets fixed device cookies and each cookie held in OkGo's
     * store for url. Failures are printed and swallowed, so a load continues without the cookies.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, "X-App-Platform=ANDROID");
            cookieManager.setCookie(url, "X-Device-Name=" + DeviceInfo.getDeviceName());
            cookieManager.setCookie(url, "X-Device-ID=" + DeviceInfo.getDeviceId(AppApplication.getInstance()));
            cookieManager.setCookie(url, "User-Agent=" + DeviceInfo.getUserAgent());

            // 从 okhttp 那里同步 cookie.
            List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
            for (Cookie cookie : cookies) {
                // Each cookie is rewritten with its own domain but path /, whatever its stored
                // path; name n, value v and domain d give n=v;domain=d;path=/;.
                String cookieString = cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain() + ";path=/;";
                cookieManager.setCookie(url, cookieString);
            }
            // The createInstance call at the top of the try block is required before this
            // getInstance call.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    /**
     * Clears session and persistent cookies, back history, form data and the cache including disk
     * files, so cookies set by syncCookie are also gone until the next load.
     */
    public void cleanCache() {
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearCache(true);
    }

    public WebView.HitTestResult getHitTestResult() {
        return mWebView.getHitTestResult();
    }

    public TitleCallback getTitleCallBack() {
        return titleCallBack;
    }

    public ValueCallback<Uri[]> getmFilePathCallback() {
        return mFilePathCallback;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Inflates into this view, looks up children, wires both error-panel buttons to onClick, then
     * configures the WebView; webview_layout must contain every id looked up here, or the casts
     * and listener calls fail.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.webview_layout, this);
        progressBar = (ProgressBar) findViewById(R.id.pb_web);
        mWebView = (WebView) findViewById(R.id.mWebView);
        errorView = (LinearLayout) findViewById(R.id.errorView);
        backBtn = (AppCompatTextView) findViewById(R.id.load_false_back);
        refreshBtn = (AppCompatTextView) findViewById(R.id.load_false_refresh);
        backBtn.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        initCommSetting();
        this.context = context;
    }

    public void initCommSetting() {
        webSettings = mWebView.getSettings();
        setupWebSetting(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 6.0 及以上由下面的重载处理
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showView(false);
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error panel, so a broken image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    showView(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Inner links return true even when handleUrl fails; on success inside a
                // CommonWebActivity the host's goBack is also called.
                if (BannerJumper.isInnerLink(url)) {
                    boolean ok = BannerJumper.handleUrl(context, url);
                    if(ok && context instanceof CommonWebActivity){
                        ((CommonWebActivity) context).goBack();
                    }
                    return true;
                }else if(BannerJumper.isOuterLink(url)){
                    BannerJumper.openOuterLink(activity, url);
                    return true;
                }

                // Cookies are synced only for links reaching this point, before either handing
                // them off or letting the WebView load them.
                syncCookie(url);

                if (shouldOpenInNewActivity) {
                    BannerJumper.handleUrl(context, url);
                    return true;
                } else {
                    return false;
                }

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                ((CommonWebActivity) activity).fullScreen();
                mExitFullCall = callback;
                mFullView = view;
                ((CommonWebActivity) activity).enterFullScreen(mFullView);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                ((CommonWebActivity) activity).exitFullScreen(mFullView);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and resets to 0, so the next load starts from empty.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                    progressBar.setProgress(0);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Math.max keeps the bar from moving backwards: reports of 30, 20, 60 show
                        // 30, 30, 60. Android N and later animate the change.
                        progressBar.setProgress(Math.max(progressBar.getProgress(), newProgress), true);
                    } else {
                        progressBar.setProgress(Math.max(progressBar.getProgress(), newProgress));
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing 404 anywhere shows the error panel, and the title is still
                // passed to the callback when non-empty.
                if (title.contains("404")) {
                    showView(false);
                }
                if (!TextUtils.isEmpty(title) && titleCallBack != null) {
                    titleCallBack.showTitle(title);
                }
            }

            // These overloads carry no @Override; the shorter forms forward to the three-argument
            // one with null values.
            public void openFileChooser(ValueCallback<Uri> callback) {
                openFileChooser(callback, null, null);
            }

            public void openFileChooser(ValueCallback callback, String acceptType) {
                openFileChooser(callback, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                mUploadMessage = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }


            /**
             * 回调方法选择图片
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering filePathCallback later; the result comes
                // back through the host with FILECHOOSER_RESULTCODE.
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(
                        Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });
    }

    /**
     * Sends device headers with this request, and syncCookie also sets the same values as cookies
     * before the load.
     */
    public void loadUrl(String url) {
        Map<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("X-App-Platform", "ANDROID");
        additionalHeaders.put("X-Device-Name", DeviceInfo.getDeviceName());
        additionalHeaders.put("X-Device-ID", DeviceInfo.getDeviceId(AppApplication.getInstance()));

        syncCookie(url);

        mWebView.loadUrl(url, additionalHeaders);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_false_back:
                // Without history the button does nothing and the error panel stays.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    showView(true);
                }
                break;
            case R.id.load_false_refresh:
                // The WebView is shown before reloading; a repeat failure hides it again through
                // the error callbacks.
                showView(true);
                mWebView.reload();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // The back key is consumed only while there is history; otherwise FrameLayout's default
        // handling applies.
        if (paramInt == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * Reloads through loadUrl on the current URL so headers and cookies are sent again, unlike
     * reloadWithCleanCache, which uses the WebView's own reload after dropping session cookies.
     */
    public void reload() {
        syncCookie(mWebView.getUrl());
        loadUrl(mWebView.getUrl());
    }

    public void reloadWithCleanCache() {
        CookieManager.getInstance().removeSessionCookie();
        mWebView.reload();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setShouldOpenInNewActivity(boolean shouldOpenInNewActivity) {
        this.shouldOpenInNewActivity = shouldOpenInNewActivity;
    }

    public void setTitleCallBack(TitleCallback titleCallBack) {
        this.titleCallBack = titleCallBack;
    }

    public void setmFilePathCallback(ValueCallback<Uri[]> mFilePathCallback) {
        this.mFilePathCallback = mFilePathCallback;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    /**
     * true shows the WebView and hides the error panel, false the reverse, so only one of them is
     * visible after each call.
     */
    public void showView(boolean isOk) {
        if (isOk) {
            mWebView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives each non-empty page title; it is set through setTitleCallBack, and while it is null
     * titles are ignored.
     */
    public interface TitleCallback {
        void showTitle(String title);
    }

}
