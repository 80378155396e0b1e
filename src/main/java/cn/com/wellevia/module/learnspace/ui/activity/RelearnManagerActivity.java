/*
 * Lets the user spend remaining private-tutor live coaching days on a course and submit the
 * request. initView reads the "groupId" and "archiveId" extras and builds the course picker,
 * initData loads the course list for the archive, and onResume fetches the archive again to
 * refresh the remaining day count and the review flag. The day field, the minus and plus buttons
 * and the text watcher share relearn_day and keep it between 0 and reLearnTime. Commit needs a
 * chosen course unless the archive is in review, asks for confirmation, then rebuild_learn sends
 * the field's text and closes the screen on success.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityRelearnManagerBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi;
import cn.com.wellevia.module.learnspace.bean.GroupCourse;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class RelearnManagerActivity extends BasesActivity<ActivityRelearnManagerBinding, BaseViewModel> {

    /**
     * Filled in the same order as courseName, so a picker index selects the matching GroupCourse
     * here.
     */
    private List<GroupCourse> courseGroup = new ArrayList<>();
    private OptionsPickerView<String> pvCourse;//选择使用课程
    /**
     * Picker labels, built as "simpleName-courseName"; while it is empty, tapping the course row
     * does nothing.
     */
    private List<String> courseName = new ArrayList<>();
    /**
     * Read from the "groupId" extra; used for the archive lookup in onResume and for the ":id"
     * part of the purchase URL.
     */
    private String classId;//当前课程分类id
    private String archiveId;//学籍
    private int reLearnTime;//剩余直播辅导学时
    /**
     * Days the user has chosen, kept between 0 and reLearnTime by the watcher and the plus and
     * minus buttons.
     */
    private int relearn_day;//重新学习天数
    /**
     * Only ever set to true, when the archive status is 7; it lets commit go ahead without a
     * chosen course.
     */
    private boolean review;//是否在复习阶段
    /**
     * Stays 0 until a course is picked or preselected, and commit treats 0 as no course chosen.
     */
    private int courseId;//学习课程主键

    @Override
    public void initView() {
        TextView tvTitle = binding.getRoot().findViewById(R.id.tv_app_com_title);
        TextView tvRight = binding.getRoot().findViewById(R.id.tv_app_com_right);
        tvTitle.setText("使用私教直播辅导学时");
        tvRight.setText("使用记录");
        tvRight.setTextSize(13);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_2EB8D0));
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no archive to work on, so the screen closes before the picker is
        // built.
        if (bundle == null) {
            finish();
            return;
        }
        classId = bundle.getString("groupId");
        archiveId = bundle.getString("archiveId");

        // The confirm callback maps options1 back into courseGroup; the row then shows only the
        // short name, not the full picker label.
        pvCourse = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            courseId = courseGroup.get(options1).getCourseStateId();
            binding.tvCourse.setText(courseGroup.get(options1).getSimpleName());
        }).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_2EB8D0))
                .setCancelText("重置").setCancelColor(getResources().getColor(R.color.color_cccccc))
                .setLineSpacingMultiplier(2.5f)
                .addOnCancelClickListener(v -> {
                })
                .build();
        pvCourse.setPicker(courseName);
    }

    @Override
    public void initData() {
        if (StringUtils.isEmpty(archiveId)) return;
        // The callback fills both lists from one response, so a repeated call would append
        // duplicates.
        LearnSpaceApi.getInstance().reBuildCourses(archiveId, s -> {
            Log.i("initData",s);
            List<GroupCourse> groupCourses = GsonUtils.jsonToBean(s, new TypeToken<ArrayList<GroupCourse>>() {
            }.getType());
            // With no courses the course row is greyed and its arrow hidden, and courseId stays 0.
            if (groupCourses == null || groupCourses.isEmpty()) {
                binding.tvSelCourse.setTextColor(getResources().getColor(R.color.color_999999));
                binding.ivRight.setVisibility(View.GONE);
                return;
            }
            courseGroup.addAll(groupCourses);
            for (GroupCourse course : groupCourses) {
                String simpleName = course.getSimpleName() + "-" + course.getCourseName();
                courseName.add(simpleName);
            }
            // The loop does not break, so if several courses are marked last unlocked, the last of
            // them is preselected.
            for (int i = 0; i < groupCourses.size(); i++) {
                GroupCourse course = groupCourses.get(i);
                if (course.isLastUnlock()) {
                    courseId = course.getCourseStateId();
                    binding.tvCourse.setText(course.getSimpleName());
                }
            }

        });
    }

    private void showDialog() {
        NormalDialog.Builder dialog = new NormalDialog.Builder(this)
                .setMessage("请确认是否使用私教直播辅导学时")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("取消")
                .warm();
        // The dialog's confirm action sends the field's text as it is at that moment, not
        // relearn_day.
        showNormalDialog(dialog, v -> rebuild_learn(binding.etDay.getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the purchase page picks up a new remaining
        // count.
        LearnSpaceApi.getInstance().getStudentArchives(classId, studentArchive -> {
            reLearnTime = studentArchive.getRemainRebuildDays();
            if (studentArchive.getStatus() == 7) {
                review = true;
            }

            binding.tvSurplusDay.setText(reLearnTime + "天");
            // Setting the text also runs the watcher, which parses "1" and sets relearn_day to 1
            // again.
            if (reLearnTime > 0) {
                relearn_day = 1;
                binding.etDay.setText("1");
            }
            // With no days left, commit is disabled and the plus icon greyed; nothing here enables
            // commit again except the plus button.
            if (reLearnTime < 1) {
                binding.btCommit.setEnabled(false);
                binding.btCommit.setTextColor(getResources().getColor(R.color.color_dddddd));
                binding.ivAdd.setBackgroundResource(R.mipmap.add_gray);
                binding.ivReduce.setBackgroundResource(R.mipmap.reduce);
            }
        });
    }

    @Override
    public void initEvent() {
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        binding.getRoot().findViewById(R.id.tv_app_com_right).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("archiveId", archiveId);
            ActivityUtils.startActivity(bundle, RelearnRecorderActivity.class);
        });

        binding.etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field counts as 0 days; dispatchTouchEvent later writes "0" into it
                // when focus leaves.
                if (StringUtils.isEmpty(s)) {
                    relearn_day = 0;
                    return;
                }
                int inputDay = Integer.parseInt(s + "");
                // Example: with 3 days left, typing "5" shows a toast and puts back the last valid
                // value, which re-enters this watcher with a number in range.
                if (inputDay > reLearnTime) {
                    ToastUtils.showShort("剩余私教直播辅导学时不足");
                    binding.etDay.setText(relearn_day + "");
                } else {
                    relearn_day = inputDay;
                    // Keeps the cursor at the end after programmatic text changes.
                    binding.etDay.setSelection(binding.etDay.length());//设置光标位置
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Removes one leading zero per pass; the edit calls the watcher again, so "007"
                // becomes "07" and then "7".
                if (s.toString().length() > 1 && content.startsWith("0")) {
                    s.replace(0, content.indexOf("0") + 1, ""); //去掉开头的0
                }
            }
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_course: //选择课程
                if (courseName.isEmpty()) {
                    return;
                }
                pvCourse.show();
                break;
            case R.id.iv_reduce: //减
                // Decrements first, then writes the field, which runs the watcher with the same
                // value.
                if (relearn_day > 0) {
                    binding.etDay.setText(String.valueOf(--relearn_day));
                }
                // Reaching 0 disables commit so an empty request cannot be confirmed.
                if (relearn_day == 0) {
                    binding.ivReduce.setBackgroundResource(R.mipmap.reduce);

                    binding.btCommit.setEnabled(false);
                    binding.btCommit.setTextColor(getResources().getColor(R.color.color_dddddd));
                } else {
                    binding.ivReduce.setBackgroundResource(R.mipmap.reduce_black);
                }
                break;
            case R.id.iv_add: //加
                // Increments only below the remaining count; the plus icon turns grey once the two
                // are equal.
                if (relearn_day < reLearnTime) {
                    binding.etDay.setText(String.valueOf(++relearn_day));
                }
                if (reLearnTime <= relearn_day) {
                    binding.ivAdd.setBackgroundResource(R.mipmap.add_gray);
                } else {
                    binding.ivAdd.setBackgroundResource(R.mipmap.add);
                }
                // Any count above 0 enables commit again, undoing the disable from onResume or the
                // minus button.
                if (relearn_day > 0) {
                    binding.btCommit.setEnabled(true);
                    binding.btCommit.setTextColor(getResources().getColor(R.color.white));
                    binding.ivReduce.setBackgroundResource(R.mipmap.reduce_black);
                }
                break;
            case R.id.bt_commit: //确定
                // Commit is blocked when no course was chosen, except during review.
                if (courseId == 0 && !review) {
                    ToastUtils.showShort("请选择使用学时的课程");
                    return;
                }
                showDialog();
                break;
            case R.id.tv_buy: //购买
                // The ":id" placeholder in the purchase URL template is replaced with classId; the
                // pattern holds no regex special characters.
                String orderUrl = WebUrl.INSTANCE.getRebuildBuy().replaceAll(":id", classId);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", orderUrl);
                bundle.putString("web_title", orderUrl);
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_relearn_manager;
    }

    public void rebuild_learn(String day) {
        // Only the literal "0" is rejected here; it can appear after an emptied field loses focus.
        if ("0".equals(day)) {
            ToastUtils.showShort("私教直播辅导学时不能小于1天");
            return;
        }
        LearnSpaceApi.getInstance().reBuild(day, archiveId, courseId, entity -> {
            // Deducts the locally tracked count on success, then closes the screen.
            reLearnTime -= relearn_day;
            binding.tvSurplusDay.setText(reLearnTime + "天");

            if (reLearnTime < 1) {
                binding.btCommit.setEnabled(false);
                binding.btCommit.setTextColor(getResources().getColor(R.color.color_dddddd));
            }
            ToastUtils.showShort("提交成功");
            finish();
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused EditText, the keyboard is hidden, an empty field is
        // filled with "0" and focus is cleared; the event still goes on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (StringUtils.isEmpty(binding.etDay.getText().toString())) {
                        //输入框为空输入框填充0
                        binding.etDay.setText("0");
                    }
                    binding.etDay.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // bounds taken from its on-screen location; a null or other view gives false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }

}
