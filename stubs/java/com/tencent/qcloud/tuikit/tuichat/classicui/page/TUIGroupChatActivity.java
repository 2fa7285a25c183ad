// Stand-in for TUIKit's group chat page: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.Collections;
import java.util.List;

/**
 * Adds the group notice: the title bar's right icon asks the app to show it. Without a "chatName"
 * the title is the group's name.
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
        if (TextUtils.isEmpty(chatName)) {
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> results) {
                    String name = results.get(0).getGroupInfo().getGroupName();
                    if (!TextUtils.isEmpty(name)) {
                        titleBar.setTitle(name, ITitleBarLayout.Position.MIDDLE);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }
}
