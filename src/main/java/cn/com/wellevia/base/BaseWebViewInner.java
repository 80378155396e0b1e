/*
 * Wraps a WebView inside a pull-to-refresh container with an error panel, and loads pages with
 * device headers and with cookies copied from the OkGo cookie store. Every constructor runs init,
 * which inflates the layout, wires the error buttons and installs the WebView and Chrome clients.
 * loadUrl and reload push cookies through syncCookie before each load. Load errors and titles
 * containing "404" swap the WebView for the error panel through showView, and the panel's buttons
 * swap it back. File picks start on the Activity given to setActivity, and the caller must answer
 * the stored callback that the matching getter returns.
 */
package cn.com.wellevia.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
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

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.DeviceInfo;

import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Handles clicks for both error-panel buttons itself, so onClick switches on the view id.
 */
public class BaseWebViewInner extends FrameLayout implements View.OnClickListener {

    private SwipeRefreshLayout swipeLayout;
    private WebView mWebView;
    private WebSettings webSettings;
    private LinearLayout errorView;//网络错误显示视图
    private AppCompatTextView backBtn;
    private AppCompatTextView refreshBtn;
    /**
     * Starts false, so init disables the swipe gesture until setPullRefreshEnabled turns it on;
     * refreshContent also reads it.
     */
    private boolean pullRefreshEnabled = false;
    private boolean shouldOpenInNewActivity = true;
    /**
     * Request code passed to startActivityForResult by both file choosers, so a result handler can
     * tell the picker's result apart by this value.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Set by the single-Uri chooser path; mFilePathCallback is set by onShowFileChooser. Each
     * chooser overwrites its field, so only the latest request is kept.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Receives each non-empty page title reported by the WebView.
     */
    public interface TitleCallback {
        void onTitleReceived(String value);
    }
    private Context context;
    private TitleCallback titleCallBack;
    /**
     * Must be set through setActivity before the page opens a file chooser, because both choosers
     * start the picker on it.
     */
    private Activity activity;


    public void setmFilePathCallback(ValueCallback<Uri[]> mFilePathCallback) {
        this.mFilePathCallback = mFilePathCallback;
    }

    public void setTitleCallBack(TitleCallback value) {
        this.titleCallBack = value;
    }

    public BaseWebViewInner(Context context) {
        super(context);
        init(context);
    }

    public BaseWebViewInner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebViewInner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Bound to the swipe gesture in init. It reloads only while pull refresh is enabled, but it
     * always clears the spinner, because SwipeRefreshLayout keeps spinning until told to stop.
     */
    final void refreshContent() {
        if (pullRefreshEnabled) {
            mWebView.reload();
        }

        swipeLayout.setRefreshing(false);
    }

