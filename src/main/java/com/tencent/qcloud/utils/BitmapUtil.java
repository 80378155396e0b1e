/*
 * Loads images from files and shrinks them in two stages. First a subsampled decode keeps the
 * longer side near a pixel limit. Then JPEG re-encoding at falling quality runs until the output
 * fits a size limit in whole kilobytes. compressBitmap and compressLargeBitmap share the sampling
 * step and hand off to compressImage, which returns bytes, or compressLargeImage, which returns a
 * Bitmap decoded from those bytes. compressQuickImage makes a single quality estimate with no
 * loop, and getImageSize reads only the dimensions.
 */
package com.tencent.qcloud.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * 根据图片路径获取bitmap，并且根据最大宽高进行图片尺寸压缩
     *
     * @param pathname 图片路径
     * @param maxWidth 最大像素宽
     * @param maxHeight 最大像素高
     * @param maxSize 最大图片大小，单位kB
     * @return 返回压缩过的图片
     */
    public static byte[] compressBitmap(String pathname, float maxWidth, float maxHeight, int maxSize) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        byte[] bitmapByteArray = null;
        opts.inJustDecodeBounds = true;// 先decode轮廓，不会申请内存
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
        // allocating pixels; the flag must be cleared before the real decode below.
        BitmapFactory.decodeFile(pathname, opts);
        opts.inJustDecodeBounds = false;
        int srcWidth = opts.outWidth;// 获取图片的真实宽度
        int srcHeight = opts.outHeight;// 获取图片的真实高度
        int inSampleSize = 1;
        // The longer side is checked, and a square image by its width, then its height. For
        // example, 4000x3000 with maxWidth 1080 gives 4000/1080 = 3.7, truncated to 3.
        if (srcWidth >= srcHeight && srcWidth > maxWidth) {
            inSampleSize = (int) (opts.outWidth / maxWidth);
        }
        else if (srcWidth <= srcHeight && srcHeight > maxHeight) {
            inSampleSize = (int) (opts.outHeight / maxHeight);
        }
        // Catches a negative maximum, whose ratio casts to zero or below. BitmapFactory also
        // rounds inSampleSize down to a power of two, so a computed 3 decodes at half size.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        // 对图片真正地进行decode
        bitmap = BitmapFactory.decodeFile(pathname, opts);
        // If the file cannot be decoded, the method returns null rather than an empty array.
        if (null != bitmap) {
            bitmapByteArray = compressImage(bitmap, maxSize);
            // The sampled bitmap is recycled once it has been encoded, since only the JPEG bytes
            // leave this method.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

        }
        return bitmapByteArray;
    }

    /**
     * 重复压缩图片，使图片大小不超过最大大小
     *
     * @param image 输入的图片
     * @return 返回压缩过的图片
     */
    public static byte[] compressImage(Bitmap image, int maxSize) {
        if (null == image) {
            return null;
        }
        // Starts as an empty array, so if an IOException is caught before the copy, the result is
        // empty rather than null.
        byte[] imageByteArray = new byte[0];
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // 根据图片大小，计算，预估压缩步长
            int size = baos.toByteArray().length / 1024;
            // Example: 800 KB against maxSize 200 gives rate 4 and a first loop quality of 25; a
            // rate of 1 keeps 100. A maxSize of 0 throws ArithmeticException here.
            int rate = size / maxSize;
            if (rate > 1) {
                quality = 100 / rate;
            }
            // Each pass re-encodes the decoded bitmap, not the previous JPEG, so losses do not
            // stack, and baos always holds the latest encoding.
            while (baos.toByteArray().length / 1024 > maxSize) {
                // 清空baos
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // The break comes after encoding, so quality 0 is tried once and its output is
                // kept even if it is still over the limit.
                if (quality <= 0) {
                    // 已是最低质量，无法继续压缩
                    break;
                }
                // Steps are 10 while above 20, then a fifth of the current value with a minimum of
                // 1. From 25 the run is 25, 15, 12, 10, 8, 7, 6, 5, 4, 3, 2, 1, 0.
                if (quality > 20) {
                    quality -= 10;
                } else {
                    quality -= Math.max(quality / 5, 1);
                }
            }
            imageByteArray = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            // 返回已得到的数据
        } finally {
            try {
                if (null != baos) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageByteArray;
    }

    /**
     * Decodes only the bounds and returns width then height in that order, without loading pixel
     * data.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        options.inJustDecodeBounds = false;
        int[] wh = new int[2];
        wh[0] = options.outWidth;
        wh[1] = options.outHeight;
        if(bitmap != null){
            bitmap.recycle();
        }
        return wh;
    }

    /**
     * Uses the same sampling as compressBitmap, but this decoded bitmap is not recycled; the
     * Bitmap returned is a separate object decoded from the compressed JPEG bytes.
     */
    public static Bitmap compressLargeBitmap(String pathname, float maxWidth, float maxHeight, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 先decode轮廓，不会申请内存
        BitmapFactory.decodeFile(pathname, opts);
        opts.inJustDecodeBounds = false;
        int srcWidth = opts.outWidth;// 获取图片的真实宽度
        int srcHeight = opts.outHeight;// 获取图片的真实高度
        int inSampleSize = 1;
        if (srcWidth >= srcHeight && srcWidth > maxWidth) {
            inSampleSize = (int) (opts.outWidth / maxWidth);
        }
        else if (srcWidth <= srcHeight && srcHeight > maxHeight) {
            inSampleSize = (int) (opts.outHeight / maxHeight);
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        // 对图片真正地进行decode
        Bitmap decode = BitmapFactory.decodeFile(pathname, opts);
        if (null == decode) {
            return null;
        }
        return compressLargeImage(decode, maxSize);
    }

    /**
     * 重复压缩图片，使图片大小不超过最大大小
     *
     * @param image 输入的图片
     * @return 返回压缩过的图片
     */
    public static Bitmap compressLargeImage(Bitmap image, int maxSize) {

        //初次压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // image must be non-null, because compress is called on it directly; the estimate and loop
        // below match compressImage step for step.
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // 根据图片大小，计算，预估压缩步长
        int size = baos.toByteArray().length / 1024;
        int rate = size / maxSize;
        if (rate > 1) {
            quality = 100 / rate;
        }
        // When the loop ends, the final bytes are decoded into a new Bitmap, so the result has the
        // JPEG losses and is at most the sampled size.
        while (baos.toByteArray().length / 1024 > maxSize) {
            // 清空baos
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality <= 0) {
                // 已是最低质量，无法继续压缩
                break;
            }
            if (quality > 20) {
                quality -= 10;
            } else {
                quality -= Math.max(quality / 5, 1);
            }
        }
        //转换压缩过的图片
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }


    /**
     * Re-encodes at most once and never checks the result against maxSize. For example, 300 KB
     * against 100 gives rate 3 and quality 33. Under twice maxSize the rate is at most 1, so the
     * quality-100 encoding is decoded as it is, and a rate above 100 gives quality 0.
     */
    public static Bitmap compressQuickImage(Bitmap image, int maxSize){

        //初次压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // 根据图片大小，计算，预估压缩步长
        int size = baos.toByteArray().length / 1024;
        int rate = size / maxSize;
        if (rate > 1) {
            quality = 100 / rate;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        //转换压缩过的图片
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);

    }

   
}
