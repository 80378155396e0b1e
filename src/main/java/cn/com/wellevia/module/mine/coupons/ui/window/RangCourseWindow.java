/*
 * Full-screen popup that shows one coupon's name, value, validity period and remark, and below
 * them the courses the coupon applies to. The constructor binds the views, fills the header from
 * the CouponModel and then starts an asynchronous fetch. When the fetch returns, showCourses hides
 * the progress bar and shows either an empty message chosen by the coupon's object type or the
 * parsed courses. The list it fills is the one the adapter reads. Tapping close or lifting a
 * finger above or below the content container dismisses the window.
 */
package cn.com.wellevia.module.mine.coupons.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.coupons.bean.CouponModel;
import cn.com.wellevia.module.mine.coupons.bean.RangCourseBean;
import cn.com.wellevia.module.mine.coupons.ui.adapter.RangCourseAdapter;

import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * describe：适用课程展示
 */
public class RangCourseWindow extends PopupWindow {
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.course_list)
    RecyclerView courseList;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.progress)
    ProgressBar progress;
    private Context context;
    Unbinder unbinder;
    /**
     * Shared with the adapter, so showCourses must change this instance in place rather than
     * replace it.
     */
    private List<RangCourseBean> courses = new ArrayList<>();
    private RangCourseAdapter adapter;

    public RangCourseWindow(CouponModel couponModel, Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.window_rang_course, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // With clipping disabled, the window may extend beyond the screen bounds.
        setClippingEnabled(false);
        //触摸事件
        view.setOnTouchListener((v, event) -> handleOutsideTouch(v, event));
        courseTitle.setText(couponModel.getName());
        tvValue.setText(couponModel.getWorthDesc());

        String starAt = couponModel.getStartAt();
        String endAt = couponModel.getExpiryAt();

        // An empty or null expiry means no end date, shown as long-term valid. Otherwise both
        // timestamps are expected to contain a space, and only the text before the first space,
        // the day part, is shown.
        if (StringUtils.isNullOrEmpty(endAt)) {
            date.setText("长期有效");
        } else {
            String end="";
            if(!StringUtils.isNullOrEmpty(endAt)){
                int i = endAt.indexOf(" ");
                end = endAt.substring(0, i);
            }
            String endString;
            // Without a start the text reads "至" followed by the end day. With a start it reads
            // "start - end".
            if (StringUtils.isNullOrEmpty(starAt)) {
                endString = "至" + end;
            } else {
                int start = starAt.indexOf(" ");
                String sub = starAt.substring(0, start);
                endString = sub + " - " + end;
            }
            date.setText(endString);
        }

        // When there is no remark, the condition line is hidden instead of being left blank.
        if (StringUtils.isNullOrEmpty(couponModel.getRemark())) {
            tvCondition.setVisibility(View.GONE);
        } else {
            tvCondition.setText(couponModel.getRemark());
        }
        // A value description containing "折" (a discount rate) hides the flag view; any other
        // value, including an empty one, shows it.
        if (!StringUtils.isNullOrEmpty(couponModel.getWorthDesc()) && couponModel.getWorthDesc().contains("折")) {
            tvFlag.setVisibility(View.GONE);
        } else {
            tvFlag.setVisibility(View.VISIBLE);
        }
        adapter = new RangCourseAdapter(this.context, courses);
        courseList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        courseList.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so the callback always has a list
        // and an adapter to fill.
        loadCourses(couponModel.getObjectType(), couponModel.getTemplateId());
    }

    /**
     * Only the lift action counts. Its y position in the root view is compared with the
     * container's vertical bounds, and horizontal position is ignored. For example, with the
     * container spanning 300 to 900, a lift at 1000 dismisses the window and a lift at 500 keeps
     * it open. Returning true consumes every touch.
     */
    private boolean handleOutsideTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = container.getTop();
            int bottom = container.getBottom();
            int y = (int) event.getY();
            if (y < top || y > bottom) {
                dismiss();
                // This only drops the Unbinder reference and does not call unbind, so the bound
                // view fields stay set.
                unbinder = null;
            }
        }
        return true;
    }

    private void loadCourses(int type, long templateId) {
        // The object type is forwarded with the result so that an empty answer can pick the
        // matching message.
        MineApi.getInstance().getRangCourse(type, templateId, (array) -> showCourses(type, array));
    }

    private void showCourses(int type, JSONArray array) {
        progress.setVisibility(View.GONE);
        // An empty array means every course of the type qualifies. The message replaces the list,
        // and the existing rows are left untouched.
        if (array.length() == 0) {//空
            msg.setVisibility(View.VISIBLE);
            msg.setText(getEmptyMessage(type));
            courseList.setVisibility(View.GONE);
            return;
        }
        List<RangCourseBean> loaded = GsonUtils.jsonToBean(array.toString(), new TypeToken<ArrayList<RangCourseBean>>() {
        }.getType());
        msg.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
        // Clearing before adding makes a repeated load replace the rows rather than append to
        // them. notifyDataSetChanged then redraws the rows from the shared list.
        courses.clear();
        courses.addAll(loaded);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.close)
    public void onClick() {
        dismiss();
        unbinder = null;
    }

    /**
     * Maps object types 0, 5, 10 and 12 to a line saying that all courses of that kind are usable.
     * Any other type returns an empty string, so the message view is shown blank.
     */
    private String getEmptyMessage(int type) {
        String res = "";
        switch (type) {
            case 0:
                res = "全部\"自学课-单课\"都可以用";
                break;
            case 5:
                res = "全部\"会员课程\"都可以用";
                break;
            case 10:
                res = "全部\"魔鬼特训班\"都可以用";
                break;
            case 12:
                res = "全部\"课程\"都可以用";
                break;
            default:
                break;
        }
        return res;
    }
}
