/*
 * Checks storage read and write permission before a feature runs and reports the outcome through a
 * Boolean callback. Below Android M, or when both permissions are already held, the callback gets
 * true at once. Otherwise an explanation dialog appears first, and only its confirm button starts
 * the system request. A denial leads to a second dialog that offers the app settings page.
 * listeners is a separate queue drained by manageAllFilesAccessResult; checkPermission never adds
 * to it.
 */
package cn.com.wellevia.manage

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View

import cn.com.wellevia.R

import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.permission.PermissionsManager
import com.norrivio.baselib.util.permission.PermissionsResultAction
import com.norrivio.baselib.widget.NormalDialog

/**
 * 读写存储权限
 */
object ReadAndWritePermissionManage {
    const val REQUEST_CODE_PERMISSION = 16666
    /**
     * Filled from outside this object; manageAllFilesAccessResult calls each entry once and
     * empties the list, so a callback added later waits for the next result.
     */
    val listeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Generates a Java overload without message, taking only mContext and permissionListener.
     */
    @JvmOverloads
    fun checkPermission(
        mContext: Context,
        message: String = "该功能需要读写存储权限用于保存图片，请在稍后的权限请求中允许",
        permissionListener: (Boolean) -> Unit
    ) {
        // Before API 23, storage permissions are granted at install time, so there is nothing to
        // ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionListener.invoke(true)
        } else {
            if (!PermissionsManager.getInstance().hasAllPermissions(
                    mContext, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                NormalDialog.Builder(mContext)
                    .setMessage("温馨提示")
                    .setDetail(message)
                    .setListener(object : OnDialogClickListener {
                        override fun confirm(v: View) {
                            // The request is made against the activity AppManager reports as
                            // current, not against mContext.
                            PermissionsManager.getInstance()
                                .requestPermissionsIfNecessaryForResult(
                                    AppManager.getAppManager().currentActivity(), arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), object : PermissionsResultAction() {
                                        override fun onGranted() {
                                            permissionListener.invoke(true)
                                        }

                                        // Reports false at once, then offers the settings screen;
                                        // opening settings does not call the listener again.
                                        override fun onDenied(permission: String) {
                                            permissionListener.invoke(false)
                                            showPermissionDialog(mContext, "应用需要读写存储权限，请打开所需要的权限。", object : OnDialogClickListener {
                                                override fun confirm(v: View?) {
                                                    AppUtils.goIntentSetting(mContext)
                                                }

                                                override fun cancel(v: View?) {
                                                    super.cancel(v)
                                                    permissionListener.invoke(false)
                                                }
                                            })
                                        }
                                    })
                        }

                        // Refusing the explanation dialog reports false without ever showing the
                        // system prompt.
                        override fun cancel(v: View) {
                            permissionListener.invoke(false)
                        }
                    }).setComfirmText("同意").setCancelText("拒绝").warm().create().show()
            } else permissionListener.invoke(true)
        }
    }

    /**
     * 全部文件权限结果
     */
    fun manageAllFilesAccessResult(isGranted: Boolean) {
        listeners.forEach {
            it(isGranted)
        }
        // Clearing after delivery makes each registered callback one-shot; with an empty list the
        // call does nothing.
        listeners.clear()
    }


    /**
     * Builds the settings-redirect dialog; the passed listener alone decides what confirm and
     * cancel do.
     */
    private fun showPermissionDialog(
        context: Context?,
        s: String,
        listener: OnDialogClickListener
    ) {
        NormalDialog.Builder(context)
            .setMessage(s)
            .setComfirmColor(R.color.colorPrimary)
            .setCancelText("取消")
            .setComfirmText("前往授权")
            .warm()
            .setListener(listener)
            .create().show()
    }
}
