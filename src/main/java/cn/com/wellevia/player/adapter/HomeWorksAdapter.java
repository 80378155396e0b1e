/*
 * Lists course homework as numbered rows with the work's name and an optional detail link; both
 * open a web page built from the coach URL and the work id. Each row can show up to three question
 * images in fixed cards, and each card opens QuestionInfoActivity for its question. Rows use data
 * binding: Holder binds the inflated item_homework_adapter view, and onBindViewHolder fills it.
 */
package cn.com.wellevia.player.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.CourseHomeWork;
import cn.com.wellevia.api.bean.Questions;
import cn.com.wellevia.databinding.ItemHomeworkAdapterBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

public class HomeWorksAdapter extends RecyclerView.Adapter<HomeWorksAdapter.Holder> {
    private List<CourseHomeWork> works;
    private Context context;
    /**
     * When false, the detail link is hidden and the name is the only way to open the coach page.
     */
    private boolean showDetail;

    public HomeWorksAdapter(Context context, List<CourseHomeWork> works, boolean showDetail) {
        this.works = works;
        this.context = context;
        this.showDetail = showDetail;
    }

    public void setHomeWorks(List<CourseHomeWork> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    @Override
    public HomeWorksAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ItemHomeworkAdapterBinding binding = holder.binding;
        CourseHomeWork work = works.get(position);

        // Pads the one-based number to two digits: position 0 shows 01 and position 9 shows 10.
        binding.tvNumber.setText((position + 1 < 10 ? "0" : "") + (position + 1));
        binding.tvDesc.setText(work.getName());
        binding.tvDetail.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        View.OnClickListener listener = v -> openCoach(work, v);
        binding.tvDetail.setOnClickListener(listener);
        binding.tvDesc.setOnClickListener(listener);

        // Holders are reused, so all three cards are hidden first; otherwise a row would keep
        // cards bound for another row. INVISIBLE keeps their space in the layout.
        binding.cardOne.setVisibility(View.INVISIBLE);
        binding.cardTwo.setVisibility(View.INVISIBLE);
        binding.cardThrid.setVisibility(View.INVISIBLE);

        if (works.get(position).getQuestions() != null) {
            for (int i = 0; i < works.get(position).getQuestions().size(); i++) {
                Questions question = works.get(position).getQuestions().get(i);
                // The question index, not a count of cards shown, picks the slot, so a question
                // without images leaves its card hidden. With questions A (no images) and B
                // (images), cardOne stays hidden and cardTwo shows B. Questions past the third
                // bind nothing.
                if (question.getAppImages() != null) {
                    // Only the first image's original URL is used, so a non-null image list must
                    // hold at least one entry.
                    Questions.AppImages appImges = question.getAppImages().get(0);
                    View.OnClickListener openQuestion = v -> openQuestion(question, v);
                    String url = appImges.getOriginal();
                    if (i == 0) {
                        bindCard(binding.cardOne, binding.ivOne, openQuestion, url);
                    } else if (i == 1) {
                        bindCard(binding.cardTwo, binding.ivTwo, openQuestion, url);
                    } else if (i == 2) {
                        bindCard(binding.cardThrid, binding.ivThrid, openQuestion, url);
                    }
                    if (i == 2) break;
                }
            }
        }
    }

    private static void openCoach(CourseHomeWork work, View v) {
        // Every ":id" in the coach URL is replaced by the work id, and the same URL is also passed
        // as the page title.
        String url = WebUrl.INSTANCE.getCoach().replaceAll(":id", work.getId() + "");
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", url);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    private void openQuestion(Questions question, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("workId", question.getId());
        // The question id is passed under the workId key and tagged with the COACH_QUESTION
        // resource type.
        bundle.putInt("resType", BaseConstant.ResType.COACH_QUESTION);
        ActivityJumpUtils.toActivity(context, QuestionInfoActivity.class, false, bundle);
    }

    private void bindCard(ViewGroup card, ImageView imageView, View.OnClickListener openQuestion, String url) {
        card.setOnClickListener(openQuestion);
        card.setVisibility(View.VISIBLE);
        GlideImageLoader.getInstance().loadImage(context, imageView, url);
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ItemHomeworkAdapterBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
