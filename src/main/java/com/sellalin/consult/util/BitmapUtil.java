/*
 * Static helpers that decode an image file, either downsampled by a whole-number factor when its
 * long side reaches 1280 pixels or stretched up to a requested size, and that write a bitmap out
 * as a JPEG file.
 */
package com.sellalin.consult.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * support bitmap utility
 * saveBitmap:Used to save bitmap to a specified path
 *
 */
public class BitmapUtil {

    /**
     *
     * @param pathName  图片文件路径
     * @param desWidth  预期宽度
     * @param desHeight 预期高度
     */
    public static Bitmap decodeScaledBitmap(String pathName, int desWidth, int desHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; a zero size below means the file could not be
        // decoded and yields null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int height = options.outHeight;

        if (height == 0 || width == 0) {
            return null;
        }
        // Large images ignore the requested size: the sample size is the long side divided by
        // 1280, e.g. 3000x2000 gives 2, while any long side from 1280 to 2559 gives 1 and decodes
        // at full size.
        if (Math.max(height, width) >= 1280) {
            options.inJustDecodeBounds = false;
            if (width > height) {
                options.inSampleSize = width / 1280;
            } else {
                options.inSampleSize = height / 1280;
            }
            return BitmapFactory.decodeFile(pathName, options);
        }
        // Only upscaling is handled here: a 400x300 image asked for 800x600 gets scale factors 2
        // and 2, and each axis scales separately so the aspect ratio can change; any other case
        // returns null.
        if (height < desHeight && width < desWidth && desHeight < 1280 && desWidth < 1280) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            Bitmap origin = BitmapFactory.decodeFile(pathName, options);
            Matrix matrix = new Matrix();
            float scaleX = (float) desWidth / width;
            float scaleY = (float) desHeight / height;
            matrix.postScale(scaleX, scaleY);
            bitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
            origin.recycle();
            return bitmap;
        }
        return null;
    }

    /**
     * Writes bm as JPEG at quality 80 and recycles it in the finally block whatever the outcome,
     * so callers must not use bm afterwards.
     */
    public static boolean saveBitmap(File file, Bitmap bm) {
        if (bm == null) {
            return false;
        }

        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (!bm.isRecycled()) {
                bm.recycle();
            }
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
