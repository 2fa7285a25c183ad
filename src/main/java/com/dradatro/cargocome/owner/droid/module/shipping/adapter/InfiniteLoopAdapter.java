/*
 * A plain RecyclerView adapter over a replaceable list of FlippingRsp, showing each item's content
 * in the tv_content view of item_flipping. getItemCount returns the exact list size, with 0 for a
 * null list, while getActualPosition folds any larger position back into the list by modulo.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.model.setting.FlippingRsp;

import java.util.List;

public class InfiniteLoopAdapter extends RecyclerView.Adapter<InfiniteLoopAdapter.AreaHolder> {

    private List<FlippingRsp> items;

    public InfiniteLoopAdapter(List<FlippingRsp> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters from the XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_flipping, null);
        return new AreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        if (items != null) {
            FlippingRsp model = items.get(position);
            holder.mTextView.setText(model.content);
        }
    }

    /**
     * Replaces the list without notifying the RecyclerView; callers must trigger the refresh
     * themselves.
     */
    public void setItems(List<FlippingRsp> items) {
        this.items = items;
    }

    public List<FlippingRsp> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * With 3 items, position 7 maps to 7 % 3 = 1; the list must be non-null and non-empty, since
     * zero items divides by zero.
     */
    public int getActualPosition(int position) {
        return position % (items.size());
    }


    public static class AreaHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public AreaHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_content);
        }
    }

}
