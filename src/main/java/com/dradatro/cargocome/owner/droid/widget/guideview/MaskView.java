/*
 * Fills the view black with an even-odd path, so the target rectangle added inside the full-size
 * rectangle is left as a hole. Children are measured up to the view's size, then placed by their
 * LayoutParams: the anchor picks a side of the target, fit picks start, centre or end along it,
 * and the offsets shift the result. Guide sets the alpha, corner and target before adding the
 * view; without a target the rectangle stays empty at the origin.
 */
package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide's full-screen layer: dims everything but a hole over the target and lays each
 * component out beside the hole, as its LayoutParams say.
 */
class MaskView extends ViewGroup {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mTargetRect = new RectF();
    private int mCorner;

    MaskView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; without this the dim layer would not be drawn.
        setWillNotDraw(false);
        mPaint.setColor(0xFF000000);
    }

    /**
     * @param alpha 0 (clear) to 255 (opaque black)
     */
    void setFullingAlpha(int alpha) {
        // Called after setColor, this keeps the black RGB and replaces only the alpha.
        mPaint.setAlpha(alpha);
        invalidate();
    }

    void setHighTargetCorner(int corner) {
        this.mCorner = corner;
        invalidate();
    }

    /**
     * In this view's own coordinates.
     */
    void setTargetRect(RectF rect) {
        mTargetRect.set(rect);
        // Children are placed relative to the target, so a new rectangle needs a layout pass as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    RectF getTargetRect() {
        return mTargetRect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // AT_MOST lets wrap_content children take their own size, no larger than the mask.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float left;
            float top;
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    // The child's right edge meets the target's left edge.
                    left = mTargetRect.left - w;
                    top = fit(lp.targetParentPosition, mTargetRect.top, mTargetRect.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = fit(lp.targetParentPosition, mTargetRect.left, mTargetRect.right, w);
                    top = mTargetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = mTargetRect.right;
                    top = fit(lp.targetParentPosition, mTargetRect.top, mTargetRect.bottom, h);
                    break;
                case Component.ANCHOR_OVER:
                    left = mTargetRect.centerX() - w / 2f;
                    top = mTargetRect.centerY() - h / 2f;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    left = fit(lp.targetParentPosition, mTargetRect.left, mTargetRect.right, w);
                    top = mTargetRect.bottom;
                    break;
            }
            // Offsets are added after truncation to int: left 10.7 with offsetX 5 gives x 15.
            int x = (int) left + lp.offsetX;
            int y = (int) top + lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    /**
     * Start, centre or end of the child along the target's side from start to end.
     */
    private float fit(int position, float start, float end, int size) {
        if (position == Component.FIT_START) {
            return start;
        } else if (position == Component.FIT_END) {
            return end - size;
        }
        // Any other position centres the child: start 100, end 300 and size 60 give 170.
        return (start + end - size) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Both contours run clockwise; the even-odd fill, not the direction, makes the inner one a
        // hole.
        mPath.addRoundRect(mTargetRect, mCorner, mCorner, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Other params are replaced by this type with the field defaults (bottom anchor, centred,
        // no offset), keeping only width and height.
        return new LayoutParams(p.width, p.height);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {
        int targetAnchor = Component.ANCHOR_BOTTOM;
        int targetParentPosition = Component.FIT_CENTER;
        int offsetX = 0;
        int offsetY = 0;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
