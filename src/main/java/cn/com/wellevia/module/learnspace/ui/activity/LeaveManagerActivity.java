/*
 * Screen for booking leave against an archive. It starts from counts passed in the intent extras,
 * lets the user pick start and end dates with one shared picker, shows the inclusive day count,
 * and submits the range through LearnSpaceApi.leave. Right after layout it opens a notice dialog,
 * and confirming that notice forwards the same extras to RelearnManagerActivity and finishes this
 * screen. The isStart flag set in onClick decides which date field the picker callback updates.
 * onClick stores the validated range in startDate, leaveDate and leave_day before the confirm
 * dialog, and leave() then reads those fields.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi;
import cn.com.wellevia.utils.DayUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.widget.NormalDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LeaveManagerActivity extends BaseActivity {


    @BindView(R.id.tv_app_com_right)
    TextView ivAppComRight;
    @BindView(R.id.tv_app_com_title)
    TextView tvAppComTitle;

    @BindView(R.id.countDay)
    TextView countDay;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.allLeaveDay)
    TextView allLeaveDay;
    @BindView(R.id.restLeaveDay)
    TextView restLeaveDay;
    private String archiveId;
    /**
     * Days still available; it is read on entry, checked before submitting, and lowered after a
     * successful submit.
     */
    private int remainLeaveDays;
    private int totalLeaveDay;
    /**
     * Both the stored text and parsing use yyyy-MM-dd, so a picked date can be read back from the
     * TextView with parse.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by onClick just before the picker is shown; true means the next picker result goes to
     * startTime, false means it goes to endTime.
     */
    private boolean isStart;
    private TimePickerView pvTime;
    /**
     * startDate, leaveDate and leave_day hold the range validated in onClick until leave() runs
     * and its success callback uses them.
     */
    private String startDate;
    private String leaveDate;
    private int leave_day;


    /**
     * 加载布局
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave_manager);
        ButterKnife.bind(this);
        // warm() runs as soon as the views are bound, so the notice appears before the user can
        // pick any date.
        warm();
    }

    private void warm() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setMessage("提醒");
        builder.setDetail("请假功能已停用，你未使用的请假时间，已经合并到\"私教直播辅导学时\"。");
        builder.warm();
        builder.setCancelText("我知道了");
        builder.setCancelColor(R.color.color_333333);
        builder.setComfirmText("打开私教直播辅导学时");
        builder.setComfirmColor(R.color.color_0bdcd9);
        // Confirming forwards this activity's own extras unchanged to RelearnManagerActivity and
        // then closes this screen.
        showNormalDialog(builder, view -> {
            ActivityUtils.startActivity(getIntent().getExtras(),RelearnManagerActivity.class);
            finish();
        });
    }

    /**
     * 初始化controls
     */
    @Override
    public void initView() {

        tvAppComTitle.setText("请假管理");
        ivAppComRight.setText("请假记录");
        ivAppComRight.setTextSize(13);
        ivAppComRight.setVisibility(View.VISIBLE);
        ivAppComRight.setTextColor(getResources().getColor(R.color.color_2EB8D0));

        // Without extras, archiveId stays null and both counts stay 0, so the check below disables
        // commit.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            archiveId = extras.getString("archiveId");
            remainLeaveDays = extras.getInt("remainLeaveDays");
            totalLeaveDay = extras.getInt("totalLeaveDay");
        }
        allLeaveDay.setText("你已经请假" + totalLeaveDay + "天");

        restLeaveDay.setText(remainLeaveDays + "天");
        // A greyed, disabled commit shows that no days are left; the commit branch of onClick
        // checks the same condition again.
        if (remainLeaveDays < 1) {
            commit.setEnabled(false);
            commit.setTextColor(getResources().getColor(R.color.color_dddddd));
        }
        // Upper bound for the picker: ten years from now. The lower bound set below is the current
        // moment, so past dates cannot be chosen.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        //时间选择器
        pvTime = new TimePickerBuilder(LeaveManagerActivity.this, (date1, v) -> {
            String stime = startTime.getText().toString();
            String sEnd = endTime.getText().toString();
            if (isStart) {
                if (!StringUtils.isNullOrEmpty(sEnd) && sEnd.contains("-")) {
                    int differ = 0;
                    try {
                        // When parsing throws, differ stays 0 and the range counts as one day.
                        differ = DayUtil.differDays(date1, sf.parse(sEnd));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A negative difference means the end would be before the start. The method
                    // returns before setText, so the rejected date is never written into the
                    // field.
                    if (differ < 0) {
                        ToastUtils.showShort("结束时间不能小于开始时间");
                        return;
                    }
                    // Adds one so both end days count: a differDays result of 2 is shown as 3
                    // days.
                    differ += 1;

                    if (countDay.getVisibility() == View.GONE) {
                        countDay.setVisibility(View.VISIBLE);
                    }
                    countDay.setText("共" + differ + "天");
                    // Picking a valid range enables commit even when remainLeaveDays is below 1;
                    // the commit branch rejects that case anyway.
                    commit.setEnabled(true);
                    commit.setTextColor(getResources().getColor(R.color.white));
                }
                startTime.setText(sf.format(date1));
                startTime.setTextColor(getResources().getColor(R.color.color_1A1A1A));
            } else {
                // Mirror of the start branch, with the stored start parsed as the first argument
                // and the picked date as the second.
                if (!StringUtils.isNullOrEmpty(stime) && stime.contains("-")) {
                    int differ = 0;
                    try {
                        differ = DayUtil.differDays(sf.parse(stime), date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (differ < 0) {
                        ToastUtils.showShort("结束时间不能小于开始时间");
                        return;
                    }
                    differ += 1;

                    if (countDay.getVisibility() == View.GONE) {
                        countDay.setVisibility(View.VISIBLE);
                    }
                    countDay.setText("共" + differ + "天");
                    commit.setEnabled(true);
                    commit.setTextColor(getResources().getColor(R.color.white));
                }

                endTime.setText(sf.format(date1));
                endTime.setTextColor(getResources().getColor(R.color.color_1A1A1A));
            }
        }).setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.color_2EB8D0))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_cccccc))
                .setRangDate(Calendar.getInstance(), endDate)
                .build();
    }

    /**
     * Handles five views; the single switch separates them by view id.
     */
    @OnClick({R.id.iv_app_com_back, R.id.commit, R.id.startTime, R.id.endTime, R.id.tv_app_com_right})
    public void onClick(View view) {
        int differ;
        switch (view.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.tv_app_com_right:
                Bundle bundle = new Bundle();
                bundle.putString("archiveId", archiveId);
                ActivityJumpUtils.toActivity(this, LeaveRecorderActivity.class, false, bundle);
                break;
            case R.id.commit:
                String stime = startTime.getText().toString();
                String sEnd = endTime.getText().toString();
                // The placeholder text contains this phrase, so an untouched field is rejected the
                // same way as an empty one.
                if (StringUtils.isNullOrEmpty(stime) || stime.contains("请选择")) {
                    ToastUtils.showShort("请选择开始日期");
                    return;
                }
                if (StringUtils.isNullOrEmpty(sEnd) || sEnd.contains("请选择")) {
                    ToastUtils.showShort("请选择结束日期");
                    return;
                }
                if (remainLeaveDays < 1) {
                    ToastUtils.showShort("当前剩余请假时长不足");
                    return;
                }
                differ = 0;
                try {
                    // A ParseException here also leaves differ at 0, which becomes one leave day
                    // below.
                    differ = DayUtil.differDays(sf.parse(stime), sf.parse(sEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same inclusive count as the picker: with remainLeaveDays of 3, a range whose
                // differDays result is 3 gives 4 and is refused.
                final int leave_days = differ + 1;
                if (leave_days > remainLeaveDays) {
                    ToastUtils.showShort("剩余请假时长不足");
                    return;
                }
                // The validated values are saved to fields because the confirm dialog's callback
                // runs later and reads them from there.
                leave_day = leave_days;
                startDate = stime;
                leaveDate = sEnd;
                showLeaveDialog();
                break;
            case R.id.startTime:
                isStart = true;
                pvTime.show();
                break;
            case R.id.endTime:
                isStart = false;
                pvTime.show();
                break;
        }
    }

    /**
     * Asks for confirmation before calling leave with the range saved by onClick.
     */
    private void showLeaveDialog() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setMessage("请确认是否请假");
        builder.setComfirmColor(R.color.color_2EB8D0);
        builder.setCancelText("取消");
        builder.warm();
        builder.setListener(new OnDialogClickListener() {
            @Override
            public void confirm(View view) {
                leave(startDate, leaveDate);
            }

            @Override
            public void cancel(View view) {
            }
        });
        // The same leave call is also passed as the confirm action to showNormalDialog.
        showNormalDialog(builder, view -> leave(startDate, leaveDate));
    }

    /**
     * Sends the archive id and the two date strings. On success, the counters change by leave_day,
     * the one saved in onClick, rather than by a value derived from the arguments.
     */
    public void leave(String startDay, String endDay) {
        LearnSpaceApi.getInstance().leave(archiveId, startDay, endDay, new BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Moves leave_day from remaining to taken: 2 taken and 5 remaining with a 3-day
                // request gives 5 taken and 2 remaining.
                totalLeaveDay = totalLeaveDay + leave_day;
                allLeaveDay.setText("你已经请假" + totalLeaveDay + "天");
                remainLeaveDays = remainLeaveDays - leave_day;
                restLeaveDay.setText(remainLeaveDays + "天");
                if (remainLeaveDays < 1) {
                    commit.setEnabled(false);
                    commit.setTextColor(getResources().getColor(R.color.color_dddddd));
                }
                ToastUtils.showShort("请假成功");
                // The screen closes right after the toast, so the updated counters and button
                // state are shown only briefly.
                finish();
            }

            @Override
            public void onFail(String msg) {

            }

        });
    }
}
