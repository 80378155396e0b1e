/*
 * Hosts the app's four main tabs (home, net school, dynamic, personal center) as root fragments
 * switched by a bottom bar, and keeps the bar's red-number badges current. onCreate builds or
 * recovers the fragments and registers with EventBus. It then starts all Polyv downloads, checks
 * for an app update, pushes JPush tags and alias, and handles any deep link in the launch intent.
 * Badge counts come from two server requests, refreshed on resume at most once every 20 seconds,
 * from EventBus download-progress events, and from callers lowering the personal-center count. New
 * intents switch tabs and may jump to a banner target.
 */
package cn.com.wellevia.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.base.BaseActivity;
import cn.com.wellevia.base.BaseFragment;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.bean.event.DownloadProcessEvent;
import cn.com.wellevia.bean.event.LoginInEvent;
import cn.com.wellevia.bean.event.RedPointEvent;
import cn.com.wellevia.utils.StatusBarHelper;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.common.ToastUtils;
import cn.com.wellevia.module.LoginActivity;
import cn.com.wellevia.module.dynamic.DynamicMainFragment;
import cn.com.wellevia.module.homepage.HomePageFragment;
import cn.com.wellevia.module.netschool.NetSchoolFragment;
import cn.com.wellevia.module.personalcenter.PersonalCenterFragment;
import cn.com.wellevia.widget.view.BottomBar;
import cn.com.wellevia.widget.view.BottomBarTab;
import cn.com.wellevia.widget.view.VersionUpdateDialog;
import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.StringUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.util.HashSet;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页主页面
 *
 * @ClassName: MainActivity.java
 */
public class MainActivity extends BaseActivity implements BaseFragment.OnBackToFirstListener {

