/*
 * Collects a rating for one dispatcher and submits it. The screen offers a star rating, tags
 * loaded from a dictionary, and a free-text opinion. The dispatcher id arrives in the intent, and
 * a missing id closes the screen before any setup. Tag chips toggle their own localIsSelected
 * flags. On submit, the code validates stars and text, turns stars into a numeric score, gathers
 * the selected tag names, confirms with the user, posts the body and returns RESULT_OK on success.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEvaluateHighLevelSchedulingBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddEvaluateBody;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.EvaluateHighLevelSchedulingAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价高级调度
 */
public class EvaluateHighLevelSchedulingActivity extends BaseViewBindingActivity<ActivityEvaluateHighLevelSchedulingBinding> {

    private static final String EXTRA_H_LEVEL_DISPATCHER_ID = "extra_h_level_dispatcher_id";

    private EvaluateHighLevelSchedulingAdapter mAdapter;

    /**
     * Zero means the extra was absent; initViews rejects that case.
     */
    private long mHLevelDispatcherId;

    public static Intent startIntent(Context context, long id) {
        Intent intent = new Intent(context, EvaluateHighLevelSchedulingActivity.class);
        intent.putExtra(EXTRA_H_LEVEL_DISPATCHER_ID, id);
        return intent;
    }

    @Override
    protected ActivityEvaluateHighLevelSchedulingBinding getViewBinding() {
        return ActivityEvaluateHighLevelSchedulingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("评价高级调度", true);

        // A missing extra yields 0. The early return keeps listeners and the tag request from
        // being set up on a screen that is closing.
        mHLevelDispatcherId = getIntent().getLongExtra(EXTRA_H_LEVEL_DISPATCHER_ID, 0L);
        if (mHLevelDispatcherId == 0) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }

        setupListener();
        setupRecyclerView();

        initData();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnSubmit, this::onSubmit);

        mBinding.etEvaluate.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Shows the current character count of the opinion field after each change.
                mBinding.tvNumberOfWords.setText(s.length() + "");
            }
        });
        // setFilters replaces any existing input filters with those from
        // AppHelper.emojiExcludeFilter, given 500.
        mBinding.etEvaluate.setFilters(AppHelper.emojiExcludeFilter(500));
    }

    private void setupRecyclerView() {
        mAdapter = new EvaluateHighLevelSchedulingAdapter();

        // Tapping a chip flips its selection flag, which onSubmit later reads to build the tag
        // list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DicListModel item = mAdapter.getItemOrNull(position);
            if (item != null) {
                item.toggle();
                adapter.notifyItemChanged(position);
            }
        });

        // Row direction with wrapping lays the tags out left to right and moves them to a new line
        // when a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);

        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Fetches the dictionary entries of type "evaluation tags" to use as selectable chips.
        // Unlike the list screen, only baseMapper is applied and there is no empty-data handling.
        TokenRetrofit.instance()
                .createSettingService()
                .getDicList("评价标签", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {

                    @Override
                    public void onNext(List<DicListModel> listModels) {
                        mAdapter.setList(listModels);
                    }
                });
    }

    private void onSubmit(View view) {
        // A rating of 0 means no star was chosen, so the form is blocked.
        if (mBinding.starBarView.getStarRating() == 0) {
            ToastUtils.showWarnToast("请填写综合得分");
            return;
        }
        // Trimming makes an opinion of only whitespace count as empty.
        String evaluate = mBinding.etEvaluate.getText().toString().trim();

        if (TextUtils.isEmpty(evaluate)) {
            ToastUtils.showWarnToast("请填写评价意见");
            return;
        }

        AddEvaluateBody body = new AddEvaluateBody();
        body.hLevelDispatcherId = mHLevelDispatcherId;
        // The cast truncates fractional ratings, for example 3.5 becomes 3. Each whole star maps
        // to 20 × stars − 1, so 3 stars gives 59 and 5 gives 99. Any other value leaves score at
        // its default.
        switch ((int) mBinding.starBarView.getStarRating()) {
            case 1:
                body.score = 19;
                break;
            case 2:
                body.score = 39;
                break;
            case 3:
                body.score = 59;
                break;
            case 4:
                body.score = 79;
                break;
            case 5:
                body.score = 99;
                break;
        }

        // Holds the names of the selected chips; the list may be empty, because tags are not
        // required.
        body.tag = new ArrayList<>();
        for (DicListModel model : mAdapter.getData()) {
            if (model.localIsSelected) {
                body.tag.add(model.name);
            }
        }
        body.content = evaluate;

        // The body is built before confirmation, but it is posted only if the user confirms.
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定提交吗？");
        dialog.setOnTrueListener(() -> addEvaluate(body));
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }


    private void addEvaluate(AddEvaluateBody body) {
        // selfMapper keeps the raw AppResponse, and success is the only outcome handled here.
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .addEvaluate(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("提交成功");
                        // RESULT_OK lets the caller know that an evaluation was submitted.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
