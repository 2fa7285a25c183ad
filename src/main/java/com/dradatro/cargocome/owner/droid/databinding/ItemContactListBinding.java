/*
 * Maps the item_contact_list layout onto a holder for its LinearLayout root, a CircleImageView and
 * three TextViews. The inflate overloads create the views and delegate to bind. bind resolves each
 * child by id in a fixed order and throws with the name of the first id it cannot find. When all
 * are found, the private constructor stores them in final fields, so no returned binding has a
 * null view.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Because findChildViewById is generic, a view with this id of another class throws
     * ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final CircleImageView friendUserImage;

    @NonNull
    public final TextView tvContactIndexLetter;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvType;

    private ItemContactListBinding(@NonNull LinearLayout rootView,
                                   @NonNull CircleImageView friendUserImage,
                                   @NonNull TextView tvContactIndexLetter,
                                   @NonNull TextView tvContactName, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.friendUserImage = friendUserImage;
        this.tvContactIndexLetter = tvContactIndexLetter;
        this.tvContactName = tvContactName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then optionally adds the root to parent. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactListBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // The image is looked up first, then index letter, name and type. If both the name and
            // type views are absent, only tv_contact_name is reported.
            id = R.id.friend_user_image;
            CircleImageView friendUserImage = ViewBindings.findChildViewById(rootView, id);
            if (friendUserImage == null) {
                break missingId;
            }

            id = R.id.tv_contact_index_letter;
            TextView tvContactIndexLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvContactIndexLetter == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must also be a LinearLayout
            // for the cast.
            return new ItemContactListBinding((LinearLayout) rootView, friendUserImage,
                    tvContactIndexLetter, tvContactName, tvType);
        }
        // id holds whichever lookup failed, and its resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
