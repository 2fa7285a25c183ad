// Stand-in for TUIKit's one-to-one chat page: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {

    @Override
    protected int getChatType() {
        return 1;
    }
}
