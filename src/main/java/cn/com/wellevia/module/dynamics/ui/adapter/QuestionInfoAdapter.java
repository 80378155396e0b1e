/*
 * Single-row vlayout section that shows one work or question held by QuestionInfoModel. Each bind
 * runs three steps. bindShow sets the observable show flag from the resource type. bindActions
 * wires the work-detail popup, QQ and WeChat sharing and the like button. bindInfo fills images,
 * tags, title, description, time, class, score and the like badge from model.work. The adapter
 * reads the model's fields on every bind, and like taps are handed to model.like().
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.api.bean.Tag;
import cn.com.wellevia.databinding.ItemQuestionInfoBinding;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel;
import cn.com.wellevia.module.dynamics.ui.window.HomeWorkDetailWindow;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.utils.QwkUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.DisplayUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题数据
 */
public class QuestionInfoAdapter extends DelegateAdapter.Adapter<QuestionInfoAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * One photo adapter per section; it is attached to the image list the first time images are
     * bound and refilled on later binds.
     */
    private PhotoAdapter photoAdapter;
    private QuestionInfoModel model;

    public QuestionInfoAdapter(Context context, LayoutHelper helper, QuestionInfoModel model) {
        this.context = context;
        this.layoutHelper = helper;
        this.model = model;
        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(context);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_question_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindShow(holder);
        bindActions(holder);
        bindInfo(holder);
    }

    /*显示类型*/
    private void bindShow(Holder holder) {

        // The flag is handed to the layout through binding.setShow in Holder, so the layout reacts
        // to it; it is true only for COACH_QUESTION.
        holder.show.set(model.resType == BaseConstant.ResType.COACH_QUESTION);
    }
    /*数据绑定*/
    private void bindInfo(Holder holder) {
        ItemQuestionInfoBinding binding = holder.binding;
        // Without model.work the row keeps only the show flag and the listeners.
        if (model.work == null) {
            return;
        }
        WorksBean data = model.work;

        QwkUtils.closeDefaultAnimator(binding.ivList);
        // The images are copied into a new ArrayList before flushData; a null image list leaves
        // the photos already shown in place.
        ArrayList<AppImages> appImages = data.getAppImages() == null ? null : new ArrayList<>(data.getAppImages());

        if (appImages != null) {
            // The adapter is attached only once, so later binds just refill it.
            if (binding.ivList.getAdapter() == null) {
                binding.ivList.setAdapter(photoAdapter);
            }
            photoAdapter.flushData(appImages);
        }

        List<Tag> tags = data.getContentTags();
        // Tag names are collected in order; with no tags an empty label list is passed on.
        List<String> labels = new ArrayList<>();
        if (tags != null) {

            for (Tag tag : tags) {
                labels.add(tag.getName());
            }
        }
        binding.tvLabel.setLabels(labels);
        binding.tvTitle.setText(data.getTitle());
        String description = data.getDescription();

        // The description view is hidden when the text is null or empty.
        if (!StringUtils.isNullOrEmpty(description)) {
            binding.tvDesc.setText(description);
            binding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            binding.tvDesc.setVisibility(View.GONE);
        }

        binding.tvTime.setText(PolyvTimeUtils.friendlyTime(data.getCreateAt()));

        // The subject title and score are shown only for question-type works.
        if (model.resType == BaseConstant.ResType.COACH_QUESTION) {
            WorksBean.SubjectBean subject = data.getSubject();
            if (subject != null) {
                binding.tvWorkTitle.setText(subject.getTitle());
            }

            // The score stays 0 when there is no score info; otherwise the score string is parsed
            // as a double. Zero gives grey text and "暂无评分", and any other value gives orange text
            // with a letter grade from getScore.
            double score = 0d;
            if (model.scoreInfo != null) {
                score = Double.parseDouble(model.scoreInfo.getScore());
            }

            binding.tvScore.setTextColor(context.getResources().getColor(score==0?R.color.color_666666:R.color.color_FF931C));
            binding.tvScore.setText(getScore(score));
        }

        WorksBean.SchoolClass schoolClass = data.getSchoolClass();

        if (schoolClass != null) {
            // The class name and the group class name are joined with a middle dot.
            binding.tvClass.setText(schoolClass.getName() + "·" + data.getGroupClassName());
        }

        // The icon and label are reset before the liked check because the holder may show an earlier
        // state.
        binding.ivLike.setBackgroundResource(R.mipmap.icon_wdetail_like);
        binding.tvLike.setText("点赞");
        if (data.isLike()) {
            binding.ivLike.setBackgroundResource(R.mipmap.icon_wap_like);
            binding.tvLike.setText("已点赞");
        }

        // The like count arrives as a string. A count of 0 hides the badge; 1 to 9 shows the
        // number in a 15dp red circle; 10 to 99 shows it on a 27dp rounded red background; above
        // 99 shows "99+" on the same 27dp background. For example, 42 shows "42" at 27dp and 150
        // shows "99+".
        int likeNum = Integer.parseInt(data.getLikeNum());
        binding.tvLikeCount.setText(data.getLikeNum());
        if (likeNum > 0) {
            binding.tvLikeCount.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvLikeCount.getLayoutParams();
            if (likeNum > 9) {
                if (likeNum > 99) {
                    binding.tvLikeCount.setText("99+");
                } else {
                    binding.tvLikeCount.setText(likeNum + "");
                }
                lp.width = DisplayUtils.dp2px(context, 27);
                binding.tvLikeCount.setBackgroundResource(R.drawable.red_8);
            } else {
                lp.width = DisplayUtils.dp2px(context, 15);
                binding.tvLikeCount.setBackgroundResource(R.drawable.red_circle);
            }
            binding.tvLikeCount.setLayoutParams(lp);
        } else {
            binding.tvLikeCount.setVisibility(View.GONE);
        }

    }

    /*行为绑定*/
    private void bindActions(Holder h) {
        final ItemQuestionInfoBinding binding = h.binding;

        // Listeners are attached only when the host is QuestionInfoActivity, the activity whose
        // share method the share buttons call.
        if (!(context instanceof QuestionInfoActivity)) {
            return;
        }
        binding.workModule.setOnClickListener(v -> {
            showWorkDetail(binding, v);
        });

        binding.viewQq.setOnClickListener(v -> {
            shareToQq(v);
        });

        binding.viewWc.setOnClickListener(v -> {
            shareToWeChat(v);
        });

        binding.viewLike.setOnClickListener(v -> {
            onLikeClick(v);
        });

    }

    private void showWorkDetail(ItemQuestionInfoBinding binding, View v) {
        // Each tap creates a new popup with the work and its score info, centred over workModule.
        new HomeWorkDetailWindow(context,model.work,model.scoreInfo).showAtLocation(binding.workModule, Gravity.CENTER, 0, 0);
    }


    /**
     * The method uses the tapped view's own context, which must be QuestionInfoActivity, and
     * passes the platform name to its share method.
     */
    private static void shareToQq(View v) {
        if (!(v.getContext() instanceof QuestionInfoActivity)) return;
        ((QuestionInfoActivity) v.getContext()).share(SHARE_MEDIA.QQ.getName());
    }

    private static void shareToWeChat(View v) {
        if (!(v.getContext() instanceof QuestionInfoActivity)) return;
        ((QuestionInfoActivity) v.getContext()).share(SHARE_MEDIA.WEIXIN.getName());
    }

    /**
     * 点赞
     * @param v
     */
    private void onLikeClick(View v){
        if (model!=null){
            model.like();
        }
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row.
        return 1;
    }

    /*获取评分*/
    public String getScore(double score) {
        // Thresholds are inclusive from the top: 4 or more is A, 3 up to 4 is B, 2 up to 3 is C,
        // above 0 up to 2 is D, and 0 or less means no score. For example, 3.5 gives "B分" and 1.2
        // gives "D分".
        String result;
        if (score >= 4) {
            result = "A分";
        } else if (score >= 3) {
            result = "B分";
        } else if (score >= 2) {
            result = "C分";
        } else if(score > 0){
            result = "D分";
        } else {
            result = "暂无评分";
        }
        return result;
    }

    class Holder extends RecyclerView.ViewHolder {
        public GradientDrawable background;
        public ItemQuestionInfoBinding binding;
        /**
         * Observable flag handed to the binding once in the constructor; bindShow updates its
         * value on each bind.
         */
        public ObservableBoolean show = new ObservableBoolean();

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
            if (binding != null) {
                binding.setShow(show);
            }

        }
    }
}
