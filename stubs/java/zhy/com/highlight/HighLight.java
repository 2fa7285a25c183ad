// Stand-in for the guide overlay library, which no registry serves: highlights views over a dimmed screen, step by step.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

/**
 * Collects highlight targets, each the given view's rectangle measured relative to the activity's
 * content area plus a tip layout placed at the margins its OnPosCallback fills in, then shows them
 * on a full-size HightLightView added to that area. The positions are read when addHighLight is
 * called, so targets are added once layout is done, which setOnLayoutCallback signals. With
 * enableNext one target shows at a time and next() steps on, removing the overlay after the last;
 * otherwise all show together. Tapping the overlay runs the click callback and, unless
 * autoRemove(false), removes it.
 */
public class HighLight {

    /**
     * 根据高亮区域算出提示布局的边距
     *
     * @param rightMargin  高亮区域右边到页面右边的距离
     * @param bottomMargin 高亮区域下边到页面底部的距离
     */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /**
     * 在蒙层上挖出高亮区域：paint 已设为清除模式
     */
    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF rectF);
    }

    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
    }

    private static class ViewPosInfo {
        int layoutId;
        RectF rectF;
        MarginInfo marginInfo;
        LightShape lightShape;
    }

    private final Context mContext;
    private final ViewGroup mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private boolean mAutoRemove = true;
    private boolean mNext;
    private int mPosition;
    private HightLightView mHightLightView;
    private HighLightInterface.OnClickCallback mClickCallback;

    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    /**
     * 点击蒙层后是否自动移除
     */
    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    /**
     * 一次只显示一个高亮，调用 next 显示下一个
     */
    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        mClickCallback = clickCallback;
        return this;
    }

    public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback callback) {
        if (mAnchor.isLaidOut()) {
            mAnchor.post(callback::onLayouted);
        } else {
            mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    callback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        View view = mAnchor.findViewById(viewId);
        // 高亮 View 相对蒙层（content 区域）的位置
        int[] anchorLocation = new int[2];
        int[] viewLocation = new int[2];
        mAnchor.getLocationInWindow(anchorLocation);
        view.getLocationInWindow(viewLocation);
        float left = viewLocation[0] - anchorLocation[0];
        float top = viewLocation[1] - anchorLocation[1];
        RectF rectF = new RectF(left, top, left + view.getWidth(), top + view.getHeight());

        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.rectF = rectF;
        info.marginInfo = new MarginInfo();
        info.lightShape = lightShape;
        onPosCallback.getPos(mAnchor.getWidth() - rectF.right, mAnchor.getHeight() - rectF.bottom, rectF, info.marginInfo);
        mViewRects.add(info);
        return this;
    }

    public HighLight show() {
        if (mHightLightView != null) {
            return this;
        }
        mHightLightView = new HightLightView(mContext);
        mHightLightView.setOnClickListener(v -> {
            if (mClickCallback != null) {
                mClickCallback.onClick();
            }
            if (mAutoRemove) {
                remove();
            }
        });
        mAnchor.addView(mHightLightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPosition = 0;
        showCurrent();
        return this;
    }

    public HighLight next() {
        if (mHightLightView == null || !mNext) {
            return this;
        }
        mPosition++;
        if (mPosition >= mViewRects.size()) {
            remove();
        } else {
            showCurrent();
        }
        return this;
    }

    public HighLight remove() {
        if (mHightLightView != null) {
            mAnchor.removeView(mHightLightView);
            mHightLightView = null;
        }
        return this;
    }

    private void showCurrent() {
        mHightLightView.clearHoles();
        mHightLightView.removeAllViews();
        if (mNext) {
            if (mPosition < mViewRects.size()) {
                addToView(mViewRects.get(mPosition));
            }
        } else {
            for (ViewPosInfo info : mViewRects) {
                addToView(info);
            }
        }
    }

    private void addToView(ViewPosInfo info) {
        mHightLightView.addHole(info.rectF, info.lightShape);
        View tip = LayoutInflater.from(mContext).inflate(info.layoutId, mHightLightView, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) info.marginInfo.leftMargin;
        params.topMargin = (int) info.marginInfo.topMargin;
        mHightLightView.addView(tip, params);
    }
}
