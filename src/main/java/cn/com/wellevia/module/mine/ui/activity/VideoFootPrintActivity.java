/*
 * Shows the user's learning history as a paged vertical list. initData, pull-to-refresh and
 * load-more all go through getData, which asks MineApi.footPrint for page index and passes
 * dealData as the callback. Refresh first resets index to 1 and load-more first increments it.
 * dealData replaces the list on page 1 and appends on later pages, then gives the whole list to
 * the adapter.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityVideoFootPrintBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.bean.FootPrint;
import cn.com.wellevia.module.mine.ui.adapter.FootPrintAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 学习足迹：看过的课程，点开从上次学到的课时继续播放
 */
public class VideoFootPrintActivity extends BasesActivity<ActivityVideoFootPrintBinding, BaseViewModel> {
    private ArrayList<FootPrint> footPrints = new ArrayList<>();
    private FootPrintAdapter adapter;
    /**
     * One-based number of the page last requested; dealData reads it to choose between replacing
     * the list and appending to it.
     */
    private int index = 1;

    @Override
    public void initView() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FootPrintAdapter();
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        binding.load.setEnableLoadMore(true);
        // With no network but items already on screen, the request is still sent, so the current
        // list is not replaced by the no-network view.
        if (AppUtils.isNetworkAvailable(this) || !footPrints.isEmpty()) {
            MineApi.getInstance().footPrint(index, this::dealData);
        } else {
            // Retry runs getData again with the same page index.
            showNoNet(binding.container, view -> getData());
            binding.load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(binding.load, true);
        }
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                index++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                index = 1;
                getData();
            }
        });
    }

    private void dealData(JSONObject object) {
        ArrayList<FootPrint> list = GsonUtils.jsonToBean(object.optString("datas"), new TypeToken<ArrayList<FootPrint>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The argument is whether the server reports more pages after the one returned: pageCount
        // 3 with index 2 gives true, and pageCount 3 with index 3 gives false.
        QwkUtils.closeHeadOrFooter(binding.load, object.optInt("pageCount") > object.optInt("index"));
        // Page 1 drops the previous items, so a refresh does not show them twice.
        if (index == 1) {
            footPrints = list;
        } else {
            footPrints.addAll(list);
        }
        adapter.setData(footPrints);
        if (footPrints.isEmpty()) {
            // Turning load-more off keeps an empty result from triggering requests for further
            // pages.
            binding.load.setEnableLoadMore(false);
            showNoMore(binding.container, "暂无学习足迹");
        } else {
            hideErrorView();
        }
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_video_foot_print;
    }
}
