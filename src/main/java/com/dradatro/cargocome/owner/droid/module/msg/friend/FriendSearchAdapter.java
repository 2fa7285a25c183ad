/*
 * Binds each Friend to an item_contact_searchlist row showing the name (masked when it looks like
 * a phone number), a source tag styled by friendFrom, and an avatar. Both branches of each check
 * set their view, because rows are reused and would otherwise keep an earlier friend's styling.
 * LoadMoreModule lets the owning list attach load-more paging to this adapter.
 */
package com.dradatro.cargocome.owner.droid.module.msg.friend;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> implements LoadMoreModule {
    public FriendSearchAdapter(List<Friend> data) {
        super(R.layout.item_contact_searchlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Friend info) {
        String name = "";
        // 11位且以1开头的名字视为手机号，需隐藏中间位
        if (!TextUtils.isEmpty(info.name) && info.name.startsWith("1") && info.name.length() == 11) {
            // For example a name of 13800001111 goes through hidePhoneNumber, while a 10-character
            // name or one starting with 2 is shown unchanged.
            name = AppHelper.hidePhoneNumber(info.name);
        } else {
            name = info.name;
        }
        holder.setText(R.id.tv_search_name, name);
        TextView tvTyp = holder.getView(R.id.tv_type);
        // friendFrom 3 gets the FF8F1F text colour and matching background; every other value,
        // including 5, gets the 00B578 style.
        if (info.friendFrom == 3) {
            tvTyp.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
            tvTyp.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_fff3e6_stroke_fff8f1f_r2));
        } else {
            tvTyp.setTextColor(AppHelper.getColor(R.color.color_00B578));
            tvTyp.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_ecfff9_stroke_00b578_r2));
        }

        // Only friendFrom 5 gets the start icon; otherwise it is cleared so a reused row drops an
        // icon set earlier.
        if (info.friendFrom == 5) {
            tvTyp.setCompoundDrawablesRelativeWithIntrinsicBounds( AppHelper.getDrawable(R.drawable.ic_nuode_manager), null, null, null);
        }else{
            tvTyp.setCompoundDrawablesRelativeWithIntrinsicBounds( null, null, null, null);
        }
        holder.setText(R.id.tv_type, info.friendFromStr);
        // The tag is gone when friendFromStr is null or empty, so its colours only show when there
        // is text.
        holder.setGone(R.id.tv_type, TextUtils.isEmpty(info.friendFromStr));
        if (!TextUtils.isEmpty(info.headUrl)){
            Glide.with(getContext())
                    .load(info.headUrl)
                    .placeholder(R.mipmap.ig_avatar)
                    .dontAnimate()
                    .error(R.mipmap.ig_avatar)
                    .fitCenter()
                    .into((ImageView) holder.getView(R.id.search_user_image));
        }else{
            // Loading the default avatar explicitly, rather than leaving the view alone, replaces
            // the image a reused row showed before.
            Glide.with(getContext())
                    .load(R.mipmap.ig_avatar)
                    .fitCenter()
                    .into((ImageView) holder.getView(R.id.search_user_image));
        }
    }
}
