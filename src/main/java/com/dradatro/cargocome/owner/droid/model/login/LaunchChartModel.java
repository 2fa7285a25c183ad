/*
 * Holds one launch-screen image entry with its sort order, paths and link. Both constructors set
 * duration to 5, and the second also sets localIsLongPic.
 */
package com.dradatro.cargocome.owner.droid.model.login;

import java.io.Serializable;

public class LaunchChartModel implements Serializable {
    public int sort;
    public String path1; //普通 路径
    public String path2;
    public String linkTitle;
    public String linkUrl;
    public int duration;    //图片持续时间
    public boolean localIsLongPic;
    public LaunchChartModel() {
        this.duration = 5;
    }

    public LaunchChartModel(boolean localIsLongPic) {
        this.localIsLongPic = localIsLongPic;
        this.duration = 5;
    }
}
