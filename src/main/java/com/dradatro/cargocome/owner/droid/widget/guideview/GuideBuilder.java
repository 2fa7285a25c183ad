package com.dradatro.cargocome.owner.droid.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide overlay; createGuide hands them to a new Guide.
 */
public class GuideBuilder {
    View mTargetView;
    int mAlpha = 255;
    int mCorner = 0;
    int mPadding = 0;
    boolean mOutsideTouchable = false;
    OnVisibilityChangedListener mOnVisibilityChangedListener;
    View.OnClickListener mOnClickListener;
    final List<Component> mComponents = new ArrayList<>();

    /**
     * 需要高亮的view. It must be laid out before createGuide().show(), since its bounds are read
     * then.
     */
    public GuideBuilder setTargetView(View targetView) {
        this.mTargetView = targetView;
        return this;
    }

    /**
     * 遮罩透明度, 0 (clear) to 255 (opaque black).
     */
    public GuideBuilder setAlpha(int alpha) {
        this.mAlpha = alpha;
        return this;
    }

    /**
     * 高亮区域圆角, in px.
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.mCorner = corner;
        return this;
    }

    /**
     * 高亮区域外扩, in px on every side.
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.mPadding = padding;
        return this;
    }

    /**
     * true lets touches outside the highlight through to the screen below; false makes any touch
     * close the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.mOutsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.mOnVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Runs, with the target view, when the highlighted area is tapped.
     */
    public GuideBuilder setmOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
