/*
 * Shows a comment thread as one list: row 0 is the head comment set through setComment, and each
 * later row n shows entry n - 1 of the reply list. onBindViewHolder picks the bean and sets the
 * spacing and divider. bindContent then fills the avatar, name, text or sticker image, time, like
 * count and role tag, and bindListeners wires the buttons. More and comment taps go out through
 * OnSelectListener, and avatar taps open the user profile. Like taps call the like API, and
 * updateLikeState writes the reply into the bean and redraws that row; setComments replaces the
 * replies and asks getLike for their like states.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemReplyBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.CommentBean;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.ui.MainActivity;

import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情rv适配器
 */
public class CommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CommentBean comment;
    private List<CommentBean> comments;
    private OnSelectListener listener;
    /**
     * Matches content that is entirely one bracketed token of 1 to 10 characters with no closing
     * bracket inside, e.g. "[smile]" matches while "hi [smile]" does not; the whole match,
     * brackets included, is the key looked up in emojsMap.
     */
    private Pattern emojiPattern = Pattern.compile("^\\[([^\\]]{1,10})\\]$");
    /**
     * Sticker key to image URL map, taken from MainActivity when the adapter is built and
     * replaceable through setEmojsMap.
     */
    public HashMap<String, String> emojsMap = MainActivity.Companion.getEmojsMap();
    /**
     * User id compared with each comment's author in bindContent to decide whether the author tag
     * is shown.
     */
    private long workUserId;

    public void setWorkUserId(long workUserId) {
        this.workUserId = workUserId;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public CommentDetailAdapter(Context context, List<CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Replaces the reply list and immediately fetches like states for it; getLike redraws the
     * whole list when its callback runs.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
        getLike(comments);
    }

    public void setmListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setEmojsMap(HashMap<String, String> emojsMap) {
        this.emojsMap = emojsMap;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentBean bean;
        // Without a head comment nothing is bound, reply rows included.
        if (comment == null) {
            return;
        }
        ItemReplyBinding binding = ((CommentHolder) holder).binding;
        //设置左右布局及上下间距
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        // Row 0 is the head comment, with a 10dp gap below and no divider; reply rows have no gap
        // and show the divider. The margin and divider are set in both branches because a holder
        // can be reused between the two kinds of row.
        if (position == 0) {
            bean = comment;
            lp.bottomMargin = DisplayUtils.dp2px(context, 10);
            binding.divider.setVisibility(View.GONE);
        } else {
            lp.bottomMargin = 0;
            binding.divider.setVisibility(View.VISIBLE);
            // Offset by one because row 0 is the head comment, e.g. position 3 shows
            // comments.get(2).
            bean = comments.get(position - 1);
        }
        binding.container.setLayoutParams(lp);
        //绑定数据
        bindContent(binding, bean);
        //监听点击事件
        bindListeners(binding, bean);

    }

    /**
     * 监听点击事件
     * @param binding
     * @param bean
     */
    private void bindListeners(ItemReplyBinding binding, CommentBean bean) {
       //更多操作监听
        binding.ivMore.setOnClickListener(v -> {
            onMoreClick(bean,v);
        });
        //在此条展开评论（此条接受评论）
        binding.ivComment.setOnClickListener(v -> {
            onCommentClick(bean,v);
        });
        //点击头像跳个人中心
        binding.ivHead.setOnClickListener(v->{
            onAvatarClick(bean,v);
        });
        //点赞
        RxView.clicks(binding.ivLike).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
            // Runs only for the first tap in each one-second window because of throttleFirst, so
            // rapid taps send a single toggle request.
            onLikeClick(bean, o);
        });

    }

    /**
     * 显示更多操作
     * @param bean
     * @param v
     */
    private void onMoreClick(CommentBean bean,View v){
        if (listener != null) {
            AccountInfoModel userInfo = LoginManager.INSTANCE.getAccountInfo();
            // isSelf is true only when an account is logged in and its id equals the comment's
            // userId; it reaches the listener as the isAuthor argument, together with the reply
            // resource type.
            boolean isSelf = userInfo != null && bean.getUserId() == userInfo.getId();
            listener.more(bean.getId(), BaseConstant.ResType.COACH_REPLY,isSelf);
        }
    }

    /**
     * 展开评论（此条接受评论）
     * @param bean
     * @param v
     */
    private void onCommentClick(CommentBean bean,View v){
        if (listener != null) {
            listener.comment(bean.getId());
        }
    }
    /**
     * 跳转个人主页
     * @param bean
     * @param v
     */
    private void onAvatarClick(CommentBean bean,View v){
        // A comment without an embedded user has no profile to open, so the tap is ignored.
        if (bean.getUser() == null) {
            return;
        }
        openUserInfo(String.valueOf(bean.getUser().getId()));
    }
    /**
     * 点赞
     * @param bean
     * @param o
     * @throws Exception
     */
    private void onLikeClick(CommentBean bean,Object o)throws Exception{
        toggleLike(bean);

    }


    /**
     * 绑定数据
     *
     * @param binding
     * @param bean
     */
    private void bindContent(ItemReplyBinding binding, CommentBean bean) {
        CommentBean.UserBean user = bean.getUser();
        if (user != null) {
            GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, user.getFaceUrl());
            binding.tvName.setText(user.getName());
        }
        String content = bean.getContent();
        Matcher matcher = emojiPattern.matcher(content);
        // Text is shown by default, and the image replaces it only when the content is one
        // bracketed token with a non-empty URL in emojsMap; a token missing from the map stays as
        // plain text.
        binding.ivContent.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.VISIBLE);
        if (matcher.find()) {
            String group = matcher.group();
            if (!StringUtils.isEmpty(group)) {
                String url = emojsMap.get(group);
                if (!StringUtils.isEmpty(url)) {
                    binding.tvContent.setVisibility(View.GONE);
                    binding.ivContent.setVisibility(View.VISIBLE);
                    //表情
                    GlideImageLoader.getInstance().loadEmoj(context, binding.ivContent, url);
                }
            }
        }else {
            binding.ivContent.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
        }
        // The text is set in every case, also when a sticker image hides it.
        binding.tvContent.setText(bean.getContent());

        binding.tvSecond.setText(PolyvTimeUtils.friendlyTime(bean.getCreateAt()));
        binding.tvLikeCount.setText(bean.getLikeNum() + "");
        binding.ivLike.setImageResource(bean.isLike() ? R.mipmap.icon_wap_like : R.mipmap.like);
        // The tag is hidden first because holders are reused; the teacher check comes first, so a
        // teacher who is also the work's author shows "讲师" and not "作者".
        binding.tvFlag.setVisibility(View.GONE);
        if (bean.isTeacherFlag()) {
            binding.tvFlag.setText("讲师");
            binding.tvFlag.setVisibility(View.VISIBLE);
            binding.tvFlag.setBackgroundResource(R.color.color_0dfd2c5f);
            binding.tvFlag.setTextColor(context.getResources().getColor(R.color.color_fd4960));
        } else if (workUserId == bean.getUserId()) {
            binding.tvFlag.setText("作者");
            binding.tvFlag.setVisibility(View.VISIBLE);
            binding.tvFlag.setBackgroundResource(R.color.color_0d2EB8D0);
            binding.tvFlag.setTextColor(context.getResources().getColor(R.color.color_2EB8D0));
        }
    }

    /**
     * 跳转个人主页
     *
     * @param userId
     */
    private void openUserInfo(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ActivityJumpUtils.toActivity(context, UserInfoActivity.class, false, bundle);
    }

    /**
     * 点赞
     *
     * @param comment
     */
    private void toggleLike(final CommentBean comment) {
        // The request asks for the opposite of the current local state; the bean itself changes
        // only when the server reply reaches updateLikeState.
        boolean like = !comment.isLike();
        DynamicApi.getInstance().like(comment.getId(), BaseConstant.ResType.COACH_REPLY, like, json -> {
            updateLikeState(comment, json);
        });

    }

    /**
     * 更新点赞状态
     *
     * @param comment
     * @param json
     */
    private void updateLikeState(CommentBean comment, JSONObject json) {
        // A null reply leaves both the bean and the row unchanged.
        if (json == null) {
            return;
        }
        try {
            if (json.has("likeNum")) {
                // Each key is optional: a reply carrying only liked updates only the flag. The
                // count arrives as a string and is parsed to an int.
                comment.setLikeNum(Integer.parseInt(json.getString("likeNum")));
            }
            if (json.has("liked")) {
                comment.setLike(json.getBoolean("liked"));
            }
        } catch (JSONException j) {
            // A JSON error stops the remaining updates, but the row is still redrawn below.
            j.printStackTrace();
        }
        // Finds the changed bean by id: the head comment maps to row 0 and a reply at list index i
        // maps to row i + 1; an id found in neither place redraws nothing.
        if (comment.getId() == this.comment.getId()) {
            notifyItemChanged(0);
        } else {
            for (int i = 0; i < comments.size(); i++) {
                if (comment.getId() == comments.get(i).getId()) {
                    notifyItemChanged(i + 1);
                    break;
                }
            }
        }
    }


    /**
     * 获取点赞信息
     */
    public void getLike(List<CommentBean> list) {
        // The callback receives a collection of ids, and each reply in the comments field whose id
        // it contains is marked liked. Flags are only ever set to true here, never cleared, and
        // both branches redraw the list.
        CommonApi.getInstance().getIsLikeComm(list, (results) -> {
            if (results != null && !results.isEmpty()) {
                for (int i = 0; i < comments.size(); i++) {
                    CommentBean textBean = comments.get(i);
                    if (results.contains(textBean.getId())) {
                        textBean.setLike(true);
                    }
                }
                notifyDataSetChanged();

            } else {
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // One extra row for the head comment, so an empty reply list still yields one row.
        return comments.size() + 1;
    }


    /**
     * The holder's binding is created by DataBindingUtil.bind on the inflated item_reply view.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        public ItemReplyBinding binding;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Callbacks the host implements: more receives the comment id, the resource type and whether
     * the current user wrote it; comment receives the id of the comment to reply under.
     */
    public interface OnSelectListener {
        void more(long id, int resType,boolean isAuthor);

        void comment(long id);
    }
}
