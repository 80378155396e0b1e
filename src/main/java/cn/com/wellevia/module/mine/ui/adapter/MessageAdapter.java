/*
 * Shows one row per message: an avatar, a sender name, an unread dot, a relative publish time and
 * a description whose links can be tapped. onBindViewHolder picks the avatar and name from the
 * message type, then calls bindDescription. bindDescription turns the parsed nodes into one
 * spannable text, and each link in it first tries the app's own protocol handler before falling
 * back to a web page. Tapping the avatar goes to openUserInfo, which opens the sender's profile
 * only when the message has a sender.
 */
package cn.com.wellevia.module.mine.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemMessageBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.mine.bean.MessageBean;
import cn.com.wellevia.module.mine.ui.activity.MessageActivity;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.utils.HtmlUtils;
import cn.com.wellevia.utils.QwkProtocol;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    private List<MessageBean> messages;
    private Context context;

    /**
     * Replaces the whole list and redraws every row, with no item-level diff.
     */
    public void setData(List<MessageBean> beans) {
        messages = beans;
        notifyDataSetChanged();
    }

    public MessageAdapter(List<MessageBean> datas, Context context) {
        this.messages = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        ItemMessageBinding binding = holder.binding;
        final MessageBean bean = messages.get(position);
        // A null entry returns before any view is touched, so the recycled row keeps what it
        // showed before.
        if (bean == null) return;
        MessageBean.FromUserBean fromUser = bean.getFromUser();
        final String SYS_ICON_URL = BaseConstant.sysFaceUrl;
        final int SYS_ICON_DEFAULT = R.mipmap.ic_launcher_round;
        final String SYS_TITLE = "系统消息";
        // The type is turned into a string so the switch can match "5", "8" and "10". Other types
        // keep the default avatar and an empty name set here.
        final String type = bean.getType() + "";
        // Holders are recycled, so the avatar and name are reset first; types the switch does not
        // match would otherwise show the previous row's sender.
        binding.ivHead.setImageResource(R.mipmap.img_default_avatar);
        binding.tvName.setText("");

        switch (type) {
            case MessageActivity.SYSTEM_MESSAGE:
                GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, SYS_ICON_URL, SYS_ICON_DEFAULT);
                binding.tvName.setText(SYS_TITLE);
                break;
            case MessageActivity.CONVERSATION_MESSAGE:
                // A type 8 message shows its sender. With no sender, the default avatar and an
                // empty name stay.
                if (fromUser != null) {
                    GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, fromUser.getFaceUrl(), R.mipmap.img_default_avatar);
                    binding.tvName.setText(fromUser.getName());
                }
                break;
            case MessageActivity.RED_MESSAGE:
                GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, SYS_ICON_URL, SYS_ICON_DEFAULT);
                binding.tvName.setText(bean.getTitle());
                break;
        }

        // Attached for every type, but openUserInfo does nothing when the message has no sender.
        binding.ivHead.setOnClickListener(v -> {
            openUserInfo(fromUser, v);
        });

        // The dot is shown only while the message is unread.
        binding.imUnread.setVisibility(bean.isHasRead() ? View.GONE : View.VISIBLE);

        bindDescription(binding,bean.getMessage());

        binding.tvMinute.setText(PolyvTimeUtils.friendlyTime(bean.getPublishAt()));
    }

    /**
     * Passes the sender id as a string under "userId" and opens the profile screen without
     * finishing the current one.
     */
    private void openUserInfo(MessageBean.FromUserBean fromUser, View v) {
        if (fromUser == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", fromUser.getId()+"");
        ActivityJumpUtils.toActivity(context, UserInfoActivity.class, false, bundle);
    }

    /**
     * Walks the parsed nodes in order and appends each node's text to one builder, with a
     * ClickableSpan over each link's text. Any node that is not a LINK is cast to Text, so the
     * parser must only yield those two kinds.
     */
    private void bindDescription(ItemMessageBinding binding , String desc) {

        List<HtmlUtils.Node> nodes = HtmlUtils.parseNodes(desc);

        // endPos is the builder length after each append. For example, text "Hi " then link "here"
        // gives a span from 3 to 7.
        int startPos = 0, endPos = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getType()== HtmlUtils.Type.LINK) {
                HtmlUtils.Link link = (HtmlUtils.Link) nodes.get(i);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //点击文字事件
                        String appLink = link.getAppLink();
                        boolean handleUrl = false;
                        if (!StringUtils.isBlank(appLink)) {
                            // A true result means the protocol handler consumed the app link, and
                            // the web fallback is skipped.
                            handleUrl = QwkProtocol.Companion.handleUrl(widget.getContext(), appLink, false, "null", false);
                        }
                        if (!handleUrl) {//未处理 尝试http链接
                            // A blank app link or an unhandled one opens the href in WebActivity,
                            // with the href also used as the page title.
                            String href = link.getHref();
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", href);
                            bundle.putString("web_title", href);
                            ActivityUtils.startActivity(bundle, WebActivity.class);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置链接颜色并去掉下划线
                        ds.setColor(Color.parseColor("#0bdcd9"));
                        ds.setUnderlineText(false);
                    }
                };
                String content = link.getContent();
                startPos = endPos;
                endPos = startPos + content.length();
                ssb.append(content);
                ssb.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String content = ((HtmlUtils.Text) nodes.get(i)).getContent();
                // Only text nodes are flattened to one line. Swapping one character for another
                // keeps the length, so the offsets stay right.
                content = content.replaceAll("\n", " ");
                startPos = endPos;
                endPos = startPos + content.length();
                ssb.append(content);
            }
        }
        binding.tvDesc.setText(ssb);
        //该方法一定要设置，否则点击事件不会生效
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so an id follows the slot and not the message.
        return position;
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        public ItemMessageBinding binding;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches the generated item binding to the view inflated in onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
