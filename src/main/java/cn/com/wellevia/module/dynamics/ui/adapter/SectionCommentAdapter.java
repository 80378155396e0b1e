/*
 * Builds the comment section of a work page for a vlayout DelegateAdapter. The section has a head
 * row with an empty state, up to five comment rows, and a bottom row that opens the full comment
 * list. updateData swaps in the comments and then asks the server which of them the user liked. A
 * like tap sends a toggle and refreshes the affected row from the reply. Each comment row shows
 * its author, a teacher or author label, the text or a single emoji image, and a nested
 * ChildAdapter with up to three replies and a link to the reply detail page.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemSectionCommentBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.CommentBean;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.CommentActivity;
import cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.ui.MainActivity;
import cn.com.wellevia.utils.QwkUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SectionCommentAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Adapter positions are one higher than indexes in this list, because position 0 is the head
     * row. Only the first five entries are ever shown.
     */
    private ArrayList<CommentBean> comments = new ArrayList<>();
    /**
     * Matches content that is only one bracketed token of one to ten characters, such as "[ab]".
     * The whole match, brackets included, is the key looked up in emojsMap.
     */
    private Pattern emojiPattern = Pattern.compile("^\\[([^\\]]{1,10})\\]$");
    /**
     * Taken from MainActivity's companion when the adapter is built. setEmojsMap can replace it.
     */
    public HashMap<String, String> emojsMap = MainActivity.Companion.getEmojsMap();
    private OnSelectListener listener;
    /**
     * Comment rows use view type 0, so these two values mark the only other kinds of row.
     */
    private final int TYPE_HEAD = 1;
    private final int TYPE_BOTTOM = 2;
    private QuestionInfoModel viewModel;
    private int resType;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how the section is laid
     * out.
     */
    private LayoutHelper layoutHelper;

    /**
     * resType is used only in the extras for the reply detail page.
     */
    public SectionCommentAdapter(Context context, LayoutHelper layoutHelper, int resType) {
        this.context = context;
        this.resType = resType;
        this.layoutHelper = layoutHelper;
    }

    public void setViewModel(QuestionInfoModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the adapter's own list. Changing it directly skips the row notifications that
     * updateData sends.
     */
    public ArrayList<CommentBean> getData() {
        return comments;
    }

    /**
     * Notifications follow the row counts. With 3 old and 8 new comments it removes rows 1 to 3
     * and inserts rows 1 to 5, which matches the item count going from 5 to 7. Row 0 is refreshed
     * so the empty state follows the new list, and the like flags are then reloaded from the
     * server.
     */
    public void updateData(ArrayList<CommentBean> data) {
        if (comments.size() > 0) {
            notifyItemRangeRemoved(1, Math.min(comments.size(), 5));
            comments.clear();
        }
        comments.addAll(data);
        notifyItemRangeInserted(1, Math.min(comments.size(), 5));
        notifyItemChanged(0);
        refreshLikeStatus();
    }

    public void setFunctionListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setEmojsMap(HashMap<String, String> emojsMap) {
        this.emojsMap = emojsMap;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bottom row's click listener is set once, here at creation, so the row needs no
        // binding.
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_head, parent, false);
            return new CommentHeadHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_all, parent, false);
            view.findViewById(R.id.tv_all).setOnClickListener(v -> {
                openCommentActivity(v);
            });
            return new CommentBottomHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_comment, parent, false);
        return new CommentHolder(view);
    }

    /**
     * Does nothing when there is no view model or no work. The extras use the work's own resource
     * type, not the resType given to this adapter.
     */
    private void openCommentActivity(View v) {
        if (viewModel != null) {
            WorksBean work = viewModel.work;
            if (work == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("workUserId", work.getUserId());
            bundle.putLong("workId", work.getId());
            bundle.putInt("resType", work.getResourceType());
            ActivityUtils.startActivity(bundle, CommentActivity.class);
        }

    }

    /**
     * With 3 comments, position 0 is the head, positions 1 to 3 are comments and position 4 (size
     * + 1) is the bottom. With 8 comments the count is capped at 7, so position 6 is the bottom
     * and positions 1 to 5 are comments. With no comments, position 1 is the bottom.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if ((comments != null && position == comments.size() + 1) || position == 6) {
            return TYPE_BOTTOM;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The bottom row has nothing to bind, because its listener was attached when it was
        // created.
        if (holder instanceof CommentHeadHolder) {
            CommentHeadHolder mHolder = (CommentHeadHolder) holder;
            if (comments.isEmpty()) {
                mHolder.showEmpty();
            } else {
                mHolder.hideEmpty();
            }
        } else if (holder instanceof CommentBottomHolder) {

        } else {
            CommentHolder mHolder = (CommentHolder) holder;
            ItemSectionCommentBinding binding = mHolder.binding;
            // Subtracting one skips the head row.
            final CommentBean item = comments.get(position - 1);
            bindCommentData(binding, item);
            bindClickListeners(binding, item);
            bindReplies(binding, item, mHolder);
        }
    }

    private void bindClickListeners(ItemSectionCommentBinding binding, final CommentBean item) {
        binding.imMore.setOnClickListener(v -> onMoreClick(item, v));
        binding.imComment.setOnClickListener(v -> onCommentClick(item, v));
        binding.imHead.setOnClickListener(v -> onHeadClick(item, v));
        // throttleFirst drops further like taps for one second after an accepted tap, so a quick
        // double tap sends one request.
        RxView.clicks(binding.ivLike).throttleFirst(1, TimeUnit.SECONDS).subscribe(x -> onLikeClick(item, x));
    }

    private void onMoreClick(CommentBean item, View v) {
        if (listener != null) {
            AccountInfoModel infoModel = LoginManager.INSTANCE.getAccountInfo();
            if (item != null) {
                // Operations are allowed only when the logged-in account wrote this comment. With
                // no account the value is false.
                boolean canOperation = infoModel != null && item.getUserId() == infoModel.getId();
                // Comments are always reported with the COACH_REPLY resource type, whatever
                // resType this adapter holds.
                listener.more(item.getId(), BaseConstant.ResType.COACH_REPLY, canOperation);
            }
        }
    }

    private void onCommentClick(CommentBean item, View view) {
        if (listener != null) {
            listener.comment(item.getId());
        }
    }

    private void onHeadClick(CommentBean item, View view) {
        CommentBean.UserBean user = item.getUser();
        if (user == null) {
            return;
        }
        // The id is turned into a string because openUserInfo stores it with putString.
        openUserInfo("" + user.getId());
    }

    private void onLikeClick(CommentBean item, Object x) throws Exception {
        likeComment(item);
    }

    private void bindCommentData(ItemSectionCommentBinding binding, CommentBean item) {
        CommentBean.UserBean user = item.getUser();
        // Both branches set the avatar and the name, so a recycled row never shows the previous
        // author.
        if (user != null) {
            GlideImageLoader.getInstance().loadAvatar(context, binding.imHead, user.getFaceUrl());
            binding.tvName.setText(user.getName());
        } else {
            GlideImageLoader.getInstance().loadAvatar(context, binding.imHead, "");
            binding.tvName.setText("");
        }
        String content = item.getContent();
        Matcher matcher = emojiPattern.matcher(content);
        // Text is the default. An image replaces it only when the whole content is a token found
        // in emojsMap; if the token is not in the map, the text stays visible.
        binding.ivContent.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.VISIBLE);
        if (matcher.find()) {
            String group = matcher.group();
            if (!StringUtils.isEmpty(group)) {
                String url = emojsMap.get(group);
                if (!StringUtils.isEmpty(url)) {
                    binding.tvContent.setVisibility(View.GONE);
                    binding.ivContent.setVisibility(View.VISIBLE);
                    GlideImageLoader.getInstance().loadEmoj(context, binding.ivContent, url);
                }
            }
        } else {
            binding.ivContent.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
        }

        // The text is set in every case, even when it is hidden behind an emoji image.
        binding.tvContent.setText(item.getContent());
        binding.tvSecond.setText(PolyvTimeUtils.friendlyTime(item.getCreateAt()));
        binding.tvLikeCount.setText("" + item.getLikeNum());
        binding.ivLike.setImageResource(item.isLike() ? R.mipmap.icon_wap_like : R.mipmap.iv_like);
        // The label is hidden first so a recycled row drops its old label. The teacher label takes
        // precedence over the author label.
        binding.tvFlag.setVisibility(View.GONE);
        if (item.isTeacherFlag()) {
            binding.tvFlag.setText("讲师");
            binding.tvFlag.setVisibility(View.VISIBLE);
            binding.tvFlag.setBackgroundResource(R.color.color_0d2EB8D0);
            binding.tvFlag.setTextColor(context.getResources().getColor(R.color.color_fd4960));
        } else {
            // The author label needs the view model's work. It marks comments whose user id equals
            // the id of the work's owner.
            if (viewModel != null && viewModel.work != null && viewModel.work.getUserId() == item.getUserId()) {
                binding.tvFlag.setText("作者");
                binding.tvFlag.setVisibility(View.VISIBLE);
                binding.tvFlag.setBackgroundResource(R.color.color_0d2EB8D0);
                binding.tvFlag.setTextColor(context.getResources().getColor(R.color.color_2EB8D0));
            }
        }
    }

    private void bindReplies(ItemSectionCommentBinding binding, final CommentBean item, CommentHolder holder) {
        ChildAdapter adapter = holder.childAdapter;
        List<CommentBean> replies = item.getReplies();
        // The replies list must not be null, because isEmpty is called on it. An empty list hides
        // the nested list.
        if (replies.isEmpty()) {
            binding.childList.setVisibility(View.GONE);
        } else {
            binding.childList.setVisibility(View.VISIBLE);
            QwkUtils.closeDefaultAnimator(binding.childList);
            // When the holder has no adapter, a new one is created along with its vertical layout
            // manager. Otherwise the existing adapter is given the new replies and parent.
            if (adapter == null) {
                adapter = new ChildAdapter(context, replies, item);
                binding.childList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.childList.setAdapter(adapter);
            } else {
                adapter.updateReplies(replies, item);
            }
        }
    }

    private void openUserInfo(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ActivityJumpUtils.toActivity(context, UserInfoActivity.class, false, bundle);
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        public ItemSectionCommentBinding binding;
        public ChildAdapter childAdapter;

        public CommentHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

    /**
     * Shows the empty icon and text only while the comment list is empty.
     */
    class CommentHeadHolder extends RecyclerView.ViewHolder {
        public ImageView emptyIcon;
        public TextView emptyText;

        public CommentHeadHolder(View itemView) {
            super(itemView);
            emptyIcon = itemView.findViewById(R.id.iv_empty);
            emptyText = itemView.findViewById(R.id.tv_empty);
        }

        public void showEmpty() {
            emptyIcon.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }

        public void hideEmpty() {
            emptyIcon.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

    }

    class CommentBottomHolder extends RecyclerView.ViewHolder {

        public CommentBottomHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 打开详细
     *
     * @param mainComment
     */
    private void openDetail(final CommentBean mainComment) {
        // viewModel must be set before this runs, because it is read without a null check. The
        // owner id is added only when a work is present, and the adapter's own resType goes into
        // the extras.
        WorksBean work = viewModel.work;
        Bundle bundle = new Bundle();
        bundle.putInt("resType", resType);
        if (work != null) {
            bundle.putLong("workUserId", work.getUserId());
        }
        bundle.putLong("mainCommentId", mainComment.getId());
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Lists at most three replies of one comment. It always ends with a row showing the total
     * reply count, which opens the reply detail page.
     */
    class ChildAdapter extends RecyclerView.Adapter {
        private List<CommentBean> replies;
        private Context context;
        private CommentBean parentComment;

        public ChildAdapter(Context context, List<CommentBean> replies, CommentBean parentComment) {
            this.replies = replies;
            this.context = context;
            this.parentComment = parentComment;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createChildHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindChildHolder(((ChildHolder) holder), position);

        }

        /**
         * Uses remove-then-insert notifications over the rows shown instead of a dataset-wide
         * refresh. The new comment and its list replace the old ones, which are left as they were.
         */
        public void updateReplies(List<CommentBean> replies, CommentBean parentComment) {
            // getItemCount is read before and after the swap, so the removal uses the old row
            // count and the insertion uses the new one.
            notifyItemRangeRemoved(0, getItemCount());
            this.replies = replies;
            this.parentComment = parentComment;
            notifyItemRangeInserted(0, getItemCount());
        }

        public ChildHolder createChildHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_child, parent, false);
            return new ChildHolder(view);

        }

        /**
         * The last row is the footer and every other row is a reply. Color and click listener are
         * set in both branches because a holder can move between the two kinds.
         */
        public void bindChildHolder(ChildHolder holder, int position) {

            if (position == getItemCount() - 1) {
                // The total counts every reply, not only the three that are shown.
                holder.content.setText("共" + replies.size() + "条回复>");
                holder.content.setTextColor(ContextCompat.getColor(context, R.color.color_2d87e2));
                holder.content.setOnClickListener(v -> onMoreReplies(v));
            } else {
                holder.content.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                holder.content.setOnClickListener(null);
                final CommentBean comment = replies.get(position);
                CommentBean.UserBean user = comment.getUser();
                String name = "";
                if (user != null) {
                    name = user.getName();
                }
                String flag = "";
                if (comment.isTeacherFlag()) {
                    flag = "  讲师  ";
                } else if (viewModel != null && viewModel.work != null && viewModel.work.getUserId() == comment.getUserId()) {
                    flag = "  作者  ";
                }
                // For example, the name "Li" with a teacher label gives "Li  讲师  : text". The
                // label string adds two spaces on each side.
                String all = name + flag + ": " + comment.getContent();
                SpannableString spannableString = new SpannableString(all);
                if (flag.length() > 0) {
                    FlagSpan flagSpan;
                    if (comment.isTeacherFlag()) {
                        // Teacher labels use one pair of colors and author labels use the other.
                        // Both are drawn at 8sp.
                        flagSpan = new FlagSpan(8, R.color.color_fd2c5f, R.color.color_0dfd2c5f);
                    } else {
                        flagSpan = new FlagSpan(8, R.color.color_2EB8D0, R.color.color_0d2EB8D0);
                    }
                    // Covers indexes name.length()+1 to name.length()+4, which is the label with
                    // one space on each side. For "Li" that is positions 3 to 6, " 讲师 ", and the
                    // outer spaces stay as plain gaps.
                    spannableString.setSpan(flagSpan, name.length() + 1, name.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Makes the name tappable, drawn in blue without an underline, so a tap opens that
                // user's profile. With an empty name the span covers nothing.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CommentBean.UserBean user = comment.getUser();
                        if (user != null) {
                            openUserInfo("" + user.getId());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#2d87e2"));
                        ds.setUnderlineText(false);
                    }
                }, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.content.setText(spannableString);
                // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        private void onMoreReplies(View v) {
            // No detail page opens when there are no replies.
            if (replies == null || replies.isEmpty()) {
                return;
            }
            openDetail(parentComment);
        }

        @Override
        public int getItemCount() {
            // There is one footer row after at most three replies. Five replies give 4 rows (3
            // replies and the footer), and two replies give 3 rows.
            return replies.size() > 3 ? 4 : replies.size() + 1;
        }

        class ChildHolder extends RecyclerView.ViewHolder {

            public TextView content;

            public ChildHolder(View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.tv_content);
            }

        }
    }

    /**
     * Callbacks for a comment row's reply button and its more menu. comment receives the comment
     * id; more also receives whether the current account wrote the comment.
     */
    public interface OnSelectListener {
        void comment(long targetId);

        void more(long id, int resType, boolean canDelete);
    }

    private void likeComment(CommentBean comment) {
        // Requests the opposite of the current like state. The bean changes only when the server
        // replies.
        boolean like = !comment.isLike();
        DynamicApi.getInstance().like(comment.getId(), BaseConstant.ResType.COACH_REPLY, like, ret -> {
            onLikeResult(comment, ret);
        });
    }

    private void onLikeResult(CommentBean commentBean, JSONObject ret) {
        if (ret == null) {
            return;
        }
        // likeNum is read as a string and parsed, so the reply must carry an integer in that
        // field. The liked flag is taken straight from the reply.
        commentBean.setLikeNum(Integer.parseInt(ret.optString("likeNum")));
        commentBean.setLike(ret.optBoolean("liked"));
        // Finds the comment by id and refreshes its row, which is one past its index because of
        // the head row.
        for (int i = 0; i < comments.size(); i++) {
            if (commentBean.getId() == comments.get(i).getId()) {
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    /**
     * 刷新点赞状态
     */
    private void refreshLikeStatus() {
        CommonApi.getInstance().getIsLikeComm(comments, this::onLikeStatusLoaded);
    }

    private void onLikeStatusLoaded(List likeIds) throws Exception {
        // A null or empty result leaves every like flag as it was.
        if (likeIds == null || likeIds.isEmpty()) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            CommentBean bean = comments.get(i);
            // contains compares with equals on the boxed id, so the result list must hold Long
            // values for a match.
            bean.setLike(likeIds.contains(bean.getId()));
        }
        // Only the comment rows that are shown, positions 1 up to 5, are refreshed.
        notifyItemRangeChanged(1, Math.min(comments.size(), 5));
    }

    @Override
    public int getItemCount() {
        // Head and bottom rows are always present. No comments give 2 rows, 3 comments give 5, and
        // 8 comments give 7, which is the cap of head, five comments and bottom.
        if (comments == null || comments.isEmpty()) {
            return 2;
        } else {
            int size = comments.size() + 2;
            return size > 7 ? 7 : size;
        }
    }

    /**
     * Draws a label in its own text size and color over a filled rectangle, in place of the
     * characters it covers in the reply text.
     */
    class FlagSpan extends ReplacementSpan {
        private int textSize;
        private int colorRes;
        private ShapeDrawable background;
        private RectShape rectShape;

        public FlagSpan(int textSize, int colorRes, int backgroundRes) {
            this.textSize = textSize;
            this.colorRes = colorRes;
            //绘制背景
            rectShape = new RectShape();
            // The background color is resolved once, here, from the outer adapter's context.
            background = new ShapeDrawable(rectShape);
            background.getPaint().setColor(ContextCompat.getColor(context, backgroundRes));
            background.getPaint().setAntiAlias(true);
        }

        /**
         * The width the label takes in the line is its width measured at the span's own text size,
         * not at the TextView's size.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            CharSequence charSequence = text.subSequence(start, end);
            TextPaint textPaint = buildTextPaint(paint);
            return (int) textPaint.measureText(charSequence.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

            CharSequence charSequence = text.subSequence(start, end);
            TextPaint textPaint = buildTextPaint(paint);
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            //计算y方向的位移
            int transY = y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2);
            // The baseline is shifted so the label's vertical middle, y + (ascent + descent) / 2,
            // meets the line's middle, (top + bottom) / 2. With y 40, ascent -20, descent 5, top 0
            // and bottom 50, the shift is 65 / 2 - 25 = 7, so the label is drawn at baseline 33.
            canvas.drawText(charSequence.toString(), x, transY, textPaint);

            int padding = DisplayUtils.dp2px(context, 1);
            // The rectangle is 1dp narrower than the label and as tall as y minus 1dp. It is
            // placed 1dp right of x and 1dp plus 2 pixels down from the canvas origin, and save
            // and restore keep that offset out of later drawing.
            rectShape.resize(textPaint.measureText(charSequence.toString()) - padding, y - padding);
            canvas.save();
            canvas.translate(x + padding, padding + 2);
            background.draw(canvas);
            canvas.restore();
        }

        private TextPaint buildTextPaint(@NonNull Paint paint) {
            // Copies the TextView's paint, so setting the color and size here leaves the line's
            // own text unchanged.
            TextPaint textPaint = new TextPaint(paint);
            textPaint.setColor(ContextCompat.getColor(context, colorRes));
            textPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
            return textPaint;
        }
    }

}
