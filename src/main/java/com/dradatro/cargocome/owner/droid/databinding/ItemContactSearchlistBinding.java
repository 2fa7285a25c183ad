/*
 * Binds the item_contact_searchlist layout to a holder for its LinearLayout root, a
 * CircleImageView and two TextViews. inflate builds the tree and passes it to bind. bind finds the
 * three children by id, stops at the first one missing and reports it by name. Otherwise it builds
 * an instance whose final fields are all non-null.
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

public final class ItemContactSearchlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Any view with this id must be a CircleImageView, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView searchUserImage;

    @NonNull
    public final TextView tvSearchName;

    @NonNull
    public final TextView tvType;

    private ItemContactSearchlistBinding(@NonNull LinearLayout rootView,
                                         @NonNull CircleImageView searchUserImage,
                                         @NonNull TextView tvSearchName, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.searchUserImage = searchUserImage;
        this.tvSearchName = tvSearchName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactSearchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactSearchlistBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true. Inflation itself never
        // attaches it, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_contact_searchlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactSearchlistBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookup order is search_user_image, tv_search_name, tv_type. A missing image stops
            // the lookups before the two text views are checked.
            id = R.id.search_user_image;
            CircleImageView searchUserImage = ViewBindings.findChildViewById(rootView, id);
            if (searchUserImage == null) {
                break missingId;
            }

            id = R.id.tv_search_name;
            TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast to LinearLayout assumes the layout's root element is of that type, and any
            // other root throws ClassCastException.
            return new ItemContactSearchlistBinding((LinearLayout) rootView, searchUserImage,
                    tvSearchName, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
