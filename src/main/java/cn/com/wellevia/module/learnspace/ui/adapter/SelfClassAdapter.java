/*
 * Binds a list of SelfClass entries into rows of a RecyclerView. Each row shows a course cover,
 * teacher avatar, course name, teacher name, duration and learner count, plus either a VIP-free
 * tag or an expiry date. The list given to the constructor or to setData is the one
 * onBindViewHolder reads by position, so the row count and the bound data stay in step. The
 * recommend flag, set from outside, only decides whether VIP users see the free tag. Tapping a row
 * opens PlayerActivity for that row's course.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.learnspace.bean.SelfClass;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.player.ui.PlayerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.List;
import java.util.Objects;

public class SelfClassAdapter extends AutoRVAdapter {

    /**
     * Backing list for getItemCount and onBindViewHolder; it must not be null, or getItemCount
     * throws as soon as the RecyclerView asks for the count.
     */
    private List<SelfClass> selfClasses ;
    private Context context ;

    /**
     * When true, rows for VIP users hide the free tag; non-VIP rows are not affected by this flag.
     */
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /** 设置数据 */
    public void setData(List<SelfClass> data) {
        // The caller's list is kept by reference, then every visible row is rebound.
        selfClasses = data;
        notifyDataSetChanged();
    }

    public SelfClassAdapter(Context context, List<SelfClass> data) {
        super(context, data);
        selfClasses = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return selfClasses.size();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // All rows use one layout, whatever the view type.
        return R.layout.item_learnspace_self_course;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView course_im = holder.getImageView(R.id.course_im);
        TextView course_name = holder.getTextView(R.id.course_name);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_vip_free = holder.getTextView(R.id.tv_vip_free);
        TextView tv_minute = holder.getTextView(R.id.tv_minute);
        TextView tv_expiryTime = holder.getTextView(R.id.tv_expiryTime);
        TextView tv_count = holder.getTextView(R.id.tv_count);
        ImageView img_teacher = holder.getImageView(R.id.im_teacher);
        LinearLayout ln_bottom = holder.get(R.id.ln_bottom);

        SelfClass selfClass = selfClasses.get(position);
        String imgUrl = selfClass.getCourse().getCoverImageUrl();
        String sculpture = selfClass.getCourse().getTeacherFaceUrl();
        // An empty cover URL gets the placeholder colour instead of an image load, but the avatar
        // is loaded whatever value sculpture holds.
        if (StringUtils.isNullOrEmpty(imgUrl)) {
            course_im.setBackgroundResource(R.color.color_placeholder);
        } else {
            GlideImageLoader.getInstance().loadRoundImage(context, course_im, imgUrl);
        }
        GlideImageLoader.getInstance().loadAvatar(context, img_teacher, sculpture);

        String videoName = selfClass.getCourse().getName();
        String videoTeacher = selfClass.getCourse().getTeacherName();
        // Integer division truncates the length to whole minutes, e.g. 150 gives "2" and 59 gives
        // "0", so anything under a minute counts as no duration below.
        String minute = (selfClass.getCourse().getVideoLength() / 60) + "";
        //购买人数为0时显示占位背景
        String buyCount = selfClass.getCourse().getBuyCount() + "";
        if (StringUtils.isNullOrEmpty(videoName)) {
            course_name.setBackgroundResource(R.color.color_placeholder);
            course_name.setText("");
        } else {
            course_name.setText(videoName);
            // Rows are recycled, so the background is reset to none in case an earlier bind left
            // the placeholder colour on this view.
            course_name.setBackgroundResource(0);
        }

        // The line count is only known after the text has been laid out, so the margin is set in a
        // posted runnable: one line gives the bottom row an 18dp top margin, and two or more lines
        // give 6dp.
        course_name.post(() -> {
            int cnt = course_name.getLineCount();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ln_bottom.getLayoutParams();
            if (cnt == 1) {
                layoutParams.setMargins(0, DisplayUtils.dp2px(context, 18), 0, 0);
            } else {
                layoutParams.setMargins(0, DisplayUtils.dp2px(context, 6), 0, 0);
            }
            ln_bottom.setLayoutParams(layoutParams);
        });

        if (StringUtils.isNullOrEmpty(videoTeacher)) {
            tv_name.setBackgroundResource(R.color.color_placeholder);
            tv_name.setText("");
        } else {
            tv_name.setBackgroundResource(0);
            tv_name.setText(videoTeacher);
        }

        // Compares the string form of the minutes; for example 5 becomes "5分钟", while "0" just
        // clears the text.
        if (!Objects.equals(minute, "0")) {
            minute = minute + "分钟";
            tv_minute.setBackgroundResource(0);
            tv_minute.setText(minute);
        } else {
            tv_minute.setText("");
        }

        // Zero buyers get the placeholder colour and no text; 25 buyers, for example, show
        // "25人在学".
        if (Objects.equals(buyCount, "0")) {
            tv_count.setBackgroundResource(R.color.color_placeholder);
            tv_count.setText("");
        } else {
            buyCount = buyCount + "人在学";
            tv_count.setBackgroundResource(0);
            tv_count.setText(buyCount);
        }

        // A new listener is set on every bind, capturing this position's item, so a recycled row
        // opens the course it now shows.
        holder.get(R.id.re_self).setOnClickListener(v -> {
            startPlayer(selfClass, v);
        });

        //是否显示免费有效期
        if (LoginManager.INSTANCE.isVip()) {
            // VIP users see the free tag only outside the recommend list, and never see the expiry
            // date.
            if (!isRecommend()) {
                tv_vip_free.setVisibility(View.VISIBLE);
            } else {
                tv_vip_free.setVisibility(View.GONE);
            }
            tv_expiryTime.setVisibility(View.GONE);
        } else {
            tv_vip_free.setVisibility(View.GONE);

            tv_expiryTime.setVisibility(View.VISIBLE);
            // Only the text before the first space is kept, so a date-time value is shown as just
            // its date part.
            String expiryAt = selfClass.getExpiryAt();
            if (!StringUtils.isBlank(expiryAt) && expiryAt.contains(" "))
                expiryAt = expiryAt.split(" ")[0];
            // A blank or missing expiry hides the label, even though it was made visible just
            // above.
            if (!StringUtils.isBlank(expiryAt)) {
                tv_expiryTime.setVisibility(View.VISIBLE);
                tv_expiryTime.setText("有效期至" + expiryAt);
            } else {
                tv_expiryTime.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only the course id is passed, as a string under the key "id".
     */
    private static void startPlayer(SelfClass course, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", course.getCourseId() + "");
        ActivityUtils.startActivity(bundle, PlayerActivity.class);
    }

}