    private void syncCookie(String url) {
        try {
            // Created before use because older Android versions need the sync manager to exist
            // before CookieManager changes can be flushed.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            // Session cookies, which have no expiry, are dropped first; persistent cookies stay.
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            // Same device values as the headers in loadUrl, plus the user agent. They are set as
            // cookies on the page URL so that later requests to that site carry them too.
            cookieManager.setCookie(url, "X-App-Platform=ANDROID");
            cookieManager.setCookie(url, "X-Device-Name=" + DeviceInfo.getDeviceName());
            cookieManager.setCookie(url, "X-Device-ID=" + DeviceInfo.getDeviceId(AppApplication.getInstance()));
            cookieManager.setCookie(url, "User-Agent=" + DeviceInfo.getUserAgent());

            List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
            for (Cookie cookie : cookies) {
                // Each cookie is written with its own domain but with the path forced to /. For
                // example, token=abc for example.com becomes token=abc;domain=example.com;path=/;.
                // Expiry and secure flags are not carried over.
                String cookieData = cookie.name() + "=" + cookie.value() + ";" + "domain=" + cookie.domain() + ";path=/;";
                cookieManager.setCookie(url, cookieData);
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    /**
     * Removes session cookies and then all cookies, then clears the WebView's back history, saved
     * form data and cache, including cached files on disk.
     */
    public void cleanCache() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearCache(true);
    }

    public ValueCallback<Uri[]> getmFilePathCallback() {
        return mFilePathCallback;
    }

    public TitleCallback getTitleCallBack() {
        return titleCallBack;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    /**
     * Does nothing when there is no history.
     */
    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Called by every constructor. context is stored after initCommSetting, which works because
     * the clients installed there read it only when a callback fires.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.webview_inner_layout, this);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mWebView = (WebView) findViewById(R.id.mWebView);
        errorView = (LinearLayout) findViewById(R.id.errorView);
        backBtn = (AppCompatTextView) findViewById(R.id.load_false_back);
        refreshBtn = (AppCompatTextView) findViewById(R.id.load_false_refresh);
        backBtn.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        initCommSetting();
        this.context = context;
        // Always false at this point, because the field initializer has just run, so the gesture
        // starts disabled.
        swipeLayout.setEnabled(pullRefreshEnabled);
        swipeLayout.setColorSchemeResources(R.color.color_2eb8d0);
        swipeLayout.setOnRefreshListener(this::refreshContent);
    }

    /**
     * Installs the clients that send link clicks out of the WebView, map load errors and 404
     * titles to the error panel, and handle file choosers.
     */
    public void initCommSetting() {
        webSettings = mWebView.getSettings();
        BaseWebView.setupWebSetting(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showView(false);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error panel, so a failing image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    showView(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (BannerJumper.isHttpUrl(url)) {
                    BannerJumper.openInBrowser(context, url);
                } else {
                    BannerJumper.openInApp(context, url);
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // These overloads carry no @Override because WebChromeClient does not declare them
            // publicly. The shorter ones forward to the three-argument form with a null type and
            // capture.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null, null);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            // acceptType and capture are ignored; the picker always asks for images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title such as "404 Not Found" shows the error panel, and the title is still
                // passed to the callback below.
                if (title.contains("404")) {
                    showView(false);
                }
                if (!TextUtils.isEmpty(title) && titleCallBack != null) {
                    titleCallBack.onTitleReceived(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the callback will be answered later,
                // through the value the host reads with getmFilePathCallback. fileChooserParams
                // are ignored, so only images are offered.
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });
    }

    /**
     * The extra headers apply to this load request. syncCookie runs first so the cookie store is
     * filled before the load starts.
     */
    public void loadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-App-Platform", "ANDROID");
        extraHeaders.put("X-Device-Name", DeviceInfo.getDeviceName());
        extraHeaders.put("X-Device-ID", DeviceInfo.getDeviceId(AppApplication.getInstance()));
        syncCookie(url);
        mWebView.loadUrl(url, extraHeaders);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no history the error panel stays up, because there is no earlier page to go
            // back to.
            case R.id.load_false_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    showView(true);
                }
                break;
            case R.id.load_false_refresh:
                // The WebView is shown before reloading so the retried page is visible; a new
                // failure hides it again through the error callbacks.
                showView(true);
                mWebView.reload();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Unlike WebView.reload, this loads the current URL afresh with device headers and re-synced
     * cookies. It expects a page to be loaded already, because it reuses getUrl.
     */
    public void reload() {
        syncCookie(mWebView.getUrl());
        loadUrl(mWebView.getUrl());
    }

    /**
     * Only session cookies are dropped before a plain reload. The cache, the history and the other
     * cookies stay, unlike in cleanCache.
     */
    public void reloadWithCleanCache() {
        CookieManager.getInstance().removeSessionCookie();
        mWebView.reload();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        // swipeLayout is null only until init has run.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(pullRefreshEnabled);
        }
    }

    public void setmUploadMessage(ValueCallback<Uri> valueCallback) {
        this.mUploadMessage = valueCallback;
    }

    /**
     * true shows the page and hides the error panel; false does the reverse.
     */
    public void showView(boolean isShow) {
        if (isShow) {
            mWebView.setVisibility(View.VISIBLE);
            errorView.setVisibility(GONE);
        } else {
            mWebView.setVisibility(View.GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

}
