/*
 * Shows the tutoring page in a web view under the shared title bar, and reloads it when the
 * account changes. onCreateView inflates the layout and runs initView, which wires up the back
 * arrow and loads the page. It then registers the fragment with the default EventBus so that
 * accountChange receives AccountChangeEvent. Registration lasts until onDestroy, not just the
 * lifetime of the view.
 */
package cn.com.wellevia.module.fragments.tutorship;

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

//辅导专区

public class TurtorShipMainFragment extends BaseFragment {
    private BaseWebView webView;
    private TextView titleView;

    /**
     * Must run after inflation, because every lookup goes through the given view. cleanCache is
     * called before loadUrl, so the first load of the page follows the cache clearing.
     */
    private void initView(View view) {
        webView = view.findViewById(R.id.turtorship_webview);
        view.findViewById(R.id.iv_app_com_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow steps back through the web view's history instead of closing the
                // screen.
                webView.goBack();
            }
        });
        titleView = view.findViewById(R.id.tv_app_com_title);
        titleView.setText("辅导专区");
        webView.cleanCache();
        webView.loadUrl(ApiClient.TUTORSHIP_URL);
    }

    public static TurtorShipMainFragment newInstance() {
        Bundle args = new Bundle();
        TurtorShipMainFragment fragment = new TurtorShipMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread, where web view calls have to run. The cache is cleared before
     * reload so that the reload follows the clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent event) {
        webView.cleanCache();
        webView.reload();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.turtorship_fragment_main, container, false);
        initView(view);
        AppLogger.log(">>>>>>>>>>>>>>>>>>>>>fragment reg");
        // The check keeps a recreated view from registering the same fragment instance twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        AppLogger.log(">>>>>>>>>>>>>>>>>>>>>fragment unreg");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
