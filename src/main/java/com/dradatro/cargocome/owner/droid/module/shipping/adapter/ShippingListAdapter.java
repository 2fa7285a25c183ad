/*
 * Binds each OrderModel to an item_shipping row in a list that supports load-more. A row shows the
 * route, a one-line cargo summary built from the first goods entry, withdrawal details, a panel
 * for the quoting driver or dispatcher, and a status badge. The mIsHistory flag, set through
 * setHistoryMode and read on every bind, switches how the badge, the dispatcher line and the plate
 * number are shown. Rows are recycled, so almost every optional view gets its visibility or text
 * set on both branches and does not keep state from the previous order.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemShippingBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;

import java.math.BigDecimal;

/**
 * 货物运输列表
 */
public class ShippingListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read during every convert call, so a change only affects rows bound after it unless the list
     * is refreshed.
     */
    private boolean mIsHistory;

    public ShippingListAdapter() {
        super(R.layout.item_shipping);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // A fresh binding is created over the recycled item view on each bind; none is cached on
        // the holder.
        ItemShippingBinding binding = ItemShippingBinding.bind(helper.itemView);

        binding.tvOrderNumber.setText("订单编号：" + item.orderCode);
        binding.tvStartPlace.setText(item.deliveryCityAreaStr);
        binding.tvEndPlace.setText(item.arrivalCityAreaStr);

        // Built as name，packaging，weight | volume，carLength，vehicleType, using only the first
        // goods entry, e.g. weightMin "10", weightMax "20" and empty volumes give
        // name，packaging，10-20吨，..., with each number passed through AppHelper.formatNum.
        StringBuilder info = new StringBuilder();
        if (item.goodsList != null && !item.goodsList.isEmpty()) {
            GoodsListModel goodsListModel = item.goodsList.get(0);
            info.append(goodsListModel.name).append("，");
            String packagingType;
            // The literal packaging type "其他" makes the row show the free-text otherPackaging
            // value instead.
            if (TextUtils.equals(goodsListModel.packagingType, "其他")) {
                packagingType = goodsListModel.otherPackaging;
            } else {
                packagingType = goodsListModel.packagingType;
            }
            info.append(packagingType).append("，");
            // Empty strings count as 0; the parsed values only decide which parts appear, while
            // the displayed numbers come from the original strings.
            double weightMin = TextUtils.isEmpty(goodsListModel.weightMin) ? 0 : Double.parseDouble(goodsListModel.weightMin);
            double weightMax = TextUtils.isEmpty(goodsListModel.weightMax) ? 0 : Double.parseDouble(goodsListModel.weightMax);
            double volumeMin = TextUtils.isEmpty(goodsListModel.volumeMin) ? 0 : Double.parseDouble(goodsListModel.volumeMin);
            double volumeMax = TextUtils.isEmpty(goodsListModel.volumeMax) ? 0 : Double.parseDouble(goodsListModel.volumeMax);
            boolean haveWeight = true;
            // When both weights are 0 the weight part is skipped and haveWeight stays false, so no
            // " | " comes before the volume.
            if (weightMin == 0 && weightMax == 0) {
                haveWeight = false;
            } else {
                // Equal bounds print a single value: 5 and 5 give "5吨", while 5 and 8 give "5-8吨".
                if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                    info.append(AppHelper.formatNum(goodsListModel.weightMin)).append("-");
                }
                info.append(AppHelper.formatNum(goodsListModel.weightMax)).append("吨");
            }
            // Volume appears if either bound is nonzero and uses the same single-value-or-range
            // rule with the unit 方.
            if (volumeMin != 0 || volumeMax != 0) {
                if (haveWeight) {
                    info.append(" | ");
                }
                if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                    info.append(AppHelper.formatNum(goodsListModel.volumeMin)).append("-");
                }
                info.append(AppHelper.formatNum(goodsListModel.volumeMax)).append("方");
            }
            // This separator is added whether or not weight or volume was printed; car length and
            // vehicle type then come from the order, not the goods entry.
            info.append("，");
//            需要车长
            info.append(item.carLengthStr).append("，");
//            需要车型
            info.append(item.vehicleTypeStr);
        }
        // With a null or empty goodsList the builder is still empty, so the recycled text is
        // cleared.
        binding.tvInfo.setText(info.toString());
        binding.tvCarriageWay.setText(item.carriageTypeStr);
        // The car count also comes from the first goods entry; it is set to null otherwise so an
        // old count does not linger.
        if (item.goodsList != null && !item.goodsList.isEmpty()) {
            binding.tvCarNum.setText(item.goodsList.get(0).needCarCount + "辆车");
        } else {
            binding.tvCarNum.setText(null);
        }
