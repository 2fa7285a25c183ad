// Stand-in for TUIKit's group chat page: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Adds the group notice: the title bar's right icon asks the app to show it.
 */
public class TUIGroupChatActivity extends TUIBaseChatActivity {

    @Override
    protected int getChatType() {
        return 2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.getRightIcon().setImageResource(android.R.drawable.ic_menu_info_details);
        titleBar.getRightIcon().setOnClickListener(v -> {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "showNotice");
            intent.putExtra("groupId", chatId);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        });
    }
}
