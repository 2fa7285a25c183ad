/*
 * Renders one row of a paged list of past evaluations: the reviewer's avatar and name, a
 * one-to-five star rating derived from a numeric score, the time, the text and a wrapping row of
 * tags. Each bind looks up views through view binding on the recycled item view, so every visual
 * property set for one case is reset in the other. Implementing LoadMoreModule turns on the
 * library's load-more support for this adapter.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemHistoricalEvaluationBinding;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherEvaluateModel;

public class HistoricalEvaluationAdapter extends BaseQuickAdapter<HLevelDispatcherEvaluateModel, BaseViewHolder> implements LoadMoreModule {

    public HistoricalEvaluationAdapter() {
        super(R.layout.item_historical_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder holder, HLevelDispatcherEvaluateModel model) {
        ItemHistoricalEvaluationBinding vb = ItemHistoricalEvaluationBinding.bind(holder.itemView);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vb.getRoot().getLayoutParams();
        // Decides the final-row styling by comparing the layout position with the data count; with
        // 3 items this branch runs at position 3. Both branches set visibility, background and
        // margin because a recycled row may still carry the other case's values.
        if (holder.getLayoutPosition() == getData().size()) {
            vb.rlLine.setVisibility(View.GONE);
            vb.llContainer.setBackgroundResource(R.drawable.shape_rect_white_r4_bottom);
            layoutParams.bottomMargin = AppHelper.dp2px(10);
            vb.getRoot().setLayoutParams(layoutParams);
        } else {
            vb.rlLine.setVisibility(View.VISIBLE);
            vb.llContainer.setBackgroundResource(R.color.white);
            layoutParams.bottomMargin = 0;
            vb.getRoot().setLayoutParams(layoutParams);
        }
        // If the avatar fails to load, the default avatar drawable is shown instead.
        Glide.with(getContext())
                .load(model.creatorUserHeadImg)
                .error(R.mipmap.ic_default_avatar)
                .into(vb.sivAvatar);
        vb.tvName.setText(AppHelper.formatName(model.creatorUserName, "老板"));
        // Thresholds are inclusive, in steps of 20: a score of 75 gives 4 stars, 80 gives 5, and
        // anything under 20, including negatives, gives 1.
        if (model.score >= 80) {
            vb.starBarView.setStarRating(5);
        } else if (model.score >= 60) {
            vb.starBarView.setStarRating(4);
        } else if (model.score >= 40) {
            vb.starBarView.setStarRating(3);
        } else if (model.score >= 20) {
            vb.starBarView.setStarRating(2);
        } else {
            vb.starBarView.setStarRating(1);
        }
        vb.tvTime.setText(model.creationTime);
        vb.tvContent.setText(model.content);
        // 评价标签
        EvaluationTagAdapter adapter = new EvaluationTagAdapter(model.tag);
        // A fresh layout manager and tag adapter are built on every bind; row direction with
        // wrapping lets tags flow onto new lines when they overflow the width.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        vb.recyclerView.setLayoutManager(manager);
        vb.recyclerView.setAdapter(adapter);

    }
}
