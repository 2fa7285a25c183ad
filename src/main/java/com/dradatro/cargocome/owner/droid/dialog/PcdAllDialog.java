/*
 * Lets the user pick a region one level at a time, province then city then county, with the tvP,
 * tvC and tvD tabs showing the choice at each level. initViews reads the arguments, wires the
 * clicks and the list, then loads provinces; every load sets mType so that a list tap in
 * selectResult is treated as belonging to that level. Each chosen code and name is written into
 * the shared mModel, and range decides how deep selection goes. Tapping OK hands mModel to the
 * OnFragmentResultListener under REQUEST_CODE and closes the dialog.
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

import java.util.List;

public class PcdAllDialog extends BaseBottomDialog<DialogPcdBinding> {

    /**
     * Read on every list tap in selectResult: P stops selection at province, C at city, and D, the
     * default, at county.
     */
    public void setRange(Range range) {
        this.range = range;
    }

    public enum Range {
        P, C, D
    }

    public void setShowNational(boolean showNational) {
        this.showNational = showNational;
    }

    /**
     * When true, the province list starts with a preselected "全国" entry; when false, the first
     * real province is preselected and stored.
     */
    private boolean showNational = true;

    public static final int REQUEST_CODE = 1037;

    public static final String EXTRA_MODEL = "extra_model";

    private static final String EXTRA_TITLE = "extra_title";

    private String mTitle;

    /**
     * Level of the list being loaded or shown: 1 province, 2 city, 3 county. Each request sets it
     * when it starts, before its response arrives.
     */
    private int mType = 1;

    private Range range = Range.D;

    private PcdModel mModel;

    private PcdAdapter mAdapter;

    private OnFragmentResultListener mListener;

    ///////////////////////////////////////////////////////////////////////////
    // DATA
    ///////////////////////////////////////////////////////////////////////////

    public static PcdAllDialog newInstance(String title, PcdModel model) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putSerializable(EXTRA_MODEL, model);

        PcdAllDialog fragment = new PcdAllDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogPcdBinding getViewBinding() {
        return DialogPcdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mTitle = getArguments().getString(EXTRA_TITLE);
            // This argument model is replaced by a new PcdModel in initData, so only the title
            // read here changes what the dialog shows.
            mModel = (PcdModel) getArguments().getSerializable(EXTRA_MODEL);
        }

        mBinding.tvTitle.setText(mTitle);

        // The adapter must exist before initData, because the province response is written into
        // mAdapter.
        setupListener();
        setupRecyclerView();

        initData();
    }

    ///////////////////////////////////////////////////////////////////////////
    // VIEW
    ///////////////////////////////////////////////////////////////////////////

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
        // The tap is handled by mType, the level of the last request started, not by anything
        // stored on the item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PcdItemModel model = (PcdItemModel) adapter.getItemOrNull(position);
            if (model != null) {
                selectResult(model, position, mType);
            }
        });
        mBinding.rv.setHasFixedSize(true);
        mBinding.rv.setAdapter(mAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    // DATA
    ///////////////////////////////////////////////////////////////////////////

    private void initData() {
        mModel = new PcdModel();
        mBinding.ivPHighLight.setVisibility(View.VISIBLE);
        reqP();
    }

    /**
     * Going back to the province tab hides and empties the city and county rows, empties the list,
     * passes level 1 to mModel.clear and reloads provinces. onC and onD do the same from their own
     * level down.
     */
    private void onP(View v) {
        mBinding.tvP.setText(null);

        mBinding.ivPHighLight.setVisibility(View.VISIBLE);

        mBinding.llC.setVisibility(View.GONE);
        mBinding.tvC.setText(null);
        mBinding.llD.setVisibility(View.GONE);
        mBinding.tvD.setText(null);

        mAdapter.setList(null);

        mModel.clear(1);
        reqP();
    }

    private void onC(View v) {
        mBinding.tvC.setText(null);

        mBinding.ivCHighLight.setVisibility(View.VISIBLE);

        mBinding.llD.setVisibility(View.GONE);
        mBinding.tvD.setText(null);

        mAdapter.setList(null);

        mModel.clear(2);
        reqC();
    }

    private void onD(View v) {
        mBinding.tvD.setText(null);

        mAdapter.setList(null);

        mModel.clear(3);
        reqD(false);
    }

    private void reqP() {
        mType = 1;
        TokenRetrofit.instance()
                .createAreaService()
                .getProvince()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> items) {
                        // Example with showNational true: the list becomes 全国 followed by the
                        // provinces, and only the name is stored, so pCode is left untouched.
                        if (showNational) {
                            items.add(0, new PcdItemModel(null, "全国", true));
                            mModel.pName = "全国";
                            mBinding.tvP.setText("全国");
                        } else {
                            // Nothing is prepended in this branch, so an empty province list would
                            // make get(0) throw here.
                            mModel.pCode = items.get(0).value;
                            mModel.pName = items.get(0).text;
                            mBinding.tvP.setText(items.get(0).text);
                            items.get(0).localIsSelected = true;
                        }
                        mBinding.rv.scrollToPosition(0);
                        mAdapter.setList(items);
                    }
                });
    }

    private void reqC() {
        // reqC queries with mModel.pCode, which the province tap sets just before calling it; reqD
        // likewise uses cCode.
        mType = 2;
        TokenRetrofit.instance()
                .createAreaService()
                .getCity(mModel.pCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> items) {
                        // The leading 全省 entry has a null code and is preselected; choosing it
                        // stores a null cCode and ends selection at city level.
                        items.add(0, new PcdItemModel(null, "全省", true));

                        mBinding.tvC.setText("全省");

                        mBinding.rv.scrollToPosition(0);
                        mAdapter.setList(items);
                    }
                });
    }

    private void reqD(boolean highlight) {
        mType = 3;
        TokenRetrofit.instance()
                .createAreaService()
                .getCounty(mModel.cCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<PcdItemModel>>() {
                    @Override
                    public void onNext(List<PcdItemModel> items) {
                        // 全市 is preselected only when no existing county is to be highlighted;
                        // with highlight true, the entry whose code equals mModel.dCode is marked
                        // instead.
                        PcdItemModel fillModel = new PcdItemModel(null, "全市", highlight ? false : true);
                        items.add(0, fillModel);

                        mBinding.tvD.setText("全市");

                        if (highlight) {
                            for (int i = 0; i < items.size(); i++) {
                                PcdItemModel item = items.get(i);
                                if (TextUtils.equals(item.value, mModel.dCode)) {
                                    item.localIsSelected = true;

                                    // Scrolls so the match sits about four rows below the top: a
                                    // match at index 10 scrolls to 6, while a match at index 4 or
                                    // less leaves the list where it was. If nothing matches, there
                                    // is no scroll and no mark.
                                    int position = i - 4;

                                    if (position > 0) {
                                        mBinding.rv.scrollToPosition(position);
                                    }
                                    break;
                                }
                            }
                        } else {
                            mBinding.rv.scrollToPosition(0);
                        }

                        mAdapter.setList(items);
                    }
                });
    }

    /**
     * Example with range C: a province tap at type 1 stores its code and name and loads cities; a
     * city tap at type 2 stores it and, since range is not D, only marks it, so counties are never
     * requested.
     */
    private void selectResult(PcdItemModel model, int adapterPosition, int type) {
        switch (type) {
            case 1:
                mModel.pCode = model.value;
                mModel.pName = model.text;
                mBinding.tvP.setText(model.text);
                // 全国 always ends selection at the province level, whatever the range.
                if (TextUtils.equals(model.text, "全国")) {
                    selectOnly(model, adapterPosition);
                } else {
                    if (range == Range.P) {
                        selectOnly(model, adapterPosition);
                    } else {
                        reqC();
                        mBinding.ivPHighLight.setVisibility(View.INVISIBLE);
                        mBinding.llC.setVisibility(View.VISIBLE);
                        mBinding.ivCHighLight.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                mModel.cCode = model.value;
                mModel.cName = model.text;
                mBinding.tvC.setText(model.text);
                if (TextUtils.equals(model.text, "全省")) {
                    selectOnly(model, adapterPosition);
                } else {
                    if (range == Range.D) {
                        mBinding.ivCHighLight.setVisibility(View.INVISIBLE);
                        mBinding.llD.setVisibility(View.VISIBLE);
                        reqD(false);
                    } else {
                        selectOnly(model, adapterPosition);
                    }
                }
                break;
            case 3:
                // Tapping the county that is already marked is ignored; levels 1 and 2 have no
                // such guard and reload or re-mark on every tap.
                if (!model.localIsSelected) {

                    mBinding.tvD.setText(model.text);

                    mModel.dCode = model.value;
                    mModel.dName = model.text;

                    selectOnly(model, adapterPosition);
                }
                break;
        }
    }

    /**
     * Unmarks the first marked item, then marks the tapped one.
     */
    private void selectOnly(PcdItemModel model, int adapterPosition) {
        // Only the first marked row is cleared, which is enough while each list has at most one
        // mark; notifyItemChanged redraws just the old and new rows.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PcdItemModel originSelectedModel = mAdapter.getData().get(i);
            if (originSelectedModel.localIsSelected) {
                originSelectedModel.localIsSelected = false;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
        model.localIsSelected = true;
        mAdapter.notifyItemChanged(adapterPosition);
    }

    ///////////////////////////////////////////////////////////////////////////
    // CALLBACK
    ///////////////////////////////////////////////////////////////////////////

    private void onOk(View v) {
        sendResult();
    }

    ///////////////////////////////////////////////////////////////////////////
    // CALLBACK RESULT
    ///////////////////////////////////////////////////////////////////////////

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * mModel is sent as it stands, holding whatever levels were chosen so far; with no listener
     * set nothing is delivered, but the dialog still closes.
     */
    private void sendResult() {
        if (mListener != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_MODEL, mModel);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, data);
        }
        dismiss();
    }
}
