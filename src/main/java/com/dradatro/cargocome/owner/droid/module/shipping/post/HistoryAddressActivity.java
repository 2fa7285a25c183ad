/*
 * Shows the user's previously used addresses, fetched from the server, and hands the tapped one
 * back to the calling screen. startIntent packs a type, and initViews reads it back. A missing
 * type closes the screen at once; otherwise the list is built and loaded. The adapter and the
 * request both reduce the type to 1 or 2 in the same way. A tap stores the chosen
 * HistoryAddressModel in the result and finishes.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityHistoryAddressBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.AddressDetailsAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

public class HistoryAddressActivity extends BaseViewBindingActivity<ActivityHistoryAddressBinding> {

    /**
     * Key under which the caller finds the chosen HistoryAddressModel in the RESULT_OK intent.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private static final String EXTRA_TYPE = "extra_type";

    private int mType;

    private AddressDetailsAdapter mAdapter;

    /**
     * The type should be nonzero, since 0 is what initViews sees when the extra is absent. The
     * chosen address only reaches callers that launch this intent for a result.
     */
    public static Intent startIntent(Context context, int type) {
        Intent i = new Intent(context, HistoryAddressActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        return i;
    }

    @Override
    protected ActivityHistoryAddressBinding getViewBinding() {
        return ActivityHistoryAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("历史地址", true);

        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (mType == 0) {
            ToastUtils.shortToast("网络异常");
            finish();
        } else {
            setupRecyclerView();
            getHistoryAddress();
        }
    }

    private void setupRecyclerView() {
        // Types 1 and 3 map to 1; every other nonzero type maps to 2, e.g. 4 → 2 and 5 → 2.
        // getHistoryAddress uses the same mapping, so the list style matches the data requested.
        mAdapter = new AddressDetailsAdapter(mType == 1 || mType == 3 ? 1 : 2);
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click on a position with no item does nothing.
            HistoryAddressModel item = mAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }
            setResult(item);
        });
        mBinding.rvAddress.setAdapter(mAdapter);
    }

    private void getHistoryAddress() {
        TokenRetrofit.instance().createOrderService().getHistoryAddress(mType == 1 || mType == 3 ? 1 : 2)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HistoryAddressModel>>() {
                    @Override
                    public void onNext(List<HistoryAddressModel> data) {
                        // Each successful response replaces the whole list rather than appending
                        // to it.
                        mAdapter.setList(data);
                    }
                });
    }

    /**
     * Private overload taking a model; it sets RESULT_OK before finish so the caller receives the
     * address.
     */
    private void setResult(HistoryAddressModel model) {
        Intent i = new Intent();
        i.putExtra(EXTRA_MODEL, model);
        setResult(RESULT_OK, i);
        finish();
    }

}
