/*
 * Binds recommended content items into rows of one layout, each row showing a title, a description
 * and a rounded image, and opens an item's URL through QwkProtocol when its row is tapped. It
 * keeps its own reference to the list for binding and clicks and swaps a null list for an empty
 * one. The base AutoRVAdapter receives the list exactly as it was passed.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.dynamics.bean.BannerAndRecommBean;
import cn.com.wellevia.utils.QwkProtocol;

import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐内容
 */
public class RecomContentAdapter extends AutoRVAdapter {
    private Context hostContext;
    private List<BannerAndRecommBean.ContentsBean> contents;

    /**
     * The superclass gets the argument unchanged, possibly null. Only the local field is replaced
     * by an empty list.
     */
    public RecomContentAdapter(Context hostContext, List<BannerAndRecommBean.ContentsBean> contents) {
        super(hostContext, contents);
        if (contents != null) {
            this.contents = contents;
        } else {
            this.contents = new ArrayList<>();
        }
        this.hostContext = hostContext;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvDescription = holder.getTextView(R.id.tv_description);
        // Title and description are set only when non-empty. An empty value clears the view's
        // current text.
        String title = contents.get(position).getTitle();
        if (!StringUtils.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
        String description = contents.get(position).getDescription();
        if (!StringUtils.isNullOrEmpty(description)) {
            tvDescription.setText(description);
        } else {
            tvDescription.setText("");
        }
        ImageView imContent = holder.getImageView(R.id.im_content);

        // The URL is passed on without an empty check, so every bind reloads the image view.
        GlideImageLoader.getInstance().loadRoundImage(hostContext, imContent, contents.get(position).getImageUrl());
        // The click listener is set on each bind and replaces the one left from the row's previous
        // position.
        holder.get(R.id.re_content).setOnClickListener(v -> {
            openItemUrl(position, v);
        });
    }

    /**
     * 打开item
     */
    private void openItemUrl(int position, View v) {
        // A null or empty URL makes the tap do nothing.
        if (StringUtils.isNullOrEmpty(contents.get(position).getUrl())) {
            return;
        }
        QwkProtocol.Companion.handleUrl(hostContext, contents.get(position).getUrl(), false, "null", false);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_dynamic_recomm_content;
    }

}
