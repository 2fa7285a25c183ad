/*
 * Collects a complaint about a person and posts it to the settings service. The accused's name and
 * phone come from the intent when given; when no name is passed, input fields for them are shown
 * instead. Up to three evidence images are picked and turned into paths by uploadImg, then kept in
 * mPhotoList, which also ends with an "add" placeholder while there is room. Every change to that
 * list is followed by notifyDataSetChanged. onSubmit validates the inputs, drops the placeholder
 * and sends the body, closing the page on success.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityComplaintsBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.setting.AddComplaintBody;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.FeedbackPhotoAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.RxPhoto;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉举报页面
 *
 */
public class ComplaintsActivity extends BaseViewBindingActivity<ActivityComplaintsBinding> {

    /**
     * Intent keys written by start and read back in initViews.
     */
    private static final String EXTRA_USER_NAME = "extra_user_name";
    private static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    // 被举报人的信息类型
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Empty or null means the user types the accused's details on this screen.
     */
    private String mUserName, mPhoneNumber;
    /**
     * Comes from the intent and defaults to 3 when the extra is missing; -1 makes onSubmit read
     * the type from the type radio group instead.
     */
    private int mType;

    private FeedbackPhotoAdapter mFeedbackPhotoAdapter;
    /**
     * Photo paths, followed by the "add" sentinel while fewer than three photos exist.
     */
    private List<String> mPhotoList;

    /**
     * Pass type -1 to let the user pick the type on screen.
     */
    public static void start(Context context, String userName, String phoneNumber, int type) {
        Intent intent = new Intent(context, ComplaintsActivity.class);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityComplaintsBinding getViewBinding() {
        return ActivityComplaintsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("投诉举报", true);
        mUserName = getIntent().getStringExtra(EXTRA_USER_NAME);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 3);

        // The manual entry section appears only when no name was passed in.
        mBinding.llComplaintsPersonInfo.setVisibility(TextUtils.isEmpty(mUserName) ? View.VISIBLE : View.GONE);
        setupListener();
        setupRecyclerView();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnSubmit, this::onSubmit);

        mBinding.etSuggestion.setFilters(AppHelper.emojiExcludeFilter(200));
        mBinding.etSuggestion.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the current text length as the user types.
                mBinding.tvCount.setText(s.length() == 0 ? "0" : "" + s.length());
            }
        });
    }

    private void setupRecyclerView() {
        mPhotoList = new ArrayList<>();
        // Starts with only the placeholder, so the grid shows just the add tile.
        mPhotoList.add("add");
        mFeedbackPhotoAdapter = new FeedbackPhotoAdapter(mPhotoList);
        mFeedbackPhotoAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            String path = mFeedbackPhotoAdapter.getItemOrNull(position);
            // A position with no item yields null, and the tap is ignored.
            if (path == null) return;
            // Tapping the placeholder opens the picker and uploads the chosen image; tapping a
            // real photo opens it in BigImageActivity.
            if (TextUtils.equals(path, "add")) { // 添加图片
                MatisseProxy.requestMatisse(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri());
                    }
                });
            } else {
                BigImageActivity.start(this, path);
            }
        }));
        // 设置删除按钮点击事件
        mFeedbackPhotoAdapter.addChildClickViewIds(R.id.iv_delete);
        mFeedbackPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> { //点击删除图片事件
            String path = mFeedbackPhotoAdapter.getItemOrNull(position);
            if (path == null) return;
            // Removes by value, so if the same path appears twice only the first copy goes.
            mPhotoList.remove(path);
            // A removal frees a slot, so the placeholder is appended if it is not already last.
            // Example: three photos, delete one, leaving two photos plus "add".
            if (!TextUtils.equals(mPhotoList.get(mPhotoList.size() - 1), "add")) {
                mPhotoList.add("add");
            }
            mFeedbackPhotoAdapter.notifyDataSetChanged();
        });
        mBinding.rvPhotos.setAdapter(mFeedbackPhotoAdapter);
    }

    private void onSubmit(View view) {
        // A name is required only when none came from the intent; the phone number is not checked
        // at all.
        if (TextUtils.isEmpty(mUserName) && TextUtils.isEmpty(mBinding.etComplaintsPersonName.getText().toString())) {
            ToastUtils.showWarnToast("请输入被举报人姓名");
            return;
        }

        // -1 is RadioGroup's value for no selection.
        if (mBinding.rgReason.getCheckedRadioButtonId() == -1) {
            ToastUtils.showWarnToast("请选择举报原因");
            return;
        }
        AddComplaintBody addComplaintBody = new AddComplaintBody();
        // When mType is -1 and neither type button is checked, type is left unset on the body.
        if (mType != -1) {
            addComplaintBody.type = mType;
        } else {
            if (mBinding.rgType.getCheckedRadioButtonId() == R.id.rb_type_2) {
                addComplaintBody.type = 2;
            } else if (mBinding.rgType.getCheckedRadioButtonId() == R.id.rb_type_3) {
                addComplaintBody.type = 3;
            }
        }
        if (!TextUtils.isEmpty(mUserName))
            addComplaintBody.accusedName = mUserName;
        else
            addComplaintBody.accusedName = mBinding.etComplaintsPersonName.getText().toString();
        if (!TextUtils.isEmpty(mPhoneNumber))
            addComplaintBody.accusedPhone = mPhoneNumber;
        else
            addComplaintBody.accusedPhone = mBinding.etComplaintsPersonPhone.getText().toString();
        // Maps the three reason buttons to codes 1 to 3; the earlier check guarantees a selection,
        // and any other id leaves the field unset.
        switch (mBinding.rgReason.getCheckedRadioButtonId()) {
            case R.id.rb_1:
                addComplaintBody.complaintReasonType = 1;
                break;
            case R.id.rb_2:
                addComplaintBody.complaintReasonType = 2;
                break;
            case R.id.rb_3:
                addComplaintBody.complaintReasonType = 3;
                break;
            default:
                break;
        }

        // Works on a copy, so the shown list keeps its add tile if the request fails.
        List<String> newList = new ArrayList<>(mPhotoList);
        newList.remove("add");
        // With no photos, the evidence field is left unset rather than sent as an empty list.
        if (!newList.isEmpty()) {
            addComplaintBody.imgEvidenceList = newList;
        }
        addComplaintBody.remark = mBinding.etSuggestion.getText().toString().trim();

        // On success a toast is shown and the page closes; errors go to the base observer, and the
        // form stays open for another try.
        TokenRetrofit.instance().createSettingService().addComplaint(addComplaintBody)
                .compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        ToastUtils.showSuccessToast("已提交");
                        // 关闭当前界面
                        finish();
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImg(Uri uri) {
        MatisseProxy.asObservable(this, uri)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(onProgressObservableTransformer())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String path) {
                        // Size 3 means two photos plus the placeholder, so the third photo
                        // replaces it and the add tile disappears. Otherwise the photo is inserted
                        // just before the placeholder: [a, add] becomes [a, b, add].
                        if (mPhotoList.size() == 3) { //最后一张图时
                            mPhotoList.remove("add"); //先移除+图片
                            mPhotoList.add(path);  //再添加图片
                        } else {
                            mPhotoList.add(mPhotoList.size() - 1, path);
                        }
                        mFeedbackPhotoAdapter.notifyDataSetChanged();
                    }
                });
    }
}
