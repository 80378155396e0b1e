/*
 * Shows the page at ApiClient.COURSE_INFO_URL in a web view under a header with a back button and
 * a fixed title. When an AccountChangeEvent is posted on the default EventBus, it reloads the page
 * on the main thread. onCreateView inflates the layout, binds the views, starts the load and
 * registers with the bus; onDestroy unregisters.
 */
package cn.com.wellevia.module.fragments.inclass.childfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFragment;
import cn.com.wellevia.base.BaseWebView;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.common.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * .素材共享
 */
public class CourseInfoFragment extends BaseFragment {

    private TextView backButton;
    private TextView titleView;

    /**
     * Binds the header and web view from the freshly inflated layout and starts loading the page
     * at once; the back button calls goBack from BaseFragment.
     */
    private void initViews(View mView) {
        backButton = mView.findViewById(R.id.iv_app_com_back);
        titleView = mView.findViewById(R.id.tv_app_com_title);
        titleView.setText("素材共享");
        webView = mView.findViewById(R.id.courseinfo_webview);
        webView.loadUrl(ApiClient.COURSE_INFO_URL);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    /**
     * Factory that returns a fragment carrying an empty arguments Bundle.
     */
    public static CourseInfoFragment newInstance() {
        Bundle args = new Bundle();
        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BaseWebView webView;

    /**
     * Runs on the main thread because it touches the web view, and calls cleanCache before reload
     * so the reload follows the cache clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent event) {
        webView.cleanCache();
        webView.reload();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.courseinfo_fragment_main, container, false);
        initViews(inflate);

        // Registered on the first view creation and unregistered only in onDestroy, so the webView
        // field always refers to the latest inflated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return inflate;
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not when the view is destroyed, means events arriving between those
        // two callbacks still reach accountChange and act on the web view from the last inflated
        // layout.
        AppLogger.log(">>>>>>>>>>>>>>>>>>>>>fragment unreg");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
