/*
 * File helpers covering four tasks: text files under the current activity's app-specific external
 * directory, JPEG export to the public Pictures folder with gallery registration, a plain file
 * copy, and listing of mounted external files directories. The text methods obtain their activity
 * from AppManager.getAppManager().currentActivity(). writeData and readLocalData build the same
 * <filePath>/<type>.txt path, so data written by one is read back by the other. I/O failures are
 * caught inside the public methods and show up only as a log, a toast, or a null or empty result.
 */
package com.norrivio.baselib.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtil {
    
    public static void writeData(String data, String filePath, String type) {
        Activity activity = AppManager.getAppManager().currentActivity();
        String sdPath = activity.getExternalFilesDir(null).getAbsolutePath();
        
        File dir = new File(sdPath + File.separator + filePath);
        boolean dicExist = dir.exists();
        if (!dicExist) {
            // mkdir creates only the last level, so if filePath has missing parent folders the
            // directory stays absent and nothing is written.
            dicExist = dir.mkdir();
        }
        //创建子目录
        if (dicExist) {
            try {
                File fileName = new File(sdPath + File.separator + filePath + File.separator + type + ".txt");
                boolean fileExist = fileName.exists();
                if (!fileExist) {
                    fileExist = fileName.createNewFile();
                }
                //创建目录文件
                if (fileExist) {
                    // false truncates any existing file, so each call replaces the whole content.
                    FileWriter fw = new FileWriter(fileName, false);// 是否添加新内容
                    fw.write(data);
                    fw.flush();
                    fw.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static String readLocalData(String filePath, String type) {
    
        File file = new File(AppManager.getAppManager().currentActivity().getExternalFilesDir(null).getAbsolutePath() + File.separator + filePath + File.separator + type + ".txt");
        // 文件不存在直接返回空
        if (!file.exists()) {
            // A missing file and a read error both give an empty string, so callers cannot tell
            // either apart from an empty file.
            return "";
        }
        
        // The whole file is read into one array sized from its length.
        byte[] bytes = new byte[Long.valueOf(file.length()).intValue()];
        try {
            FileInputStream in = new FileInputStream(file);
            in.read(bytes); //读文件
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // 保存的时候统一用utf-8编码保存，读的时候也要用utf-8读！
        String content = null;
        try {
            // content stays null only if UTF-8 is unsupported.
            content = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + "UTF-8");
            e.printStackTrace();
        }
        return content;
    }
    
    
    /**
     * 保存图片
     *
     * @param mApkActivity 当前apk的activity
     * @param bitmap       图片
     */
    public static File saveImg(Activity mApkActivity, Bitmap bitmap, String timeStamp, boolean isSave) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested, with
        // request code 1, when it is missing. The method then returns null, so the save must be
        // called again after the permission result arrives.
        if (ContextCompat.checkSelfPermission(mApkActivity.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (bitmap != null) {
                return saveBitmap(mApkActivity, bitmap, timeStamp, isSave);
            } else {
                // A null bitmap with permission granted shows a failure toast and returns null.
                ToastUtils.showShort("图片保存失败！");
            }
        } else {
            ActivityCompat.requestPermissions(mApkActivity, permissions, 1);
        }
        return null;
    }
    /**
     * 保存图片
     *
     * @param mApkActivity 当前apk的activity
     * @param bitmap       图片
     * @param timeStamp    图片名字
     * @param isSave       true 为保存到相册，false 为分享
     * @return 保存后的文件
     */
    private static File saveBitmap(final Activity mApkActivity, Bitmap bitmap, String timeStamp, boolean isSave) {
        //判断sd卡存不存在,存在就存入sd卡里,解决手机没sd卡的情况下导致界面错乱
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The file is named JPEG_<timeStamp>.jpg in the public Pictures folder; reusing a
                // timestamp overwrites the earlier file, since FileOutputStream truncates.
                File imageFile = createImageFile(timeStamp);
                FileOutputStream fout = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
                fout.close();
                LogUtil.e("Mira图片路径:" + imageFile.getName());
                //图片插入到系统图库
                ContentValues values = new ContentValues();
                // Registers the saved path with MediaStore through the DATA column; a
                // media-scanner broadcast for the same file then asks the gallery to index it.
                values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                mApkActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                //发送广播通知更多图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + imageFile.getAbsolutePath()));
                mApkActivity.sendBroadcast(intent);
                if (isSave) {
                    // The success toast is posted through runOnUiThread; with isSave false, the
                    // file is returned for sharing without any toast.
                    mApkActivity.runOnUiThread(FileUtil::showSavedToAlbumToast);
                }
                return imageFile;
            } catch (Exception e) {
                // Any failure while writing or registering yields null, with a toast whose text
                // depends on isSave.
                e.printStackTrace();
                if (isSave) {
                    ToastUtils.showShort("生成图片抛出异常");
                } else {
                    ToastUtils.showShort("分享失败");
                }
                return null;
            }
        } else {
            if (isSave) {
                ToastUtils.showShort("您的手机没有SD卡，无法保存");
            } else {
                ToastUtils.showShort("分享失败");
            }
            return null;
        }
    }
    /**
     * 显示图片保存到相册
     */
    private static void showSavedToAlbumToast() {
        ToastUtils.showShort("已保存到相册");
    }
    private static File createImageFile(String timeStamp) throws IOException {
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // A mkdir failure is thrown as an IOException, which saveBitmap catches and turns into
            // its failure toast.
            if (!storageDir.mkdir()) {
                LogUtil.e("TAGThrowing Errors....");
                throw new IOException();
            }
        }
        LogUtil.e("Mira图片路径:" + imageFileName);
        return new File(storageDir, imageFileName);
    }
    /***
     * sd卡文件拷贝
     * @param oldPath 原始路径
     * @param newPath 目标路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            // A missing source file does nothing; otherwise the target is created or truncated and
            // filled in 1 KB chunks, and try-with-resources closes both streams.
            if (oldFile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static ArrayList<File> getExternalFilesDirs(Context context) {
        File[] paths;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paths = context.getExternalFilesDirs(null);
        } else {
            paths = ContextCompat.getExternalFilesDirs(context, null);
        }
        
        ArrayList<File> dirs = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (File path : paths) {
                // From Lollipop on, null entries and volumes that are not mounted are dropped; on
                // earlier versions the array is copied unfiltered.
                if (path != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(path))) {
                    dirs.add(path);
                }
            }
        } else {
            dirs.addAll(Arrays.asList(paths));
        }
        return dirs;
    }
    
    private static final String MEDIA_MOUNTED     = "mounted";
}
