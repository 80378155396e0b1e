/*
 * Turns a file or content Uri into a readable local path. getPath returns the path of a file Uri
 * or a Uri with no scheme as it is. Otherwise it uses the provider's DATA column when that file
 * can be read, and failing that it copies the stream into the cache directory under getFileName's
 * name. Both getPath and getFileName read columns through query, which returns null instead of
 * failing.
 */
package cn.com.wellevia.framework.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * content/file Uri 转本地文件
 */
public class ContentUriUtil {

    /**
     * Uri 的本地文件路径；没有可读路径的 content Uri 先复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A bare path such as "/sdcard/a.jpg" parsed as a Uri has no scheme, so it takes this
        // branch too.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String data = query(context, uri, MediaStore.MediaColumns.DATA);
        if (data != null && new File(data).canRead()) {
            return data;
        }
        // getName strips any directories from the name, so the copy always lands directly in the
        // cache directory, and a later Uri with the same name overwrites it.
        File copy = new File(context.getCacheDir(), new File(getFileName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; with an 8192-byte buffer it never returns
            // 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uri 指向的文件名
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name == null ? "image.jpg" : name;
    }

    /**
     * Gives the column value from the first row, or null when there is no cursor, no row, no such
     * column, or the provider throws.
     */
    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that do not know the column throw; the caller falls back.
        }
        return null;
    }
}
