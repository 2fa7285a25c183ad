// Stand-in for TUIKit's ImageUtil: TUIKit is not served.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUILogin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /**
     * The path of the avatar made for a group without a face: "群" on a colour picked from the
     * group id, drawn once into the cache folder. Takes "group_" + id or the bare id. Gives "" before
     * login or when the file can't be written.
     */
    public static String getGroupConversationAvatar(String conversationID) {
        Context context = TUILogin.getAppContext();
        if (context == null || TextUtils.isEmpty(conversationID)) {
            return "";
        }
        String groupID = conversationID.startsWith("group_") ? conversationID.substring("group_".length()) : conversationID;
        File file = new File(new File(context.getCacheDir(), "group_avatar"), Integer.toHexString(groupID.hashCode()) + ".png");
        synchronized (ImageUtil.class) {
            if (!file.exists() && !drawAvatar(file, groupID.hashCode())) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    private static boolean drawAvatar(File file, int seed) {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.HSVToColor(new float[]{Math.abs(seed % 360), 0.45f, 0.85f}));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(56);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("群", 60, 60 - (paint.descent() + paint.ascent()) / 2, paint);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
