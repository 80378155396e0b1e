/*
 * Runs without a layout and finishes at once. onCreate reads the image Uri, the target directory
 * and the file name from the Intent, then crops the centre square and saves it as JPEG. It ends
 * with RESULT_OK and the file Uri, or with RESULT_CANCELED.
 */
package cn.com.wellevia.utils.cropphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪：取图片中间的正方形，写成 path/name.jpg，结果以 "crop_image_uri" 带回
 */
public class CropActivity extends Activity {
    /**
     * 裁剪结果的最大边长
     */
    private static final int MAX_SIZE = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri imageUri = getIntent().getParcelableExtra("image_uri");
        String path = getIntent().getStringExtra("path");
        String name = getIntent().getStringExtra("name");
        // If any extra is missing, no cropping happens and the result is cancelled.
        Uri cropUri = imageUri == null || path == null || name == null ? null : crop(imageUri, new File(path, name + ".jpg"));
        if (cropUri == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("crop_image_uri", cropUri));
        }
        finish();
    }

    private Uri crop(Uri imageUri, File out) {
        Bitmap bitmap;
        // A Uri that cannot be opened or is not permitted, or data that is not an image, gives
        // null and a cancelled result.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: 1200×900 gives side 900, cut from x 150 and y 0. Since 900 exceeds MAX_SIZE the
        // square is scaled to 800×800, while a 600×400 image stays a 400×400 square.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        File dir = out.getParentFile();
        // Missing parent directories are created; if that fails, the result is cancelled.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The JPEG, at quality 90, overwrites any file already at path/name.jpg.
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The result is a file Uri to the saved JPEG, not a content Uri.
        return Uri.fromFile(out);
    }
}
