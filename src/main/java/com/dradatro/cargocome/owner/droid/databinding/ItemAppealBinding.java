/*
 * Wraps the item_appeal layout in a holder for its LinearLayout root and seven TextViews. Both
 * inflate overloads end in bind, which resolves the children one id at a time. The first id with
 * no matching view aborts the whole binding with an exception that names it. Only a full set of
 * children reaches the private constructor, so no field of a returned binding is ever null.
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

public final class ItemAppealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppealContent;

    @NonNull
    public final TextView tvAppealStatus;

    @NonNull
    public final TextView tvAppealTime;

    @NonNull
    public final TextView tvCarrierOrderCode;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvType;

    /**
     * Only bind calls this, so every argument has already been checked for null.
     */
    private ItemAppealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppealContent,
                              @NonNull TextView tvAppealStatus, @NonNull TextView tvAppealTime,
                              @NonNull TextView tvCarrierOrderCode, @NonNull TextView tvDetail,
                              @NonNull TextView tvOrderCode, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvAppealContent = tvAppealContent;
        this.tvAppealStatus = tvAppealStatus;
        this.tvAppealTime = tvAppealTime;
        this.tvCarrierOrderCode = tvCarrierOrderCode;
        this.tvDetail = tvDetail;
        this.tvOrderCode = tvOrderCode;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout parameters declared on the XML
        // root, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView separately means the view
        // is bound the same way whether or not it is attached. A true flag with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.item_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppealBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // For example, if tv_carrier_order_code is absent, id still holds that id when the
            // break runs. tv_detail, tv_order_code and tv_type are then never looked up, and the
            // message names tv_carrier_order_code.
            id = R.id.tv_appeal_content;
            TextView tvAppealContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealContent == null) {
                break missingId;
            }

            id = R.id.tv_appeal_status;
            TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealStatus == null) {
                break missingId;
            }

            id = R.id.tv_appeal_time;
            TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealTime == null) {
                break missingId;
            }

            id = R.id.tv_carrier_order_code;
            TextView tvCarrierOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCarrierOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ItemAppealBinding((LinearLayout) rootView, tvAppealContent, tvAppealStatus,
                    tvAppealTime, tvCarrierOrderCode, tvDetail, tvOrderCode, tvType);
        }
        // getResourceName returns a package:type/entry string, so the message shows the readable
        // id name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
