/*
 * Feeds conversation rows to a list by extending MyBaseMessageAdapter with its view-type and
 * view-holder logic kept as is, and by assigning mProviderManager from the Rong conversation-list
 * config when the adapter is built.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.view.ViewGroup;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends MyBaseMessageAdapter<BaseUiConversation> {
    public MyMessageAdapter() {
        // The provider manager comes from the shared Rong config, so row types depend on that
        // global setup.
        mProviderManager = RongConfigCenter.conversationListConfig().getProviderManager();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setDataCollection(List<BaseUiConversation> collection) {
        // A null collection becomes an empty list before it reaches the superclass.
        if (collection == null) collection = new ArrayList<>();
        super.setDataCollection(collection);
        // Forces a full redraw after every replacement of the data.
        notifyDataSetChanged();
    }
}
