// Stand-in for TUIKit's ITitleBarLayout: TUIKit is not served.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.widget.ImageView;
import android.widget.LinearLayout;

public interface ITitleBarLayout {

    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }

    LinearLayout getLeftGroup();

    ImageView getRightIcon();

    void setTitle(String title, Position position);
}
