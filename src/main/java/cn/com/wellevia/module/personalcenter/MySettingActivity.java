/*
 * Shows and edits the signed-in user's profile settings: avatar, gender, nickname, password,
 * description, VIP upgrade and logout. init fills the views from UserSession.account and registers
 * with EventBus, so later AccountChangeEvent posts reload them until onDestroy unregisters. All
 * clicks go to onClick, including those from the shared bottom popup and the logout dialog. For
 * the avatar, the album (request 200) and the camera (request 100) both lead to CropActivity
 * (request 2). The cropped image is then compressed, uploaded, and its returned key is saved
 * through updateInfo. Gender choices are sent straight to updateInfo as codes 0 or 1.
 */
package cn.com.wellevia.module.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.core.AppPaths;
import cn.com.wellevia.core.UserSession;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.utils.ActivityNavigator;
import cn.com.wellevia.utils.DensityUtil;
import cn.com.wellevia.common.FileUtils;
import cn.com.wellevia.common.ImageCompressor;
import cn.com.wellevia.common.UploadManager;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.cropphoto.CropActivity;
import cn.com.wellevia.module.cropphoto.CropLauncher;
import cn.com.wellevia.module.cropphoto.CropUtils;
import cn.com.wellevia.widget.NormalDialog;
import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Title: MySettingActivity
 * @ClassName: MySettingActivity
 * @Description: 设置界面
 */
public class MySettingActivity extends BaseFreedomActivity implements View.OnClickListener {
    /**
     * Request code for the runtime CAMERA permission; onRequestPermissionsResult matches on it to
     * resume the deferred photo capture.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST = 291;
    private RelativeLayout headSetting;//修改头像
    private ImageView head;
    private TextView name;
    private TextView phone;
    private TextView qq;
    private RelativeLayout levelUp;//升级VIP
    private TextView level;
    private RelativeLayout changeNickName;//昵称
    private TextView nickName;
    private RelativeLayout changeSex;//性别
    private TextView sex;
    private RelativeLayout changePasswd;//修改密码
    private TextView loginOut;//退出登录
    private TextView back;//返回
    private TextView title;
    private RelativeLayout changeDesc;
    private LinearLayout linearLayout;
    private PopupWindow popupWindow;
    private TextView popOne, popTwo, popCancel;//弹框上的控件
    /**
     * Cached from the account in setPersonInfo; onClick opens the VIP web page only while this is
     * false.
     */
    private boolean isVip;
    /**
     * Kept in a field because, when the permission must be asked first, onRequestPermissionsResult
     * launches the camera later with this same URI.
     */
    private Uri fileUri;//拍照头像


    /**
     * Built once in init with this activity as both button listeners, so its buttons arrive in
     * onClick as R.id.left and R.id.right.
     */
    private NormalDialog normalDialog;//用来退出登录的弹框

    /**
     * Values of popType: CHANGEHEAD makes the shared popup offer album or camera, and any other
     * value makes it offer the two genders.
     */
    private static final int CHANGEHEAD = 1;//修改头像
    private static final int CHANGESEX = 2;//修改性别
    /**
     * Must be set before initPopupWindow, which labels the buttons from it; the popup button
     * clicks in onClick read it again to decide what the click means.
     */
    private int popType;//弹框状态

