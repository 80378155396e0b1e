/*
 * Binds favorited articles into rows showing a rounded cover and a title, with the item layout
 * supplied through onCreateViewLayoutID. Tapping a row opens the article in WebActivity, using a
 * URL built by putting the article id into the shared article URL template. The "more" button
 * opens a bottom menu with a single cancel-favorite entry, which only reports the row position to
 * the OnItemClickListener. The adapter sends no request itself, so the listener's owner must
 * cancel the favorite and refresh the list.
 */
package cn.com.wellevia.module.mine.collection.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.mine.collection.bean.MyFavoriteArticleBean;
import cn.com.wellevia.window.BottomWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.listener.OnItemClickListener;

import java.util.List;

public class ArticleAdapter extends AutoRVAdapter {

    /**
     * getItemCount and binding read only this field; it must not be null, because getItemCount
     * calls size on it.
     */
    private List<MyFavoriteArticleBean> articles;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<MyFavoriteArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public ArticleAdapter(Context context, List<MyFavoriteArticleBean> articles, OnItemClickListener itemClickListener) {
        super(context, articles);
        this.articles = articles;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getImageView(R.id.pre);
        GlideImageLoader.getInstance()
                .loadRoundImage(context, imageView, articles.get(position).getCoverImageUrl());
        holder.getTextView(R.id.tv_article_name).setText(articles.get(position).getTitle());
        // Both listeners are set again on each bind, so a recycled row acts on the position it was
        // last bound to.
        holder.get(R.id.container).setOnClickListener(view -> openArticle(position, view));
        holder.get(R.id.iv_more).setOnClickListener(view -> showMoreMenu(position, view));
    }

    private void openArticle(int position, View view) {
        // The braces are escaped because replaceAll treats its first argument as a regex; a
        // template containing {id} with id 42 yields the same text with 42 in every place {id}
        // stood.
        String url = WebUrl.INSTANCE.getArticleUrl().replaceAll("\\{id\\}", "" + articles.get(position).getId());
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", articles.get(position).getTitle());
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    private void showMoreMenu(int position, View view) {
        // The clicked index i is ignored because the menu has only one entry; with no listener
        // set, choosing it does nothing.
        new BottomWindow(view.getContext(), true, new BottomWindow.BottomItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        }, "取消收藏").showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_favorite_article;
    }
}
