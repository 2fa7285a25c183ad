/*
 * Binds a feedback photo grid from a list of image strings. The `ADD` marker item renders as an
 * add tile; every other string is loaded with Glide and gets a visible delete icon.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemFeedbackPhotoBinding;

import java.util.List;

public class FeedbackPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Sentinel item value: an entry equal to it is drawn as the add tile rather than loaded as an
     * image, so callers place it in the list themselves.
     */
    public static final String ADD = "add";

    public FeedbackPhotoAdapter(List<String> data) {
        super(R.layout.item_feedback_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ItemFeedbackPhotoBinding binding = ItemFeedbackPhotoBinding.bind(helper.itemView);
        // Both branches set the delete icon's visibility, so a recycled view never shows a stale
        // delete icon on the add tile or hides it on a photo.
        if (TextUtils.equals(item, ADD)) {
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivPhoto.setImageResource(R.mipmap.ic_three_photo_plus);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item)
                    .into(binding.ivPhoto);
        }
    }
}