    /**
     * Tab indices, used both as positions in mFragments and as bottom bar item positions, so they
     * must follow the order the tabs are added in initView.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    /**
     * Filled in onCreate, one fragment per tab at the matching index.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private BottomBar mBottomBar;
    /**
     * Static so it can be read without an instance; true from the end of onCreate until onDestroy.
     */
    public static boolean isAlive = false;
    /**
     * Download ids already counted into the personal-center badge; an id leaves the set when its
     * progress reaches 100.
     */
    private HashSet<Long> countedDownloadIds = new HashSet<>();
    /**
     * Running personal-center badge total: replaced by the server count in loadRedNum, raised by
     * new downloads and lowered by setPersonCenterTagRedNum.
     */
    private int personCenterRenNum = 0;
    /**
     * Last selected tab, read by onResume to restore the home tab's status bar style.
     */
    private int currentPosition;
    /**
     * Time of the last loadRedNum call in ms; starting at 0 makes the first onResume always load.
     */
    private long lastRedLoadAt = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Home tab style: colorPrimaryDarks with light mode off, the same pair onTabSelected
            // and onResume apply for FIRST.
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarks));
            StatusBarHelper.setLightMode(false, this);
        }
        setContentView(R.layout.qvk_activity_main);

        // A non-null result means the activity is being recreated and the fragment manager already
        // holds the tab fragments, so they are looked up rather than added a second time.
        SupportFragment firstFragment = findFragment(HomePageFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomePageFragment.newInstance();
            mFragments[SECOND] = NetSchoolFragment.newInstance();
            mFragments[THIRD] = DynamicMainFragment.newInstance();
            mFragments[FOUR] = PersonalCenterFragment.newInstance();

            // Adds all four fragments into fl_container and shows only FIRST; the others stay
            // hidden until their tab is selected.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST], mFragments[SECOND],
                    mFragments[THIRD], mFragments[FOUR]);
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(NetSchoolFragment.class);
            mFragments[THIRD] = findFragment(DynamicMainFragment.class);
            mFragments[FOUR] = findFragment(PersonalCenterFragment.class);
        }
        initView();
        // Unregistered in onDestroy; the subscriber methods below update the badges and drive the
        // login flow.
        EventBus.getDefault().register(this);
        PolyvDownloaderManager.startAll(this);
        checkVersion();
        isAlive = true;
        setTag();
        // Handles a deep link in the launch intent; later intents go through onNewIntent.
        processJump(getIntent());
    }

    /**
     * 初始化view
     */
    private void initView() {
        mBottomBar = findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_select, R.mipmap.tab_home_unselect, getString(R.string.app_tab_0)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_school_select, R.mipmap.tab_school_unselect, getString(R.string.app_tab_1)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_moving_select, R.mipmap.tab_moving_unselect, getString(R.string.app_tab_2)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_my_select, R.mipmap.tab_my_unselect, getString(R.string.app_tab_3)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.TabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Stored so onResume knows whether the home tab's status bar style must be
                // reapplied.
                currentPosition = position;
                if (position == FIRST) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarks));
                        StatusBarHelper.setLightMode(false, MainActivity.this);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                        StatusBarHelper.setLightMode(true, MainActivity.this);
                    }
                }
                // Opening the dynamic tab clears its badge locally; a later loadRedNum can set it
                // again from the server count.
                if (position == THIRD) {
                    mBottomBar.getItem(THIRD).setRedNum(0);
                }
                // Positions index mFragments directly, so they must stay within 0 to 3; the
                // previous tab's fragment is hidden and the new one shown.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }


            @Override
            public void onTabReselected(int position) {
                // Tapping the current tab again asks its fragment to scroll to the top and refresh
                // when it implements MainTabPage; other fragments ignore the tap.
                SupportFragment currentFragment = mFragments[position];
                if (currentFragment instanceof MainTabPage) {
                    ((MainTabPage) currentFragment).scrollToTopAndRefresh();
                }
            }
        });
    }

    private void loadRedNum() {
        // Stamped before the requests go out, so the 20-second window in onResume counts from the
        // request, not from the responses.
        lastRedLoadAt = System.currentTimeMillis();
        // The two requests run independently; a null response leaves that badge unchanged.
        ApiClient.request(ApiClient.URL_MESSAGE_COUNT).with(this).callback((JSONObject object) -> {
            if (object != null) {
                int count = object.optInt("count", 0);
                mBottomBar.getItem(THIRD).setRedNum(count);
            }
        }).execute(JSONObject.class);
        ApiClient.request(ApiClient.URL_PERSONAL_COUNT).with(this).callback((JSONObject object) -> {
            if (object != null) {
                int count = object.optInt("count", 0);
                // The fetched count replaces the running total, and the tab is set to this
                // response's count.
                personCenterRenNum = count;
                mBottomBar.getItem(FOUR).setRedNum(count);
                // A RedPointEvent is posted only for a positive count, so a zero count updates the
                // tab but sends no event.
                if (count > 0) {
                    EventBus.getDefault().post(new RedPointEvent(0, count));
                }
            }
        }).execute(JSONObject.class);
    }

    private void processJump(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // A link with target=x jumps only when BannerJumper.canJump accepts x; an absent or
            // empty target is ignored.
            String jumpTo = uri.getQueryParameter("target");
            if (!TextUtils.isEmpty(jumpTo) && BannerJumper.canJump(jumpTo)) {
                BannerJumper.jump(this, jumpTo);
            }
        }
    }

    private void setTag() {
        final Set<String> set = new HashSet<>();
        // The tag list is fetched asynchronously and sent to JPush as one set, with sequence
        // number 1, once it arrives.
        ApiClient.request(ApiClient.URL_CLASS_TAGS).callback((JSONArray array) -> {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
            JPushInterface.setTags(MainActivity.this, 1, set);
        }).execute(JSONArray.class);
        // The alias is set right away rather than after the tag response; a user id 42 gives alias
        // u42, and with no logged-in user no alias is set.
        if (UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getId())) {
            JPushInterface.setAlias(MainActivity.this, 1, "u" + UserSession.currentUser.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent event) {
        // A null new account is skipped, so badges and push tags are refreshed only when an
        // account is set.
        if (event.getNewAccount() != null) {
            loadRedNum();
            setTag();
        }
    }


    /**
     * 启动本类的静态方法
     *
     * @param activity  上下文
     * @param isFinishi 是否finish掉当前activity
     */
    public static void toActivity(Activity activity, boolean isFinishi) {
        // When isFinishi is true the caller is closed after this activity is started.
        activity.startActivity(new Intent(activity, MainActivity.class));
        if (isFinishi) {
            activity.finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry a pushed fragment is popped; otherwise the activity
        // finishes, running any exit transition.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackToFirstFragment() {
        // Called by tab fragments through OnBackToFirstListener to return to the home tab.
        mBottomBar.setCurrentItem(FIRST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isAlive = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing position extra defaults to 0, so a new intent without it returns to the home
        // tab before its deep link is handled.
        int position = intent.getIntExtra("position", 0);
        mBottomBar.setCurrentItem(position);
        processJump(intent);
    }

    public void appDownLoad(String title, String downloadUrl, String updateContent, final boolean
            isForceUpdate) {
        // Builds a download-only update request with no notification and no forced re-download,
        // shown in a custom VersionUpdateDialog filled from the title and content carried in
        // UIData.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setTitle(title).setContent(updateContent)
                                .setDownloadUrl(downloadUrl))
                .setForceUpdateListener(isForceUpdate ? new ForceUpdateListener() {
                    // Only forced updates get a listener, and its callback does nothing; a normal
                    // update passes null.
                    @Override
                    public void onShouldForceUpdate() {
                        //do nothing
                    }
                } : null)
                .setDownloadUrl(downloadUrl)
                .setForceRedownload(false)
                .setShowNotification(false)
                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                            @Override
                            public Dialog getCustomVersionDialog(final Context context, UIData versionBundle) {
                                VersionUpdateDialog dialog = new VersionUpdateDialog(context,
                                        R.style.QVKDialog,
                                        R.layout.qvk_verision_update_new);
                                dialog.setOnKeyListener(
                                        new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                                 KeyEvent event) {
                                                // For a forced update the first back key press
                                                // (repeat count 0) is consumed so the dialog stays
                                                // open; other keys and repeated events are left to
                                                // default handling.
                                                if (isForceUpdate && keyCode == KeyEvent.KEYCODE_BACK &&
                                                        event.getRepeatCount() == 0) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });
                                // For a forced update the cancel view is hidden, so the user
                                // cannot dismiss the dialog through that button.
                                if (isForceUpdate) {
                                    View cancelView = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                                    cancelView.setVisibility(View.GONE);
                                }
                                ((TextView) dialog.findViewById(R.id.tv_version_name))
                                        .setText(versionBundle.getTitle());
                                ((TextView) dialog.findViewById(R.id.tv_content))
                                        .setText(versionBundle.getContent());
                                return dialog;
                            }
                        }
                )
                .executeMission(this);
    }

    //版本更新
    public void checkVersion() {
        // Sends the installed version; the reply's url field decides whether an update is offered.
        ApiClient.request(ApiClient.URL_VERSION_CHECK)
                .param("version", DeviceInfo.getVersion())
                .callback((JSONObject object) -> {
                    if (object != null) {
                        String title = object.optString("title", "版本更新");
                        String downloadUrl = object.optString("url", "");
                        String updateContent = object.optString("description", "");
                        boolean isForceUpdate = object.optBoolean("force", false);
                        // An empty or missing url means no update is shown; any exception while
                        // building the dialog is printed and swallowed.
                        if (!StringUtils.isEmpty(downloadUrl)) {
                            try {
                                appDownLoad(title, downloadUrl, updateContent, isForceUpdate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).execute(JSONObject.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadProcessEvent(DownloadProcessEvent event) {
        long downloadId = event.getPid();
        int process = event.getProcess();
        // The first event for a download id adds one to the personal-center badge and posts
        // RedPointEvent(2, 1). Later events for the same id change nothing until one reports 100,
        // which drops the id so a further event with it counts again. Example: events 10, 50, 100
        // for id 7 add 1 once.
        if (!countedDownloadIds.contains(downloadId)) {
            countedDownloadIds.add(downloadId);
            personCenterRenNum += 1;
            mBottomBar.getItem(FOUR).setRedNum(personCenterRenNum);
            EventBus.getDefault().post(new RedPointEvent(2, 1));
        } else {
            if (process == 100) {
                countedDownloadIds.remove(downloadId);
            }
        }
    }

    /**
     * 减少个人中心的红点数
     *
     * @param num 要减去的数量
     */
    public void setPersonCenterTagRedNum(int num) {
        // Subtracts from the running total and shows the result; a total of 3 lowered by 1 shows
        // 2.
        personCenterRenNum -= num;
        mBottomBar.getItem(FOUR).setRedNum(personCenterRenNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the badges only if more than 20000 ms have passed since the last load; resuming
        // 15 s after a load skips the reload.
        if (System.currentTimeMillis() - lastRedLoadAt > 20000) {
            loadRedNum();
        }
        // On return to the home tab, restores its status bar colour with light mode off.
        if (currentPosition == FIRST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarks));
            StatusBarHelper.setLightMode(false, MainActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needLogin(LoginInEvent event) {
        // With a cached user, the session is rechecked and a toast says the user is already logged
        // in if one remains afterwards. Without one, any message from the event is shown and
        // LoginActivity opens without finishing this activity.
        if (UserSession.currentUser != null) {
            UserSession.checkLogin(() -> {
                if (UserSession.currentUser != null) {
                    ToastUtils.show("用户已经登录");
                }
            }, false);
        } else {
            if (!TextUtils.isEmpty(event.getMsg())) {
                ToastUtils.showMessage(event.getMsg());
            }
            LoginActivity.toActivity(this, false);
        }
    }
}
