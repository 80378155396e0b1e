/*
 * Shows one user's classes in a list. The user id arrives through the fragment arguments, initView
 * builds an adapter over a shared list, and initData fetches the classes for that id and appends
 * them. With no network it shows a no-network view whose retry runs initData again. An empty or
 * unparsable reply shows the no-more view instead. initView must run before a reply arrives,
 * because the callback uses the adapter that initView creates.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.FragmentClassBinding;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.bean.ClassBean;
import cn.com.wellevia.module.mine.ui.adapter.MyClassAdapter;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的班级
 */
public class ClassFragment extends BaseFragment {

    private FragmentClassBinding binding;
    private String userId;
    /**
     * The id is stored under the key "userId", which initView reads back; a null id is stored as
     * given.
     */
    public static ClassFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without a parent and not attached, and its root is kept in mView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class, null, false);
        mView = binding.getRoot();
    }
    private MyClassAdapter adapter;

    @Override
    public void initView() {
        binding.load.setEnableOverScrollDrag(true);
        binding.load.setEnableOverScrollBounce(true);

        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // The adapter holds the same list object that onClassesLoaded appends to, so notifying the
        // adapter is enough to show the new rows.
        adapter = new MyClassAdapter(getActivity(), classes);
        binding.listView.setAdapter(adapter);
    }

    private List<ClassBean> classes = new ArrayList<>();

    @Override
    public void initData() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showNoNet(binding.container, this::retryRequest);
            return;
        }
        hideErrorView();
        MineApi.getInstance().getMyClass(userId, this::onClassesLoaded);
    }

    private void retryRequest(View view) {
        initData();
    }

    private void onClassesLoaded(String json) {
        List<ClassBean> classList = GsonUtils.jsonToBean(json, new TypeToken<ArrayList<ClassBean>>() {}.getType());

        if (classList == null || classList.isEmpty()) {
            showNoMore(binding.container);
            return;
        }

        hideErrorView();
        classes.addAll(classList);
        adapter.notifyDataSetChanged();
    }
}
