/*
 * Shows Article search results as rows from item_article, with cover, title, read count and
 * publish time. Each holder keeps its data binding, and every bind refills it and sets a click
 * handler. The click substitutes the article id into the article URL template and opens
 * WebActivity with the resulting address and the title. The result list is held by reference,
 * swapped through setData, and must be non-null.
 */
package cn.com.wellevia.module.common.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.Article;
import cn.com.wellevia.databinding.ItemArticleBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.List;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleAdapter.FreeCourseHolder> {
    private List<Article> articles;
    private Context context;

    public SearchArticleAdapter(Context context, List<Article> articles) {
        this.articles = articles;
        this.context = context;
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public FreeCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_article, parent,
                false);
        return new FreeCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(FreeCourseHolder holder, int position) {
        Article article = articles.get(position);
        // A null result binds nothing for this position.
        if (null == article) {
            return;
        }
        ItemArticleBinding binding = holder.binding;

        // The cast works only while itemArticle is the row's root view.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.itemArticle.getLayoutParams();
        // Only the first row gets a 25dp top gap. Other positions set 0 explicitly, because a
        // recycled row may still carry the gap from position 0.
        if (position == 0) {
            layoutParams.topMargin = DisplayUtils.dp2px(context, 25);
        } else {
            layoutParams.topMargin = 0;
        }
        binding.itemArticle.setLayoutParams(layoutParams);

        GlideImageLoader.getInstance().loadRoundImage(context, binding.ivArticle, article.getCoverImageUrl());
        binding.tvTitle.setText(article.getTitle());
        binding.tvCount.setText(article.getClickNum() + "阅读");

        binding.tvTime.setText(PolyvTimeUtils.friendlyTime(article.getPublishAt()));
        // The listener captures this bind's article, so a rebound row opens its current result.
        binding.itemArticle.setOnClickListener(v -> openArticle(article, v));
    }

    private static void openArticle(Article model, View v) {
        // The escaped braces make replaceAll match the literal text {id}. For id 7, ".../{id}"
        // becomes ".../7".
        String url = WebUrl.INSTANCE.getArticleUrl().replaceAll("\\{id\\}", model.getId() + "");
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", model.getTitle());
        // The address and title travel under the keys web_url and web_title.
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    class FreeCourseHolder extends RecyclerView.ViewHolder {
        public ItemArticleBinding binding;

        public FreeCourseHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
