/*
 * Shows a full-screen popup with one homework's details and its score. The constructor inflates
 * and binds the layout, dims the host window, and fills the views from a WorksBean and an optional
 * ScoreBean. The score sets both a letter grade from getScore and up to four star images, with a
 * half star for a fractional part. A release above or below the detail panel, or the confirm
 * button, dismisses the window, and the dismiss listener undoes the dimming. The detail and class
 * buttons open WebActivity on URLs whose {id} placeholder is replaced from the work.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.dynamics.bean.ScoreBean;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.utils.QwkUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailWindow extends PopupWindow {

    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.oneStar)
    ImageView oneStar;
    @BindView(R.id.twoStar)
    ImageView twoStar;
    @BindView(R.id.threeStar)
    ImageView threeStar;
    @BindView(R.id.fourStar)
    ImageView fourStar;
    @BindView(R.id.tv_scores)
    TextView tvScores;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.re_detail)
    RelativeLayout reDetail;

    private Context context;
    /**
     * 作业实体
     */
    private WorksBean work;

    /**
     * Star images in display order, filled in the constructor; a star's index in this list is its
     * number minus one.
     */
    private List<ImageView> starViews = new ArrayList<>();

    public HomeWorkDetailWindow(Context context, WorksBean work, ScoreBean scoreBean) {
        super(context);

        this.work = work;
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.window_dynamic_homework, null);
        // ButterKnife fills the @BindView fields from the inflated view here, so this must run
        // before any of those fields is touched.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(true);
        // The empty BitmapDrawable gives the popup a background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        // Dims the host as soon as the window is built; the dismiss listener set two lines below
        // calls hideBackground to reverse it.
        QwkUtils.showWindowBg(context);
        setAnimationStyle(R.style.window_animation);
        setOnDismissListener(() -> hideBackground(context));
        setClippingEnabled(false);
        // Every touch on the content goes to handleTouch, which closes the window on a release
        // outside the detail panel.
        view.setOnTouchListener((v, event) -> handleTouch(v, event));
        // With no work the window dismisses and returns before any view is filled, so the code
        // below may use work without null checks.
        if (work == null) {
            dismiss();
            return;
        }
        // Appending an empty string turns the number into text, so setText gets a String and not
        // an int that would be read as a resource id.
        tvNumber.setText(work.getNo() + "");
        if (work.getSubject() != null) {
            tvDescription.setText(work.getSubject().getDescription());
            tvTitle.setText(work.getSubject().getTitle());
        }
        // Stays 0 when there is no ScoreBean, which gives the no-score text, the zero-score color
        // and no stars.
        double score = 0;
        if (scoreBean != null) {
            ScoreBean.UserBean user = scoreBean.getUser();
            if (user != null) {
                tvName.setText(user.getName());
                GlideImageLoader.getInstance().loadAvatar(context, imHead, user.getFaceUrl());
            }
            tvTime.setText(PolyvTimeUtils.friendlyTime(scoreBean.getCreateAt()));
            // The score arrives as a string and is parsed here; "2.5" later gives two full stars
            // and a half star.
            score = Double.parseDouble(scoreBean.getScore());
        }
        tvScores.setText(getScore(score));
        // A zero score takes color_666666 and any other score takes color_FF931C.
        tvScores.setTextColor(context.getResources().getColor(score == 0 ? R.color.color_666666 : R.color.color_FF931C));
        starViews.add(oneStar);
        starViews.add(twoStar);
        starViews.add(threeStar);
        starViews.add(fourStar);
        int i = 0;
        // The part after the decimal point, for example 0.5 for 3.5 and 0 for 3.0.
        double fraction = score % 1;
        // j starts at 1 when there is a fraction, so the rounded-up score minus one full stars are
        // drawn. For 3.5, j goes 1, 2, 3, 4 and stars 0, 1 and 2 turn full; for 3.0, j starts at 0
        // and the same three stars turn full. i is the list index.
        for (int j = fraction == 0 ? 0 : 1; j < score; i++) {
            j++;
            starViews.get(i).setBackgroundResource(R.mipmap.star_full);
        }
        //如果有半星则显示对应星
        if (fraction > 0) {
            // The half star follows the full ones: for 3.5, (int) score is 3, the fourth star.
            starViews.get((int) score).setBackgroundResource(R.mipmap.star_half);
        }
        // The class label is the group class name plus a space, then the school class name, each
        // skipped when blank; "G1" and "C2" give "G1 C2".
        String className = "";
        if (!StringUtils.isBlank(work.getGroupClassName())) {
            className = work.getGroupClassName() + " ";
        }
        WorksBean.SchoolClass schoolClass = work.getSchoolClass();
        if (schoolClass != null && !StringUtils.isBlank(schoolClass.getName())) {

            className += (schoolClass.getName());
        }
        if (!StringUtils.isBlank(className)) {
            tvClassName.setText(className);
        } else {
            // Shown when neither part has text.
            tvClassName.setText("暂未分班");
        }

    }

    /**
     * Reverses the dimming done in the constructor; static, so the dismiss lambda holds only the
     * context.
     */
    private static void hideBackground(Context context) {
        QwkUtils.hideWindowBg(context);
    }

    /**
     * Only a release counts. Its y is compared with the detail panel's top and bottom, so a
     * release above or below the panel closes the window and one beside it does not. Returning
     * true consumes every touch on the content view.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = reDetail.getTop();
            int bottom = reDetail.getBottom();
            int y = (int) event.getY();
            if (y < top || y > bottom) {
                dismiss();
            }
        }
        return true;
    }

    @OnClick({R.id.tv_detail, R.id.tv_confirm, R.id.traintType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                openWebPage(WebUrl.INSTANCE.getCoachSubjectDetail());
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.traintType:
                if(work == null){
                    return;
                }
                // Every {id} in the class-detail URL template is replaced with the work's classId,
                // and the same URL is passed as the page title.
                String CLASS_DETAIL_URL = WebUrl.INSTANCE.getClassDetail().replaceAll("\\{id\\}", ""+work.getClassId());
                Bundle bundle = new Bundle();
                bundle.putString("web_url", CLASS_DETAIL_URL);
                bundle.putString("web_title", CLASS_DETAIL_URL);
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
        }
    }

    /**
     * Replaces every {id} in the path with the work's subjectId, then opens WebActivity with the
     * path as both URL and title; with no work the template is opened as it is.
     */
    private void openWebPage(String path) {
        if (work != null) {
            path = path.replaceAll("\\{id\\}", work.getSubjectId() + "");
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_url", path);
        bundle.putString("web_title", path);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    /**
     * 根据分数返回等级文字
     */
    public String getScore(double score) {
        // Grades from the top down: 4 and above gives A, from 3 B, from 2 C, above 0 D. For
        // example, 2.5 gives C分, and 0 or a negative score gives the no-score text.
        if (score >= 4) {
            return "A分";
        } else if (score >= 3) {
            return "B分";
        } else if (score >= 2) {
            return "C分";
        } else if (score > 0) {
            return "D分";
        }
        return "暂无评分";
    }
}
