/*
 * Shows one evaluation in full. start puts the evaluation id in the intent, initViews reads it
 * back and calls getDetail, and the response is handed to setInfo, which fills the bound views.
 * The request is tied to the activity lifecycle and shows a progress indicator while it runs. The
 * three label arrays turn the numeric tag codes in the response into display text, chosen by the
 * rating type.
 */
package com.dradatro.cargocome.owner.droid.module.my.rating;

import android.content.Context;
import android.content.Intent;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.TextSelectAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMyRatingDetailBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.carrierorder.MyEvaluation;

import java.util.ArrayList;

public class MyRatingDetailActivity extends BaseViewBindingActivity<ActivityMyRatingDetailBinding> {
    public static final String EXTRA_ID = "extra_id";

    private String mId;

    /**
     * Entry point used by the list screen, which passes the id of the tapped row.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyRatingDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMyRatingDetailBinding getViewBinding() {
        return ActivityMyRatingDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // Without an intent, mId stays null and getDetail still runs with that null.
        if (getIntent() != null) {
            mId = getIntent().getStringExtra(EXTRA_ID);
        }
        setToolbarTitle("评价详情", true);
        getDetail();
    }

    private void getDetail() {
        TokenRetrofit.instance().createCarrierOrderService()
                .getOwnerEvaluateDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(this.onProgressObservableTransformer())
                .subscribe(new AppObserver<MyEvaluation>() {
                    @Override
                    public void onNext(MyEvaluation myEvaluation) {
                        // A null body leaves every view with its layout default.
                        if (myEvaluation != null) {
                            setInfo(myEvaluation);
                        }
                    }
                });
    }

    private void setInfo(MyEvaluation item) {
        mBinding.tvOrderCode.setText(item.orderCode);
        mBinding.tvCarrierOrderCode.setText(item.carrierOrderCode);
        mBinding.tvOrderTme.setText(item.shipperOrder_CreationTime);
        // Four fields are joined by " | ": the formatted appraiser name, car code, length text and
        // vehicle type text.
        mBinding.tvDriverInfo.setText(String.format("%s | %s | %s | %s", AppHelper.formatName(item.appraiser, "师傅"), item.carCode, item.lengthStr, item.typeStrs));
        mBinding.tvStartPlace.setText(item.shipperOrder_DeliveryAddressDetail);
        mBinding.tvEndPlace.setText(item.shipperOrder_ArrivalAddressDetail);
        // Example: name "钢材", packaging "散装", weight 10 to 20 and volume 30 to 40 give "钢材 |
        // 散装，10-20吨 | 30-40方".
        mBinding.tvCarrierInfo.setText(String.format("%s | %s，%s-%s吨 | %s-%s方",
                item.shipperOrderGood_Name,
                item.shipperOrderGood_PackagingType,
                item.shipperOrderGood_WeightMin, item.shipperOrderGood_WeightMax,
                item.shipperOrderGood_VolumeMin, item.shipperOrderGood_VolumeMax));
        // Rating types 1, 2 and 3 select the bad, normal and good icons. Any other value leaves
        // the icon as it was.
        switch (item.ratingType) {
            case 1:
                mBinding.ivRatingType.setImageResource(R.mipmap.ic_bad_evaluation);
                break;
            case 2:
                mBinding.ivRatingType.setImageResource(R.mipmap.ic_normal_evaluation);
                break;
            case 3:
                mBinding.ivRatingType.setImageResource(R.mipmap.ic_good_evaluation);
                break;
        }
        mBinding.tvRatingText.setText(item.ratingTypeStr);
        mBinding.tvRatingTime.setText(item.ratingCreationTime);
        mBinding.tvRatingContent.setText(item.content);
        TextSelectAdapter adapter = new TextSelectAdapter(new ArrayList<>());
        adapter.setCanSelect(false);
        // With no tags the method returns before the adapter and layout manager are attached, so
        // the tag area stays empty.
        if (item.tags == null) return;
        // Each tag is a 1-based numeric code into the array for the rating type. For example, tag
        // "1" with ratingType 3 shows good[0], "态度友好". A code that is not a number, or that falls
        // outside the array, throws.
        for (String s : item.tags) {
            // Type 3 reads from good and type 2 from normal. Every other type, including 1, reads
            // from bad.
            if (item.ratingType == 3)
                adapter.addData(good[Integer.parseInt(s) - 1]);
            else if (item.ratingType == 2)
                adapter.addData(normal[Integer.parseInt(s) - 1]);
            else
                adapter.addData(bad[Integer.parseInt(s) - 1]);
        }
        mBinding.recyclerView.setAdapter(adapter);
        // The Flexbox layout manager wraps the tags onto a new line when the width fills.
        mBinding.recyclerView.setLayoutManager(new FlexboxLayoutManager(this));
    }

    /**
     * Label tables indexed by tag code minus one, so the order of entries fixes which code maps to
     * which label.
     */
    private final String[] good = new String[]{"态度友好", "运费秒结", "货源真实", "配合完美", "装卸高效", "反馈及时"};
    private final String[] normal = new String[]{"货源不准确", "装卸缓慢", "沟通一般", "运费支付慢"};
    private final String[] bad = new String[]{"错误地址", "拖欠运费", "态度恶劣", "虚假货源", "装卸压车"};
}
