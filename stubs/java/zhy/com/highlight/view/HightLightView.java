// Stand-in for the guide overlay library's overlay view, which no registry serves: dims the screen except the holes.
package zhy.com.highlight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

/**
 * Paints a translucent black mask in its own layer, clears each hole with its shape and a CLEAR
 * paint, then draws the tip children above.
 */
@SuppressLint("ViewConstructor")
public class HightLightView extends FrameLayout {

    private static final int MASK_COLOR = 0xCC000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> mRects = new ArrayList<>();
    private final List<HighLight.LightShape> mShapes = new ArrayList<>();

    public HightLightView(Context context) {
        super(context);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clearHoles() {
        mRects.clear();
        mShapes.clear();
        invalidate();
    }

    public void addHole(RectF rect, HighLight.LightShape shape) {
        mRects.add(rect);
        mShapes.add(shape);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 先画蒙层并挖洞，再画提示布局
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        for (int i = 0; i < mRects.size(); i++) {
            mShapes.get(i).shape(canvas, mPaint, mRects.get(i));
        }
        canvas.restoreToCount(count);
        super.dispatchDraw(canvas);
    }
}
