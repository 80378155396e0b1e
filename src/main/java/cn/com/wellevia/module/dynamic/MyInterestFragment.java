/*
 * Shows the list of followed users with the same list setup and scroll handling as the fans list,
 * but reading the "followUsers" array. initListener makes the adapter read-only when a userId
 * argument is present, wires a more-click listener and starts loadInterests. A more click calls
 * showPopup, which builds a full-screen PopupWindow once and keeps it in popupWindow, then shows
 * it at the bottom of the list; touching the popup's root view dismisses it.
 */
package cn.com.wellevia.module.dynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.Person;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.dynamic.adapter.PersonListAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 *
 *我的关注
 */

public class MyInterestFragment extends BaseFreeFragment {

    private RecyclerView rl_dynamic_my_fans;
    private PersonListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;
    private List<Person> mfans;

    private void loadInterests(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            // An empty or null id omits the key; otherwise the value is sent as a String.
            params.put("userId", ""+userId);
        }
        ApiClient.request(ApiClient.USER_LIST_URL)
                .params(params)
                .showLoading(activity, true)
                .onSuccess(this::showInterests)
                .onError(this::handleError)
                .execute(JSONObject.class);
    }

    private void showInterests(JSONObject json) {
        if (json != null) {
            // A missing "followUsers" array makes optJSONArray return null and toString throw; the
            // parsed list replaces the adapter's data.
            mfans = JsonUtils.fromJson(json.optJSONArray("followUsers").toString(), new TypeToken<ArrayList<Person>>() {
            }.getType());
            adapter.setData(mfans);
        }
        exceptionView.endloading();
        // Also runs when json is null, so a list with one item ends in the no-more state.
        if (adapter.getItemCount() == 1) {
            exceptionView.showNoMore();
        }
    }

    private void handleError(Throwable throwable) {
        exceptionView.showNetError();
    }

    /**
     * Null until the first more click, then built by showPopup and reused for every later click.
     */
    private PopupWindow popupWindow;

    private void showPopup(){
        if(popupWindow==null) {
            View menuView = getLayoutInflater().inflate(R.layout.popwindow_attention, null);
            // Any touch on the root view dismisses the popup; returning false leaves the touch
            // unconsumed so the views below it still receive it.
            menuView.findViewById(R.id.ll_root).setOnTouchListener((v, event) -> {
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                return false;
            });

            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Not focusable but touchable, so the popup's views get touches while the window takes
            // no input focus.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            //点空白地方消失显示(跟背景同色)
            popupWindow.setOutsideTouchable(true);
            //使背景变暗
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));

            // Alpha 125 out of 255 leaves the black background about half transparent, dimming the
            // screen behind the popup.
            popupWindow.getBackground().setAlpha(125);
            popupWindow.setOnDismissListener(() -> {
            });
        }
    }
    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_dynamic_myfans, container, false);
    }

    @Override
    protected void initViews() {
        rl_dynamic_my_fans = findView(R.id.rl_dynamic_my_fans);
    }

    @Override
    protected void initData() {
        rl_dynamic_my_fans.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same end-of-list rule as the fans list: when the idle list shows its last item,
                // state 1 is set and reset to 0 after 500 ms without a request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    adapter.setLoadState(1);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setLoadState(0);
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initListener() {
        String userId = getArguments().getString("userId", "");
        layoutManager = new LinearLayoutManager(activity);
        adapter = new PersonListAdapter(activity);
        // A non-empty userId argument puts the adapter in read-only mode; an empty one leaves it
        // as constructed.
        if(!TextUtils.isEmpty(userId)){
            adapter.setReadOnly(true);
        }
        rl_dynamic_my_fans.setLayoutManager(layoutManager);
        rl_dynamic_my_fans.setAdapter(adapter);
        adapter.setOnMoreClickListener(new PersonListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(int pos) {
                showPopup();
                // showPopup has to run first, since on the first click it is what assigns
                // popupWindow.
                popupWindow.showAtLocation(rl_dynamic_my_fans, Gravity.BOTTOM, 0,0);
            }
        });
        loadInterests(userId);
    }
}
