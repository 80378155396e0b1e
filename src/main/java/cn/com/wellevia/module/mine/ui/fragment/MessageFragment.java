/*
 * Shows a paged list of messages of one type, with the type taken from the fragment arguments. The
 * layout binds this fragment as its view model, so its refresh and load-more commands drive
 * paging: refresh resets the page index to 1, and load-more increments it before requestMessages
 * runs. Page 1 replaces the list and later pages append to it. Failed or offline loads step the
 * index back so the same page is requested again. Response callbacks check binding, which
 * onDestroy clears, before touching views.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.FragmentMessageBinding;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.bean.MessageBean;
import cn.com.wellevia.module.mine.ui.adapter.MessageAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageFragment extends BaseFragment {

    private FragmentMessageBinding binding;

    public static MessageFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        binding = DataBindingUtil.bind(mView);
        if (binding != null){
            // binds this fragment as the layout's data-binding variable
            binding.setVariable(BR.viewModel,this);
        }
    }

    private String type;
    private MessageAdapter adapter;
    /**
     * A 1-based page index sent with each request; it is public and is changed by the commands as
     * well as by the response handling.
     */
    public int index = 1;
    public List<MessageBean> messages = new ArrayList<>();

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The adapter starts with the initial list; a page-1 reply later hands it a new list
        // through setData.
        adapter = new MessageAdapter(messages, getContext());
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestMessages();
    }

    public BindingCommand onRefreshCommand = new BindingCommand<>(() -> {
        index = 1;
        requestMessages();
    });
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(() -> {
        index++;
        requestMessages();
    });

    private void requestMessages(){
        final Context context = getContext();
        if (context == null) {
            return;
        }
        binding.load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(context)) {
            // The no-network view is shown only when nothing is displayed yet, so rows already
            // loaded stay visible.
            if (messages.isEmpty()) {
                showNoNet(binding.container, this::retryRequest);
            }
            binding.load.setEnableLoadMore(false);
            // This undoes the load-more increment: if a load-more raised the index to 3 and
            // failed, it returns to 2, and the next load-more asks for page 3 again.
            if (index > 1) {
                index--;
            }
            QwkUtils.closeHeadOrFooter(binding.load, true);
            return;
        }
        MineApi.getInstance().getMessage(index, type, 0,new BaseResponseListener() {
            @Override
            public void onSuccess(Object object) {
                if (binding == null) {
                    return;
                }
                final JSONObject json = (JSONObject) object;
                final List<MessageBean> parsed = GsonUtils.jsonToBean(json.optString("datas"), new TypeToken<ArrayList<MessageBean>>() {
                }.getType());
                final List<MessageBean> list = parsed != null ? parsed : new ArrayList<MessageBean>();
                // A first page whose index equals pageCount is the last page, so no further data
                // is flagged; for example, pageCount 1 with index 1.
                if (index == 1) {
                    if (json.optInt("pageCount") == json.optInt("index")) {
                        binding.load.setNoMoreData(true);
                    }
                    // The field reference is replaced rather than cleared, so the adapter must be
                    // given the new list, which setData does.
                    messages = list;
                    adapter.setData(messages);
                } else {
                    messages.addAll(list);
                    // The insert position is the old size: with 20 rows and a 10-item page, rows
                    // 20 to 29 are announced.
                    adapter.notifyItemRangeInserted(messages.size() - list.size(), list.size());
                }
                if (messages.isEmpty()) {
                    binding.load.setEnableLoadMore(false);
                    showNoMore(binding.container);
                } else {
                    hideErrorView();
                }
                // The second argument says whether pages remain: pageCount 3 with index 1 gives
                // true, and pageCount 1 with index 1 gives false.
                QwkUtils.closeHeadOrFooter(binding.load, json.optInt("pageCount") > json.optInt("index"));
            }

            @Override
            public void onFail(String error) {
                // On failure the list is left as is; a load-more page index is stepped back and the
                // refresh indicators are closed.
                if (index > 1) {
                    index--;
                }
                if (binding == null) {
                    return;
                }
                QwkUtils.closeHeadOrFooter(binding.load, true);
            }
        });

    }

    private void retryRequest(View view) {
        requestMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }


}
