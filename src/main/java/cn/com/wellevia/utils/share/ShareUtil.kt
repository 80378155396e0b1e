/*
 * Saves a bitmap as an image and makes it show up in the device gallery. saveLocal is the entry
 * point. On the UI thread it asks ReadAndWritePermissionManage for storage permission, then
 * continues in an IO coroutine. Below Android 10 it writes a PNG through savePrivacy, adds a
 * MediaStore row for that path and broadcasts a media scan. From Android 10 on it inserts a
 * MediaStore row under DCIM and streams a JPEG into it. savePrivacy can also be called alone to
 * write into app storage and get the path back, and results reach the user only as toasts.
 */
package cn.com.wellevia.utils.share

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import cn.com.wellevia.manage.ReadAndWritePermissionManage

import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.util.LoadingDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ShareUtil {


    /**
     * Any exception here, including the empty-path case below, ends in the failure toast, but only
     * when showToast is true.
     */
    private fun saveToGallery(activity: Activity, bitmap: Bitmap, showToast: Boolean = true) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                val path = savePrivacy(activity, bitmap, true)
                // savePrivacy returns "" when the directory is missing or the file cannot be
                // created; throwing here sends that case to the catch block.
                if (path.isEmpty()) throw IOException("Image file not created")
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DATA, path)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                activity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.parse("file://$path")
                activity.sendBroadcast(intent)
                if (showToast)
                    ToastUtils.showShort("保存成功！")
            } catch (e: Exception) {
                e.printStackTrace()
                if (showToast)
                    ToastUtils.showShort("保存失败！")
            }
        } else {
            if (showToast)
                ToastUtils.showShort("保存失败！")
        }

    }

    /**
     * Writes the bitmap as a quality-100 PNG into filesDir, or into getExternalFilesDir(null) when
     * external is true, and returns the absolute path or "" on failure. When the context is a
     * FragmentActivity a LoadingDialog is shown, and it is hidden again on both return paths.
     */
    fun savePrivacy(context: Activity, bitmap: Bitmap, external: Boolean = false): String {
        val isGperson = context is FragmentActivity
        if (isGperson)
            LoadingDialog.show(context as FragmentActivity)
        val path = if (external) {
            context.getExternalFilesDir(null)?.path ?: ""
        } else context.filesDir.path ?: ""
        if (path.isEmpty()) {
            if (isGperson)
                LoadingDialog.hide(context as FragmentActivity)
            return ""
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file.
        val mCurrentPhotoFile = File("$path/${System.currentTimeMillis()}.png")
        var result = ""
        try {
            // createNewFile returns false if the file already exists; nothing is written then, and
            // result stays "".
            if (mCurrentPhotoFile.createNewFile()) {
                FileOutputStream(mCurrentPhotoFile).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                result = mCurrentPhotoFile.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (isGperson)
            LoadingDialog.hide(context as FragmentActivity)
        return result
    }

    /**
     * The context must be a FragmentActivity, or the cast below throws. fileName is used only on
     * the Android 10+ path, as DISPLAY_NAME. On that path showToast only affects the success
     * toast, because the failure toast is always shown.
     */
    fun saveLocal(context: Activity, fileName: String?, bitmap: Bitmap, showToast: Boolean = true) {
        val activity = context as FragmentActivity
        // A destroyed or finishing activity makes this return at once, with no toast.
        if (activity.isDestroyed || activity.isFinishing) return
        activity.runOnUiThread {
            // If permission is refused, the callback gets false and nothing more happens.
            ReadAndWritePermissionManage.checkPermission(context) { result ->
                if (result) {
                    GlobalScope.launch(Dispatchers.IO) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            saveToGallery(context, bitmap, showToast)
                        } else {
                            var insertImageUri: Uri? = null
                            try {
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                // The file lands at the top of DCIM, and the MIME type matches the
                                // JPEG compression below.
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/")
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")
                                insertImageUri = activity.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                                // If the insert gives no uri or no output stream, the method ends
                                // without any toast.
                                if (insertImageUri != null) {
                                    val outputStream =
                                        activity.contentResolver.openOutputStream(insertImageUri)
                                    if (outputStream != null) {
                                        outputStream.use {
                                            bitmap.compress(
                                                Bitmap.CompressFormat.JPEG,
                                                100,
                                                outputStream
                                            )
                                            outputStream.flush()
                                        }
                                        if (showToast) ToastUtils.showShort("保存成功！")
                                    }
                                }
                            } catch (e: Exception) {
                                // Deleting the row removes the half-written gallery entry;
                                // runCatching ignores any failure of the delete itself.
                                insertImageUri?.let { uri ->
                                    runCatching { activity.contentResolver.delete(uri, null, null) }
                                }
                                ToastUtils.showShort("保存失败")
                            }
                        }
                    }
                }
            }

        }
    }
}
