/*
 * Lets the user type a detailed address and returns it to the caller as an activity result, either
 * as typed or as a row picked from a combined list. Each edit restarts an 800 ms timer. When the
 * timer completes, getData clears the shared addressBeans list and requests saved history
 * addresses, plus map suggestions within mCity for non-blank text; both responses fill the list
 * shown by SearchAddressDetailsAdapter. Callers build the launch intent with startIntent and read
 * EXTRA_ADDRESS, plus EXTRA_CODE when a row was picked. mType picks both the history query flag
 * and whether delivery or arrival fields are read.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySearchAddressBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.MapRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.http.service.OrderService;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.SearchAddressDetailsAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchAddressActivity extends BaseViewBindingResultActivity<ActivitySearchAddressBinding> {

    /**
     * Launch type from EXTRA_TYPE, 0 when absent; only the values 1 and 3 are treated differently,
     * selecting the delivery side.
     */
    private int mType;
    /**
     * City passed with each suggestion search to scope its results.
     */
    private String mCity;
    /**
     * Initial input text, placed in the field by initData.
     */
    private String mAddress;
    /**
     * Pending debounce timer; it is disposed and replaced on every edit, so only the last edit
     * within 800 ms triggers a search.
     */
    private Disposable mSubscribe;
    public static final String EXTRA_CITY = "extra_city";
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_CODE = "extra_code";
    /**
     * Private, so callers can set the type only through startIntent.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Builds the launch intent; the result comes back through setResult with EXTRA_ADDRESS and,
     * for a picked row, EXTRA_CODE.
     */
    public static Intent startIntent(Context context, String city, String address, int type) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected ActivitySearchAddressBinding getViewBinding() {
        return ActivitySearchAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("详细地址", true);
        // Extras are read before setupListener and initData, which depend on mCity and mAddress.
        mCity = getIntent().getStringExtra(EXTRA_CITY);
        mAddress = getIntent().getStringExtra(EXTRA_ADDRESS);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        setupTencentMap();
        setupListener();
        setupRecyclerView();
        // initData runs last because its setText fires the watcher added by setupListener, whose
        // empty branch uses mAdapter, so the adapter must already exist.
        initData();
    }

    private void setupTencentMap() {
        new TencentMapOptions().setMapKey("YOUR_TENCENT_MAP_KEY");

    }

    /**
     * Both the history request and the suggestion request append to this list, and each callback
     * hands it to the adapter.
     */
    private List<SearchAddressDetailsAdapter.AddressBean> addressBeans = new ArrayList<>();

    /**
     * Clears the shared list, then fires the history request and the suggestion request without
     * waiting for either; rows are appended in whatever order the responses arrive.
     */
    private void getData(String key) {
        addressBeans.clear();
        OrderService service = TokenRetrofit.instance().createOrderService();
        // Type 1 or 3 sends 1 to the history query and any other type sends 2; the same test below
        // picks delivery or arrival fields.
        service.getKeyWordsHistoryAddress(mType == 1 || mType == 3 ? 1 : 2, key)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HistoryAddressModel>>() {
                    @Override
                    public void onNext(List<HistoryAddressModel> result) {
                        for (HistoryAddressModel model : result) {
                            SearchAddressDetailsAdapter.AddressBean bean = new SearchAddressDetailsAdapter.AddressBean();
                            if (mType == 1 || mType == 3) {
                                bean.address = model.deliveryAddressDetail;
                                bean.title = AppHelper.splitJoint(model.deliveryProvince, model.deliveryCity, model.deliveryArea);
                                // Prefers the area code and falls back to the city code when the
                                // area code is null or empty, e.g. area "" with city code X gives
                                // X.
                                bean.adcode = TextUtils.isEmpty(model.deliveryAreaCode) ? model.deliveryCityCode : model.deliveryAreaCode;
                            } else {
                                bean.address = model.arrivalAddressDetail;
                                bean.title = AppHelper.splitJoint(model.arrivalProvince, model.arrivalCity, model.arrivalArea);
                                bean.adcode = TextUtils.isEmpty(model.arrivalAreaCode) ? model.arrivalCityCode : model.arrivalAreaCode;
                            }
                            // Marks the row as history, so the adapter shows the common label and
                            // a click returns the address rather than the title.
                            bean.common = true;
                            addressBeans.add(bean);
                        }
                        // Passes a copy, so later appends to addressBeans by the suggestion
                        // callback do not alter the list handed over here.
                        mAdapter.setList(new ArrayList<>(addressBeans));

                    }
                });
        // Called right after subscribing rather than from the history callback, so the two
        // requests run concurrently.
        suggestion(key);
    }

    protected void suggestion(String key) {
        // Blank or whitespace-only keys skip the map request, so only history rows are shown.
        if (key.trim().isEmpty()) {
            return;
        }
        String url = AppConfig.MAP_SUGGESTION_URL;
        String key2 = "YOUR_TENCENT_WS_KEY";
        MapRetrofit.createMapService().searchPoi(url, key2, key, mCity)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<SuggestionResultObject>() {
                    @Override
                    public void onNext(SuggestionResultObject result) {
                        // A null data array leaves the list untouched, keeping any history rows
                        // already shown.
                        if (result.data == null) return;
                        // Scrolls to the top before the new rows are listed.
                        mBinding.rvAddress.scrollToPosition(0);
                        for (SuggestionResultObject.SuggestionData data : result.data) {
                            SearchAddressDetailsAdapter.AddressBean bean = new SearchAddressDetailsAdapter.AddressBean();
                            bean.address = data.address;
                            bean.title = data.title;
                            bean.adcode = data.adcode;
                            // Suggestion rows return their title, not their address, on click.
                            bean.common = false;
                            addressBeans.add(bean);
                        }
                        // Shows the combined list, so history rows appear together with the
                        // suggestions.
                        mAdapter.setList(addressBeans);
                    }
                });
    }

    private void setupListener() {
        mBinding.etAddress.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String key = mBinding.etAddress.getText().toString();
                // Empty text cancels a pending timer and clears the list at once, with no request.
                if (TextUtils.isEmpty(key)) {
                    if (mSubscribe != null) {
                        mSubscribe.dispose();
                    }
                    mAdapter.setList(null);
                } else {
                    // Cancels any pending timer, so fast typing keeps restarting the wait.
                    if (mSubscribe != null && !mSubscribe.isDisposed()) {
                        mSubscribe.dispose();
                    }
                    // Waits 500 + 300 = 800 ms; getData runs from onComplete with the text
                    // captured at this edit, and the next and error callbacks do nothing.
                    mSubscribe = Observable.timer(500L + 300, TimeUnit.MILLISECONDS)
                            .compose(RxJavas.lifecycle(SearchAddressActivity.this))
                            .compose(RxJavas.scheduler())
                            .subscribe(aLong -> {
                            }, e -> {
                            }, () -> getData(key));
                }
            }
        });
        mBinding.etAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Done with empty text shows a warning and keeps the screen open; otherwise the
            // trimmed text is returned and the activity finishes. Any other IME action returns
            // true, consuming it.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(mBinding.etAddress.getText().toString())) {
                    ToastUtils.showWarnToast("请填写详细地址");
                    return true;
                }
                setResult(mBinding.etAddress.getText().toString().trim());
                return false;
            }
            return true;
        });
        // The OK button returns the text untrimmed, unlike the Done key; empty text only shows the
        // warning.
        SingleClickUtil.onSingleClick(mBinding.btnOk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.etAddress.getText().toString())) {
                    ToastUtils.showWarnToast("请填写详细地址");
                    return;
                }
                setResult(mBinding.etAddress.getText().toString());
            }
        });

    }

    /**
     * Created in setupRecyclerView; used by the text watcher and by both request callbacks.
     */
    private SearchAddressDetailsAdapter mAdapter;

    private void setupRecyclerView() {
        mAdapter = new SearchAddressDetailsAdapter();
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull returns null for a position that is no longer in the list after it was
            // replaced.
            SearchAddressDetailsAdapter.AddressBean item = mAdapter.getItemOrNull(position);
            if (item == null) return;
            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                // History rows return the adcode with the detailed address; suggestion rows return
                // the adcode with the place title.
                if (item.common) {
                    setResult(item.adcode, item.address);
                } else {
                    setResult(item.adcode, item.title);
                }
            });
        });
        mBinding.rvAddress.setAdapter(mAdapter);
    }

    private void initData() {
        // Fires the text watcher, so a non-empty initial address starts a search after the
        // debounce.
        mBinding.etAddress.setText(mAddress);
        AppHelper.showSoftInput(this, mBinding.etAddress);
        // Moves the cursor to the end of the prefilled text.
        mBinding.etAddress.setSelection(mBinding.etAddress.getText().toString().length());

    }

    /**
     * Returns only EXTRA_ADDRESS, for typed text; no EXTRA_CODE is set.
     */
    private void setResult(String address) {
        Intent intent = new Intent();
        intent.putExtra(SearchAddressActivity.EXTRA_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the picked row's code and text, then finishes.
     */
    private void setResult(String code, String address) {
        Intent intent = new Intent();
        intent.putExtra(SearchAddressActivity.EXTRA_CODE, code);
        intent.putExtra(SearchAddressActivity.EXTRA_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
