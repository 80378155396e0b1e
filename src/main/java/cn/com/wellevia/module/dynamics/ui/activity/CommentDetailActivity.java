/*
 * Shows one top-level comment and its paged replies in a panel that slides up from the bottom and
 * closes when dragged down far enough. initView reads the intent extras and wires the adapter.
 * initData fetches the main comment, then its like state, then page 1 of replies through
 * getDetail. Load-more raises index before calling getDetail again, and getDetail lowers it again
 * when offline or on failure. Adapter callbacks open InformWindow or CommentWindow, or delete a
 * comment; a delete posts a CommentUpdateEvent.
 */
package cn.com.wellevia.module.dynamics.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ActivityCommentDetailBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.CommentBean;
import cn.com.wellevia.module.dynamics.event.CommentUpdateEvent;
import cn.com.wellevia.module.dynamics.ui.adapter.CommentDetailAdapter;
import cn.com.wellevia.module.dynamics.ui.window.CommentWindow;
import cn.com.wellevia.module.dynamics.ui.window.InformWindow;
import cn.com.wellevia.ui.MainActivity;
import cn.com.wellevia.utils.CustomLinearLayoutManager;
import cn.com.wellevia.utils.QwkUtils;
import cn.com.wellevia.widget.ReBoundLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommentDetailActivity extends BasesActivity<ActivityCommentDetailBinding, BaseViewModel> implements CommentDetailAdapter.OnSelectListener, InformWindow.OnSelectListener {

    /**
     * 1-based page number for getReply.
     */
    private int index = 1;
    private int resType;
    private CommentDetailAdapter adapter;
    /**
     * Replaced by the fetched bean once getMainComment succeeds; showMoreWindow reads its user.
     */
    private CommentBean mainComment = new CommentBean();
    /**
     * Reply list. Page 1 replaces it and hands it to the adapter again; later pages are appended
     * to it.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private long mainCommentId;
    /**
     * Drag distance past which releasing closes the screen. For example, a 2000 px screen gives
     * 500.
     */
    private int maxDistance = ScreenUtils.getAppScreenHeight() / 4;

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(false).
                keyboardEnable(false).transparentStatusBar().
                statusBarDarkFont(true).init();
        binding.load.setEnableRefresh(false);
        // Falls back to COACH_QUESTION when the extra is missing; this value is sent with reply
        // loading and with new comments.
        resType = getIntent().getIntExtra("resType", BaseConstant.ResType.COACH_QUESTION);
        long userId = getIntent().getLongExtra("workUserId", 0);
        mainCommentId = getIntent().getLongExtra("mainCommentId", 0);
        // With no main comment id nothing can be loaded. The return skips the adapter setup.
        if (mainCommentId == 0) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        adapter = new CommentDetailAdapter(this, comments);
        adapter.setmListener(this);
        adapter.setWorkUserId(userId);
        adapter.setEmojsMap(MainActivity.Companion.getEmojsMap());
        binding.listView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        binding.frParent.seInnerView(binding.listView);
        // The panel starts one screen height minus 45 dp below its resting place and slides to 0
        // in 200 ms. For example, a 2000 px screen at density 3 starts it at 2000 - 135 = 1865.
        int height = ScreenUtils.getAppScreenHeight() - DisplayUtils.dp2px(this, 45);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.conParent, "translationY", height, 0);
        animator.setDuration(200);
        // The panel is made visible only when the animation starts, 100 ms after posting.
        binding.conParent.postDelayed(() -> {
            binding.conParent.setVisibility(View.VISIBLE);
            animator.start();
        }, 100);

    }

    @Override
    public void initData() {
        if (mainCommentId > 0) {
            getMainComment(mainCommentId);
        }
    }


    private void getMainComment(long commentId) {
        DynamicApi.getInstance().getMainComment(commentId, datas -> {
            // A null bean, or a missing adapter because initView finished early, is reported as a
            // missing comment.
            CommentBean commentBean = GsonUtils.jsonToBean(datas, CommentBean.class);
            if (commentBean == null || adapter == null) {
                ToastUtils.showShort("当前评论不存在");
                return;
            }
            mainComment = commentBean;
            // The like state is fetched separately under COACH_REPLY and redraws adapter position
            // 0, which holds the main comment.
            DynamicApi.getInstance().getIsLike(commentBean.getId(), BaseConstant.ResType.COACH_REPLY, response -> {
                mainComment.setLike(response.optBoolean("liked"));
                adapter.notifyItemChanged(0);
            });
            // The id from the server is used from here on, so replies load for the comment that
            // was actually returned.
            mainCommentId = commentBean.getId();
            adapter.setComment(commentBean);
            adapter.notifyDataSetChanged();
            // Replies are requested only after the main comment arrives.
            getDetail();
        });
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Moves to the next page; getDetail rolls it back if that page cannot be loaded.
                index++;
                getDetail();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes loadReplies replace the list instead of appending to
                // it.
                index = 1;
                getDetail();
            }
        });
        binding.ivClose.setOnClickListener(v -> {
            binding.frParent.setBackgroundResource(0);
            finish();
        });
        // Both entry points open the comment window for the top-level comment with replyId 0; the
        // emoji icon also opens the emoji panel.
        binding.tvComments.setOnClickListener(v -> commentWindow(mainCommentId, 0));
        binding.ivEmoj.setOnClickListener(v -> commentWindow(mainCommentId, 0, true));
        binding.frParent.setOnBounceDistanceChangeListener(new ReBoundLayout.OnBounceDistanceChangeListener() {
            @Override
            public void onDistanceChange(int distance, int range) {

            }

            @Override
            public void onFingerUp(int distance, int range) {
                // Only a release beyond a quarter of the screen height closes the screen.
                if (distance > maxDistance) {
                    binding.frParent.setBackgroundResource(0);
                    finish();
                }
            }
        });
    }

    @Override
    public void delete(long commentId, int resType) {
        // Only COACH_REPLY deletions are handled; other types do nothing.
        if (resType == BaseConstant.ResType.COACH_REPLY) {
            DynamicApi.getInstance().deleteComment(commentId, response -> {
                // parentId is the deleted reply's id, or 0 when the main comment itself was
                // deleted. It is also reset to 0 below when the reply is not in the loaded list.
                long parentId = commentId != mainCommentId ? commentId : 0;
                if (commentId != mainCommentId) {
                    boolean removed = false;
                    for (int i = 0; i < comments.size(); i++) {
                        if (comments.get(i).getId() == commentId) {
                            comments.remove(i);
                            // Adapter positions are one ahead of list indexes because position 0
                            // is the main comment. For example, removing index 2 from 5 replies
                            // removes position 3, then refreshes the range (3, 2), which covers
                            // the shifted items.
                            adapter.notifyItemRemoved(i + 1);
                            adapter.notifyItemRangeChanged(i + 1, comments.size() - i);
                            removed = true;
                            break;
                        }
                    }
                    if (!removed) {
                        parentId = 0;
                    }
                    // When the last reply is removed, the empty-list view is shown instead.
                    if (comments.isEmpty()) {
                        showNoMore(binding.exception);
                    } else {
                        hideErrorView();
                    }
                } else {
                    // Deleting the main comment closes the screen, and the event is still posted
                    // with parentId 0.
                    finish();
                }
                EventBus.getDefault().post(new CommentUpdateEvent(mainCommentId, parentId, ""));
                ToastUtils.showShort("删除成功");
            });
        }
    }

    /**
     * 获取评论回复
     */
    private void getDetail() {
        // Re-enabled on every call because the offline path and an empty result turn it off.
        binding.load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(this)) {
            // The no-network view with a retry is shown only when nothing is displayed yet, so
            // loaded replies stay visible.
            if (comments.isEmpty()) {
                showNoNet(binding.exception, v -> getDetail());
            }
            binding.load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(binding.load, true);
            // Rolls back the page that load-more advanced, so the next attempt asks for the same
            // page.
            if (index > 1) {
                index--;
            }
            return;
        }
        DynamicApi.getInstance().getReply(mainCommentId, resType, index, new BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                loadReplies((JSONObject) response);
            }

            public void loadReplies(JSONObject object) {
                List<CommentBean> data = GsonUtils.jsonToBean(object.optString("datas"), new TypeToken<ArrayList<CommentBean>>() {
                }.getType());
                // Passes true while pages remain (pageCount > index). For example, pageCount 3 and
                // index 2 passes true, and 3 and 3 passes false.
                QwkUtils.closeHeadOrFooter(binding.load, object.optInt("pageCount") > object.optInt("index"));
                if (index == 1) {
                    // A first page that is also the last page marks that there is no more data.
                    if (object.optInt("pageCount") == object.optInt("index")) {
                        binding.load.setNoMoreData(true);
                    }
                    // comments is reassigned here, so the new list is handed to the adapter.
                    comments = data;
                    adapter.setComments(comments);
                } else {
                    // Later pages are appended, and only the new page is passed to
                    // adapter.getLike.
                    comments.addAll(data);
                    adapter.getLike(data);
                }
                if (comments.isEmpty()) {
                    // With no replies at all, load-more is turned off.
                    binding.load.setEnableLoadMore(false);
                } else {
                    hideErrorView();
                }

            }

            @Override
            public void onFail(String msg) {
                // A failed page is rolled back so load-more retries it.
                if (index > 1) {
                    index--;
                }
                QwkUtils.closeHeadOrFooter(binding.load, true);
            }
        });
    }

    @Override
    public void more(long id, int type, boolean isChild) {
        showMoreWindow(binding.listView, id, type, isChild);
    }

    @Override
    public void comment(long replyId) {
        commentWindow(mainCommentId, replyId);
    }

    /**
     * 弹出回复操作
     */
    private void showMoreWindow(View v, long id, int type, boolean isChild) {
        InformWindow.Builder builder = new InformWindow.Builder();
        builder.setContext(this);
        builder.setInformId(id);
        builder.setResType(type);
        builder.setListener(this);
        // Collects the entry labels passed to addList. Replies get "删除". The main comment gets
        // "举报", plus "回复" when id matches the main comment's user id.
        List<String> gone = new ArrayList<>();
        if (isChild) {
            gone.add("删除");
        } else {
            if (id == mainComment.getUser().getId()) {
                gone.add("回复");
            }
            gone.add("举报");
        }
        builder.addList(gone);
        builder.build().showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出评论窗口
     *
     * @param mainId  顶级评论id
     * @param replyId 回复id
     */
    private void commentWindow(long mainId, long replyId) {
        // The same window with the emoji panel off.
        commentWindow(mainId, replyId, false);
    }

    /**
     * 弹出评论窗口
     *
     * @param mainCommentId 顶级评论id
     * @param replyId       回复id
     * @param emojsShow     是否显示表情
     */
    private void commentWindow(long mainCommentId, long replyId, boolean emojsShow) {
        // this.mainCommentId is the field and the next argument is the parameter that shadows it.
        // Every caller in this class passes the field as mainId, so both values are the same here.
        CommentWindow commentWindow = new CommentWindow(this, resType, this.mainCommentId, mainCommentId, replyId, emojsShow);
        commentWindow.setAnimationStyle(R.style.window_animation);
        commentWindow.showAtLocation(binding.listView, Gravity.BOTTOM, 0, 0);
    }
}
