/*
 * Builds a collapsible banner that shows an order or carrier order: a label and code, start and
 * end address, and a goods summary. Each setter fills the text views and then calls
 * recordUnfoldedHeight, which on a later UI pass measures the info block with every row visible
 * and stores that as the full height. The arrow click animates ll_info between that full height
 * and a folded height made from the start row, 25dp and the arrow; the animation listener shows or
 * hides the end and goods rows and swaps the arrow icon. setVisibility is overridden so alwaysShow
 * can pin the banner visible.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GoodsListModel;
import com.tencent.qcloud.tuikit.tuichat.bean.OrderModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel2;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CustomNoticeLayout extends LinearLayout {


    private LinearLayout ll_info;
    private TextView tv_id_name;
    private TextView tv_order_id;
    private TextView tv_start_place;
    private TextView tv_end_place;
    private TextView tv_goods_info;
    private ImageView iv_expand_or_fold;

    /**
     * Full height of ll_info with all rows visible, set by recordUnfoldedHeight and used as the
     * unfold target; it is 0 until the first posted measure runs.
     */
    private int height;
    /**
     * Starts false, the state in which ll_info is at full height; a click while false folds the
     * block and sets it true, a click while true unfolds it.
     */
    private boolean expand = false;

    public CustomNoticeLayout(Context context) {
        super(context);
        init();
    }

    public CustomNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOrderModel(OrderModel orderModel) {
        tv_id_name.setText("订单编号：");
        tv_order_id.setText(orderModel.orderCode);
        tv_start_place.setText(orderModel.deliveryAddressDetail);
        tv_end_place.setText(orderModel.arrivalAddressDetail);
        if (orderModel.goodsList != null && !orderModel.goodsList.isEmpty()) {
            formatGoodsInfo(orderModel.goodsList.get(0));
        }

        recordUnfoldedHeight();
    }

    public void setCarrierOrder(SimpleCarrierOrderModel model) {
        tv_id_name.setText("运单编号：");
        tv_order_id.setText(model.carrierOrderCode);
        tv_start_place.setText(model.deliveryAddressDetail);
        tv_end_place.setText(model.arrivalAddressDetail);
        if (model.goodsList != null && !model.goodsList.isEmpty()) {
            formatGoodsInfo(model.goodsList.get(0));
        }

        recordUnfoldedHeight();
    }

    /**
     * Writes the goods line directly from name, quantity and unit: "Steel", 3 and "吨" give
     * "Steel，3吨"; a null string appears as "null" through String.format.
     */
    public void setCarrierOrder(SimpleCarrierOrderModel2 model) {
        tv_id_name.setText("运单编号：");
        tv_order_id.setText(model.carrierOrderCode);
        tv_start_place.setText(model.originAddress);
        tv_end_place.setText(model.destinationAddress);
        tv_goods_info.setText(String.format("%s，%d%s", model.goodsName, model.quantityOfGoods, model.goodsUnitStr));

        recordUnfoldedHeight();
    }

    /**
     * The measure is posted so it runs after ll_info has a real width. It briefly makes the end
     * and goods rows visible, measures, saves the result, then restores both rows' earlier
     * visibility. While not folded it also pins ll_info's layout height to the new value, so
     * content of a different length resizes the block; when folded the folded height is kept.
     */
    private void recordUnfoldedHeight() {
        ll_info.post(()->{
            int endVisibility = tv_end_place.getVisibility();
            int goodsVisibility = tv_goods_info.getVisibility();
            tv_end_place.setVisibility(VISIBLE);
            tv_goods_info.setVisibility(VISIBLE);
            // EXACTLY keeps text wrapping at the current width, while an UNSPECIFIED height lets
            // every row report its full height.
            ll_info.measure(View.MeasureSpec.makeMeasureSpec(ll_info.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = ll_info.getMeasuredHeight();
            tv_end_place.setVisibility(endVisibility);
            tv_goods_info.setVisibility(goodsVisibility);
            if (!expand) {
                ViewGroup.LayoutParams params = ll_info.getLayoutParams();
                params.height = height;
                ll_info.setLayoutParams(params);
            }
            ll_info.requestLayout();
        });
    }


    /**
     * Every constructor calls this, so the setters can rely on all cached child views being found.
     */
    private void init() {
        inflate(getContext(), R.layout.custom_notice_layout, this);
        ll_info = findViewById(R.id.ll_info);
        tv_id_name = findViewById(R.id.tv_id_name);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_start_place = findViewById(R.id.tv_start_place);
        tv_end_place = findViewById(R.id.tv_end_place);
        tv_goods_info = findViewById(R.id.tv_goods_info);
        iv_expand_or_fold = findViewById(R.id.iv_expand_or_fold);

        iv_expand_or_fold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expand) {
                    animateLayoutHeight(ll_info, height, 1);
                } else {
                    // Folded height is start row + 25dp + arrow: a 40px row, 50px (25dp at density
                    // 2) and a 48px arrow shrink ll_info to 138px.
                    animateLayoutHeight(ll_info, tv_start_place.getHeight() + dp2Px(25) + iv_expand_or_fold.getHeight(), 2);
                }
                expand = !expand;
                ll_info.requestLayout();
            }
        });
    }

    /**
     * Uses the system display density and rounds to nearest: 25dp at density 2.75 gives 68.75 +
     * 0.5, truncated to 69px.
     */
    private static int dp2Px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    public void setOnNoticeClickListener(View.OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }

    private boolean mAwaysShow;

    @Override
    public void setVisibility(int visibility) {
        // While alwaysShow is on, every hide request becomes VISIBLE, so callers cannot hide the
        // banner until alwaysShow(false).
        if (mAwaysShow) {
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(visibility);
        }
    }

    public void alwaysShow(boolean alwaysShow) {
        mAwaysShow = alwaysShow;
        // Turning the flag off does not hide the banner; it only lets later setVisibility calls
        // take effect.
        if (alwaysShow) super.setVisibility(VISIBLE);
    }


    /**
     * Builds "name，packaging，weight | volume", replacing packaging "其他" with otherPackaging. Empty
     * weight or volume strings count as 0, and a part is left out only when both its min and max
     * are 0. A range prints as min-max, equal values as one number: "2" and "5" give "2-5吨", "5"
     * and "5" give "5吨". A non-numeric string makes Double.parseDouble throw.
     */
    private void formatGoodsInfo(GoodsListModel goodsListModel) {
        StringBuilder sb = new StringBuilder();
        sb.append(goodsListModel.name).append("，");

        if (TextUtils.equals(goodsListModel.packagingType, "其他")) {
            sb.append(goodsListModel.otherPackaging);
        } else {
            sb.append(goodsListModel.packagingType);
        }
        sb.append("，");

        double weightMin, weightMax, volumeMin, volumeMax;
        weightMin = TextUtils.isEmpty(goodsListModel.weightMin) ? 0 : Double.parseDouble(goodsListModel.weightMin);
        weightMax = TextUtils.isEmpty(goodsListModel.weightMax) ? 0 : Double.parseDouble(goodsListModel.weightMax);
        volumeMin = TextUtils.isEmpty(goodsListModel.volumeMin) ? 0 : Double.parseDouble(goodsListModel.volumeMin);
        volumeMax = TextUtils.isEmpty(goodsListModel.volumeMax) ? 0 : Double.parseDouble(goodsListModel.volumeMax);

        boolean hasWeight = false;
        if (weightMin != 0 || weightMax != 0) {
            hasWeight = true;
            if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                sb.append(CustomNoticeLayout.formatNum(goodsListModel.weightMin)).append("-");
            }
            sb.append(CustomNoticeLayout.formatNum(goodsListModel.weightMax)).append("吨");
        }

        if (volumeMin != 0 || volumeMax != 0) {
            if (hasWeight) {
                sb.append(" | ");
            }
            if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                sb.append(CustomNoticeLayout.formatNum(goodsListModel.volumeMin)).append("-");
            }
            sb.append(CustomNoticeLayout.formatNum(goodsListModel.volumeMax)).append("方");
        }


        tv_goods_info.setText(sb.toString());
    }


    /**
     * Drops trailing zeros and keeps at most four decimals: "2.50" gives "2.5", "3.123456" gives
     * "3.1235". Empty, null or unparseable input yields "0".
     */
    public static String formatNum(String str) {
        if (TextUtils.isEmpty(str)) return "0";

        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.####");
            return decimalFormat.format(Double.parseDouble(str));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }



    /**
     * Animates the layout height from the current height to targetHeight; flag 1 marks unfolding
     * and 2 folding, which the listener uses to decide which rows and icon to show.
     */
    public void animateLayoutHeight(final LinearLayout linearLayout, int targetHeight, int flag) {

        // 获取当前视图的高度和目标高度的差值
        int currentHeight = linearLayout.getHeight();
        // The duration below equals this pixel distance in milliseconds capped at 400, so a 150px
        // change takes 150ms and no change ends at once.
        int heightDiff = Math.abs(targetHeight - currentHeight);

        // 创建一个值为整型的ValueAnimator对象，起始值为当前高度，结束值为目标高度
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, targetHeight);

        // 设置动画时长，单位为毫秒
        animator.setDuration(Math.min(heightDiff, 400)); // 最大动画时长为400毫秒

        // 动画过程中把当前值设为视图高度
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Each frame is written into the layout params so the parent lays the block out at
                // the new height.
                ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
                params.height = animatedValue;
                linearLayout.setLayoutParams(params);
            }
        });

        // 动画开始和结束时切换箭头及详情的显示
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_expand_or_fold.setVisibility(View.VISIBLE);
                // Folding hides the end and goods rows only after the shrink finishes, so they
                // stay visible while the block closes.
                if (flag == 2) {
                    iv_expand_or_fold.setImageResource(R.drawable.ic_arrow_down);
                    tv_end_place.setVisibility(GONE);
                    tv_goods_info.setVisibility(GONE);
                } else{
                    iv_expand_or_fold.setImageResource(R.drawable.ic_arrow_up);
                }

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Unfolding shows the rows before the block grows, so they are revealed as it
                // opens.
                if (flag == 1) {
                    tv_end_place.setVisibility(VISIBLE);
                    tv_goods_info.setVisibility(VISIBLE);
                }

                // The arrow is gone until the animation ends, so it cannot be tapped to start a
                // second toggle meanwhile.
                iv_expand_or_fold.setVisibility(View.GONE);
            }
        });

        // 启动动画
        animator.start();
    }
}
