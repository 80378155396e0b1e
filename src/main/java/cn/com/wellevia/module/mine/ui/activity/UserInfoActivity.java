/*
 * Profile screen for any user, including the signed-in one, bound to its layout with this activity
 * as the view model, so layout expressions read the public observable fields and BindingCommand
 * members directly. The "userId" intent extra drives everything: initPage builds three tabbed
 * fragments for it, and loadPersonInfo fetches the profile JSON into accountVo and then asks for
 * follow state. The follow, share, big-avatar and like-count actions all read that loaded
 * accountVo. Follow state also arrives from other screens as FollowChangeEvent on the EventBus,
 * registered in loadViewLayout and released in onDestroy.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import cn.com.wellevia.R;
import cn.com.wellevia.api.PointApi;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.databinding.ActivityUserInfoBinding;
import cn.com.wellevia.framework.common.MyStatePagerAdapter;
import cn.com.wellevia.module.common.ui.activity.BigImageActivity;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.event.FollowChangeEvent;
import cn.com.wellevia.module.mine.ui.fragment.ClassFragment;
import cn.com.wellevia.module.mine.ui.fragment.MyDynamicFragment;
import cn.com.wellevia.module.mine.ui.fragment.ReleaseFragment;
import cn.com.wellevia.utils.share.Share;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.util.PreciseComputeUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 其他人主页
 */
@AndroidEntryPoint
public class UserInfoActivity extends Hilt_UserInfoActivity {

