/*
 * Binds one chat search result row. It loads a circular avatar with a placeholder chosen by result
 * type, shows the title with phone-number masking, and styles an optional source tag. A content
 * line is shown only when there is content.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemChatSearchBinding;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;

public class ChatSearchAdapter extends BaseQuickAdapter<ChatSearchModel, BaseViewHolder> {
    public ChatSearchAdapter() {
        super(R.layout.item_chat_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchModel item) {
        ItemChatSearchBinding binding = ItemChatSearchBinding.bind(helper.itemView);

        // Type 1 uses the driver avatar as placeholder and error image; every other type uses the
        // group icon. The placeholder also shows when loading fails.
        if (item.type == 1) {
            Glide.with(getContext())
                    .load(item.url)
                    .circleCrop()
                    .placeholder(R.mipmap.ic_default_driver_avatar)
                    .error(R.mipmap.ic_default_driver_avatar)
                    .into(binding.ivAvatar);
        } else {
            Glide.with(getContext())
                    .load(item.url)
                    .circleCrop()
                    .placeholder(R.drawable.group_icon)
                    .error(R.drawable.group_icon)
                    .into(binding.ivAvatar);
        }

        // A title is treated as a mobile number only when it starts with "1" and is exactly 11
        // characters long; such titles go through `AppHelper.hidePhoneNumber`. A 10-character
        // title starting with "1" is shown unchanged.
        if (!TextUtils.isEmpty(item.title) && item.title.startsWith("1") && item.title.length() == 11) {
            binding.tvTitle.setText(AppHelper.hidePhoneNumber(item.title));
        } else {
            binding.tvTitle.setText(item.title);
        }
        // Visibility depends on `search == 1`, but the tag's text and colours are set on every
        // bind, so a recycled row never keeps another item's styling.
        binding.tvType.setVisibility(item.search == 1 ? View.VISIBLE : View.GONE);
        binding.tvType.setText(item.friendFromStr);
        // Source 3 gets the orange text and border; any other value gets the green style.
        if (item.friendFrom == 3) {
            binding.tvType.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
            binding.tvType.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_fff3e6_stroke_fff8f1f_r2));
        } else {
            binding.tvType.setTextColor(AppHelper.getColor(R.color.color_00B578));
            binding.tvType.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_ecfff9_stroke_00b578_r2));
        }
        // An empty content string hides the line rather than leaving a blank row.
        binding.tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(item.content);
    }
}
