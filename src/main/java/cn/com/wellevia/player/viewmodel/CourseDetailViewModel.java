/*
 * Holds the state of a course detail screen: the course, its description, validity period,
 * favorite flag, up to two homework questions, and the click commands bound to the layout. Callers
 * set courseVo and the flags isNotBuy, isLock, isExpired and periodVo before calling the fetch
 * methods, which read courseVo. CourseApi answers arrive in callbacks that update the observable
 * fields. flushDescription builds the description from chapter lengths and an expiry date. That
 * date comes either from getDevilTime or from the chain getSpecialId, fetchSpecialArc,
 * applyCourseArchive, and both paths write isElective, which flushDescription reads.
 */
package cn.com.wellevia.player.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.bean.ChaptersVo;
import cn.com.wellevia.api.bean.CourseDetailVo;
import cn.com.wellevia.api.bean.CourseHomeWork;
import cn.com.wellevia.api.bean.DevilExpiryTime;
import cn.com.wellevia.api.bean.PeriodsVo;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.player.bean.SpecialArcBean;
import cn.com.wellevia.utils.DayUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.GsonUtils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseDetailViewModel extends BaseViewModel {

    public CourseDetailVo courseVo;
    public List<String> flags = new ArrayList<>();
    public ArrayList<PeriodsVo> periods = new ArrayList<>();
    /**
     * When addQuestions starts from an empty list, it keeps only the first two homeworks returned.
     */
    public List<CourseHomeWork> questions = new ArrayList<>();
    public ObservableBoolean showVip = new ObservableBoolean();
    public ObservableBoolean showQuestion = new ObservableBoolean();
    public ObservableField<String> period = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    /**
     * flushDescription parses expiryAt with this pattern; a string in any other form throws
     * ParseException, and the description then ends with the label and no value.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public BindingCommand<Object> dislike;
    public BindingCommand<Object> toVip;
    public BindingCommand<Object> collect;
    public ObservableBoolean favorite = new ObservableBoolean();
    public PeriodsVo periodVo;
    public boolean isNotBuy;
    /**
     * These flags are set by callers and read by flushDescription to pick the remaining-time text
     * and by jumpEvaluate to refuse access.
     */
    public boolean isLock;
    public boolean isExpired;
    public boolean isElective;

    public CourseDetailViewModel(Application application) {
        super(application);
        dislike = new BindingCommand<>(this::jumpEvaluate);
        toVip = new BindingCommand<>(this::jumpVip);
        collect = new BindingCommand<>(this::onCollectClick);
    }

    /**
     * The consumer receives 1 after the questions are stored; an exception it throws is only
     * printed.
     */
    public void getQuestion(String courseId, Consumer<Object> consumer) {
        CourseApi.getInstance().getCourseHomeWork(courseId, jsonArray -> addQuestions(consumer, jsonArray));
    }

    private void addQuestions(Consumer<Object> consumer, JSONArray jsonArray) {
        List<CourseHomeWork> list = GsonUtils.jsonToBean(jsonArray.toString(), new TypeToken<ArrayList<CourseHomeWork>>() {
        }.getType());
        // showQuestion reflects whether the server returned any homework, even though at most two
        // are kept.
        showQuestion.set(list.size() > 0);
        for (int i = 0; i < list.size(); i++) {
            questions.add(list.get(i));
            // For example, five returned homeworks leave questions with the first two, and the
            // loop breaks after the second.
            if (questions.size() == 2) {
                break;
            }
        }
        if (consumer != null) {
            try {
                consumer.accept(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getCourseExpiryAt() {
        CourseApi.getInstance().selfCourseExpiryAt(courseVo.getId(), this::showExpiryPeriod);
    }

    private void showExpiryPeriod(JSONObject responseBody) {
        // A missing response or a VIP user gets the fixed one-year text; otherwise period changes
        // only when the response has an expiryAt key.
        if (responseBody == null || LoginManager.INSTANCE.isVip()) {
            period.set("1年学习使用权");
            return;
        }
        if (responseBody.has("expiryAt")) {
            String str = responseBody.optString("expiryAt");
            // Only the part before the first space is kept, which drops the time of day.
            if (str.contains(" ")) {
                str = str.split(" ")[0];
            }
            period.set("已购买，有效期至" + str);
        }
    }

    public void getDevilTime() {
        // isElective is reset before the request; onFail does nothing, so after a failure it stays
        // false and the description is not refreshed.
        isElective = false;
        CourseApi.getInstance().getDevilExpiryTime(courseVo.getId() + "", new BaseResponseListener() {
            @Override
            public void onSuccess(Object model) {
                applyExpiryTime((DevilExpiryTime) model);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void applyExpiryTime(DevilExpiryTime data) {
        if (data != null) {
            isElective = data.isElective();
            flushDescription(data.getExpiryAt());
        }
    }

    private void updateFavorite(Boolean result) {
        favorite.set(result);
    }

    public void checkIsFavorite() {
        CourseApi.getInstance().checkIsFavorite(courseVo.getId(), this::updateFavorite);
    }

    private void loadSpecialCourse(Long courseId) {
        fetchSpecialArc(courseId, courseVo.getId());
    }

    public void getSpecialId() {
        CourseApi.getInstance().getSpecialCourseId(courseVo.getId() + "", this::loadSpecialCourse);
    }

    private void fetchSpecialArc(long specialCourseId, long simpleCoinId) {
        CourseApi.getInstance().getSpecialArc(specialCourseId, jsonObject -> applyCourseArchive(simpleCoinId, jsonObject));
    }

    /**
     * correctId is the current course's id. The matching archive entry supplies the expiry date
     * and clears isElective. With no match or a null response, flushDescription gets an empty
     * string and falls to the flag-based text.
     */
    private void applyCourseArchive(long correctId, JSONObject jsonObject) {
        String expiryAt = "";
        if (jsonObject != null) {
            SpecialArcBean specialArcBean = GsonUtils.jsonToBean(jsonObject.toString(), SpecialArcBean.class);
            for (SpecialArcBean.Coursearchives courseArchive : specialArcBean.getCourseArchives()) {
                if (courseArchive.getCourseId() == correctId) {
                    isElective = false;
                    expiryAt = courseArchive.getExpiryAt();
                    flushDescription(expiryAt);
                    return;
                }
            }
        }
        flushDescription(expiryAt);
    }

    public void flushDescription(String expiryAt) {
        // Course types 2 and below get no description at all.
        if (courseVo == null || courseVo.getType() <= 2) {
            return;
        }
        // Period lengths are summed as seconds and divided by 60 with integer division: lengths
        // 150 and 100 give 250, shown as "4min".
        long seconds = 0;
        for (ChaptersVo chaptersVo : courseVo.getChapters()) {
            for (PeriodsVo child : chaptersVo.getPeriods()) {
                seconds += child.getLength();
            }
        }
        String description = "课程时长: " + seconds / 60 + "min";
        // The duration alone is published first, so other course types show only it; the two types
        // below later overwrite it with the remaining-time text appended.
        this.description.set(description);
        // The remaining study time is only shown for devil classes and type 32
        if (courseVo.getType() != BaseConstant.ClassType.DEVIL_CLASS && courseVo.getType() != 32) {
            return;
        }
        description += "      剩余学时: ";
        if (!StringUtils.isNullOrEmpty(expiryAt)) {
            Date deadline;
            try {
                deadline = dateFormat.parse(expiryAt);
                long surplusDays = DayUtil.differDays(new Date(), deadline);
                // An expiry date already in the past is clamped to 0 days.
                if (surplusDays < 0) {
                    surplusDays = 0;
                }
                // When the deadline is still ahead but less than a full day away, hours are shown
                // instead. If sumHour returns 5, the text is "剩余5小时"; if it returns 0, it falls
                // back to "0天".
                if (deadline.after(new Date()) && surplusDays == 0) {
                    int last = DayUtil.sumHour(new Date(), deadline);
                    description += last > 0 ? "剩余" + last + "小时" : surplusDays + "天";
                } else {
                    description += surplusDays + "天";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (!isElective) {
            if (isNotBuy) {
                description += "0天";
            } else if (isLock) {
                description += "未解锁";
            } else if (isExpired) {
                description += "已过期";
            }
        } else {
            // An elective course without an expiry date is shown as valid for the long term.
            description += "长期有效";
        }
        this.description.set(description);
    }

    private void jumpEvaluate() {
        if (LoginManager.INSTANCE.needLogin()) {
            ToastUtils.showShort("请先登录！");
            return;
        }
        if (periodVo != null && !periodVo.getFree()) {
            if (!LoginManager.INSTANCE.isVip() && isNotBuy || isLock) {
                ToastUtils.showShort("课程暂未购买或解锁! ");
                return;
            }
        }
        // && binds tighter than ||, so this reads (not VIP and not bought) or locked. A VIP passes
        // an unbought course but not a locked one.
        if (!LoginManager.INSTANCE.isVip() && isNotBuy || isLock) {
            ToastUtils.showShort("课程暂未购买或解锁! ");
            return;
        }
        jumpWeb(WebUrl.INSTANCE.getEvaluate());
    }

    public void jumpWeb(String webUrl) {
        if (courseVo == null) {
            return;
        }
        // ":id" becomes the course id, and ":oid" becomes the period id only when periodVo is set;
        // otherwise it stays in the URL. The same URL is passed as both address and title.
        String url = webUrl.replace(":id", courseVo.getId() + "");
        if (periodVo != null) {
            url = url.replace(":oid", periodVo.getId() + "");
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", url);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    private void jumpVip(Object o) {
        // VIP users go to their own courses page; everyone else goes to the VIP page.
        if (LoginManager.INSTANCE.isVip()) {
            jumpWeb(WebUrl.INSTANCE.getCourseSelf());
        } else {
            jumpWeb(WebUrl.INSTANCE.getVipPage());
        }
    }

    //收藏或取消收藏
    private void onCollectClick() {
        if (LoginManager.INSTANCE.needLogin()) {
            ToastUtils.showShort("请先登录！");
            return;
        }
        toggleCollect();
    }

    private void toggleCollect() {
        if (courseVo == null) {
            return;
        }
        // The request carries the desired new state, which is the opposite of the current favorite
        // value.
        CourseApi.getInstance().collectCourse(courseVo.getId(), !favorite.get(), this::toggleFavorite);
    }

    /**
     * The response body is not read: the local flag flips whenever the callback fires.
     */
    private void toggleFavorite(JSONObject object) {
        favorite.set(!favorite.get());
    }

}
