/*
 * Turns the item_address_details layout into one object that holds its root LinearLayout and four
 * child views. Both inflate paths build the view tree and pass its root to bind. bind looks up
 * each required child by id and stops at the first one it cannot find. The holder is built only
 * when every lookup succeeds, so each field of a returned instance is non-null and never
 * reassigned.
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

public final class ItemAddressDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCommon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, and only after every child lookup has succeeded.
     */
    private ItemAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
                                      @NonNull TextView tvCommon, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvCommon = tvCommon;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and attaching is left to the flag
        // below. If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_address_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressDetailsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookups run in the order address, common, name, line. If several views are missing,
            // only the first in this order is reported.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_common;
            TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvCommon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException, even though
            // every child was found.
            return new ItemAddressDetailsBinding((LinearLayout) rootView, tvAddress, tvCommon,
                    tvName, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
