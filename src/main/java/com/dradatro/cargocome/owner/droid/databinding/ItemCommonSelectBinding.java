/*
 * Binds the item_common_select layout, a LinearLayout holding one TextView with id tv, to a small
 * immutable holder. inflate builds the view and delegates to bind. bind returns a holder if the
 * child is found and throws an exception naming the id if it is not.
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

public final class ItemCommonSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once from the child with id tv, and non-null on any instance bind returns.
     */
    @NonNull
    public final TextView tv;

    private ItemCommonSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent is used here only for layout parameters, and attachment depends on the flag
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_common_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonSelectBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // With a single required child, a failed lookup here is the only way to reach the
            // throw below.
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ItemCommonSelectBinding((LinearLayout) rootView, tv);
        }
        // getResourceName turns the integer id into its name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
