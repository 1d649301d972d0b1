/*
 * Decodes an image behind a content Uri into a reduced, JPEG-recompressed and optionally rotated
 * Bitmap. A first bounds-only pass gives the dimensions, the shorter side picks a sample size, a
 * second stream decodes the pixels, compressBitmap round-trips them through JPEG at quality 75,
 * and any rotation is applied last. A null Uri or an unopenable stream gives null.
 */
package com.sellalin.consult.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.elvishew.xlog.XLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriBitmapDecoder {

    public static Bitmap decodeBitmap(Context context, Uri uri, int rotation) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = null;
        ContentResolver resolver = context.getContentResolver();
        int[] size = readImageSize(context, uri);
        // A null size means the stream could not be opened; an undecodable image instead reports
        // -1 for both sides, which falls to the last branch and a sample size of 6.
        if (size == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;

        // The shorter side picks the sample size, e.g. 1080x1920 gives 3 and 8000x6000 gives 6000
        // / 1024 = 5, raised to the minimum of 6; BitmapFactory rounds it down to a power of two
        // when decoding.
        int imageSize = Math.min(size[0], size[1]);
        int scale = 0;

        if (imageSize > 0 && imageSize <= 800) {
            scale = 2;
        } else if (imageSize > 800 && imageSize <= 1600) {
            scale = 3;
        } else if (imageSize > 1600 && imageSize <= 2400) {
            scale = 4;
        } else if (imageSize > 2400 && imageSize <= 3600) {
            scale = 5;
        } else {
            scale = imageSize / 1024;
            if (scale < 6) {
                scale = 6;
            }
        }
        options.inSampleSize = scale;
        // A new stream is opened because the size pass consumed the first, and try-with-resources
        // closes it.
        try (InputStream is = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
            if (bitmap == null) {
                return null;
            }
            bitmap = compressBitmap(bitmap);

            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
        } catch (IOException e) {
            // On either failure the last assigned bitmap is returned, which is null if decoding
            // had not finished.
            XLog.i("找不到图片资源");
        } catch (OutOfMemoryError e) {
            XLog.i("图片尺寸过大，暂时无法处理");
        }

        return bitmap;
    }

    /**
     * Encodes at JPEG quality 75 in memory and decodes the bytes again, so any transparency is
     * lost.
     */
    private static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        int quality = 75;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bOut);
        ByteArrayInputStream bIns = new ByteArrayInputStream(bOut.toByteArray());
        return BitmapFactory.decodeStream(bIns, null, null);
    }

    private static int[] readImageSize(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
            int w = options.outWidth;
            int h = options.outHeight;
            return new int[]{w, h};
        } catch (IOException e) {
            return null;
        }
    }
}
