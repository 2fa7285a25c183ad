/*
 * Inspects image streams for the photo code: a three-byte JPEG signature test, and the EXIF
 * orientation in degrees. Both methods consume the stream they are given and close it in a finally
 * block, even when reading fails. Callers therefore need a fresh stream for each check.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片检查：是否为 JPEG、JPEG 的旋转角度。传入的流读完后关闭。
 */
enum Checker {
    /**
     * The only instance; the enum keeps no state.
     */
    SINGLE;

    /**
     * JPEG 文件以 FF D8 FF 开头
     */
    boolean isJPG(InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }
        try {
            byte[] head = new byte[3];
            // A single read may return fewer than three bytes, and such a short read counts as not
            // JPEG.
            int length = inputStream.read(head);
            return length == 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF;
        } catch (IOException e) {
            return false;
        } finally {
            close(inputStream);
        }
    }

    /**
     * EXIF 中记录的旋转角度：0、90、180、270，读不到时为 0
     */
    int getOrientation(InputStream inputStream) {
        if (inputStream == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(inputStream);
            // A missing tag reads as normal and maps to 0. Mirrored and transposed orientations
            // also fall through to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            close(inputStream);
        }
    }

    private void close(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
    }
}
