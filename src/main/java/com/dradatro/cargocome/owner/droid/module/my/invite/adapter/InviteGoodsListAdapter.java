/*
 * Binds each order into a row of a load-more list of goods orders. A row shows the order code and
 * time, a waybill status block, a driver line, the route, a one-line cargo summary and an optional
 * tag. The value 4 of item.status is the only one that shows the driver block, the waybill status
 * and the location view; within that case, shipperCarrierOrderStatus picks the colors and text.
 * The cargo summary is built from the first entry of goodsList only. The tag also depends on the
 * static showTag flag, which every instance of the adapter shares.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemInviteGoodsListBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;

import java.math.BigDecimal;

public class InviteGoodsListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Because this flag is static, it applies to all instances at once. It is read inside convert,
     * so rows that are already bound keep their current tag until they are bound again.
     */
    public static boolean showTag;

    public InviteGoodsListAdapter() {
        super(R.layout.item_invite_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ItemInviteGoodsListBinding binding = ItemInviteGoodsListBinding.bind(helper.itemView);
        binding.tvOrderCode.setText(item.orderCode);
        binding.tvOrderTime.setText(item.creationTime);

        // llDriverInfo uses the same status check, but the driver text further down is set for
        // every status, whether it is visible or not.
        binding.llDriverInfo.setVisibility(item.status == 4 ? View.VISIBLE : View.GONE);
        if (item.status == 4) {
            // The block is made visible before the switch, and the default branch turns it back
            // off for unrecognized carrier statuses.
            binding.llWaybillStatus.setVisibility(View.VISIBLE);
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Codes 1 to 4 each set a dot tint, a label and a text color. Codes 3 and 4 share the
            // green color and are the only codes where the selected state of tvLocation follows
            // shipperOrder_IsPayServiceFee. Any other code sets grey "未知" and then hides the whole
            // block.
            switch (item.shipperCarrierOrderStatus) {
                case 1:
                    binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_FF8F1F)));
                    binding.tvWaybillStatus.setText("待发货");
                    binding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                    binding.tvLocation.setSelected(false);
                    binding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                    binding.tvWaybillStatus.setText("已取消");
                    binding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                    binding.tvLocation.setSelected(false);
                    binding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                    binding.tvWaybillStatus.setText("已完成");
                    binding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                    binding.tvLocation.setSelected(item.shipperOrder_IsPayServiceFee);
                    binding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                    binding.tvWaybillStatus.setText("已发货");
                    binding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                    binding.tvLocation.setSelected(item.shipperOrder_IsPayServiceFee);
                    binding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                    binding.tvWaybillStatus.setText("未知");
                    binding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                    binding.tvLocation.setSelected(false);
                    binding.llWaybillStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.llWaybillStatus.setVisibility(View.GONE);
            binding.tvLocation.setVisibility(View.GONE);
        }
        // This text is set regardless of status; the block that holds it is hidden unless status
        // is 4.
        binding.tvDriverInfo.setText(AppHelper.formatName(item.driverName, "师傅") + " | " + AppHelper.formatPhoneNumber(item.driverPhone));
        binding.tvStartPlace.setText(item.deliveryCityAreaStr);
        binding.tvEndPlace.setText(item.arrivalCityAreaStr);

        StringBuilder info = new StringBuilder();
        // Only the first goods entry is summarized. With a null or empty list the summary stays an
        // empty string.
        if (item.goodsList != null && !item.goodsList.isEmpty()) {
            GoodsListModel goods = item.goodsList.get(0);
            info.append(goods.name).append("，");
            // When the packaging type equals "其他", the free-text otherPackaging is shown in its
            // place.
            if (TextUtils.equals(goods.packagingType, "其他")) {
                info.append(goods.otherPackaging);
            } else {
                info.append(goods.packagingType);
            }
            info.append("，");

            boolean hasWeight = false;
            // An empty string counts as 0. Any other value must parse as a number, or
            // Double.parseDouble throws NumberFormatException out of convert.
            double weightMin = !TextUtils.isEmpty(goods.weightMin) ? Double.parseDouble(goods.weightMin) : 0;
            double weightMax = !TextUtils.isEmpty(goods.weightMax) ? Double.parseDouble(goods.weightMax) : 0;
            double volumeMin = !TextUtils.isEmpty(goods.volumeMin) ? Double.parseDouble(goods.volumeMin) : 0;
            double volumeMax = !TextUtils.isEmpty(goods.volumeMax) ? Double.parseDouble(goods.volumeMax) : 0;

            // The weight part is written only when at least one bound is non-zero. Equal bounds
            // collapse to a single value: "3" and "3.0" both parse to 3.0, so only
            // formatNum("3.0") + "吨" is written. With "1" and "3", formatNum("1") + "-" +
            // formatNum("3") + "吨" is written.
            if (weightMin != 0 || weightMax != 0) {
                // BigDecimal values built from the parsed doubles compare the exact numbers, not
                // the original strings.
                if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                    info.append(AppHelper.formatNum(goods.weightMin)).append("-");
                }
                info.append(AppHelper.formatNum(goods.weightMax)).append("吨");
                hasWeight = true;
            }
            if (volumeMin != 0 || volumeMax != 0) {
                // hasWeight decides whether " | " separates the two parts; a volume part with no
                // weight part starts without a separator.
                if (hasWeight) {
                    info.append(" | ");
                }
                if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                    info.append(AppHelper.formatNum(goods.volumeMin)).append("-");
                }
                info.append(AppHelper.formatNum(goods.volumeMax)).append("方");
            }

            // Car length and vehicle type close the summary and are appended even when neither a
            // weight part nor a volume part was written.
            info.append("，").append(item.carLengthStr).append("，").append(item.vehicleTypeStr);
        }
        binding.tvInfo.setText(info.toString());

        // isDispatchPending, status 1, isHLevelDispatchApply and the static showTag must all hold
        // for the tag to show. Otherwise it is set gone, so reused rows lose it.
        if (item.isDispatchPending && item.status == 1 && item.isHLevelDispatchApply && showTag) {
            binding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvStatus.setVisibility(View.GONE);
        }
    }
}
