/*
 * Shows a list of frozen balance entries, fetched in one request when the screen opens. A toolbar
 * action opens a dialog that explains frozen funds. The list has no refresh or paging.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityFreezeBalanceBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.FreezeBalanceListRsp;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

public class FreezeBalanceActivity extends BaseViewBindingActivity<ActivityFreezeBalanceBinding> {

    private FreezeBalanceAdapter mAdapter;

    /**
     * Needs no extras; the list is loaded from the service with no parameters.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FreezeBalanceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityFreezeBalanceBinding getViewBinding() {
        return ActivityFreezeBalanceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // The last two arguments add a toolbar action, and its listener opens the explanation
        // dialog.
        setToolbarTitle("冻结金额", true, "说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE, "什么是冻结资金", "指您有部分资金额度不能使用，一般是司机不可退的订金额度，待货已送达后，该部分资金自动解冻后，才能够正常使用。");
                dialog.setTrueString("我知道啦");
                // Shown through the support fragment manager, so the dialog is managed by the
                // activity's fragment lifecycle.
                dialog.show(getSupportFragmentManager(), "tag");
            }
        });
        initRecyclerView();
        // Called once after the adapter exists, because onNext writes straight into mAdapter.
        getList();
    }

    private void initRecyclerView() {
        mAdapter = new FreezeBalanceAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        int space = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(space));
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        // Shown by the adapter when setList receives an empty list.
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Maps the base response and then the list payload, and shows a progress indicator while the
     * request runs. There are no skip or page arguments, so the whole list arrives in one
     * response.
     */
    private void getList() {
        TokenRetrofit.instance()
                .createBalanceService()
                .getFreezeBalanceList()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<FreezeBalanceListRsp>>() {
                    @Override
                    public void onNext(List<FreezeBalanceListRsp> rsps) {
                        // Replaces any current rows with the full result.
                        mAdapter.setList(rsps);
                    }
                });
    }
}
