/*
 * Renders a message whose extra payload is parsed from JSON into an OptionInfo: the question
 * appears as a title above a vertical RecyclerView of option rows. Whether the question is already
 * answered comes from ImKit's option map, looked up by the option head followed by the question
 * text. A found answer gives every row the selected style and shows the check icon on the row
 * whose title matches. Tapping a row while nothing is chosen marks it, redraws the list and
 * broadcasts the question and the chosen text to this app's own package. layoutViews saves the
 * message and position so that either add method can hide the root's children and re-add a
 * supplied view later.
 */
package com.tencent.qcloud.modules.chat.layout.message.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ImKit;
import com.tencent.qcloud.R;
import com.tencent.qcloud.modules.message.MessageInfo;
import com.tencent.qcloud.modules.message.OptionInfo;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageOptionHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private RecyclerView list;
    private TextView tvTitle;
    private MessageInfo mMessageInfo;
    private int mPosition;
    private OptionAdapter adapter;

    public MessageOptionHolder(View itemView) {
        super(itemView);
        if (bmp == null) {
            Drawable vectorDrawable = itemView.getResources().getDrawable(R.drawable.ic_copy);
            bmp = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_option;
    }

    @Override
    public void initVariableViews() {
        list = rootView.findViewById(R.id.list);
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Saved so that addMessageContentView can replay super.layoutViews with the same message
        // and position.
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        if (tvTitle == null || list == null) {
            return;
        }
        // Holders are recycled, so both views are made visible again in case an earlier bind hid
        // them.
        tvTitle.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        // Appending "" turns a null extra into the text "null" instead of throwing a
        // NullPointerException.
        OptionInfo optionInfo = GsonUtils.jsonToBean(msg.getExtra() + "", OptionInfo.class);
        // Without option data the title and list are hidden so no earlier message's content shows.
        if (optionInfo == null) {
            tvTitle.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            return;
        }
        String question = optionInfo.getQuestion();
        tvTitle.setText(question);
        // The adapter and layout manager are built once per holder; later binds change only the
        // adapter's data and selection fields.
        if (adapter == null) {
            adapter = new OptionAdapter();
            adapter.setHasStableIds(true);
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.VERTICAL, false));
            list.setAdapter(adapter);
        }
        // The key is getOptionHead() followed by the question, so for the question "Q1" it is the
        // head with "Q1" appended; a stored value is the chosen option's title.
        String s = ImKit.INSTANCE.getOptionMap().get(ImKit.INSTANCE.getOptionHead() + question);
        // An empty stored value counts as unanswered, the same as no entry.
        if (s != null && !s.isEmpty()) {
            adapter.isSel = true;
            adapter.optionStr = s;
        } else {
            adapter.isSel = false;
            adapter.optionStr = "";
        }
        // setData calls notifyDataSetChanged, so every row rebinds with the isSel and optionStr
        // just set.
        adapter.setData(optionInfo.getOptions(), question);
    }


    /**
     * The casts need rootView to be a RelativeLayout; any other type throws ClassCastException.
     */
    private void hideAll() {
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public ImageView ivSel;

        public OptionHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSel = itemView.findViewById(R.id.iv_sel);
        }
    }

    /**
     * isSel and optionStr are shared by all rows. Once isSel is true, every row takes the selected
     * colours and all clicks are ignored.
     */
    class OptionAdapter extends RecyclerView.Adapter<OptionHolder> {
        List<OptionInfo.Options> options = new ArrayList<>();
        boolean isSel;
        String optionStr;
        String question;

        public void setData(List<OptionInfo.Options> option, String question) {
            // The caller's list is kept by reference; getItemCount reads its size directly.
            this.options = option;

            this.question = question;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {

            TextView tvContent = holder.tvContent;
            String title = options.get(position).getTitle();
            tvContent.setText(title);
            Context context = tvContent.getContext();
            int color = R.color.option_color;
            int bg = R.drawable.option_bg;
            // The selected style goes on every row once any answer exists; only the check icon
            // below singles out the chosen row.
            if (isSel) {
                color = R.color.sel_option_color;
                bg = R.drawable.sel_option_bg;
            }
            tvContent.setTextColor(context.getResources().getColor(color));
            tvContent.setBackgroundResource(bg);

            // Rows are matched by title text, so two options with the same title would both show
            // the icon.
            if (isSel && optionStr != null && optionStr.equals(title)) {
                holder.ivSel.setVisibility(View.VISIBLE);
            } else {
                holder.ivSel.setVisibility(View.GONE);
            }
            // isSel and optionStr set here last only until the next layoutVariableViews, which
            // reloads them from ImKit's option map.
            tvContent.setOnClickListener(view -> {
                if (isSel) {
                    return;
                }
                isSel = true;
                this.optionStr = title;
                notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("question", question);
                intent.putExtra("content", title);
                intent.setAction("send_option_action");
                // setPackage limits delivery of the broadcast to receivers inside this app.
                intent.setPackage(holder.tvContent.getContext().getPackageName());
                holder.tvContent.getContext().sendBroadcast(intent);
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so with stable ids on, row N counts as the same item
            // across data changes.
            return position;
        }
    }

    private Bitmap bmp;

    @Override
    public void addMessageItemView(View view) {
        // Every root child is hidden first. The view is then removed and re-added so that it ends
        // as the last child and is shown even if it was already attached here.
        hideAll();
        if (view != null) {
            ((RelativeLayout) rootView).removeView(view);
            ((RelativeLayout) rootView).addView(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addMessageContentView(View view) {
        hideAll();
        // This relies on layoutViews having run first; before that mMessageInfo is still null.
        super.layoutViews(mMessageInfo, mPosition);
        if (view != null) {
            // Every existing child of msgContentFrame is hidden so that only the supplied view
            // remains visible.
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(view);
            msgContentFrame.addView(view);
            view.setVisibility(View.VISIBLE);
        }
    }
}
