// Stand-in for the pull-to-refresh library's listener, which no registry serves: the callbacks the layout makes.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