    ActivityUserInfoBinding binding;
    /**
     * Tab titles appended by initPage in the same order as its fragments, because the pager
     * adapter pairs titles and fragments by position.
     */
    private List<String> tagNames = new ArrayList<>();
    private MyStatePagerAdapter pagerAdapter;
    /**
     * 点赞数量的弹框
     */
    private PopupWindow lcWindow;
    /**
     * Id of the profile owner, taken from the "userId" extra; a blank value stops loading and
     * shows the toast instead.
     */
    private String userId;
    /**
     * Published copy of the loaded profile for layout expressions, set each time a profile
     * response is parsed.
     */
    public ObservableField<AccountVo> accountVoObserve = new ObservableField<AccountVo>();
    /**
     * Last parsed profile used by the click handlers; it is null until loadPersonInfo's callback
     * runs, and the follow, share and avatar actions return early while it is null.
     */
    private AccountVo accountVo;
    public ObservableBoolean isObservable = new ObservableBoolean(); //是否关注该用户（默认false）
    public ObservableBoolean isMine = new ObservableBoolean(); //是否我自己
    /**
     * App bar collapse fraction from 0 (expanded) to 1 (fully collapsed), written by initEvent's
     * listener and read by the layout to show the top avatar.
     */
    public ObservableFloat showHead = new ObservableFloat();  //展示顶部的头像

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        // setViewModel(this) is what lets the layout reach this activity's public observables and
        // commands.
        binding.setViewModel(this);
        userId = getIntent().getStringExtra("userId");
        // A missing id ends the screen here, before the EventBus registration below.
        if (StringUtils.isBlank(userId)) {
            ToastUtils.showShort("参数异常");
            finish();
            return;
        }
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        // The typeface is loaded from assets once and shared by the name view and the three count
        // views.
        Typeface font = Typeface.createFromAsset(getAssets(), "din.ttf");
        binding.tvName.setTypeface(font);
        binding.tvLikeCount.setTypeface(font);
        binding.tvFansCount.setTypeface(font);
        binding.tvObserveCount.setTypeface(font);
        // Zero matches an expanded app bar before the first offset callback arrives.
        showHead.set(0);
    }

    @Override
    public void initData() {
        // Tabs are set up before the profile request, so they appear while the network call is
        // pending; the point call runs only for a signed-in account and passes that account's id,
        // not the viewed user's.
        initPage();
        loadPersonInfo();
        AccountInfoModel accountInfo = LoginManager.INSTANCE.getAccountInfo();
        if (accountInfo != null) {
            PointApi.getInstance().point("user", accountInfo.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followChange(FollowChangeEvent event) {
        if (StringUtils.isBlank(userId)) return;
        if (userId.equals(event.getUserId())) {
            if (event.isFollow() != isObservable.get()) {
                accountVoObserve.set(accountVo);
            }
            isObservable.set(event.isFollow());
        }
    }

    @Override
    public void initEvent() {
        // verticalOffset is 0 when the bar is expanded and negative while it collapses, so its
        // absolute value divided by the total scroll range gives the collapse fraction.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int range = appBarLayout.getTotalScrollRange();
            // Example: a range of 300 with a verticalOffset of -150 gives 0.5; a range of 0
            // (nothing to scroll) yields 0 rather than dividing by zero.
            double percentCollapsed = range == 0 ? 0 : PreciseComputeUtil.div(Math.abs(verticalOffset), range, 2);
            showHead.set((float) percentCollapsed);
        });
    }

    /**
     * Chooses unfollow or follow from the current isObservable value; the flag itself changes only
     * when the server call returns.
     */
    public BindingCommand<Object> observeClick = new BindingCommand<>(() -> {
        if (isObservable.get()) {
            cacelObservable();
        } else {
            observable();
        }
    });

    private void loadPersonInfo() {
        if (StringUtils.isBlank(userId)) {
            ToastUtils.showShort("参数异常");
            return;
        }

        // With no network the error view gets a retry listener that calls this method again.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoNet(binding.exception, v -> loadPersonInfo());
            return;
        }

        // Clears any earlier no-network view before the request.
        hideErrorView();
        // The callback parses the JSON, publishes it to the layout, and only then asks for follow
        // state, because getAttention needs accountVo's id.
        MineApi.getInstance().loadPersonInfo(userId, s -> {
            accountVo = GsonUtils.jsonToBean(s, AccountVo.class);
            accountVoObserve.set(accountVo);
            getAttention();
            AccountInfoModel userInfo = LoginManager.INSTANCE.getAccountInfo();
            boolean isMine = false;
            // The signed-in id is joined with an empty string so it can be compared as text with
            // the profile's string id; no signed-in account or an unparsed profile counts as not
            // mine.
            if (userInfo != null && accountVo != null && (userInfo.getId() + "").equals(accountVo.getId())) {
                isMine = true;
            }
            this.isMine.set(isMine);
            if (accountVo != null) {
                // Sex 0 selects the boy icon and every other value selects the girl icon.
                binding.ivSex.setImageResource(accountVo.getSex() == 0 ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
                List<WorksBean.SchoolClass> groupClasses = accountVo.getGroupClasses();
                // Class names become labels; a null or empty class list hides the label view.
                if (groupClasses != null && !groupClasses.isEmpty()) {
                    List<String> labels = new ArrayList<>();
                    for (WorksBean.SchoolClass aClass : groupClasses) {
                        labels.add(aClass.getName());
                    }
                    binding.labels.setVisibility(View.VISIBLE);
                    binding.labels.setLabels(labels);
                } else {
                    binding.labels.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getAttention() {
        // This null and "0" id guard is repeated in observable and cacelObservable, so none of the
        // three calls is made for such a profile.
        if (accountVo == null || "0".equals(accountVo.getId()))
            return;
        // Copies the boolean "followed" field into isObservable; a null response leaves the flag
        // unchanged and a missing field is only logged.
        DynamicApi.getInstance().isObservable(accountVo.getId(), object -> {
            if (object != null) {
                try {
                    isObservable.set(object.getBoolean("followed"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void observable() {
        if (accountVo == null || "0".equals(accountVo.getId()))
            return;
        DynamicApi.getInstance().observaUser(accountVo.getId(), object -> {
            // The flag becomes true in the callback without looking at the response object.
            isObservable.set(true);
        });
    }

    private void cacelObservable() {
        if (accountVo == null || "0".equals(accountVo.getId()))
            return;
        DynamicApi.getInstance().unObservable(accountVo.getId(), object -> {
            // Likewise the flag becomes false without looking at the response.
            isObservable.set(false);
        });
    }

    public BindingCommand<Object> likeCountWindow = new BindingCommand<>(this::showLikeCountWindow);

    private void showLikeCountWindow() {
        // The popup is built once and reused; the name and like count are filled in only at that
        // moment, and only when the profile has already loaded.
        if (lcWindow == null) {
            lcWindow = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.window_like_count, null);
            lcWindow.setContentView(contentView);
            // Full-screen size with a transparent background and clipping disabled lets the
            // content view cover the whole screen, so its touch listener receives taps around the
            // card.
            lcWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            lcWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            lcWindow.setOutsideTouchable(true);
            lcWindow.setFocusable(true);
            lcWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            lcWindow.setClippingEnabled(false);
            final ConstraintLayout container = contentView.findViewById(R.id.container);
            final TextView username = contentView.findViewById(R.id.tv_username);
            final TextView number = contentView.findViewById(R.id.tv_number);
            if (accountVo != null) {
                username.setText(String.format("“%s”", accountVo.getName()));
                number.setText(accountVo.getLikeNum());
            }
            contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> lcWindow.dismiss());
            // Touches outside the container's vertical bounds close the window
            contentView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int top = container.getTop();
                    int bottom = container.getBottom();
                    int y = (int) event.getY();
                    if (y < top || y > bottom) {
                        lcWindow.dismiss();
                    }
                }
                // Returning true consumes every touch reaching the content view, so only an
                // ACTION_UP above or below the container has an effect; child views such as the
                // confirm button still get their own clicks first.
                return true;
            });
        }
        // tvLike only supplies the window token; Gravity.CENTER with zero offsets centers the
        // popup on screen.
        lcWindow.showAtLocation(binding.tvLike, Gravity.CENTER, 0, 0);
    }

    /**
     * Both list commands open HisFansActivity with userId and isMine; tofans also sets isFans to
     * true, while toFollow leaves it out.
     */
    public BindingCommand<Object> tofans = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("isFans", true);
        bundle.putBoolean("isMine", isMine.get());
        ActivityUtils.startActivity(bundle, HisFansActivity.class);
    });
    public BindingCommand<Object> toFollow = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("isMine", isMine.get());
        ActivityUtils.startActivity(bundle, HisFansActivity.class);
    });
    public BindingCommand<Object> toShare = new BindingCommand<>(this::share);

    private void share() {
        if (accountVo == null) {
            return;
        }
        // The ":id" placeholder in the profile page template is replaced with the profile id;
        // replaceAll treats it as a regex, and these characters match literally.
        String url = WebUrl.INSTANCE.getUserPage().replaceAll(":id", accountVo.getId());
        Share shareInfo = Share.Companion
                .builder(AppManager.getAppManager().currentActivity())
                .setResType(Share.ResType.other)
                .setTitle(accountVo.getName() + "的个人主页")
                .setDescription("学画画上轻微课")
                .setUrl(url)
                .setCopy(true)
                .build();
        shareInfo.showShareWindow();
    }

    /**
     * 查看大图
     */
    public BindingCommand<Object> lookBigHead = new BindingCommand<>(() -> {
        //判断该图片是否有效
        if (accountVo == null) {
            return;
        }
        if (StringUtils.isBlank(accountVo.getLargeFaceUrl())) {
            return;
        }
        // The viewer takes a list of images; here it gets one entry carrying the large avatar URL
        // as both the original and the display URL.
        List<AppImages> images = new ArrayList<>();
        AppImages img = new AppImages();
        img.setOriginal(accountVo.getLargeFaceUrl());
        img.setUrl(accountVo.getLargeFaceUrl());
        images.add(img);
        Bundle bundle = new Bundle();
        // The cast holds because ArrayList implements Serializable.
        bundle.putSerializable("images", (Serializable) images);
        Intent intent = new Intent(UserInfoActivity.this, BigImageActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    });
    public BindingCommand<Object> close = new BindingCommand<>(this::finish);


    private void initPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Falls back to the intent extra when userId is empty; if that is empty too, the pager is
        // left without an adapter.
        if (StringUtils.isNullOrEmpty(userId)) {
            userId = getIntent().getStringExtra("userId");
        }
        if (StringUtils.isNullOrEmpty(userId)) {
            ToastUtils.showShort("参数异常");
            return;
        }
        // Fragment order must match the tagNames order below, because the adapter pairs them by
        // position.
        fragments.add(ReleaseFragment.Companion.newInstance(userId));
        fragments.add(MyDynamicFragment.newInstance(userId));
        fragments.add(ClassFragment.newInstance(userId));
        tagNames.add("发布");
        tagNames.add("动态");
        tagNames.add("班级");
        // The adapter is created only once, so any later call reuses it with its first fragment
        // list.
        if (pagerAdapter == null) {
            pagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, tagNames);
        }
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Keeps one page on each side of the current tab alive.
        binding.viewpager.setOffscreenPageLimit(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling followChange on a destroyed activity, and
        // dismissing the popup keeps its window from outliving the activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (lcWindow != null) {
            lcWindow.dismiss();
            lcWindow = null;
        }
    }
}
