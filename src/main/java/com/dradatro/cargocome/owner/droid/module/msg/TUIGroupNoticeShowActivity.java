/*
 * Shows a group's announcement as read-only text. `initViews` reads the group id from the launch
 * intent and starts an asynchronous group-info request through the IM SDK's group manager. It then
 * sets up the title bar, whose left group closes the screen. When the request succeeds, the
 * callback writes the announcement into the text view, or a fixed fallback text when the
 * announcement is empty.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.text.TextUtils;
import android.view.View;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityTuigroupNoticeShowBinding;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/***
 *
 *群公告
 */
public class TUIGroupNoticeShowActivity extends BaseViewBindingActivity<ActivityTuigroupNoticeShowBinding> {
    /**
     * Set once from the launch intent; when it is empty or absent no lookup is made and the text
     * view keeps its layout content.
     */
    private String groupId;

    @Override
    protected ActivityTuigroupNoticeShowBinding getViewBinding() {
        return ActivityTuigroupNoticeShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // The lookup only starts for a non-empty extra, and its result arrives later in a
        // callback, so the view setup below always runs before the text is filled.
        groupId = getIntent().getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            getGroupInfo(groupId);
        }

        // The notice text view is made unable to take taps or focus, so it only displays the
        // announcement.
        mBinding.groupNoticeText.setClickable(false);
        mBinding.groupNoticeText.setFocusable(false);
        mBinding.groupNoticeText.setFocusableInTouchMode(false);

        mBinding.groupNoticeTitleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title is centred and the right icon is hidden, so the bar offers no right-side
        // action.
        mBinding.groupNoticeTitleBar.setTitle(getString(R.string.group_notice), ITitleBarLayout.Position.MIDDLE);

        mBinding.groupNoticeTitleBar.getRightIcon().setVisibility(View.GONE);
    }

    /**
     * 获取群信息
     *
     * @param groupId
     */
    private void getGroupInfo(String groupId) {
        // Repeats the caller's emptiness check, so this method sends no request for an empty id
        // wherever it is called from.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // The SDK call takes a list of ids; with a single-element list, only the first result is
        // read below.
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupResultList) {
                // A null or empty result leaves the text unchanged.
                if (v2TIMGroupResultList == null || v2TIMGroupResultList.isEmpty()) {
                    return;
                }

                // Only the first entry is used. A null or empty notification shows "暂无群公告。"
                // instead, so the view never stays blank after a successful lookup.
                String notification = v2TIMGroupResultList.get(0).getGroupInfo().getNotification();
                if (!TextUtils.isEmpty(notification)) {
                    mBinding.groupNoticeText.setText(notification);
                } else {
                    mBinding.groupNoticeText.setText("暂无群公告。");
                }
            }

            // Failures are ignored, so the text view keeps whatever the layout set.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
