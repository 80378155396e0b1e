/*
 * Starts the system camera to write a photo into a Uri the caller gives, or opens the gallery
 * picker for one image. Both send their result to the activity's onActivityResult under
 * requestCode.
 */
package cn.com.wellevia.utils.cropphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照与相册选图
 */
public class CameraUtils {

    /**
     * 打开相机，照片写到 uri
     */
    public static void startCamera(Activity activity, int requestCode, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the full photo at uri, and the result Intent may
        // carry no data, so the caller reads the file it supplied.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app read and write a FileProvider content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选一张图片，结果的 data 为图片 Uri
     */
    public static void getLocalImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limiting the pick to external images returns the chosen image's content Uri in the
        // result Intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
