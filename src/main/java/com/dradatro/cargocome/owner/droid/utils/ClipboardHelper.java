/*
 * Copies plain text to the system clipboard and does nothing when the clipboard service is
 * unavailable.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardHelper {

    private final ClipboardManager mClipboardManager;

    public ClipboardHelper(Context context) {
        // The service is looked up once at construction; it may be null, which copyText checks.
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 复制文字到剪贴板
     */
    public void copyText(String text) {
        if (mClipboardManager == null) {
            return;
        }
        // Replaces the primary clip; "text" is the clip's label, not its content.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
