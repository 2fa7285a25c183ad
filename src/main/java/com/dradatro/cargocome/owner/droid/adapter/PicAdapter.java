package com.dradatro.cargocome.owner.droid.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;

import java.util.List;

/**
 * 图片列表. Items are image paths or URLs; an item equal to "add" draws the add tile. With
 * canDelete each picture shows a delete mark (iv_delete), which the screen takes as a child
 * click.
 */
public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final boolean canDelete;

    public PicAdapter(boolean canDelete) {
        this(null, canDelete);
    }

    public PicAdapter(@Nullable List<String> data, boolean canDelete) {
        super(R.layout.item_pic, data);
        this.canDelete = canDelete;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // Both branches set the delete mark, so recycled rows never keep the previous state.
        if (TextUtils.equals(item, "add")) {
            holder.setGone(R.id.iv_delete, true);
            Glide.with(getContext()).clear(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.ic_three_photo_plus);
        } else {
            holder.setGone(R.id.iv_delete, !canDelete);
            Glide.with(getContext())
                    .load(item)
                    .into(ivPhoto);
        }
    }
}
