/*
 * Image helpers that decode, downscale and JPEG-encode bitmaps to meet pixel or kilobyte limits.
 * The file-based methods read the bounds first, pick an integer inSampleSize and decode once at
 * that size. They then hand the bitmap to a quality loop, which re-encodes at falling JPEG quality
 * until the output fits. The Bitmap-based methods instead estimate memory at 4 bytes per pixel and
 * rescale the pixels. The two static caps are read only by compressLargeImage(Bitmap); the
 * file-based methods take their caps as parameters.
 */
package com.norrivio.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Pixel-memory threshold in bytes for compressImage(Bitmap): 52,428,800, which is 13,107,200
     * pixels at 4 bytes each.
     */
    public static final int MAX_BITMAP_SIZE = 50 * 1024 * 1024;
    /**
     * Height cap for portrait or square images in compressLargeImage(Bitmap); landscapeMaxSize is
     * the width cap for landscape ones.
     */
    private static float portraitMaxSize = 2560.f;
    private static float landscapeMaxSize = 1440.f;
    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a supported image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    /**
     * 根据路径获取图片 + 压缩图片
     *
     * @param srcPath 路径
     * @param maxSize 最大值 KB
     * @return
     */
    public static byte[] compressBitmap(String srcPath, float portraitMaxSize, float landscapeMaxSize, int maxSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
        // full-size original is never loaded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        // 缩放比
        int rate = 1;
        // Here the portraitMaxSize parameter caps the width of wide images, and landscapeMaxSize
        // caps the height of tall ones. The parameters shadow the static fields. Square images are
        // checked by width, then height. Example: a width of 6000 with a cap of 2560 gives rate 2.
        if (width >= height && width > portraitMaxSize) {
            // 如果宽度大的话根据宽度固定大小缩放
            rate = (int) (newOpts.outWidth / portraitMaxSize);
        } else if (width <= height && height > landscapeMaxSize) {
            // 如果高度高的话根据高度固定大小缩放
            rate = (int) (newOpts.outHeight / landscapeMaxSize);
        }
        if (rate <= 0) {
            rate = 1;
        }
        // The decoder rounds inSampleSize down to a power of two, so a computed rate of 3 decodes
        // at half size.
        newOpts.inSampleSize = rate;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        byte[] compressImage = compressImage(bitmap, maxSize);
        // The decoded bitmap is needed only for encoding, so it is recycled once the bytes exist;
        // a null bitmap from an unreadable file makes the result null.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return compressImage;
    }
    /**
     * 压缩图片
     *
     * @param bitmap
     * @param maxSize 最大值 KB
     * @return
     */
    public static byte[] compressImage(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        byte[] bytes = new byte[0];
        try {
            baos = new ByteArrayOutputStream();
            // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int baosLength = baos.toByteArray().length;
            // maxSize must be positive or this division throws. Example: a 3000 KB full-quality
            // encoding with maxSize 500 gives multiple 6, so the loop's first pass encodes at
            // quality 16; a multiple of 0 or 1 keeps quality 100.
            int multiple = baosLength / 1024 / maxSize;
            int quality = 100;
            if (multiple > 1) {
                quality = 100 / multiple;
            }
            // 循环判断如果压缩后图片大于最大值,每次降低图片质量,直到图片压缩后大小小于maxSize KB
            while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) {
                // Sizes are compared in whole KB. Each pass compresses at the current quality and
                // then lowers it: by 10 while above 20, and after that by a fifth (at least 1),
                // e.g. 20, 16, 13, 11, 9. The loop ends after the pass at quality 0.
                baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (quality > 20) {
                    quality -= 10;
                } else {
                    quality = quality - Math.max(1, quality / 5);
                }
            }
            // If an IOException is caught, the method returns the initial empty array rather than
            // null.
            bytes = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }
    /**
     * 获取图片宽高
     * @param path
     * @return
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the bounds are decoded, so the returned bitmap is normally null; when the file
        // cannot be decoded, both sizes come back as -1.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (bitmap != null) {
            bitmap.recycle();
        }
        return new int[]{outWidth,outHeight};
    }
    public static Bitmap compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        byte bitmapSize = 4;
        long maxBitmapSize = MAX_BITMAP_SIZE;
        // Example: 4000 by 4000 gives 64,000,000, which is above the threshold, so
        // compressLargeImage scales the image to 2560 by 2560.
        long bitmapByteSize = bitmap.getWidth() * bitmap.getHeight() * bitmapSize;
        if (bitmapByteSize > maxBitmapSize) {
            bitmap = compressLargeImage(bitmap);
            compressImage(bitmap);
        }
        return bitmap;
    }
    /**
     * 将图片压缩至小于size的字节,保持原图质量
     *
     * @param bitmap
     * @param size   字节数
     * @return
     */
    public static Bitmap compressBitmap(Bitmap bitmap, long size) {
        if (bitmap == null) {
            return null;
        }
        byte bitmapSize = 4;
        long maxBitmapSize = size;
        // size is compared with this 4-bytes-per-pixel estimate, not with an encoded file size.
        long bitmapByteSize = bitmap.getWidth() * bitmap.getHeight() * bitmapSize;
        if (bitmapByteSize > maxBitmapSize) {
            // Pixel count grows with the square of the side, hence the square root. Example: 2000
            // by 1000 is 8,000,000 bytes; a size of 2,000,000 gives scale 0.5 and a 1000 by 500
            // result. Math.max keeps each side at least 1.
            float scale = (float) Math.sqrt((double) maxBitmapSize / bitmapByteSize);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            compressImage(bitmap);
        }
        return bitmap;
    }
    /**
     * 压缩一个大图
     *
     * @return
     */
    public static Bitmap compressLargeImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale;
        // Wider images are scaled so their width becomes landscapeMaxSize, and all others, squares
        // included, so their height becomes portraitMaxSize. Example: 4000 by 3000 gives scale
        // 0.36 and a 1440 by 1080 result.
        if (bitmapWidth > bitmapHeight) {
            scale = landscapeMaxSize / bitmapWidth;
        } else {
            scale = portraitMaxSize / bitmapHeight;
        }
        matrix.postScale(scale, scale);
        // Filtering is on for smoother resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }
    /**
     * 通过判断图片的字节数去压缩图片的质量
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressLargeImage(Bitmap bitmap, int maxSize) {
        // Same quality loop as compressImage(Bitmap, int), but the final JPEG is decoded back into
        // a new Bitmap: the pixel size is unchanged and only compression artifacts are added.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int baosLength = baos.toByteArray().length;
        int multiple = baosLength / 1024 / maxSize;
        int quality = 100;
        if (multiple > 1) {
            quality = 100 / multiple;
        }
        // 循环判断如果压缩后图片大于最大值,每次降低图片质量,直到图片压缩后大小小于maxSize KB
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) {
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality > 20) {
                quality -= 10;
            } else {
                quality = quality - Math.max(1, quality / 5);
            }
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }
    /**
     * 压缩大图 fast压缩 快速压缩图片 (质量尽可能保持不变)
     *
     * @return
     */
    public static Bitmap compressQuickImage(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int baosLength = baos.toByteArray().length;
        // Single-shot variant with no loop: when multiple is above 1 it re-encodes once at 100 /
        // multiple, so the output can still exceed maxSize. Example: 1200 KB with maxSize 200
        // gives quality 16; 350 KB under the same cap gives multiple 1 and keeps the quality-100
        // encoding.
        int multiple = baosLength / 1024 / maxSize;
        int quality = 100;
        if (multiple > 1) {
            quality = 100 / multiple;
            // 重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }
    
    /**
     * 压缩图片至指定位图大小
     *
     * @param filePath
     * @param maxImageWidth  最大宽度
     * @param maxImageHeight 最大高度
     * @param maxSize        最大KB
     * @return
     */
    public static Bitmap compressLargeBitmap(String filePath, float maxImageWidth, float maxImageHeight, int maxSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);// 此时返回bm为空
        
        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        // 缩放比
        int rate = 1;
        // Same sampling as compressBitmap(String, ...): a 4000-wide landscape image with
        // maxImageWidth 1280 gives rate 3 and is decoded at half size.
        if (width >= height && width > maxImageWidth) {
            // 如果宽度大的话根据宽度固定大小缩放
            rate = (int) (newOpts.outWidth / maxImageWidth);
        } else if (width <= height && height > maxImageHeight) {
            // 如果高度高的话根据高度固定大小缩放
            rate = (int) (newOpts.outHeight / maxImageHeight);
        }
        if (rate <= 0) {
            rate = 1;
        }
        newOpts.inSampleSize = rate;
        bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        // An unreadable file yields null before the quality loop; otherwise the sampled bitmap is
        // passed on, and a decoded JPEG of it is returned.
        if (bitmap == null) {
            return null;
        }
        
        return compressLargeImage(bitmap, maxSize);
    }
}
