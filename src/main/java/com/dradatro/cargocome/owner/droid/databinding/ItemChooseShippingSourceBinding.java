/*
 * Wraps the item_choose_shipping_source layout in a holder for its LinearLayout root and six
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up each child in a fixed sequence, updating a shared id variable before each lookup, so a
 * failure can report exactly which view is missing. Only a complete lookup produces an instance,
 * and its fields never change afterwards.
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

public final class ItemChooseShippingSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvEndPlace;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvStartPlace;

    /**
     * Callable only from bind. Each argument is a view already confirmed present.
     */
    private ItemChooseShippingSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApply,
                                            @NonNull TextView tvEndPlace, @NonNull TextView tvInfo,
                                            @NonNull TextView tvOrderCode, @NonNull TextView tvOrderTime,
                                            @NonNull TextView tvStartPlace) {
        this.rootView = rootView;
        this.tvApply = tvApply;
        this.tvEndPlace = tvEndPlace;
        this.tvInfo = tvInfo;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderTime = tvOrderTime;
        this.tvStartPlace = tvStartPlace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseShippingSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseShippingSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and addView attaches it only when asked. A true flag
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_choose_shipping_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseShippingSourceBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // Order: apply, end place, info, order code, order time, start place. For example, if
            // tv_info and tv_start_place are both missing, the loop breaks at tv_info, and that is
            // the id in the message.
            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_end_place;
            TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvEndPlace == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_start_place;
            TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvStartPlace == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and any other root type throws ClassCastException
            // here.
            return new ItemChooseShippingSourceBinding((LinearLayout) rootView, tvApply, tvEndPlace,
                    tvInfo, tvOrderCode, tvOrderTime, tvStartPlace);
        }
        // Converts the failed lookup's integer id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
