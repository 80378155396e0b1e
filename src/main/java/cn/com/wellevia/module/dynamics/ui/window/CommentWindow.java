/*
 * Shows a full-screen comment input popup with a text field and a switchable emoji panel, and
 * posts the comment to DynamicApi. The constructor opens either the keyboard or the emoji panel,
 * starts the emoji download and wires the send button, emoji toggle and touch handling. Sending
 * runs through a network and login check, a risk-control query, an optional captcha, then
 * commitComment; success broadcasts a CommentUpdateEvent. Many callbacks check binding for null,
 * because dismiss unbinds it and sets it to null, and late results must then do nothing.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.WindowCommentInputBinding;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.bean.EmojInfo;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.event.CommentUpdateEvent;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.utils.DoubleClickUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.qcloud.utils.SoftKeyBoardUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fields hold the comment target passed to the constructor, the panel and keyboard state, the
 * loaded emoji groups, and the captcha dialog, which is kept so a new one can replace it.
 */
public class CommentWindow extends PopupWindow {
    private Activity activity;
    private WindowCommentInputBinding binding;
    private List<EmojInfo> emojList = new ArrayList<>();
    private EmojPagerAdapter pagerAdapter;
    private int commentType;
    private boolean faceVisible;
    private boolean keyboardOpened;
    private long targetId;
    private long replyId;
    private long parentId;
    private TCaptchaDialog captchaDialog;
    private SoftKeyBoardUtil.SoftKeyboardStateListener keyboardListener;
    /**
     * Maximum comment length in characters, enforced by the TextWatcher.
     */
    private static final int MAX_LENGTH = 200;

