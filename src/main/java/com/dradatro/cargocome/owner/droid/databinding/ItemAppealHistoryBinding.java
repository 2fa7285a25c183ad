/*
 * Provides typed access to the item_appeal_history layout: a LinearLayout root and five TextViews.
 * inflate creates the views and delegates to bind, which fetches each child by id in a fixed order
 * and records the current id before each lookup. A missing child ends the lookups and turns that
 * recorded id into the exception message. Otherwise all views go into a final, immutable instance.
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

public final class ItemAppealHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppealStatus;

    @NonNull
    public final TextView tvAppealType;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWaybillCode;

    /**
     * Private constructor. Fields are assigned once here, and the public fields are final.
     */
    private ItemAppealHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppealStatus,
                                     @NonNull TextView tvAppealType, @NonNull TextView tvOrderCode,
                                     @NonNull TextView tvTime, @NonNull TextView tvWaybillCode) {
        this.rootView = rootView;
        this.tvAppealStatus = tvAppealStatus;
        this.tvAppealType = tvAppealType;
        this.tvOrderCode = tvOrderCode;
        this.tvTime = tvTime;
        this.tvWaybillCode = tvWaybillCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppealHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppealHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and the flag decides whether the view is added
        // afterwards. parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.item_appeal_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppealHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it.
        int id;
        missingId: {
            // Checks run status, type, order code, time, waybill code. With both tv_time and
            // tv_waybill_code missing, only tv_time is reported, because the break happens there.
            id = R.id.tv_appeal_status;
            TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealStatus == null) {
                break missingId;
            }

            id = R.id.tv_appeal_type;
            TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
            if (tvAppealType == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_waybill_code;
            TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
            if (tvWaybillCode == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views. The cast assumes the layout root
            // is a LinearLayout.
            return new ItemAppealHistoryBinding((LinearLayout) rootView, tvAppealStatus,
                    tvAppealType, tvOrderCode, tvTime, tvWaybillCode);
        }
        // id still holds the failed lookup's resource id, which this call converts to its name for
        // the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