    /**
     * 检测相机权限
     */
    private boolean checkCamaraPermission() {
        // Returns true only if CAMERA is already granted; otherwise it shows a toast, starts the
        // asynchronous request and returns false, so callers must not open the camera themselves
        // and wait for onRequestPermissionsResult.
        boolean isGranted = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
            Toast.makeText(mContext, "请开启应用拍照权限", Toast.LENGTH_SHORT).show();
        }
        if (!isGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    TAKE_PHOTO_PERMISSION_REQUEST);
        }
        return isGranted;
    }

    private void initPopupWindow() {
        // Inflates and wires the popup only on the first call; later calls reuse it and merely
        // relabel the two option buttons, so one popup serves both the avatar and gender pickers.
        if (popupWindow == null) {
            //view为底部View弹框布局
            View view = this.getLayoutInflater().inflate(R.layout.popwindow_setting, null);
            popOne = view.findViewById(R.id.tv_setting_text_one);
            popTwo = view.findViewById(R.id.tv_setting_text_two);
            popCancel = view.findViewById(R.id.tv_setting_cancel);
            popOne.setOnClickListener(this);
            popTwo.setOnClickListener(this);
            popCancel.setOnClickListener(this);

            View root = view.findViewById(R.id.ll_root);
            // A touch on the full-screen root dismisses the popup, and returning false leaves the
            // touch unconsumed.
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });

            // Fills the whole screen so the translucent background dims everything behind the
            // bottom-anchored options.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));
            //获取背景并设置透明度
            popupWindow.getBackground().setAlpha(125);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//弹框消失的监听
                @Override
                public void onDismiss() {

                }
            });
        }
        // Runs on every call, including the first, so the labels always match the popType set just
        // before.
        if (popType == CHANGEHEAD) {
            popOne.setText("从相册选择");
            popTwo.setText("拍照");
        } else {
            popOne.setText("男");
            popTwo.setText("女");
        }

    }

    //退出登录
    private void loginOut() {
        // Only on success does it clear the push tags and alias (sequence 1), refresh the session,
        // set result code 1 and finish; no failure branch is attached here.
        ApiClient
                .request(ApiClient.LOGOUT)
                .onSuccess(data -> {
                    JPushInterface.cleanTags(mContext, 1);
                    JPushInterface.deleteAlias(mContext, 1);
                    UserSession.refreshAccount(true);
                    setResult(1);
                    finish();
                })
                .executeFor(JSONObject.class);
    }

    /**
     * 选取裁剪后的头像图片
     */
    private void readCropImage(Intent data) {
        // Handles the crop result (request 2); it returns quietly when the intent or its
        // crop_image_uri extra is missing.
        if (data == null) {
            return;
        }
        Uri uri = data.getParcelableExtra("crop_image_uri");
        if (uri == null) {
            return;
        }
        // Shows the cropped image at once, before the upload finishes.
        ImageLoader.getInstance().loadImage(mContext, head, uri.toString());
        // The image read from the URI is compressed with the arguments 500, 500 and 2048 before
        // upload, and the file path is passed alongside the bytes.
        byte[] bytes = ImageCompressor.compress(FileUtils.readImage(mContext, uri), 500, 500, 2048);
        String path = FileUtils.getPath(mContext, uri);
        UploadManager.getInstance().upload(bytes, path, AppPaths.avatarPath, new UploadManager.UploadCallback() {
            @Override
            public void onFailure(int state) {
                Toast.makeText(mContext, "头像上传失败，重新尝试" + state, Toast.LENGTH_SHORT).show();
            }

            // The upload key is saved as faceUrl; with sex -1 and null strings, updateInfo sends
            // only {"faceUrl": key}.
            @Override
            public void onSuccess(String key, com.f.a.d.k info, JSONObject response) {
                // 上传成功
                updateInfo(null, -1, null, null, key);
                Toast.makeText(mContext, "头像上传成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选取本地图片
     */
    private void readLocalImage(Intent data) {
        // Handles the album result (request 200) by forwarding the picked URI to cropping.
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        // No output path is given here, unlike the camera case; the crop result returns under
        // request code 2 to readCropImage.
        startPhotoCrop(uri, null, 2);
    }

    //设置个人信息
    private void setPersonInfo() {
        // When there is no account, the views keep whatever they show.
        AccountVo accountVo = UserSession.account;
        if (accountVo != null) {
            isVip = accountVo.isVip();
            qq.setText(accountVo.getQq());
            phone.setText(accountVo.getMobileNo());
            nickName.setText(accountVo.getName());
            // Code 1 shows 女 and any other value, including 0, shows 男, matching the codes the
            // gender popup sends.
            sex.setText(accountVo.getSex() == 1 ? "女" : "男");
            if (isVip)
                level.setText("vip");
            ImageLoader.getInstance().loadImage(mContext, head, accountVo.getFaceUrl());
        }
    }


    /**
     * Grants URI read/write before launching CropActivity. The cropped file is named crop_avatar
     * under UserSession.imageDir, and the result arrives under the given request code.
     */
    private void startPhotoCrop(Uri uri, String outputPath, int requestCode) {
        // 需要授予URI读写权限
        CropUtils.grantUriPermission(this, uri, outputPath);

        Intent intent = new Intent(mContext, CropActivity.class);
        intent.putExtra("image_uri", uri);
        intent.putExtra("path", UserSession.imageDir.getPath());
        intent.putExtra("name", "crop_avatar");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs on the main thread for every AccountChangeEvent, but only while registered between init
     * and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chaneEvent(AccountChangeEvent event) {
        setPersonInfo();
    }

    @Override
    protected void findViewById() {
        // This root view is the anchor for the bottom popup in onClick.
        linearLayout = findViewById(R.id.ll_root);
        headSetting = findViewById(R.id.rl_setting_head);
        head = findViewById(R.id.iv_setting_head);
        name = findViewById(R.id.tv_setting_name);
        phone = findViewById(R.id.tv_setting_id);
        qq = findViewById(R.id.tv_setting_qq);
        levelUp = findViewById(R.id.rl_setting_level);
        level = findViewById(R.id.tv_setting_level);
        changeNickName = findViewById(R.id.rl_nickname);
        nickName = findViewById(R.id.tv_setting_nickname);
        changeSex = findViewById(R.id.rl_sex);
        sex = findViewById(R.id.tv_setting_sex);
        changePasswd = findViewById(R.id.rl_password);
        changeDesc = findViewById(R.id.rl_desc);
        loginOut = findViewById(R.id.tv_setting_login_out);
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("设置");
        setPersonInfo();
        normalDialog = new NormalDialog.NormalDialogBuilder(mContext).setMessage("是否退出登录？").setLeftListener(this).setRightListener(this).build();
        // The size is changed after building: 223 by 192 dp, converted to pixels for the screen
        // density.
        WindowManager.LayoutParams p = normalDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = DensityUtil.dp2px(mContext, 223);    //宽度
        p.height = DensityUtil.dp2px(mContext, 192);    //高度
        normalDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_setting);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 100 for the camera, 200 for the album and 2 for the crop; both image
        // sources end in crop code 2.
        switch (requestCode) {
            // 拍照
            case 100:
                if (resultCode == RESULT_OK) {
                    // The source is rebuilt from CropUtils' photo directory and file name, then
                    // sent to cropping with a crop output path from CropUtils.
                    File sourceFile = new File(CropUtils.getPhotoDir().getPath() + File.separator
                            + CropUtils.getPhotoFileName());
                    Uri sourceUri = Uri.fromFile(sourceFile);
                    String outputCropPath = CropUtils.getCropOutputPath(this, sourceUri);
                    startPhotoCrop(sourceUri, outputCropPath, 2);
                }
                break;
            // 选取本地图片
            case 200:
                if (data != null) {
                    readLocalImage(data);
                }
                break;

            // 选取裁剪后的图片
            case 2:
                if (data != null) {
                    readCropImage(data);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity views, the popup buttons and the logout dialog buttons.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_app_com_back://返回
                finish();
                break;
            case R.id.rl_setting_head://点击修改头像
                // popType is set before initPopupWindow because that call labels the buttons from
                // it.
                popType = CHANGEHEAD;
                initPopupWindow();//打开弹出框
                popupWindow.showAtLocation(linearLayout,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_setting_text_one:
                // For example, in the gender popup this button sets the label to 男 and updateInfo
                // sends {"sex": "0"}.
                if (popType == CHANGEHEAD) {
                    //头像的话就是去相册
                    CropLauncher.pickImage(this, 200);
                    popupWindow.dismiss();
                } else {
                    sex.setText("男");
                    updateInfo(null, 0, null, null, null);
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_setting_text_two:
                //头像的话就是去拍照
                if (popType == CHANGEHEAD) {
                    fileUri = CropUtils.createImageUri(UserSession.imageDir, "original_avatar");
                    // From API 23 the permission is checked at runtime. If it is missing, the
                    // camera launch moves to onRequestPermissionsResult using fileUri above; the
                    // popup is dismissed either way.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkCamaraPermission()) {//拍照的权限
                            CropLauncher.takePhoto(this, 100, fileUri);
                        }
                    } else {
                        CropLauncher.takePhoto(this, 100, fileUri);
                    }
                    popupWindow.dismiss();
                } else {
                    sex.setText("女");
                    updateInfo(null, 1, null, null, null);
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_setting_cancel:
                popupWindow.dismiss();
                break;
            case R.id.rl_nickname://修改昵称
                Bundle bundle = new Bundle();
                // MyChangeInfoActivity is reused: type 1 for nickname here, type 2 for password
                // below.
                bundle.putInt("type", 1);
                ActivityNavigator.startWithExtras(mContext, MyChangeInfoActivity.class, false, bundle);
                break;
            case R.id.rl_setting_level://升级VIP
                // For a VIP the click does nothing.
                if (!isVip) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("CommonWebActivity_weburl", ApiClient.VIP_URL);
                    bundle1.putString("CommonWebActivity_title", "VIP");
                    ActivityNavigator.startWithExtras(mContext, CommonWebActivity.class, false, bundle1);
                }
                break;
            case R.id.rl_sex://修改性别
                popType = CHANGESEX;
                initPopupWindow();//打开弹出框
                popupWindow.showAtLocation(linearLayout,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_password://修改密码
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                ActivityNavigator.startWithExtras(mContext, MyChangeInfoActivity.class, false, bundle2);
                break;
            case R.id.tv_setting_login_out:
                //点击的时候弹一个弹框出来
                normalDialog.show();
                break;
            // Left and right are the logout dialog's buttons; only right goes on to log out.
            case R.id.left:
                normalDialog.dismiss();
                break;
            case R.id.right://确认退出登录
                normalDialog.dismiss();
                loginOut();
                break;
            case R.id.rl_desc://修改简介
                ActivityNavigator.start(mContext, MyChangeDescActivity.class, false);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST:
                // An empty grantResults, as when the request is interrupted, counts as denied.
                boolean granted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    CropLauncher.takePhoto(this, 100, fileUri);
                } else {
                    Toast.makeText(mContext, "请开启应用拍照权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        // The popup and dialog buttons get their listeners where they are created, not here.
        headSetting.setOnClickListener(this);
        levelUp.setOnClickListener(this);
        changeNickName.setOnClickListener(this);
        changeSex.setOnClickListener(this);
        changePasswd.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        back.setOnClickListener(this);
        changeDesc.setOnClickListener(this);
    }

    /**
     * Adds only non-empty strings and a sex other than -1, so -1 means "leave gender unchanged".
     * For example, updateInfo(null, 1, null, null, null) sends {"sex": "1"}. signature is sent
     * under the key remark.
     */
    public void updateInfo(String name, int sex, String nickName, String signature, String faceUrl) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(name))
            param.put("name", name);
        if (!TextUtils.isEmpty(faceUrl))
            param.put("faceUrl", faceUrl);
        if (!TextUtils.isEmpty(signature))
            param.put("remark", signature);
        if (sex != -1)
            param.put("sex", sex + "");
        // On success the account is refreshed from the session layer; no failure handler is
        // attached.
        ApiClient
                .request(ApiClient.UPDATE_INFO)

                .params(param)
                .attach(this, true)
                .onSuccess(data -> UserSession.refreshAccount(true))
                .execute();
    }
}
