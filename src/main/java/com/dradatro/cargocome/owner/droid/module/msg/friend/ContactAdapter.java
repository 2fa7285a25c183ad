/*
 * Renders a ListView of friends with a letter header above the first row of each group, and
 * exposes the groups through SectionIndexer. A row's section is the character code of the first
 * char of its sortLetters. A header shows when a row is the first index with that section, so rows
 * must arrive grouped by sortLetters for each letter to head one run. getView sets every view on
 * each call because convertView rows are recycled.
 */
package com.dradatro.cargocome.owner.droid.module.msg.friend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {
    private List<Friend> mContactInfoList;
    private LayoutInflater inflater;

    /**
     * Holds the row's child views in the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
        TextView tv_type;
        CircleImageView ci_userimage;
    }

    public ContactAdapter(Context context, List<Friend> list) {
        this.mContactInfoList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mContactInfoList == null ? 0 : mContactInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mContactInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        if (convertView == null) {
            item = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_contact_list, null);
            item.tv_letter = convertView.findViewById(R.id.tv_contact_index_letter);
            item.tv_name = convertView.findViewById(R.id.tv_contact_name);
            item.ci_userimage = convertView.findViewById(R.id.friend_user_image);
            item.tv_type = convertView.findViewById(R.id.tv_type);
            convertView.setTag(item);
        } else {
            item = (ViewHolder) convertView.getTag();
        }

        Friend contactInfo = mContactInfoList.get(position);
        // With sortLetters "A…", "A…", "B…", row 1 has section 65 and first position 0, so its
        // header hides; row 2 has section 66 and first position 2, so it shows "B".
        int section = getSectionForPosition(position);
        int positionForSection = getPositionForSection(section);
        if (position == positionForSection) {
            item.tv_letter.setVisibility(View.VISIBLE);
            // This sort key gets a fixed administrator header instead of its first character.
            if (TextUtils.equals(contactInfo.sortLetters, "\u2191")) {
                item.tv_letter.setText("管理员");
            } else {
                item.tv_letter.setText(String.valueOf(contactInfo.sortLetters.charAt(0)));
            }
        } else {
            item.tv_letter.setVisibility(View.GONE);
        }
        item.tv_name.setText(contactInfo.name);
        // friendFrom 3 gets one colour pair and every other value another; 5 also gets a leading
        // icon, which is cleared otherwise so a recycled row does not keep it.
        if (contactInfo.friendFrom == 3) {
            item.tv_type.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
            item.tv_type.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_fff3e6_stroke_fff8f1f_r2));
        } else {
            item.tv_type.setTextColor(AppHelper.getColor(R.color.color_00B578));
            item.tv_type.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_ecfff9_stroke_00b578_r2));
        }

        if (contactInfo.friendFrom == 5) {
            item.tv_type.setCompoundDrawablesRelativeWithIntrinsicBounds(AppHelper.getDrawable(R.drawable.ic_nuode_manager), null, null, null);
        } else {
            item.tv_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        // The label hides when friendFromStr is null or empty.
        item.tv_type.setVisibility(!TextUtils.isEmpty(contactInfo.friendFromStr) ? View.VISIBLE : View.GONE);
        item.tv_type.setText(contactInfo.friendFromStr);

        if (!TextUtils.isEmpty(contactInfo.headUrl)) {
            Glide.with(convertView.getContext()).load(contactInfo.headUrl).placeholder(R.mipmap.ig_avatar).dontAnimate().error(R.mipmap.ig_avatar).fitCenter().into(item.ci_userimage);
        } else {
            // Loading the default avatar explicitly replaces any image left over from the recycled
            // row.
            Glide.with(convertView.getContext()).load(R.mipmap.ig_avatar).into(item.ci_userimage);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan, so each getView costs O(n); it returns the first matching index,
        // or -1 if no row has that section.
        for (int i = 0; i < getCount(); i++) {
            if (section == getSectionForPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Throws if sortLetters is null or empty, so every Friend given to the adapter needs at
        // least one sort letter.
        return mContactInfoList.get(position).sortLetters.charAt(0);
    }

    /**
     * Replaces the list reference, then redraws all rows.
     */
    public void updateContactInfoList(List<Friend> list) {
        this.mContactInfoList = list;
        notifyDataSetChanged();
    }
}
