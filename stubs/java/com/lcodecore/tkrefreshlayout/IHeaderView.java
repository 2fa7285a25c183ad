// Stand-in for the pull-to-refresh library's header contract, which no registry serves: what the layout tells its header.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();

    /**
     * @param fraction 下拉距离与头部高度之比，大于等于 1 时松手即刷新
     */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
