/*
 * Prepares camera photos for cropping. getOutputMediaFileUri picks the output file and stores its
 * directory and name in static fields. getUriString later matches a Uri to that file and returns
 * its path without asking ContentUriUtil, and preCrop rewrites the file upright from its EXIF
 * orientation. getOutputMediaFileUri must run before the camera starts; otherwise getUriString
 * falls back to ContentUriUtil.getPath for the photo's Uri.
 */
package cn.com.wellevia.utils.cropphoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.wellevia.framework.common.ContentUriUtil;

/**
 * 头像拍照、裁剪前的文件准备
 */
public class CropPhotoUtils {

    /**
     * Shared by every caller in the process; each new output Uri replaces the previous directory
     * and name.
     */
    private static File photoFileDir;
    private static String photoFileName;

    /**
     * 拍照输出文件的Uri，N以上为FileProvider（authority 为包名+".provider"）
     *
     * @return 目录不可用时为null
     */
    public static Uri getOutputMediaFileUri(File dir, String name) {
        // A null directory, or a missing one that cannot be created, returns null and leaves the
        // stored file as it was.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        photoFileDir = dir;
        photoFileName = name + ".jpg";
        File file = new File(dir, photoFileName);
        // From Android N a file Uri handed to another app fails, so the photo gets a content Uri
        // instead. The authority must match a provider declared for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = Utils.getApp();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    public static File getPhotoFileDir() {
        return photoFileDir;
    }

    public static String getPhotoFileName() {
        return photoFileName;
    }

    /**
     * Uri 对应的本地文件路径；拍照输出的Uri直接给出拍照文件
     */
    public static String getUriString(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Matching uses only the last path segment. The FileProvider Uri and the file Uri both end
        // in the file name, so either one returns the stored path.
        if (photoFileDir != null && photoFileName != null && photoFileName.equals(uri.getLastPathSegment())) {
            return new File(photoFileDir, photoFileName).getPath();
        }
        return ContentUriUtil.getPath(context, uri);
    }

    /**
     * 裁剪前把相机按EXIF方向保存的照片转正，裁剪界面看到的就是正的图
     *
     * @param filePath 照片文件，相册图片为null，不处理
     */
    public static void preCrop(Activity activity, Uri uri, String filePath) {
        // A null path, or one that is not a regular file, such as a gallery image, is left alone.
        if (filePath == null || !new File(filePath).isFile()) {
            return;
        }
        try {
            int orientation = new ExifInterface(filePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled. Mirrored or unknown orientations count
            // as 0 and leave the file as it is.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // With filter true the rotated pixels are smoothed; for 90 and 270 degrees width and
            // height swap.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The upright image overwrites the original file at quality 90.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
