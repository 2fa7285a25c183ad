/*
 * Downsamples an image read through a content uri and re-encodes it as JPEG. The constructor
 * decodes only the bounds to record width and height, and computeSize turns these into an
 * inSampleSize. compress then opens the uri again, decodes at that sample size, rotates JPEGs by
 * the angle Checker reports, and writes quality-60 JPEG bytes. The uri is opened several times, so
 * it has to stay readable for the object's whole life.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class PictureCompression {

    private Context mContext;// 上下文
    private int mSrcWidth;// 原图片宽度
    private int mSrcHeight;// 原图片高度
    private Uri mUri;// 图片的本地地址

    /**
     * 获取图片的原始大小
     *
     * @param context Context
     * @param uri     图片的本地地址
     */
    PictureCompression(Context context, Uri uri) throws FileNotFoundException {
        mContext = context;
        mUri = uri;// 图片的本地地址
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills outWidth and outHeight without allocating pixels, so even
        // a large photo costs little here.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        mSrcWidth = options.outWidth;// 图片的原始宽度
        mSrcHeight = options.outHeight;// 图片的原始高度
    }

    /**
     * 计算 inSampleSize 的值
     *
     * @return int
     */
    private int computeSize() {

        int inSampleSize;// 缩放比
        // Odd sides round up to even, so 1081 becomes 1082. This writes back into the fields, but
        // a second call leaves them unchanged.
        mSrcWidth = mSrcWidth % 2 == 1 ? mSrcWidth + 1 : mSrcWidth;
        mSrcHeight = mSrcHeight % 2 == 1 ? mSrcHeight + 1 : mSrcHeight;

        int longSide = Math.max(mSrcWidth, mSrcHeight);
        int shortSide = Math.min(mSrcWidth, mSrcHeight);

        float scale = ((float) shortSide / longSide);// 比例

        // A 3000 x 4000 photo gives scale 0.75 and a long side of 4000, so the sample size is 2. A
        // 12000 x 12000 photo gives 12000 / 1280 = 9. A long side of exactly 4990 fails both
        // middle tests and gets 4990 / 1280 = 3.
        if (scale <= 1 && scale > 0.5625) {// 短边与长边之比在 9:16 到 1:1 之间
            if (longSide < 1664) {// 如果原图长边小于1664，则不压缩
                inSampleSize = 1;
            } else if (longSide < 4990) {
                inSampleSize = 2;
            } else if (longSide > 4990 && longSide < 10240) {// 如果原图尺寸在 4990 和 10240 之间，就压缩到原图尺寸的四分之一
                inSampleSize = 4;
            } else {// 其余情况按长边除以 1280 计算缩放比
                inSampleSize = longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {// 横竖比大于一半，压缩至1280的尺寸
            // A 1080 x 1921 image becomes 1080 x 1922, with scale about 0.562, so 1922 / 1280 = 1.
            // The zero check keeps the value at least 1.
            inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {// 其他比例，按 1280 / 比例 计算缩放比
            // 1000 x 4000 gives scale 0.25, so ceil(4000 / 5120) = 1.
            inSampleSize = (int) Math.ceil(longSide / (1280.0 / scale));
        }
        return inSampleSize;
    }

    /**
     * 旋转图片
     *
     * @param bitmap 要旋转的图片
     * @param angle  旋转角度
     * @return 返回图片
     */
    private Bitmap rotatingImage(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 压缩图片
     *
     * @return 返回压缩后的 JPEG byte[] 数据
     */
    byte[] compress() throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds the sample size down to a power of two, so 3 or 9 acts as 2 or 8.
        options.inSampleSize = computeSize();
        InputStream in = mContext.getContentResolver().openInputStream(mUri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (Checker.SINGLE.isJPG(mContext.getContentResolver().openInputStream(mUri))) {
            bitmap = rotatingImage(bitmap, Checker.SINGLE.getOrientation(mContext.getContentResolver().openInputStream(mUri)));
        }
        // The decoded bitmap is recycled right after encoding and must not be used past this
        // point.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
