/*
 * Shows the account cancellation screen, with one button that marks cancellation as requested.
 * After a tap it waits two seconds behind a progress indicator, then stores a flag in SPUtils and
 * switches the button to a disabled "cancellation pending" state. initViews reads the same flag,
 * so the disabled state is restored on later visits.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityCancellationBinding;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CancellationActivity extends BaseViewBindingActivity<ActivityCancellationBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CancellationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCancellationBinding getViewBinding() {
        return ActivityCancellationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("注销账号", true);
        initListener();
        if (SPUtils.getCancellationSubmitFlag()) { // 如果提交过注销申请
            mBinding.btnCancellation.setEnabled(false);
            mBinding.btnCancellation.setText("申请注销中");
        }
    }

    private void initListener() {
        // A plain click listener is used, so each tap made before the button becomes disabled
        // starts its own timer.
        mBinding.btnCancellation.setOnClickListener( view -> {
            // Observable.timer emits a single value after two seconds, and no request is made. All
            // effects happen in onNext, after the progress indicator has shown for that time.
            Observable.timer(2, TimeUnit.SECONDS)
                    .compose(RxJavas.scheduler())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new CommonObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // The flag is written before the UI changes, so initViews shows the
                            // pending state even if the screen is left right away.
                            SPUtils.putCancellationSubmitFlag(true);
                            ToastUtils.showSuccessToast("已提交申请");
                            // view is the tapped button, cast to TextView so it gets the same text
                            // that initViews sets for the stored flag.
                            view.setEnabled(false);
                            ((TextView)view).setText("申请注销中");
                        }
                    });
        });
    }

}
