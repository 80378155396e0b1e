/*
 * Profile settings screen that shows the signed-in account from LoginManager and lets the user
 * change sex, avatar, nickname, description and QQ. Sex and avatar choices share one lazily built
 * bottom popup, and popType decides what its two options mean. An avatar comes either from the
 * gallery (request 200) or from the camera (request 100). Both are cropped by CropActivity under
 * request code CHANGESEX, then compressed, uploaded through QiniuUpService and saved with
 * updateInfo. The screen registers on EventBus when its layout loads and unregisters in onDestroy,
 * and each AccountChangeEvent redraws the displayed fields.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.wellevia.R;
import cn.com.wellevia.api.API;
import cn.com.wellevia.api.bean.event.AccountChangeEvent;
import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.framework.common.ContentUriUtil;
import cn.com.wellevia.framework.common.QiniuUpService;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.utils.cropphoto.CameraUtils;
import cn.com.wellevia.utils.cropphoto.CropActivity;
import cn.com.wellevia.utils.cropphoto.CropPhotoUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.BitmapUtil;
import com.norrivio.baselib.util.permission.PermissionsManager;
import com.norrivio.baselib.util.permission.PermissionsResultAction;
import com.norrivio.baselib.widget.NormalDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linearLayout;
    private RelativeLayout headSetting;
    private ImageView head;
    private TextView phone;
    private TextView qq;
    private RelativeLayout changeNickName;
    private RelativeLayout changeSex;
    private RelativeLayout changeDesc;
    private TextView nickName;
    private TextView sex;

    private TextView back;
    private TextView title;
    private RelativeLayout rlQQ;
    private ImageView ivQQ;

    /**
     * CHANGESEX is also the request code for the crop activity: startPhotoCrop is called with it,
     * and onActivityResult routes it to readCropImage. CHANGEHEAD is only ever used as a popType
     * value.
     */
    private final static int CHANGESEX = 2;
    private final static int CHANGEHEAD = 1;
    /**
     * 输出路径uri
     */
    private Uri fileUri;
    /**
     * Shared by checkCamaraPermission, which requests with this code, and
     * onRequestPermissionsResult, which matches on it.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST = 291;


    /**
     * Set just before initPopupWindow, so both the popup labels and the click handling in onClick
     * follow it.
     */
    private int popType;
    private PopupWindow popupWindow;
    private TextView popOne, popTwo, popCancel;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_setting);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        linearLayout = findViewById(R.id.ll_root);
        headSetting = findViewById(R.id.rl_setting_head);
        head = findViewById(R.id.iv_setting_head);
        phone = findViewById(R.id.tv_setting_id);
        qq = findViewById(R.id.tv_setting_qq);
        changeNickName = findViewById(R.id.rl_nickname);
        nickName = findViewById(R.id.tv_setting_nickname);
        changeSex = findViewById(R.id.rl_sex);
        sex = findViewById(R.id.tv_setting_sex);
        changeDesc = findViewById(R.id.rl_desc);
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        rlQQ = findViewById(R.id.rl_qq);
        ivQQ = findViewById(R.id.iv_qq);
    }

    @Override
    public void initEvent() {
        headSetting.setOnClickListener(this);
        changeNickName.setOnClickListener(this);
        changeSex.setOnClickListener(this);
        back.setOnClickListener(this);
        changeDesc.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title.setText("设置");
        setPersonInfo();
    }

    /**
     * 显示用户数据
     */
    private void setPersonInfo() {
        AccountInfoModel bean = LoginManager.INSTANCE.getAccountInfo();
        // When no account info is loaded, nothing is updated and the views keep their layout
        // defaults.
        if (null != bean) {
            String user_qq = bean.getQq();
            String nick_name = bean.getName();
            // A sex of 1 shows 女; any other value, including 0, shows 男.
            String person_sex = bean.getSex() == 1 ? "女" : "男";
            String faceUrl = bean.getFaceUrl();
            String mobile = bean.getMobileNo();

            // With no QQ bound, the QQ icon is shown and the text is set to an empty string rather
            // than null; the rl_qq click only opens WriteQqActivity in this case.
            if (StringUtils.isEmpty(user_qq)) {
                ivQQ.setVisibility(View.VISIBLE);
                user_qq = "";
            } else {
                ivQQ.setVisibility(View.GONE);
            }
            qq.setText(user_qq);
            phone.setText(mobile);
            nickName.setText(nick_name);
            sex.setText(person_sex);
            GlideImageLoader.getInstance().loadAvatar(this, head, faceUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:  // 回退
                finish();
                break;
            case R.id.rl_setting_head:  // 设置头像
                // popType must be set before initPopupWindow so the reused popup is relabelled for
                // the current mode.
                popType = CHANGEHEAD;
                initPopupWindow();
                popupWindow.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.rl_sex:
                popType = CHANGESEX;
                initPopupWindow();
                popupWindow.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
                break;

            // The first popup option means "pick from gallery" in avatar mode and "male" in sex
            // mode.
            case R.id.tv_setting_text_one:
                if (popType == CHANGEHEAD) {
                    popupWindow.dismiss();

                    // With read-storage permission the gallery opens at once with request code
                    // 200; without it, checkPermissionAndOpen explains the need first, then asks.
                    if (PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        CameraUtils.getLocalImage(this, 200);
                    } else {
                        checkPermissionAndOpen();
                    }
                } else {
                    sex.setText("男");
                    // Sends only sex 0; the null strings are skipped by updateInfo.
                    updateInfo(null, 0, null, null, null);
                    popupWindow.dismiss();
                }

                break;

            case R.id.tv_setting_text_two:
                // In avatar mode this starts the camera flow; in sex mode it shows 女 and sends sex
                // 1.
                if (popType == CHANGEHEAD) {
                    camara();
                } else {
                    sex.setText("女");
                    updateInfo(null, 1, null, null, null);
                }

                popupWindow.dismiss();
                break;

            case R.id.rl_nickname:
                Bundle bundle = new Bundle();
                bundle.putInt("type", MyChangeInfoActivity.NICKNAME);

                ActivityJumpUtils.toActivity(this, MyChangeInfoActivity.class, false, bundle);
                break;
            case R.id.rl_desc:
                ActivityJumpUtils.toActivity(this, MyChangeDescActivity.class, false);
                break;
            case R.id.tv_setting_cancel:
                popupWindow.dismiss();
                break;
            // A click here only does something when the account has no QQ yet.
            case R.id.rl_qq:
                AccountInfoModel accountInfo = LoginManager.INSTANCE.getAccountInfo();
                if (accountInfo != null) {
                    String qq = accountInfo.getQq();
                    if (StringUtils.isEmpty(qq)) {
                        startActivity(WriteQqActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Creates the camera output URI "original_avatar" in the app's files dir and keeps it in
     * fileUri. If that fails, it shows a toast and closes the popup. With camera and write-storage
     * permission already granted, it starts the camera with request code 100. Otherwise it
     * explains in a dialog, and on "同意" requests both permissions, starting the camera if they are
     * granted.
     */
    public void camara() {
        File outputPathFile = getFilesDir();
        fileUri = CropPhotoUtils.getOutputMediaFileUri(outputPathFile, "original_avatar");
        if (null == fileUri) {
            ToastUtils.showShort("获取路径异常,请重试");
            popupWindow.dismiss();
            return;
        }

        if (PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            CameraUtils.startCamera(this, 100, fileUri);
        } else {
            new NormalDialog.Builder(this)
                    .setMessage("温馨提示")
                    .setDetail("该功能需要相机权限和存储权限，请在稍后的权限请求中允许")
                    .setListener(new OnDialogClickListener() {

                        @Override
                        public void confirm(View v) {
                            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(PersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    CameraUtils.startCamera(PersonalInfoActivity.this, 100, fileUri);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    // Picks the label for the denied permission: the write-storage
                                    // permission gets the file read/write label, and any other
                                    // permission gets the camera label.
                                    String name = permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "本地文件读写" : "拍照";
                                    powerWindow(name);
                                }
                            });
                        }

                        @Override
                        public void cancel(View v) {

                        }
                    }).setComfirmText("同意").setCancelText("拒绝").warm().create().show();

        }
    }

    /**
     * Dialog naming the missing permission, whose confirm button opens the app's system settings
     * page.
     */
    public void powerWindow(String name) {
        showNormalDialog(new NormalDialog.Builder(this).setMessage("更换头像操作需要获得您的手机" + name + "权限")
                .setComfirmColor(R.color.colorPrimary)
                .setCancelText("取消").setComfirmText("前往授权").warm(), v -> AppUtils.goIntentSetting(PersonalInfoActivity.this));
    }

    private void initPopupWindow() {
        // The popup view is inflated and wired only once; later calls just relabel it.
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_setting, null);
            View pop_root = view.findViewById(R.id.ll_root);
            popOne = view.findViewById(R.id.tv_setting_text_one);
            popTwo = view.findViewById(R.id.tv_setting_text_two);
            popCancel = view.findViewById(R.id.tv_setting_cancel);
            popOne.setOnClickListener(this);
            popTwo.setOnClickListener(this);
            popCancel.setOnClickListener(this);
            // Touches that no child consumes reach this listener and close the popup. Returning
            // false leaves the touch unconsumed.
            pop_root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    return false;
                }
            });
            // A full-screen popup with black at alpha 125 of 255 works as a dimmed backdrop behind
            // the options.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));
            popupWindow.getBackground().setAlpha(125);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        // Avatar mode shows only the first option. Sex mode must set popTwo back to visible,
        // because an earlier avatar popup may have hidden it on this same reused view.
        if (popType == CHANGEHEAD) {
            popOne.setText("从相册选择");
            popTwo.setVisibility(View.GONE);
        } else {
            popOne.setText("男");
            popTwo.setText("女");
            popTwo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 上传信息
     */
    public void updateInfo(String name, int sex, String mobile, String remark, String faceUrl) {
        // Only non-empty strings are added, and sex -1 means "leave unchanged". Example:
        // updateInfo(null, 1, …) sends {"sex":"1"}, while updateInfo(null, -1, null, null,
        // "a.jpg") sends only {"faceUrl":"a.jpg"}.
        Map<String, Object> param = new HashMap<>();

        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        if (!TextUtils.isEmpty(faceUrl)) {
            param.put("faceUrl", faceUrl);
        }
        if (!TextUtils.isEmpty(remark)) {
            param.put("remark", remark);
        }
        if (sex != -1) {
            param.put("sex", sex + "");
        }

        API.newReq(ServiceUrl.updateInfo).param(param).at(this, true)
                .onSuccess(o -> {
                    // After the server accepts the change, the account info is reloaded through
                    // LoginManager.
                    LoginManager.INSTANCE.loadAccountInfo(false, false);
                }).send();
    }

    /**
     * 检查权限
     */
    private void checkPermissionAndOpen() {
        // Explains the storage need in a dialog. On confirm it requests read and write storage; if
        // granted, it opens the gallery with request code 200, and if denied, nothing happens.
        new NormalDialog.Builder(this)
                .setMessage("温馨提示")
                .setDetail("为了保证能正常缓存课程、及设置用户头像，我们需求获取你的设备的文件写入权限。请稍后允许请求。")
                .setListener(v -> PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(PersonalInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        CameraUtils.getLocalImage(PersonalInfoActivity.this, 200);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                })).setCancelText("拒绝").setComfirmText("同意").warm().create().show();
    }

    /**
     * Returns true when camera permission is already granted. Otherwise it shows a toast, requests
     * the permission under TAKE_PHOTO_PERMISSION_REQUEST and returns false, and the result arrives
     * in onRequestPermissionsResult.
     */
    private boolean checkCamaraPermission() {
        //检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //已经授权
            return true;
        } else {
            Toast.makeText(this, "请开启应用拍照权限", Toast.LENGTH_SHORT).show();
            //未授权，申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, TAKE_PHOTO_PERMISSION_REQUEST);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TAKE_PHOTO_PERMISSION_REQUEST) {
            // Reads only the first result, which matches the single camera permission requested
            // under this code.
            boolean hasPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                // 开启相机
                CameraUtils.startCamera(this, 100, fileUri);
            } else {
                Toast.makeText(this, "请开启应用拍照权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result is also passed to PermissionsManager, the same manager that made the camera
        // and storage requests in this class.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 读取相册
     *
     * @param intent
     */
    private void readLocalImage(Intent intent) {
        // A null intent, or one with no data URI, is ignored.
        if (intent == null) {
            return;
        }
        Uri originUri = intent.getData();
        if (originUri != null) {
            // The chosen image goes to cropping with no file path, under request code CHANGESEX.
            startPhotoCrop(originUri, null, CHANGESEX);
        }
    }


    /**
     * 开始裁剪
     */
    private void startPhotoCrop(Uri originUri, String filePath, int requestCode) {
        // CropActivity gets the source URI, the app's files dir and the output name "crop_avatar";
        // its result comes back to onActivityResult under requestCode.
        CropPhotoUtils.preCrop(this, originUri, filePath);
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", originUri);
        intent.putExtra("path", this.getFilesDir().getPath());
        intent.putExtra("name", "crop_avatar");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 读取裁剪后的图片并上传
     */
    private void readCropImage(Intent intent) {
        if (intent == null) {
            return;
        }

        // CropActivity's output comes back as the "crop_image_uri" extra; without it nothing
        // happens.
        Uri cropImageUri = intent.getParcelableExtra("crop_image_uri");
        if (cropImageUri == null) {
            return;
        }

        // The cropped image is shown right away, before the upload result is known.
        GlideImageLoader.getInstance().loadAvatar(this, head, cropImageUri.getPath());
        byte[] bytes = BitmapUtil.compressBitmap(ContentUriUtil.getPath(this, cropImageUri), 500, 500, 2048);
        // Compression failure shows "更换失败" and stops before any upload.
        if (null == bytes) {
            ToastUtils.showShort("更换失败");
            return;
        }
        String name = ContentUriUtil.getFileName(this, cropImageUri);
        QiniuUpService.getInstance().postImage(bytes, name, "face", new QiniuUpService.OnQiniuUploadListener() {
            @Override
            public void onSuccess(String fileName, ResponseInfo info, JSONObject response) {
                // Saves only the uploaded file name as faceUrl; sex -1 leaves sex unchanged.
                updateInfo(null, -1, null, null, fileName);
                Toast.makeText(PersonalInfoActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(PersonalInfoActivity.this, "头像上传失败，重新尝试" + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so setPersonInfo can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chaneEvent(AccountChangeEvent event) {
        setPersonInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera path goes on only with RESULT_OK; the gallery and crop paths check only that
        // data is non-null.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The photo file is found through CropPhotoUtils' directory and file name, not
                // through fileUri.
                File file = new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName());
                Uri proUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = QwkApplication.Companion.getAppInstance().getApplicationInfo().packageName + ".provider";
                    proUri = FileProvider.getUriForFile(QwkApplication.Companion.getAppInstance().getApplicationContext(), authority, file);
                } else {
                    proUri = Uri.fromFile(file);
                }

                startPhotoCrop(proUri, CropPhotoUtils.getUriString(this, proUri), CHANGESEX);
            }
        } else if (requestCode == 200) {
            if (data != null) {
                readLocalImage(data);
            }
        } else if (requestCode == CHANGESEX) {
            if (data != null) {
                readCropImage(data);
            }
        }
    }
}
