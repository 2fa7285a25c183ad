/*
 * Backs a ListView of nearby places (MapNearbyInfo) with one inflated row per item showing name
 * and address. A checked item gets a highlight text colour and a visible check icon. Rows are
 * recycled through a NearbyViewHolder kept in the row's tag, so each findViewById lookup runs only
 * once per inflated row. Items live in the caller's own list, which addItems and clear change in
 * place.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;

import java.util.List;

public class NearbyListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holds the caller's list object itself, so changes made here show in that list and the
     * reverse.
     */
    private final List<MapNearbyInfo> mList;

    public NearbyListAdapter(Context context,List<MapNearbyInfo> list) {
        super();
        this.context = context;
        this.mList = list;
    }
    /**
     * Appends without calling notifyDataSetChanged; the caller must refresh the view after this.
     */
    public void addItems(List<MapNearbyInfo> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }
    /**
     * Empties the shared list; as with addItems, no refresh is triggered here.
     */
    public void clear() {
        if(null!=mList){
            mList.clear();
        }
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for an empty list; for a non-empty list an index outside 0..size-1 still
        // throws from List.get.
        return (mList!=null && !mList.isEmpty())?mList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyViewHolder viewHolder;
        MapNearbyInfo model = mList.get(position);
        // With no view to recycle, the row is inflated and its child views are cached in a new
        // holder stored as the tag.
        if (convertView == null) {
            viewHolder = new NearbyViewHolder();
            convertView = View.inflate(context, R.layout.rc_map_nearby_info_item, null);
            viewHolder.tvNearbyName = convertView.findViewById(R.id.rc_nearby_name);
            viewHolder.tvNearbyAddress = convertView.findViewById(R.id.rc_nearby_address);
            viewHolder.ivNearbyChecked = convertView.findViewById(R.id.rc_nearby_checked);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NearbyViewHolder) convertView.getTag();
        }
        // The address view is made visible on every bind, whatever state a recycled row was left
        // in.
        viewHolder.tvNearbyAddress.setVisibility(View.VISIBLE);
        viewHolder.tvNearbyName.setText(model.getName());
        viewHolder.tvNearbyAddress.setText(model.getAddress());
        // Both branches set all three styled properties, so no checked styling carries over into a
        // recycled unchecked row.
        if (model.getChecked()) {
            viewHolder.tvNearbyName.setTextColor(Color.parseColor("#1B81E9"));
            viewHolder.tvNearbyAddress.setTextColor(Color.parseColor("#1B81E9"));
            viewHolder.ivNearbyChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNearbyName.setTextColor(Color.parseColor("#262626"));
            viewHolder.tvNearbyAddress.setTextColor(Color.parseColor("#939393"));
            viewHolder.ivNearbyChecked.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class NearbyViewHolder {
        TextView tvNearbyName;
        TextView tvNearbyAddress;
        ImageView ivNearbyChecked;
    }
}
