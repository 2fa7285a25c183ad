/*
 * Generic RecyclerView adapter that hands item views to the providers held by a ProviderManager.
 * An item's view type is the index of its provider, so onCreateViewHolder and onBindViewHolder
 * look up the same provider again by that index. mProviderManager is not assigned here and must be
 * set before the list is shown. setDataCollection replaces the data list, and item clicks are
 * reported through one optional listener.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云列表适配器基类：条目的样式交给 mProviderManager 中认领该条目的 provider，
 * provider 在 manager 中的下标即 viewType。
 */
public class MyBaseMessageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Not assigned in this class; getItemViewType and both holder methods dereference it.
     */
    protected ProviderManager<T> mProviderManager;
    protected List<T> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataCollection(List<T> collection) {
        // Stores the caller's list object itself; later changes to it show up here but still need
        // a notify call.
        mDataList = collection;
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The provider index doubles as the view type, so viewType in onCreateViewHolder resolves
        // back to the same provider.
        return mProviderManager.getProviderIndex(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IViewProvider<T> provider = mProviderManager.getProvider(getItemViewType(position));
        provider.bindViewHolder(holder, getItem(position), position, mDataList);
        // The listener is set on every bind, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since items may
            // have moved; NO_POSITION means the holder is no longer laid out, so the click is
            // dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }
}
