/*
 * Lists images with a caption under each: every Bean holds an image address, which Glide loads
 * into iv_pic, and a name, which goes into tv_name.
 */
package com.dradatro.cargocome.owner.droid.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;

import java.util.List;

/**
 * 证件图片, each with its name under it.
 */
public class PicAdapter2 extends BaseQuickAdapter<PicAdapter2.Bean, BaseViewHolder> {

    public PicAdapter2(@Nullable List<Bean> data) {
        super(R.layout.item_pic2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bean item) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        // Glide loads asynchronously and binds the request to the ImageView, so a recycled row's
        // new load replaces the one still pending for its old item.
        Glide.with(getContext())
                .load(item.url)
                .into(ivPic);
        holder.setText(R.id.tv_name, item.name);
    }

    /**
     * Plain holder for one row; both fields are public and can change after construction.
     */
    public static class Bean {
        /**
         * 图片地址
         */
        public String url;
        /**
         * 证件名称
         */
        public String name;

        public Bean(String url, String name) {
            this.url = url;
            this.name = name;
        }
    }
}
