// Stands in for the Tencent map SDK's marker (SDK not served here): a point on the map with a title and an info window.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final InfoWindowHost host;
    private boolean infoWindowEnable;

    /**
     * 能为标记开信息窗的地图
     */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public float getAlpha() {
        return options.alpha;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable) {
            host.showInfoWindow(this);
        }
    }
}
