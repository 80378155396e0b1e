/*
 * Shows the fan list in a RecyclerView backed by PersonListAdapter. initListener attaches the
 * layout manager and adapter, reads userId from the fragment arguments and calls loadFans, which
 * requests USER_LIST_URL with a loading indicator. showFans parses the response's "fans" array
 * into Person objects for the adapter, while handleError shows the net error view. A scroll
 * listener added in initData tracks the last visible row and briefly changes the adapter's load
 * state when the list is scrolled to its end.
 */
package cn.com.wellevia.module.dynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
 *我的粉丝
 */

public class MyFansFragment extends BaseFreeFragment {

    private RecyclerView rl_dynamic_my_fans;
    private PersonListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;
    private List<Person> mfans;

    /**
     * An empty or null userId leaves the key out, so the request goes with an empty map.
     */
    private void loadFans(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        ApiClient.request(ApiClient.USER_LIST_URL)
                .params(params)
                .showLoading(activity, true)
                .onSuccess(this::showFans)
                .onError(this::handleError)
                .execute(JSONObject.class);
    }

    private void showFans(JSONObject json) {
        if (json != null) {
            // The response must carry a "fans" array; optJSONArray returns null otherwise and
            // toString then throws. The parsed list replaces whatever the adapter held.
            mfans = JsonUtils.fromJson(json.optJSONArray("fans").toString(), new TypeToken<ArrayList<Person>>() {
            }.getType());
            adapter.setData(mfans);
        }
        exceptionView.endloading();
        // This runs even when json is null; an item count of exactly one switches the exception
        // view to its no-more state.
        if (adapter.getItemCount() == 1) {
            exceptionView.showNoMore();
        }
    }

    private void handleError(Throwable throwable) {
        exceptionView.showNetError();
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
                // The end is reached when, for example, 10 items are shown and the last visible
                // index is 9 (9 + 1 == 10); load state 1 is then set and reset to 0 after 500 ms,
                // with no request made.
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
        layoutManager = new LinearLayoutManager(activity);
        adapter = new PersonListAdapter(activity, true);
        rl_dynamic_my_fans.setLayoutManager(layoutManager);
        rl_dynamic_my_fans.setAdapter(adapter);
        // Arguments must have been set on the fragment; a missing userId key gives an empty
        // string.
        String userId = getArguments().getString("userId", "");
        loadFans(userId);
    }
}
