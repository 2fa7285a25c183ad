// Stands in for the Tencent map SDK's map view (SDK not served here): a plain panel that draws the markers and own position as dots around the camera centre.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * The panel handles no touch input, so it cannot be panned, zoomed or rotated by gesture as the
 * SDK's map can; its camera moves only when code calls animateCamera.
 */
public class MapView extends FrameLayout {
    private final TencentMap mMap = new TencentMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mInfoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#EEF1E6"));
    }

    public TencentMap getMap() {
        return mMap;
    }

    // 没有渲染线程，生命周期里只有销毁要做事
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
        mMap.destroy();
    }

    void setInfoWindow(View view) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
        }
        mInfoWindow = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 墨卡托投影：以镜头中心为视图中心，按缩放级别换算成像素
     */
    private PointF toScreen(LatLng latLng) {
        CameraPosition camera = mMap.getCameraPosition();
        double world = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        double x = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * world;
        double y = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * world;
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    private static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = mMap.getInfoWindowMarker();
        if (mInfoWindow != null && marker != null) {
            PointF p = toScreen(marker.getPosition());
            int w = mInfoWindow.getMeasuredWidth();
            int h = mInfoWindow.getMeasuredHeight();
            int x = (int) p.x - w / 2;
            int y = (int) (p.y - h - 10 * getResources().getDisplayMetrics().density);
            mInfoWindow.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : mMap.getMarkers()) {
            PointF p = toScreen(marker.getPosition());
            // The marker's icon, rotation and flat setting are ignored and every marker is a red
            // dot, unlike the SDK, which draws the marker's image.
            mPaint.setColor(Color.parseColor("#E5483D"));
            mPaint.setAlpha((int) (255 * marker.getAlpha()));
            canvas.drawCircle(p.x, p.y, 6 * density, mPaint);
        }
        Location my = mMap.getMyLocation();
        if (my != null) {
            PointF p = toScreen(new LatLng(my.getLatitude(), my.getLongitude()));
            // The icon set through MyLocationStyle is not used, and the own position is always a
            // blue dot, unlike the SDK, which draws the style's icon.
            mPaint.setColor(Color.parseColor("#2F7DF6"));
            canvas.drawCircle(p.x, p.y, 7 * density, mPaint);
        }
    }
}
