/*
 * Extends vlayout's VirtualLayoutManager so that an IndexOutOfBoundsException thrown while laying
 * out children is logged as a warning and does not crash the app.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * 数据在布局过程中被改动时 RecyclerView 会抛 IndexOutOfBoundsException，这里捕获后等下一次布局
 */
public class CustomAliLayoutManager extends VirtualLayoutManager {

    public CustomAliLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception still propagates. The
            // pass that threw leaves its children as it had placed them.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomAliLayoutManager", "layout while the data changed", e);
        }
    }
}
