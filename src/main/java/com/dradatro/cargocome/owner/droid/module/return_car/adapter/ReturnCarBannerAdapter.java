/*
 * Feeds a looping carousel of return-trip cards from a fixed list that the caller supplies.
 * getItemCount reports a large constant, and onBindViewHolder maps each adapter position back onto
 * the list with a modulo, so scrolling seems endless. Click handlers report the real list index
 * rather than the adapter position, so callers can index data directly. Both listener fields are
 * read when a click happens, so a listener set after binding still receives clicks.
 */
package com.dradatro.cargocome.owner.droid.module.return_car.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemReturnCar2Binding;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;

import java.util.List;

public class ReturnCarBannerAdapter extends RecyclerView.Adapter<ReturnCarBannerAdapter.Holder> {

    /**
     * The context is used for inflating rows, resolving colours and the Glide requests.
     */
    private final Context context;
    /**
     * This list is the caller's own object, held by reference and never copied. The adapter only
     * reads from it.
     */
    private final List<TravelRegisterListModel> data;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Receives clicks on the contact and booking buttons, together with the clicked view and the
     * real list index.
     */
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list may start out empty; binding then does nothing until the list holds items.
     */
    public ReturnCarBannerAdapter(Context context, List<TravelRegisterListModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_return_car2, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int pos) {
        // When the list is empty, binding returns early, because the modulo below would divide by
        // zero.
        if (data.isEmpty()) {
            return;
        }
        //循环轮播，取实际数据下标
        int position = pos % data.size();
        TravelRegisterListModel item = data.get(position);
        // Handlers are attached again on every bind. This way each lambda captures the index of
        // the item the recycled holder now shows, not the one it showed before.
        SingleClickUtil.onSingleClick(holder.binding.tvContact, v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(v, position);
            }
        });
        SingleClickUtil.onSingleClick(holder.binding.tvBookCarNow, v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(v, position);
            }
        });
        SingleClickUtil.onSingleClick(holder.itemView, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // Verified drivers get a formatted name. Other drivers show 司机 followed by the last four
        // characters of creatorPhone.
        if (item.isReal == 1) {
            holder.binding.tvDriverName.setText(AppHelper.formatName(item.creatorName,
                    TextUtils.isEmpty(item.creatorName) ? "司机 " : "师傅"));
        } else {
            holder.binding.tvDriverName.setText("司机" + item.creatorPhone.substring(item.creatorPhone.length() - 4));
        }

        holder.binding.tvStart.setText(AppHelper.splitJoint(item.deliveryProvinceStr, item.deliveryCityStr));
        holder.binding.tvEnd.setText(AppHelper.splitJoint(item.arrivalProvinceStr, item.arrivalCityStr));

        //整车或零担
        if (item.carriageType == 1) {
            holder.binding.tvType.setText(item.carriageTypeStr);
            holder.binding.tvType.setTextColor(context.getColor(R.color.colorPrimary));
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_rect_green_stroke_primary_r2);
        } else {
            holder.binding.tvType.setText(item.carriageTypeStr);
            holder.binding.tvType.setTextColor(context.getColor(R.color.color_FF8F1F));
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_rect_orange_stroke_orange_r2);
        }
        if (!item.isReservation) {
            holder.binding.tvBookCarNow.setText("立即订车");
            holder.binding.tvBookCarNow.setBackgroundResource(R.drawable.shape_rect_primary_r4);
        } else {
            holder.binding.tvBookCarNow.setText("预定中");
            holder.binding.tvBookCarNow.setBackgroundResource(R.drawable.shape_rect_orange_r4);
        }
        // A quote of 0 shows fixed negotiation text. Both price views switch colour together.
        if (item.driverQuote != 0) {
            holder.binding.tvPrice2.setText(String.format("%s%s", AppHelper.formatMoney(item.driverQuote), item.driverQuoteUnitStr));
            holder.binding.tvPrice1.setTextColor(context.getColor(R.color.color_FA5151));
            holder.binding.tvPrice2.setTextColor(context.getColor(R.color.color_FA5151));
        } else {
            holder.binding.tvPrice2.setText("运费电议");
            holder.binding.tvPrice1.setTextColor(context.getColor(R.color.colorPrimary));
            holder.binding.tvPrice2.setTextColor(context.getColor(R.color.colorPrimary));
        }

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.carLengthStr)) {
            builder.append(item.carLengthStr).append("，");
        }
        if (!TextUtils.isEmpty(item.vehicleTypeStr)) {
            builder.append(item.vehicleTypeStr).append("，");
        }
        if (item.weight != 0) {
            builder.append(AppHelper.format2Zero(item.weight)).append("吨");
        }
        if (item.volume != 0) {
            // The separator appears only if a weight ending in 吨 was appended just before the
            // volume.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '吨') {
                builder.append(" | ");
            }
            builder.append(AppHelper.format2Zero(item.volume)).append("方");
        }
        holder.binding.tvUnitInfo.setText(builder);

        // Unlike the list row, the card shows only the end of the loading window.
        holder.binding.tvTime.setText(String.format("%s前可装货", item.loadingTimeEnd));

        //头像
        Glide.with(context).load(item.userAvatarsImage).error(R.mipmap.ic_driver_avatar).into(holder.binding.sivAvatar);

    }

    //固定的大数量，用于无限轮播
    @Override
    public int getItemCount() {
        // The count is a fixed constant no matter how big the list is, so positions run from 0 to
        // 9999 and the modulo wraps them onto the real items.
        return 10_000;
    }

    /**
     * Holds the binding created once when the view holder is made, so binding a row again does not
     * need a new lookup.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ItemReturnCar2Binding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = ItemReturnCar2Binding.bind(itemView);
        }

        public ItemReturnCar2Binding getBinding() {
            return binding;
        }
    }

    /**
     * pos is the index into the data list, not the adapter position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View v, int pos);
    }

    /**
     * pos is the real index into the data list, already reduced by the modulo.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
