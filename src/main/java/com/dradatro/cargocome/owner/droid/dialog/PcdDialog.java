/*
 * Bottom-sheet picker that walks through up to three levels of area lists from the area service:
 * getProvince, then getCity for the chosen pCode, then getCounty for the chosen cCode. A tap on a
 * row goes to selectResult, which uses mType to tell which level is on screen. It writes the row's
 * code and name into mModel, fills the matching header view, and either loads the next level or
 * marks the row, depending on range. Tapping a header clears it and every level below, then
 * reloads that level. OK checks the picks against showCityWide and range before handing mModel to
 * the OnFragmentResultListener; setRange and setShowCityWide are read on taps and loads, so call
 * them before showing.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dradatro.cargocome.owner.droid.adapter.PcdAdapter;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogPcdBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.area.PcdItemModel;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

public class PcdDialog extends BaseBottomDialog<DialogPcdBinding> {

    /**
     * Passed as the request code in sendResult so the listener can tell this picker's result apart
     * from others.
     */
    public final static int REQUEST_CODE = 926;
    /**
     * The same key serves as the argument key in newInstance and as the extra key of the result
     * Intent built in sendResult.
     */
    public final static String EXTRA_MODEL = "extra_model";
    private final static String EXTRA_TITLE = "extra_title";

    private PcdAdapter mAdapter;
    private String mTitle;
    private PcdModel mModel;
    /**
     * Level whose list is shown: 1 for getProvince, 2 for getCity, 3 for getCounty. Each req
     * method sets it before its request starts, and the row click handler passes it to
     * selectResult to route the tap.
     */
    private int mType = 1;
    /**
     * Deepest level the picker walks to. With the default D, a second-level tap loads the third
     * list. With P, first-level taps only mark a row; with C, second-level taps do the same.
     */
    private Range range = Range.D;
    /**
     * When true, a normal getCounty load gets an extra "全市" row at the top, and OK needs only a
     * cCode.
     */
    private boolean showCityWide = false;

    /**
     * 按地市返回，默认false，按区县返回
     * @param showCityWide
     */
    public void setShowCityWide(boolean showCityWide) {
        this.showCityWide = showCityWide;
    }

    /**
     * The title is shown in tvTitle by initViews; the model travels in the arguments under
     * EXTRA_MODEL.
     */
    public static PcdDialog newInstance(String title, PcdModel model) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putSerializable(EXTRA_MODEL, model);
        PcdDialog fragment = new PcdDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogPcdBinding getViewBinding() {
        return DialogPcdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments, mTitle stays null and the title view shows no text.
        if (getArguments() != null) {
            mTitle = getArguments().getString(EXTRA_TITLE);
            mModel = (PcdModel) getArguments().getSerializable(EXTRA_MODEL);
        }

        mBinding.tvTitle.setText(mTitle);

        // Listeners and the adapter must exist before initData starts the first request, because
        // its response is written into mAdapter.
        setupListener();

        setupRecyclerView();

        initData();
    }

    public void setRange(Range range) {
        this.range = range;
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvP.setOnClickListener(this::onP);
        mBinding.tvC.setOnClickListener(this::onC);
        mBinding.tvD.setOnClickListener(this::onD);
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(this::onOk);
    }

    private void setupRecyclerView() {
        mAdapter = new PcdAdapter();
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PcdItemModel model = (PcdItemModel) adapter.getItemOrNull(position);
            // Rows that resolve to null are ignored, so a tap never reaches selectResult without
            // an item.
            if (model != null) {
                selectResult(model, position, mType);
            }
        });
        mBinding.rv.setHasFixedSize(true);
        mBinding.rv.setAdapter(mAdapter);
    }

    private void initData() {
        // Picks are collected in this fresh PcdModel, so selection always starts empty when the
        // dialog opens.
        mModel = new PcdModel();
        mBinding.ivPHighLight.setVisibility(View.VISIBLE);
        reqP();
    }

    /**
     * Goes back to the first level: hides and empties the second and third header rows, empties
     * the list, and reloads getProvince.
     */
    private void onP(View view) {
        mBinding.tvP.setText(null);
        mBinding.ivPHighLight.setVisibility(View.VISIBLE);
        mBinding.llC.setVisibility(View.GONE);
        mBinding.tvC.setText(null);
        mBinding.llD.setVisibility(View.GONE);
        mBinding.tvD.setText(null);
        // Emptying the list first keeps rows of the old level off screen while the new request
        // runs.
        mAdapter.setList(null);
        mModel.clear(1);
        reqP();
    }

    /**
     * Keeps the first-level pick, so getCity can reload for the same pCode; the third header row
     * is hidden and emptied.
     */
    private void onC(View view) {
        mBinding.tvC.setText(null);
        mBinding.ivCHighLight.setVisibility(View.VISIBLE);
        mBinding.llD.setVisibility(View.GONE);
        mBinding.tvD.setText(null);
        mAdapter.setList(null);
        mModel.clear(2);
        reqC(false);
    }

    /**
     * Keeps pCode and cCode and reloads getCounty for the same cCode.
     */
    private void onD(View view) {
        mBinding.tvD.setText(null);
        mAdapter.setList(null);
        mModel.clear(3);
        reqD(false);
    }

    private void reqP() {
        // Set before the request so taps on the incoming list are routed as level 1.
        mType = 1;
        // The request is bound to this dialog through RxJavas.lifecycle(this) and mapped to a
        // List<PcdItemModel> before onNext.
        TokenRetrofit.instance().createAreaService().getProvince()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> result) {
                        // A freshly loaded level starts at its first row instead of keeping the
                        // old list's scroll offset.
                        mBinding.rv.scrollToPosition(0);
                        mAdapter.setList(result);
                    }
                });
    }

    private void reqC(boolean highLight) {
        mType = 2;
        // Uses the pCode that selectResult stored for the first-level pick.
        TokenRetrofit.instance().createAreaService().getCity(mModel.pCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> result) {
                        if (highLight) {
                            for (int i = 0; i < result.size(); i++) {
                                PcdItemModel item = result.get(i);
                                if (TextUtils.equals(item.value, mModel.cCode)) {
                                    item.localIsSelected = true;
                                    int pos = i - 4;
                                    if (pos > 0) {
                                        mBinding.rv.scrollToPosition(pos);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // A plain load starts the new list at its top.
                            mBinding.rv.scrollToPosition(0);
                        }
                        mAdapter.setList(result);
                    }
                });
    }

    private void reqD(boolean highLight) {
        mType = 3;
        // Uses the cCode that selectResult stored for the second-level pick.
        TokenRetrofit.instance().createAreaService().getCounty(mModel.cCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> result) {
                        // Only on a plain load with showCityWide set, a row with a null value and
                        // text "全市" is put first; picking it later clears dCode and dName.
                        if (showCityWide && !highLight) {
                            result.add(0, new PcdItemModel(null, "全市", true));
                        }

                        if (highLight) {
                            for (int i = 0; i < result.size(); i++) {
                                PcdItemModel item = result.get(i);
                                if (TextUtils.equals(item.value, mModel.dCode)) {
                                    item.localIsSelected = true;
                                    int pos = i - 4;
                                    if (pos > 0) {
                                        mBinding.rv.scrollToPosition(pos);
                                    }
                                    break;
                                }
                            }
                        } else {
                            mBinding.rv.scrollToPosition(0);
                        }
                        mAdapter.setList(result);
                    }
                });
    }

    /**
     * position is the row's index in mAdapter, and type is mType at the time of the tap.
     */
    private void selectResult(PcdItemModel item, int position, int type) {
        switch (type) {
            case 1:
                mModel.pCode = item.value;
                mModel.pName = item.text;
                mBinding.tvP.setText(item.text);
                // With range P, the tap only moves the mark. The loop clears the first marked row
                // it finds, then this row is marked. Example: row 2 is marked and the user taps
                // row 5. Row 2 is cleared and redrawn, then row 5 is marked and redrawn.
                if (range == Range.P) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        PcdItemModel m = mAdapter.getData().get(i);
                        if (m.localIsSelected) {
                            m.localIsSelected = false;
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    item.localIsSelected = true;
                    mAdapter.notifyItemChanged(position);
                } else {
                    // Any other range goes on to load getCity for the new pCode. The highlight
                    // moves from the first header to the second header row, which is made visible.
                    reqC(false);
                    mBinding.ivPHighLight.setVisibility(View.INVISIBLE);
                    mBinding.llC.setVisibility(View.VISIBLE);
                    mBinding.ivCHighLight.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mModel.cCode = item.value;
                mModel.cName = item.text;
                mBinding.tvC.setText(item.text);
                // Only the default range D goes on to the third level. P and C mark the tapped row
                // in place, as in case 1.
                if (range == Range.D) {
                    mBinding.ivCHighLight.setVisibility(View.INVISIBLE);
                    mBinding.llD.setVisibility(View.VISIBLE);
                    reqD(false);
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        PcdItemModel m = mAdapter.getData().get(i);
                        if (m.localIsSelected) {
                            m.localIsSelected = false;
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    item.localIsSelected = true;
                    mAdapter.notifyItemChanged(position);
                }
                break;
            case 3:
                // Tapping the row that is already marked does nothing.
                if (!item.localIsSelected) {
                    // Any row except "全市" stores its code and name. "全市" sets dCode and dName to
                    // null and empties the header, so the result carries only the first two
                    // levels.
                    if (!"全市".equals(item.text)) {
                        mBinding.tvD.setText(item.text);
                        mModel.dCode = item.value;
                        mModel.dName = item.text;
                    } else {
                        mBinding.tvD.setText(null);
                        mModel.dCode = null;
                        mModel.dName = null;
                    }
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        PcdItemModel m = mAdapter.getData().get(i);
                        if (m.localIsSelected) {
                            m.localIsSelected = false;
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    item.localIsSelected = true;
                    mAdapter.notifyItemChanged(position);
                }
                break;
        }
    }

    /**
     * With showCityWide, a cCode is required. Otherwise only range D is checked, and it needs a
     * dCode. A failed check shows a warning and keeps the dialog open.
     */
    private void onOk(View view) {
        if (showCityWide) {
            if (mModel.cCode == null) {
                ToastUtils.showWarnToast("请选择具体的省市");
                return;
            }
        } else {
            if (mModel.dCode == null && range == Range.D) {
                ToastUtils.showWarnToast("请选择具体的省市区");
                return;
            }
        }

        sendResult();
    }

    /**
     * Optional receiver of the result; when it is null, OK only dismisses.
     */
    private OnFragmentResultListener mListener;

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * The Intent carries mModel under EXTRA_MODEL with RESULT_OK and REQUEST_CODE. The listener
     * runs before dismiss, while the dialog is still attached.
     */
    private void sendResult() {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, mModel);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }

    /**
     * Depth of the picker, set through setRange; the default is D.
     */
    public enum Range {
        P,
        C,
        D
    }
}
