/*
 * Shows the personal-center tab, with a header that switches between a logged-in profile and
 * login/register buttons, a set of entry rows, and unread badges. The account comes from
 * UserSession.currentAccount in initListener and later from each AccountChangeEvent. Both paths
 * store it in the account field and call refreshLoginState, which chooses the visible rows and
 * then fills the header through bindUserInfo. RedPointEvent sets the badge numbers and counts,
 * which are handed to MainActivity when the matching row is opened. The EventBus registration made
 * in initListener is removed in onDestroy.
 */
package cn.com.wellevia.module.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.bean.event.RedPointEvent;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.LoginActivity;
import cn.com.wellevia.module.RegisterActivity;
import cn.com.wellevia.module.main.MainActivity;
import cn.com.wellevia.util.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFreeFragment implements View.OnClickListener {

    private ImageView headImage;//个人头像
    private ImageView genderImage;//性别
    private ImageView vipImage;//vip
    private TextView nameText;//个人名称
    private TextView descText;//个人签名
    private RelativeLayout systemMessageLayout;//系统消息布局
    private RelativeLayout myClassLayout;//我的课
    private RelativeLayout myWorkLayout;//我的作业
    private RelativeLayout myHistoryLayout;//我学过的课
    private RelativeLayout myCollectLayout;//我的收藏
    private RelativeLayout myOrderLayout;//我的订单
    private RelativeLayout mySettingLayout;//设置
    private TextView classNumText;//我的课的数量
    private TextView systemNumText;//系统消息数量
    private TextView loginText;//登录
    private TextView registerText;//注册
    private LinearLayout loginLayout;//登录布局
    private RelativeLayout unloginLayout;//未登录布局
    private TextView versionText;//版本号
    /**
     * Null until initListener copies the session account, and replaced on each AccountChangeEvent.
     * The header code and the settings and avatar click handlers all read it.
     */
    private AccountVo account;//账户信息

    private RelativeLayout myQqLayout;//加入qq群布局

    /**
     * One request code is shared by the login launch and the settings launch.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Holds the latest system-message badge count. It is handed to MainActivity and reset to 0
     * when the message row is opened inside a MainActivity.
     */
    private int systemMessageRedNum;
    /**
     * Holds a running total of course badge counts. It is handed to MainActivity and reset when
     * the course row is opened inside a MainActivity.
     */
    private int classRedNum;

    /**
     * Builds the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static PersonalCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        personalCenterFragment.setArguments(bundle);
        return personalCenterFragment;
    }

    /**
     * 绑定用户数据
     */
    private void bindUserInfo() {
        // A null account leaves the header as it was. refreshLoginState calls this last, so these
        // are the values left on screen: an empty remark shows the placeholder text, and sex 0
        // picks the boy icon.
        if (account != null) {
            nameText.setText(account.getName());
            descText.setText(TextUtils.isEmpty(account.getRemark()) ? "向别人介绍一下你吧" : account.getRemark());
            genderImage.setImageResource(account.getSex() == 0 ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
            ImageLoader.getInstance().loadImage(activity, headImage, account.getFaceUrl());
        }
    }

    /**
     * 设置登录状态界面展示
     */
    private void refreshLoginState() {
        // Logged in means an account with a non-null id. An account object without an id gets the
        // logged-out layout but still reaches bindUserInfo, which fills the now hidden header
        // views.
        if (account != null && account.getId() != null) {
            loginLayout.setVisibility(View.VISIBLE);
            unloginLayout.setVisibility(View.GONE);
            systemMessageLayout.setVisibility(View.VISIBLE);
            myOrderLayout.setVisibility(View.VISIBLE);
            mySettingLayout.setVisibility(View.VISIBLE);
            vipImage.setVisibility(account.isVip() ? View.VISIBLE : View.GONE);
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(account.getName());
            descText.setText(account.getRemark());
            genderImage.setImageResource(1 == account.getSex() ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
            ImageLoader.getInstance().loadImage(activity, headImage, account.getFaceUrl());
        }else{
            // Message, order and settings rows appear only when logged in. The course, homework,
            // history and collection rows stay visible and send a logged-out user to login when
            // clicked.
            unloginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            systemMessageLayout.setVisibility(View.GONE);
            myOrderLayout.setVisibility(View.GONE);
            mySettingLayout.setVisibility(View.GONE);
        }
        bindUserInfo();
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    @Override
    public boolean exitOnBackPressed() {
        // lastTime holds the previous accepted press, and a second press within 2000 ms finishes
        // the activity. Example: a press at t=10000 with an old lastTime shows the toast and
        // stores 10000; a press at t=11500 gives 1500, which is not above 2000, so the activity
        // finishes. Both paths return true.
        if (System.currentTimeMillis() - lastTime > 2000) {
            lastTime = System.currentTimeMillis();
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
        return true;
    }

    /**
     * 账户信息发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent accountChangeEvent) {
        // ThreadMode.MAIN makes EventBus deliver on the main thread, so views are updated directly
        // here. A null new account produces the logged-out layout.
        account = accountChangeEvent.getNewAccount();
        refreshLoginState();
    }

    @Override
    protected void initViews() {
        headImage = findView(R.id.iv_person_head);
        genderImage = findView(R.id.iv_person_gender);
        vipImage = findView(R.id.iv_person_vip);
        nameText = findView(R.id.tv_person_name);
        descText = findView(R.id.tv_person_desc);
        systemMessageLayout = findView(R.id.rl_system_message);
        myClassLayout = findView(R.id.rl_my_class);
        myWorkLayout = findView(R.id.rl_my_work);
        myHistoryLayout = findView(R.id.rl_my_history);
        myCollectLayout = findView(R.id.rl_my_collect);
        myOrderLayout = findView(R.id.rl_my_order);
        mySettingLayout = findView(R.id.rl_my_setting);
        classNumText = findView(R.id.tv_my_class_num);
        systemNumText = findView(R.id.tv_system_num);
        loginText = findView(R.id.tv_person_login);
        registerText = findView(R.id.tv_person_register);
        loginLayout = findView(R.id.ll_person_login);
        unloginLayout = findView(R.id.rl_person_unlogin);
        versionText = findView(R.id.tv_version);
        myQqLayout = findView(R.id.rl_my_qq);

        // The version label is written once, when the views are found.
        versionText.setText("示例学堂v" + DeviceInfo.getVersionName());
    }

    @Override
    protected void initData() {
        // One listener serves every row; onClick tells them apart by view id.
        loginText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        systemMessageLayout.setOnClickListener(this);
        myClassLayout.setOnClickListener(this);
        myWorkLayout.setOnClickListener(this);
        myHistoryLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        mySettingLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        myQqLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // This registration is paired with the unregister in onDestroy. From this point
        // AccountChangeEvent and RedPointEvent reach this fragment.
        EventBus.getDefault().register(this);
        // Seeds the header from the session without waiting for an event.
        account = UserSession.currentAccount;
        refreshLoginState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_person_login:
                //登录
                ActivityNavigator.startActivityForResult(this, activity, LoginActivity.class, false, REQUEST_CODE, null);
                break;
            case R.id.tv_person_register:
                //注册
                ActivityNavigator.startActivity(activity, RegisterActivity.class, false);
                break;
            case R.id.rl_my_class:
                //我的课
                if (UserSession.currentAccount == null || TextUtils.isEmpty(UserSession.currentAccount.getId())) {
                    LoginActivity.toActivity(activity, false);
                } else {
                    // The accumulated course count goes to MainActivity and is cleared only when
                    // the host is a MainActivity; otherwise it keeps adding up. The badge is
                    // hidden in either case.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).setPersonCenterTagRedNum(classRedNum);
                        classRedNum = 0;
                    }
                    classNumText.setVisibility(View.GONE);
                    ActivityNavigator.startActivity(activity, MyCourseActivity.class, false);
                }
                break;
            case R.id.rl_my_work:
                //我的作业
                if (UserSession.currentAccount == null || TextUtils.isEmpty(UserSession.currentAccount.getId())) {
                    LoginActivity.toActivity(activity, false);
                } else {
                    ActivityNavigator.startActivity(activity, MyHomeWorkActivity.class, false);
                }
                break;
            case R.id.rl_system_message:
                // The badge is hidden before the host check, so it disappears even when the count
                // is kept.
                systemNumText.setVisibility(View.GONE);
                //系统消息
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setPersonCenterTagRedNum(systemMessageRedNum);
                    systemMessageRedNum = 0;
                }

                Bundle bundle = new Bundle();
                // Both web rows open CommonWebActivity with a URL and a title, passed under the
                // same two extra keys.
                bundle.putString("CommonWebActivity_weburl", ApiClient.MY_MESSAGE_URL);
                bundle.putString("CommonWebActivity_title", "我的消息");
                ActivityNavigator.startActivityWithExtras(activity, CommonWebActivity.class, false, bundle);
                break;
            case R.id.rl_my_order:
                //我的订单
                Bundle bundle1 = new Bundle();
                bundle1.putString("CommonWebActivity_weburl", ApiClient.MY_ORDER_URL);
                bundle1.putString("CommonWebActivity_title", "我的订单");
                ActivityNavigator.startActivityWithExtras(activity, CommonWebActivity.class, false, bundle1);
                break;
            case R.id.rl_my_history:
                //我的历史
                if (UserSession.currentAccount == null || TextUtils.isEmpty(UserSession.currentAccount.getId())) {
                    LoginActivity.toActivity(activity, false);
                } else {
                    ActivityNavigator.startActivity(activity, MyHistoryActivity.class, false);
                }
                break;
            case R.id.rl_my_collect:
                //我的收藏
                if (UserSession.currentAccount == null || TextUtils.isEmpty(UserSession.currentAccount.getId())) {
                    LoginActivity.toActivity(activity, false);
                } else {
                    ActivityNavigator.startActivity(activity, MyCollectionActivity.class, false);
                }
                break;
            case R.id.rl_my_setting:
                //设置
                Bundle bundle2 = new Bundle();
                // Reads the account field directly; this row is shown only in the logged-in
                // layout. The mobile number is passed under the key id.
                bundle2.putString("head",account.getFaceUrl());
                bundle2.putInt("sex",account.getSex());
                bundle2.putString("qq",account.getQq());
                bundle2.putString("id",account.getMobileNo());
                bundle2.putString("nick",account.getName());
                bundle2.putBoolean("vip",account.isVip());
                ActivityNavigator.startActivityForResult(this,activity, MySettingActivity.class, false,REQUEST_CODE,bundle2);
                break;
            case R.id.iv_person_head:
                //点击头像进入
                Bundle bundle3 = new Bundle();
                // Passes the profile under the keys that PersonalInfoActivity.initInfo reads:
                // head, userId, sex, remark and nickName.
                bundle3.putString("head",account.getFaceUrl());
                bundle3.putString("userId",account.getId());
                bundle3.putInt("sex",account.getSex());
                bundle3.putString("remark",account.getRemark());
                bundle3.putString("nickName",account.getName());
                ActivityNavigator.startActivityWithExtras(activity, PersonalInfoActivity.class, false,bundle3);
                break;
            case R.id.rl_my_qq:
                //加入qq群
                DeviceInfo.joinQqGroup(activity);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register in initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first.
        UserSession.refreshAccount(false);
    }

    /**
     * 红点事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redPointEvent(RedPointEvent redPointEvent) {
        // Type 0 replaces the stored system count, while type 2 adds to the course count. Events
        // of 3 then 2 leave classRedNum at 5, while the badge text shows only the latest number,
        // 2. Other types are ignored.
        switch (redPointEvent.getType()) {
            //系统消息
            case 0:
                systemNumText.setVisibility(View.VISIBLE);
                systemNumText.setText(redPointEvent.getNum() + "");
                systemMessageRedNum = redPointEvent.getNum();
                break;
            //我的课
            case 2:
                classNumText.setVisibility(View.VISIBLE);
                classNumText.setText(redPointEvent.getNum() + "");
                classRedNum = classRedNum + redPointEvent.getNum();
                break;
            default:
                break;
        }
    }
}
