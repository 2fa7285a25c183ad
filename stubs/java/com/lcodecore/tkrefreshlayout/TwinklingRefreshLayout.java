// Stand-in for the pull-to-refresh layout library, which no registry serves: a FrameLayout around one content view.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only pull-down refresh exists here, which differs from the library, where there is also a bottom
 * footer with load-more.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int mHeadHeight;
    private final int mMaxHeadHeight;
    private final int mTouchSlop;

    private View mContent;
    private IHeaderView mHeader;
    private RefreshListenerAdapter mListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeadHeight = (int) (60 * density);
        mMaxHeadHeight = (int) (120 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // 第一个不是头部的子 View 就是内容
        if (mContent == null && (mHeader == null || child != mHeader.getView())) {
            mContent = child;
        }
    }

    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeadHeight, Gravity.TOP);
        addView(view, params);
        applyOffset(mOffset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    /**
     * 惯性滑动到边缘时的回弹；本布局只处理下拉，这里只记下设置
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    /**
     * 由代码发起刷新：头部展开后回调 onRefresh。放到消息队列里，监听器可以晚于本调用设置。
     */
    public void startRefresh() {
        post(() -> {
            if (mRefreshing) {
                return;
            }
            beginRefresh();
        });
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.reset();
        }
        animateTo(0);
    }

    private void beginRefresh() {
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.startAnim();
        }
        animateTo(mHeadHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private boolean canPull() {
        return !mRefreshing && mEnableRefresh
                && mContent != null && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                    mDownY = ev.getY();
                    cancelAnimation();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                        mDragging = true;
                        mDownY = ev.getY();
                        cancelAnimation();
                    }
                    return mDragging;
                }
                float offset = Math.max(0, Math.min(mMaxHeadHeight, (ev.getY() - mDownY) * DRAG_RATE));
                applyOffset(offset);
                if (mHeader != null) {
                    mHeader.onPullingDown(offset / mHeadHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // 拉过头部高度才刷新，否则弹回
                if (mOffset >= mHeadHeight) {
                    beginRefresh();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(offset - mHeadHeight);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
