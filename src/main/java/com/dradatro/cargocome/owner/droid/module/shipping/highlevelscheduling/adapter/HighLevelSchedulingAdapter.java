/*
 * Binds HLevelDispatcherModel entries to dispatcher rows. mType picks the row variant, a ranking
 * of 1 to 5 picks a medal image, and score is turned into a 1 to 5 star rating. The remaining
 * fields are copied into text views, and an exact status match shows the in-service badge.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemHighLevelSchedulingBinding;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;

public class HighLevelSchedulingAdapter extends BaseQuickAdapter<HLevelDispatcherModel, BaseViewHolder> {

    /**
     * Only the values 1 and 3 are distinguished. Any other value gets the variant with the spacer
     * and no check area.
     */
    private final int mType;

    public HighLevelSchedulingAdapter(int type) {
        super(R.layout.item_high_level_scheduling);

        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, HLevelDispatcherModel model) {
        ItemHighLevelSchedulingBinding bind = ItemHighLevelSchedulingBinding.bind(holder.itemView);

        if (mType == 3) {
            // The cast assumes the row sits in a RecyclerView. The margin is reset to 0 for the
            // other positions because recycled views would otherwise keep the first row's 10dp top
            // margin.
            ViewGroup.LayoutParams layoutParams = bind.getRoot().getLayoutParams();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutParams;
            if (holder.getLayoutPosition() == 0) {
                lp.topMargin = AppHelper.dp2px(10);
                bind.getRoot().setLayoutParams(lp);
            } else {
                lp.topMargin = 0;
                bind.getRoot().setLayoutParams(lp);
            }
        }

        // Types 1 and 3 show the check area driven by localIsSelected. Other types show the spacer
        // instead.
        if (mType == 1 || mType == 3) {
            bind.rlCheck.setVisibility(View.VISIBLE);
        } else {
            bind.space.setVisibility(View.VISIBLE);
        }

        Glide.with(getContext())
                .load(R.mipmap.ic_h_level_dispatcher)
                .into(bind.sivAvatar);

        // Rankings outside 1 to 5, such as 0 or 7, hide the medal. The default branch below hides
        // it as well.
        bind.ivRank.setVisibility(model.ranking > 0 && model.ranking < 6 ? View.VISIBLE : View.GONE);

        switch (model.ranking) {
            case 1:
                bind.ivRank.setImageResource(R.mipmap.ic_rank_1);
                break;
            case 2:
                bind.ivRank.setImageResource(R.mipmap.ic_rank_2);
                break;
            case 3:
                bind.ivRank.setImageResource(R.mipmap.ic_rank_3);
                break;
            case 4:
                bind.ivRank.setImageResource(R.mipmap.ic_rank_4);
                break;
            case 5:
                bind.ivRank.setImageResource(R.mipmap.ic_rank_5);
                break;
            default:
                bind.ivRank.setVisibility(View.GONE);
                break;
        }
        bind.tvName.setText(model.realName);
        // Scores fall into bands of 20. For example, 75 gives 4 stars, 80 or more gives 5, and
        // anything under 20, including negatives, gives 1.
        if (model.score >= 80) {
            bind.starBarView.setStarRating(5);
        } else if (model.score >= 60) {
            bind.starBarView.setStarRating(4);
        } else if (model.score >= 40) {
            bind.starBarView.setStarRating(3);
        } else if (model.score >= 20) {
            bind.starBarView.setStarRating(2);
        } else {
            bind.starBarView.setStarRating(1);
        }
        bind.tvDispatchCount.setText(String.valueOf(model.dispatchCount));
        // The rate is shown as it comes, with a percent sign appended.
        bind.tvSuccessRate.setText(model.dispatchSuccessRate + "%");
        bind.tvCollaborationsCount.setText(String.valueOf(model.cooperateCount));
        bind.ivCheck.setSelected(model.localIsSelected);
        // The literal comes first in the equals call, so a null status simply hides the badge.
        if ("服务中".equals(model.status)) {
            bind.ivInService.setVisibility(View.VISIBLE);
        } else {
            bind.ivInService.setVisibility(View.GONE);
        }
    }
}
