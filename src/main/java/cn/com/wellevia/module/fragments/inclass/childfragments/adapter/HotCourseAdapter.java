/*
 * Binds CourseVo items into list rows whose layout id the caller passes in. Each row gets the
 * course and teacher names, has two pairs of divider and label views shown or hidden by course
 * type, and gets its cover image loaded with a default placeholder. convert casts each raw item to
 * CourseVo, so the list has to hold only CourseVo objects.
 */
package cn.com.wellevia.module.fragments.inclass.childfragments.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.common.glideimageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotCourseAdapter extends BaseQuickAdapter {

    /**
     * Used only as the context for image loading.
     */
    private Context context;

    public HotCourseAdapter(Context context, int top_elite_course_item) {
        super(top_elite_course_item);
        this.context = context;
    }

    protected void bindCourse(BaseViewHolder holder, CourseVo course) {
        holder.setText(R.id.tv_title, course.getName())
                .setText(R.id.tv_video, course.getTeacherName());

        // Type 2 hides both pairs, type 3 hides only line1 and tv_coach, and any other type shows
        // all four. Each branch sets every view because recycled holders could otherwise keep
        // another row's visibility.
        switch (course.getType()) {
            case 2:
                holder.setGone(R.id.line1, true)
                        .setGone(R.id.tv_coach, true)
                        .setGone(R.id.line2, true)
                        .setGone(R.id.tv_work, true);
                break;
            case 3:
                holder.setGone(R.id.line1, true)
                        .setGone(R.id.tv_coach, true)
                        .setGone(R.id.line2, false)
                        .setGone(R.id.tv_work, false);
                break;
            default:
                holder.setGone(R.id.line1, false)
                        .setGone(R.id.tv_coach, false)
                        .setGone(R.id.line2, false)
                        .setGone(R.id.tv_work, false);
                break;
        }

        // R.mipmap.ic_default is passed as the default image for the cover.
        ImageLoader.getInstance().displayImage(context, (ImageView) holder.getView(R.id.iv_icon), course.getCoverImageUrl(), R.mipmap.ic_default);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindCourse(holder, (CourseVo) o);
    }
}