    public CommentWindow(AppCompatActivity activity, int commentType, long parentId, long targetId, long replyId,
                         boolean faceVisible) {
        super(activity);
        this.activity = activity;
        this.targetId = targetId;
        this.replyId = replyId;
        this.commentType = commentType;
        this.parentId = parentId;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.window_comment_input, null);
        binding = DataBindingUtil.bind(inflate);
        this.faceVisible = faceVisible;
        // The listener reads and writes faceVisible and keyboardOpened. The flag makes repeated
        // open or close reports do nothing.
        keyboardListener = new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (keyboardOpened) return;
                keyboardOpened = true;
                if (binding != null) {
                    // An open keyboard means the emoji panel is no longer shown, so the flag and
                    // the face icon are reset.
                    CommentWindow.this.faceVisible = false;
                    binding.ivFace.setImageResource(R.mipmap.emoj_face);
                    ViewGroup.LayoutParams layoutParams = binding.faceContainer.getLayoutParams();
                    // Sizing faceContainer to the keyboard height lets the emoji panel take the
                    // same space when the user switches to it.
                    layoutParams.height = keyboardHeightInPx;
                    binding.faceContainer.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (!keyboardOpened) return;
                keyboardOpened = false;
                // A plain keyboard close dismisses the window. onFaceClick sets faceVisible to
                // true before hiding the keyboard, so switching to emojis does not dismiss it.
                if (!CommentWindow.this.faceVisible) dismiss();
            }
        };
        SoftKeyBoardUtil.SoftKeyboardStateHelper(activity.getWindow().getDecorView(), keyboardListener);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.faceContainer.getLayoutParams();
        // Default panel height is 40% of the screen height, for example 800 px on a 2000 px
        // screen, until the keyboard reports its real height.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.4);
        binding.faceContainer.setLayoutParams(params);
        if (faceVisible) {
            hideSoftInput();
        } else {
            // The keyboard request is posted 100 ms later rather than made at once.
            binding.faceContainer.postDelayed(() -> showInputMethod(activity), 100);
        }
        getEmojs();
        // The container's alpha is raised to 1 after 300 ms.
        binding.container.postDelayed(this::showContainer, 300);
        setContentView(inflate);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);
        // The root view covers the whole screen, so this listener sees every touch that misses the
        // child views.
        inflate.setOnTouchListener(this::onTouchOutside);
        binding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the truncated text fires this callback again with exactly 200
                // characters, which passes the check, so it does not loop. For example, pasting
                // 205 characters keeps the first 200 and puts the cursor at the end.
                if (s.length() > MAX_LENGTH) {
                    //设置截断后的事件
                    binding.etContent.setText(s.toString().substring(0, MAX_LENGTH));
                    binding.etContent.setSelection(MAX_LENGTH);
                    ToastUtils.showShort("最大输入数限制" + MAX_LENGTH + "个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the first emission within each 1500 ms window reaches sendComment, so rapid
        // repeated taps on send post once.
        Observable.create(new DoubleClickUtil(binding.tvSend))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(view -> sendComment(activity, view));
        binding.ivFace.setOnClickListener(this::onFaceClick);
    }

    private void showInputMethod(AppCompatActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (binding != null) {
            binding.etContent.requestFocus();
            inputMethodManager.showSoftInput(binding.etContent, 0);
        }
    }


    private void showContainer() {
        if (binding != null)
            binding.container.setAlpha(1);
    }

    /**
     * On ACTION_UP, a touch whose Y lies above the container's top or below its bottom dismisses
     * the window. Returning true consumes every touch on the root.
     */
    private boolean onTouchOutside(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int topHeight = binding.container.getTop();
            int bottomHeight = binding.container.getBottom();
            int touchY = (int) event.getY();
            if (touchY < topHeight || touchY > bottomHeight) {
                binding = null;
                dismiss();
            }
        }
        return true;
    }

    /**
     * Checks run in order: network and login, then non-empty text, then risk control. Each failing
     * check shows a toast and stops. Content is not trimmed, so whitespace-only text passes.
     */
    private void sendComment(AppCompatActivity activity, View view) throws Exception {
        if (!AppUtils.isNetworkAvailable(activity) || LoginManager.INSTANCE.needLogin()) {
            ToastUtils.showShort("发布失败！");
            return;
        }
        String content = binding.etContent.getText().toString();
        if (StringUtils.isNullOrEmpty(content)) {
            ToastUtils.showShort("内容不能为空！");
            return;
        }
        checkRiskControl(content);
    }

    private void onFaceClick(View view) {
        // The flag is flipped before the keyboard is hidden, so onSoftKeyboardClosed sees true and
        // keeps the window open.
        faceVisible = !faceVisible;
        if (faceVisible) {
            hideSoftInput();
        } else {
            showKeyboard();
        }
    }

    private void showCaptcha(String content) {
        try {
            // Any earlier dialog is dismissed so that only one captcha is shown. Exceptions while
            // building or showing it are only printed.
            if (captchaDialog != null) captchaDialog.dismiss();
            captchaDialog = new TCaptchaDialog(activity, true, CommentWindow::onCaptchaCancel, "YOUR_CAPTCHA_APP_ID", (object) -> {
                onCaptchaResult(content, object);
            }, null);
            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onCaptchaCancel(DialogInterface dialog) {
        ToastUtils.showShort("已取消");
    }

    private void onCaptchaResult(String content, JSONObject object) {
        handleCaptchaResult(object, content);
    }

    /**
     * Only ret 0 commits, passing the captcha's ticket and randstr. Any other ret, and any JSON
     * error, leaves the comment unsent with no message.
     */
    private void handleCaptchaResult(JSONObject s, String content) {
        try {
            int ret = s.getInt("ret");
            if (ret == 0) {
                //验证成功，调用后台接口判断验证是否通过并获得业务票据
                String ticket = s.getString("ticket");
                String randstr = s.getString("randstr");
                commitComment(content, randstr, ticket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pager gets one page per EmojInfo group, and the tab strip shows the same list, so index
     * n refers to the same group in both. Page swipes move the tab highlight, and tab taps move
     * the pager.
     */
    private void initEmojViews() {
        pagerAdapter = new EmojPagerAdapter();
        binding.vpEmoj.setAdapter(pagerAdapter);
        TabAdapter adapter = new TabAdapter(activity, emojList);
        binding.tabList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
                false));
        binding.tabList.setAdapter(adapter);
        binding.vpEmoj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                adapter.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showKeyboard() {
        binding.etContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.etContent, 0);
        binding.ivFace.setImageResource(R.mipmap.emoj_face);
    }

    /**
     * Hides the keyboard, clears focus and shows the emoji panel with a keyboard icon, which the
     * next face click uses to return to typing.
     */
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        binding.etContent.clearFocus();
        binding.faceContainer.setVisibility(View.VISIBLE);
        binding.ivFace.setImageResource(R.drawable.ic_input_keyboard_normal);
    }

    /**
     * The callback's Boolean chooses the path: true means a captcha is required first, false
     * commits at once with empty randstr and ticket.
     */
    private void checkRiskControl(String content) {
        DynamicApi.getInstance().commonRiskControl(v -> onRiskControlResult(content, v));
    }

    private void onRiskControlResult(String content, Boolean v) {
        if (v) {
            showCaptcha(content);
        } else {
            commitComment(content, "", "");
        }
    }

    private void commitComment(String content, String randstr, String ticket) {
        DynamicApi.getInstance().commitComment(randstr, ticket, targetId, replyId, content, parentId, commentType,
                this::onCommentSuccess);
    }

    /**
     * Subscribers receive the target and reply ids with the server response as a JSON string. The
     * window then closes.
     */
    private void onCommentSuccess(JSONObject obj) {
        ToastUtils.showShort("发布成功");
        EventBus.getDefault().post(new CommentUpdateEvent(targetId, replyId, obj.toString()));
        dismiss();
    }

    public interface OnCommentListener {
        void produceReply(long targetId, long replyId, String content);
    }

    /**
     * Results are appended to emojList, so each call adds its groups after any already loaded. A
     * result that arrives after dismiss is dropped by the binding check.
     */
    public void getEmojs() {
        CommonApi.getInstance().emojs(s -> {
            if (binding == null) return;
            List<EmojInfo> emojInfoList = GsonUtils.jsonToBean(s,
                    new TypeToken<ArrayList<EmojInfo>>() {
                    }.getType());
            emojList.addAll(emojInfoList);
            initEmojViews();
        });
    }

    /**
     * Unbinding and nulling binding is what makes later callbacks stop. The null check lets
     * dismiss run more than once, for example from the close listener after an earlier dismiss.
     */
    @Override
    public void dismiss() {
        if (binding != null) {
            if (keyboardListener != null) {
                keyboardListener = null;
            }
            binding.unbind();
            binding = null;
        }
        super.dismiss();
    }

    /**
     * Each page holds one emoji group as a 4-column grid. The page view itself is the key object,
     * which is why isViewFromObject compares identity.
     */
    class EmojPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return emojList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(activity).inflate(R.layout.pager_emoj, container,
                    false);
            RecyclerView emojListV = view.findViewById(R.id.emojList);
            emojListV.setLayoutManager(new GridLayoutManager(activity, 4));
            if (emojList != null) {
                EmojInfo emojInfo = emojList.get(position);
                if (emojInfo != null) {
                    List<EmojInfo.Emoj> emojs = emojInfo.getEmojis();
                    emojListV.setAdapter(new EmojListAdapter(emojs));
                }
            }
            container.addView(view);
            return view;
        }

        /**
         * toty is the pixel height given to each emoji image. It stays 0, with emojs null, when
         * the group is empty.
         */
        class EmojListAdapter extends RecyclerView.Adapter<EmojListAdapter.EmojHolder> {
            private int toty;
            private List<EmojInfo.Emoj> emojs;

            public EmojListAdapter(List<EmojInfo.Emoj> emojs) {
                if (emojs == null || emojs.isEmpty()) return;
                // Screen width minus dp2px of 112 for four 28-unit gaps, split four ways. For
                // example, a 1080 px width with dp2px returning 336 gives 186 px per emoji.
                toty = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(activity, 28 * 4)) / 4;
                this.emojs = emojs;
            }

            public EmojHolder createHolder(@NonNull ViewGroup parent, int viewType) {
                return new EmojHolder(LayoutInflater.from(activity).inflate(R.layout.item_emoj, parent, false));
            }

            public void bindHolder(@NonNull EmojHolder holder, int position) {
                EmojInfo.Emoj emoj = emojs.get(position);
                if (emoj == null) return;
                ImageView ivEmoj = holder.itemView.findViewById(R.id.iv_emoj);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                String name = emoj.getName();
                if (!StringUtils.isBlank(name)) {
                    // Brackets are stripped only for display: "[ok]" shows as "ok". The click
                    // handler still uses the unmodified name.
                    name = name.replaceAll("\\[", "").replaceAll("]", "");
                }
                tvName.setText(name);
                GlideImageLoader.getInstance().loadEmoj(tvName.getContext(), ivEmoj, emoj.getCoverImgUrl());
                ivEmoj.setOnClickListener(view -> onEmojClick(emoj, view));
                ViewGroup.LayoutParams layoutParams = ivEmoj.getLayoutParams();
                layoutParams.height = toty;
                ivEmoj.setLayoutParams(layoutParams);
            }

            /**
             * The second parameter is the view type, not a position. It is passed through to
             * createHolder.
             */
            @Override
            public EmojHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
                return createHolder(parent, position);
            }

            @Override
            public void onBindViewHolder(@NonNull EmojHolder holder, int position) {
                bindHolder(holder, position);
            }

            /**
             * Tapping an emoji posts its name as a whole comment through the same risk-control
             * path as typed text, independent of the text field.
             */
            private void onEmojClick(EmojInfo.Emoj emoj, View view) {
                checkRiskControl(emoj.getName());
            }

            @Override
            public int getItemCount() {
                return emojs == null ? 0 : emojs.size();
            }

            class EmojHolder extends RecyclerView.ViewHolder {

                public EmojHolder(@NonNull View itemView) {
                    super(itemView);
                }
            }
        }

        /**
         * POSITION_NONE makes the ViewPager rebuild every page when the data set changes.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * selectedIndex starts at 0, so the first tab is highlighted until the pager or a tap changes
     * it. Rows read the outer emojList directly.
     */
    class TabAdapter extends AutoRVAdapter {
        private int selectedIndex;

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public TabAdapter(Context mContext, List<EmojInfo> mList) {
            super(mContext, mList);
        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.item_emoj_tab;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            EmojInfo emojInfo = emojList.get(position);
            ImageView ivIcon = viewHolder.getImageView(R.id.iv_tab);
            ConstraintLayout container = viewHolder.get(R.id.container);
            GlideImageLoader.getInstance().loadEmoj(activity, ivIcon, emojInfo.getCoverImgUrl());
            ivIcon.setOnClickListener(view -> onTabClick(position, view));
            if (selectedIndex == position) {
                container.setBackgroundResource(R.drawable.f4f4f4_8);
            } else {
                container.setBackgroundResource(R.color.white);
            }
        }

        /**
         * The bounds check ignores taps on tabs that have no matching page. setCurrentItem also
         * fires onPageSelected, which sets the same index again.
         */
        private void onTabClick(int position, View view) {
            if (pagerAdapter.getCount() > position) {
                binding.vpEmoj.setCurrentItem(position);
                selectedIndex = position;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return emojList.size();
        }
    }

}