//                下架原因
        if (item.status == 3) {
            binding.llWithdraw.setVisibility(View.VISIBLE);
            binding.tvWithdrawTime.setText(item.withdrawalTime);
            binding.tvWithdrawDes.setVisibility(TextUtils.isEmpty(item.withdrawalReason) ? View.GONE : View.VISIBLE);
            binding.tvWithdrawDes.setText(item.withdrawalReason);
        } else {
            binding.llWithdraw.setVisibility(View.GONE);
        }

        // The quote panel needs status 1 or 4 and a non-null quotationResult; in every other case
        // the divider is shown instead. The title is checked in order: status 4 first, then quote
        // type 1, then the dispatcher title, whose call icon depends on isPayServiceFee.
        if (item.status == 1 || item.status == 4) {
            if (item.quotationResult != null) {
                binding.vLine.setVisibility(View.GONE);
                binding.rlQuotation.setVisibility(View.VISIBLE);

                if (item.status == 4) {
                    binding.tvQuotationTitle.setText("承运司机信息");
                    binding.ivCall.setVisibility(View.VISIBLE);
                } else if (item.quotationResult.type == 1) {
                    binding.tvQuotationTitle.setText("已有" + item.quotationCount + "名司机报价");
                    binding.ivCall.setVisibility(View.VISIBLE);
                } else {
                    binding.tvQuotationTitle.setText("高级调度-" + item.quotationResult.hLevelDispatcher + "报价如下");
                    binding.ivCall.setVisibility(item.isPayServiceFee ? View.VISIBLE : View.GONE);
                }

                Glide.with(getContext()).load(item.quotationResult.userAvatarsImage).error(R.mipmap.ic_driver_avatar).into(binding.sivAvatar);
                binding.tvName.setText(AppHelper.formatName(item.quotationResult.realName, "师傅"));
                binding.ivAuthentication.setVisibility(item.quotationResult.isReal ? View.VISIBLE : View.GONE);
                binding.ivReviewedAndCertified.setVisibility(item.quotationResult.realNameStatus ? View.VISIBLE : View.GONE);

                // The vehicle summary is code | length | vehicle. Outside history mode, an unpaid
                // type-2 quote shows the plate through AppHelper.formatCarCode; in history mode
                // both branches append the raw plate.
                StringBuilder carInfo = new StringBuilder();

                if (mIsHistory) {
                    if (!TextUtils.isEmpty(item.quotationResult.carCode)) {
                        if (item.quotationResult.type == 2 && !item.isPayServiceFee) {
//                        高级调度且未支付服务费
                            carInfo.append(item.quotationResult.carCode);
                        } else {
                            carInfo.append(item.quotationResult.carCode);
                        }
                        carInfo.append(" | ");
                    }
                } else {
                    if (!TextUtils.isEmpty(item.quotationResult.carCode)) {
                        if (item.quotationResult.type == 2 && !item.isPayServiceFee) {
//                        高级调度且未支付服务费
                            carInfo.append(AppHelper.formatCarCode(item.quotationResult.carCode));
                        } else {
                            carInfo.append(item.quotationResult.carCode);
                        }
                        carInfo.append(" | ");
                    }
                }

                if (!TextUtils.isEmpty(item.quotationResult.carLength)) {
                    carInfo.append(item.quotationResult.carLength).append(" | ");
                }
                if (!TextUtils.isEmpty(item.quotationResult.vehicleType)) {
                    carInfo.append(item.quotationResult.vehicleType).append(" | ");
                }
                // Each part ends with " | ", so cutting the last three characters removes the
                // trailing separator, e.g. "A | 4.2米 | " becomes "A | 4.2米"; the length check
                // avoids a negative index when nothing was appended.
                if (carInfo.length() > 0) {
                    carInfo.delete(carInfo.length() - 3, carInfo.length());
                }
                binding.tvCarInfo.setText(carInfo.toString());
                binding.tvPrice.setText(AppHelper.formatMoney(item.quotationResult.quotation) + item.quotationResult.quotationUnitStr);
            } else {
                binding.vLine.setVisibility(View.VISIBLE);
                binding.rlQuotation.setVisibility(View.GONE);
            }
        } else {
            binding.vLine.setVisibility(View.VISIBLE);
            binding.rlQuotation.setVisibility(View.GONE);
        }

        binding.tvOrderTime.setText(item.creationTime);
        // The off-shelf and edit actions appear only for status 1.
        binding.tvOffShelf.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
        binding.tvEdit.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);

        // History mode always shows the badge with statusStr, prefixed for travel orders, and
        // picks colours by status: 1, 4, or any other value. The dispatcher line is always hidden
        // here.
        if (mIsHistory) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvHLevelDispatchNum.setVisibility(View.GONE);

            if (item.isTravelOrder) {
                binding.tvStatus.setText("回程车预定·" + item.statusStr);
            } else {
                binding.tvStatus.setText(item.statusStr);
            }
            switch (item.status) {
                case 1:
                    binding.tvStatus.setTextColor(Color.parseColor("#31C27C"));
                    binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_EAF8F1));
                    break;
                case 4:
                    binding.tvStatus.setTextColor(Color.parseColor("#FF8F1F"));
                    binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_FFEFDF));
                    break;
                default:
                    binding.tvStatus.setTextColor(Color.parseColor("#767676"));
                    binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_F3F5F9));
                    break;
            }
        } else {
            // Outside history mode the badge appears only for travel orders, with fixed text.
            if (item.isTravelOrder) {
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("回程车预定");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
                binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_ECFFF9));
            } else {
                binding.tvStatus.setVisibility(View.GONE);
            }
//                        高级调度
            if (item.status == 1) {
                if (!TextUtils.isEmpty(item.hLevelDispatchApplyRecordsCount)) {
                    int hLevelDispatchApplyRecordsCount = Integer.parseInt(item.hLevelDispatchApplyRecordsCount);
                    if (hLevelDispatchApplyRecordsCount > 0) {
                        binding.tvHLevelDispatchNum.setVisibility(View.VISIBLE);
                        if (hLevelDispatchApplyRecordsCount == 1) {
                            binding.tvHLevelDispatchNum.setText(String.format("高级调度-%s为您服务中", item.hLevelDispatchApplyRecordsName));
                        } else {
                            binding.tvHLevelDispatchNum.setText(String.format("%s名高级调度为您服务中", item.hLevelDispatchApplyRecordsCount));
                        }
                    } else {
                        binding.tvHLevelDispatchNum.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvHLevelDispatchNum.setVisibility(View.GONE);
                }
            } else {
                binding.tvHLevelDispatchNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the flag and triggers no rebind, so callers set it before data arrives or
     * refresh the list afterwards.
     */
    public void setHistoryMode(boolean history) {
        mIsHistory = history;
    }
}
