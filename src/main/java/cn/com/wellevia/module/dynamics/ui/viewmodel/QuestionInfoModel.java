/*
 * Backs a detail screen for one item, either a coaching question or a user work depending on
 * resType, together with its first page of comments and the viewer's interactions with it.
 * request() fetches the item detail and the comments; a successful detail fetch stores the parsed
 * bean in work and fans out through loadAllDetails() to separate calls for teacher score, follow,
 * favorite, like, comment count, coin state and coin balance, each writing its own observable
 * field. The like, favorite and follow toggles send the inverse of the current flag and write that
 * flag back when the callback arrives. The view must set workId and resType before calling
 * request(); like, setFavorite and changeObserve return early while work is still null.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import android.app.Application;
import android.app.Dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.PointApi;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.bean.EmojInfo;
import cn.com.wellevia.module.common.databinding.FoObservableBoolean;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.CommentBean;
import cn.com.wellevia.module.dynamics.bean.ScoreBean;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.event.FlushWorkEvent;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.api.MineApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.SingleLiveEvent;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionInfoModel extends BaseViewModel {

    //是否关注
    public ObservableBoolean isObservable = new ObservableBoolean();
    //是否收藏
    public ObservableBoolean isCollect = new ObservableBoolean();
    //是否点赞
    public FoObservableBoolean isLike = new FoObservableBoolean();
    //班级列表
    public List<WorksBean.SchoolClass> groupClasses = new ArrayList<>();
    //投币数量
    public ObservableField<String> coinNum = new ObservableField<>();
    //是否是自己的作品
    public ObservableBoolean isMine = new ObservableBoolean();
    //是否已投币
    public ObservableBoolean isCoin = new ObservableBoolean();
    //评论数量
    public ObservableField<String> count = new ObservableField<>();
    //老师打分
    public ObservableField<String> score = new ObservableField<>();
    //刷新页面
    public SingleLiveEvent<Object> flushView = new SingleLiveEvent<>();
    //显示头部
    public ObservableFloat showHead = new ObservableFloat();
    /**
     * Emoji name to image URL, rebuilt by parseEmojis each time getEmojs() gets an answer.
     */
    public HashMap<String, String> emojsMap = new HashMap<>();
    //显示投币
    public static final int showCoin = 1;

    /**
     * One-shot UI signal; coin() posts showCoin here once login is satisfied, and the observer
     * decides what to show.
     */
    public SingleLiveEvent<Integer> baseEvent = new SingleLiveEvent<>();
    /**
     * Viewer's remaining coin balance from balanceCoin; it stays 0 until loadSurplusCoin answers
     * and is never fetched while login is needed, so startCoin then rejects any positive amount.
     */
    public int surplusCoinNum = 0;

    /**
     * Id of the shown item, set before request(); the detail, score, comment, coin-state and coin
     * calls send this value rather than work's id.
     */
    public long workId;
    /**
     * Local like total, seeded from likeNum by applyLikeInfo and then moved by one on each toggle
     * instead of being fetched again.
     */
    public long likeCount;
    /**
     * Picks the detail endpoint in request() and is stamped onto work as its resource type.
     */
    public int resType;
    /**
     * Parsed detail bean; null until a detail call succeeds with a non-empty body, and replaced on
     * each successful reload.
     */
    public WorksBean work;
    public ScoreBean scoreInfo;
    /**
     * Delivers the first comment page parsed by parseComments.
     */
    public SingleLiveEvent<ArrayList<CommentBean>> commentEvent = new SingleLiveEvent<>();

    //投币
    public BindingCommand<Object> coinCommand = new BindingCommand<>(this::coin);
    //收藏
    public BindingCommand<Object> favoriteCommand = new BindingCommand<>(this::setFavorite);
    //关注作者
    public BindingCommand<Object> observeCommand = new BindingCommand<>(this::changeObserve);
    public BindingCommand<Object> likeCommand = new BindingCommand<>(this::like);

    public BindingCommand<Object> commentCommand = new BindingCommand<>(this::like);

    public QuestionInfoModel(Application application) {
        super(application);
    }

    /**
     * The detail and comment requests start together and finish independently, so comments can
     * arrive before work is set, or without it.
     */
    public void request() {
        if (resType == BaseConstant.ResType.COACH_QUESTION) {
            getQuestionDetail();
        } else {
            getWorkDetail();
        }
        getComment();
    }

    /**
     * Always asks for page 1, so calling it again reloads the first page rather than paging on.
     */
    public void getComment() {
        DynamicApi.getInstance().replyPage(1, workId, resType,
                this::parseComments);
    }

    private void parseComments(JSONObject response) {
        // The unchecked cast holds because the TypeToken names ArrayList<CommentBean> as the
        // target type.
        ArrayList<CommentBean> commentBeans = (ArrayList<CommentBean>) GsonUtils.jsonToBean(response.optString("datas"), new TypeToken<ArrayList<CommentBean>>() {}.getType());
        commentEvent.setValue(commentBeans);
    }

    public void getWorkDetail() {
        // A failure or empty body fires flushView at once so the view can stop waiting; on success
        // flushView fires later from loadTeacherScore.
        DynamicApi.getInstance().worksDetail("" + workId, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                applyWorkDetail((String) data);
            }

            @Override
            public void onFail(String error) {
                flushView.call();
            }

            private void applyWorkDetail(String data) {
                if (!StringUtils.isNullOrEmpty(data)) {
                    work = GsonUtils.jsonToBean(data, WorksBean.class);
                    // The favorite and like calls read resource id and type from the bean, so both
                    // are stamped here from the bean's own id and from resType.
                    work.setResourceId(work.getId());
                    work.setResourceType(resType);
                    // A count of 0 shows the 投币 label instead of a number; a count of 5 shows "5".
                    coinNum.set(work.getCoinNum() == 0 ? "投币" : "" + work.getCoinNum());
                    loadAllDetails();
                    // Reported under the user_work key, and only after a successful parse.
                    PointApi.getInstance().point("user_work", work.getId());
                } else {
                    flushView.call();
                }
            }
        });
    }

    public void getQuestionDetail() {
        // Same flow as getWorkDetail; it differs only in the endpoint, the emptiness check and the
        // coach_question point key.
        DynamicApi.getInstance().quesDetail("" + workId, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                applyQuestionDetail((String) data);
            }

            @Override
            public void onFail(String error) {
                flushView.call();
            }

            private void applyQuestionDetail(String data) {
                if (!StringUtils.isBlank(data)) {
                    work = GsonUtils.jsonToBean(data, WorksBean.class);
                    work.setResourceId(work.getId());
                    work.setResourceType(resType);
                    coinNum.set(work.getCoinNum() == 0 ? "投币" : "" + work.getCoinNum());
                    loadAllDetails();
                    PointApi.getInstance().point("coach_question", work.getId());
                } else {
                    flushView.call();
                }
            }
        });
    }

    /**
     * 老师打分
     */
    private void loadTeacherScore() {
        // Sends workId, not work's id. flushView fires after both success and failure, which makes
        // this the call that signals the view after a successful detail load.
        DynamicApi.getInstance().teacherScore("" + workId, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                applyTeacherScore((ScoreBean) data);
            }

            @Override
            public void onFail(String error) {
                flushView.call();
            }

            private void applyTeacherScore(ScoreBean data) {
                if (data != null) {
                    scoreInfo = data;
                    // The score string is parsed as a double and graded by toGrade, so "3.5"
                    // becomes B分; a null bean leaves score unchanged but still flushes.
                    score.set(toGrade(Double.parseDouble(data.getScore())));
                }
                flushView.call();
            }
        });
    }

    /**
     * 是否关注作者
     */
    private void loadObserveState() {
        // Reads work.getUser(), so it relies on running after work is set, as it does from
        // loadAllDetails.
        DynamicApi.getInstance().isObservable(work.getUser().getId(), this::onObserveStateLoaded);
    }

    private void onObserveStateLoaded(JSONObject data) {
        if (data != null) {
            try {
                // getBoolean throws when followed is missing or not a boolean; the exception is
                // printed and isObservable keeps its previous value.
                isObservable.set(data.getBoolean("followed"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否收藏
     */
    private void loadFavoriteState() {
        if (work == null) return;
        CourseApi.getInstance().checkIsFavorite(work.getResourceId(), work.getResourceType(), this::setCollected);
    }

    private void setCollected(Boolean collected) {
        isCollect.set(collected);
    }

    /**
     * 获取评论数量
     */
    public void getCommentCount() {
        if (work == null) return;
        // The result string is shown as received.
        DynamicApi.getInstance().getCommentCount(work.getResourceId(), resType, this::setCommentCount);
    }

    private void setCommentCount(String count) {
        this.count.set(count);
    }

    /**
     * 是否点赞过
     */
    private void loadLikeState() {
        if (work == null) return;
        DynamicApi.getInstance().getIsLike(work.getResourceId(), work.getResourceType(), this::applyLikeInfo);
    }

    private void applyLikeInfo(JSONObject data) {
        if (data != null) {
            // optLong gives 0 when likeNum is absent and optBoolean gives false when liked is
            // absent; likeCount is overwritten, and the bean and isLike are kept in step.
            long total = data.optLong("likeNum");
            boolean liked = data.optBoolean("liked");
            likeCount = total;
            work.setLike(liked);
            work.setLikeNum("" + likeCount);
            isLike.set(liked);
        }
    }

    /**
     * 点赞
     */
    public void like() {
        // Needs a loaded work and a logged-in user; otherwise it opens login and sends nothing.
        if (work == null) return;
        if (LoginManager.INSTANCE.needLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // The target state is captured before the request so the callback applies exactly the
        // state that was sent.
        final boolean isLiked = !isLike.get();
        DynamicApi.getInstance().like(work.getResourceId(), work.getResourceType(), isLiked, response -> onLikeResult(isLiked, response));
    }

    private void onLikeResult(boolean isLiked, JSONObject response) {
        // The count is adjusted locally, not read from the response: liking adds one, and unliking
        // subtracts one but never goes below 0, so 0 stays 0.
        if (isLiked) {
            likeCount++;
        } else {
            if (likeCount > 0) likeCount--;
        }
        work.setLike(isLiked);
        work.setLikeNum("" + likeCount);
        isLike.set(isLiked);
    }

    /**
     * 投币
     */
    public void coin() {
        // Checks login only; work is not needed because the coin calls use workId.
        if (LoginManager.INSTANCE.needLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        baseEvent.setValue(showCoin);
    }

    /**
     * 收藏
     */
    public void setFavorite() {
        if (work == null) return;
        if (LoginManager.INSTANCE.needLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // Same capture-and-apply pattern as like(): the inverted flag is sent and then written
        // back unchanged in onCollectResult.
        final boolean isFavorit = !isCollect.get();
        CourseApi.getInstance().collectHomework(work.getResourceId(), isFavorit, work.getResourceType(), response -> onCollectResult(isFavorit, response));
    }

    private void onCollectResult(boolean isFavorit, JSONObject response) {
        isCollect.set(isFavorit);
    }

    /**
     * 加载详细信息
     */
    private void loadAllDetails() {
        // All requests go out without waiting, and each callback writes only its own field, so
        // they can finish in any order.
        loadTeacherScore();
        loadObserveState();
        loadFavoriteState();
        loadLikeState();
        getCommentCount();
        loadCoinState();
        loadSurplusCoin();
    }

    /**
     * 获取剩余投币数量
     */
    private void loadSurplusCoin() {
        // Skipped while login is needed, which leaves surplusCoinNum at its last value.
        if (LoginManager.INSTANCE.needLogin()) return;
        DynamicApi.getInstance().surplusCoinNum(this::applySurplusCoin);
    }

    private void applySurplusCoin(JSONObject data) {
        // optInt yields 0 when balanceCoin is absent.
        surplusCoinNum = data.optInt("balanceCoin");
    }

    /**
     * 是否已投币
     */
    private void loadCoinState() {
        DynamicApi.getInstance().isCoin(workId, resType, this::applyCoinState);
    }

    private void applyCoinState(JSONObject data) {
        isCoin.set(data.optBoolean("coined"));
    }

    public void deleteWork(long workId) {
        // After the response, posts FlushWorkEvent tagged USER_WORK with this id so listeners can
        // refresh, shows a toast, then finishes the screen.
        MineApi.getInstance().deleteMyWork(new Object[]{workId}, response -> onWorkDeleted(workId, response));
    }

    private void onWorkDeleted(long workId, JSONObject response) {
        EventBus.getDefault().post(new FlushWorkEvent(workId, BaseConstant.ResType.USER_WORK, 1));
        ToastUtils.showShort("删除成功！");
        finish();
    }

    public void deleteHomwWork(long workId) {
        // Same as deleteWork but through the question endpoint, with the id narrowed to int and
        // the event tagged COACH_QUESTION.
        DynamicApi.getInstance().deleteWork((int) workId, response -> onHomeworkDeleted(workId, response));
    }

    private void onHomeworkDeleted(long workId, JSONObject response) {
        EventBus.getDefault().post(new FlushWorkEvent(workId, BaseConstant.ResType.COACH_QUESTION, 1));
        ToastUtils.showShort("删除成功！");
        finish();
    }

    private void unfollowUser() {
        DynamicApi.getInstance().unObservable(work.getUser().getId(), this::onUnfollowed);
    }

    private void onUnfollowed(JSONObject data) {
        // The flag is set without reading the response body, as it is in onFollowed.
        isObservable.set(false);
    }

    private void followUser() {
        DynamicApi.getInstance().observaUser(work.getUser().getId(), this::onFollowed);
    }

    private void onFollowed(JSONObject data) {
        isObservable.set(true);
    }

    /**
     * 关注/取消关注作者
     */
    public void changeObserve() {
        if (work == null) return;
        // A followed author gets the unfollow call and any other author gets the follow call.
        if (isObservable.get()) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    /**
     * 获取表情
     */
    public void getEmojs() {
        CommonApi.getInstance().emojs(this::parseEmojis);
    }

    private void parseEmojis(String data) {
        // Flattens every group into one map; clearing first drops names missing from the new data,
        // and a duplicate name keeps the URL seen last.
        List<EmojInfo> emojInfos = (List<EmojInfo>) GsonUtils.jsonToBean(data, new TypeToken<ArrayList<EmojInfo>>() {}.getType());
        emojsMap.clear();
        for (EmojInfo emojInfo : emojInfos) {
            for (EmojInfo.Emoj emoj : emojInfo.getEmojis()) {
                emojsMap.put(emoj.getName(), emoj.getUrl());
            }
        }
    }

    /**
     * 投币
     */
    public void startCoin(int total, Dialog dialog) {
        // The dialog is dismissed first, so it closes even when the balance check fails.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Checks against the cached balance: with a balance of 2, a total of 3 shows the toast and
        // sends nothing, while a total of 2 goes ahead.
        if (surplusCoinNum < total) {
            ToastUtils.showShort("当前剩余投币数不足");
            return;
        }
        DynamicApi.getInstance().coin(workId, resType, total, this::onCoinSuccess);
    }

    private void onCoinSuccess(JSONObject data) {
        // The returned count replaces coinNum, with 0 showing the label; the balance is fetched
        // again instead of being reduced locally.
        int count = data.optInt("count");
        coinNum.set(count == 0 ? "投币" : "" + count);
        isCoin.set(true);
        loadSurplusCoin();
        ToastUtils.showShort("投币成功");
    }

    /**
     * 获取评分等级
     *
     * @param score 评分
     */
    private String toGrade(double score) {
        // Each threshold is an inclusive lower bound: 4 and up is A, 3 up to 4 is B, 2 up to 3 is
        // C, and anything lower is D, so 2.0 gives C分.
        if (score >= 4)
            return "A分";
        else if (score >= 3)
            return "B分";
        else if (score >= 2)
            return "C分";
        else
            return "D分";
    }
}
