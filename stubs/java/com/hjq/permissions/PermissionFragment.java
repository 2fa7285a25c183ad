// Stand-in for the permission library's request host, which no registry serves: a headless fragment that asks the platform.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionFragment extends Fragment {

    private static final String KEY_PERMISSIONS = "permissions";

    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;

    private final ActivityResultLauncher<String[]> mLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    static void launch(FragmentActivity activity, List<String> permissions,
                       IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建后回调已丢失，不再重复申请
        if (mCallback == null) {
            detach();
            return;
        }
        List<String> permissions = requireArguments().getStringArrayList(KEY_PERMISSIONS);
        // Special permissions such as MANAGE_EXTERNAL_STORAGE also go through this runtime dialog,
        // which differs from the library, where they are requested through their system settings
        // pages.
        mLauncher.launch(permissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        if (mCallback == null) {
            return;
        }
        Activity activity = requireActivity();
        List<String> all = requireArguments().getStringArrayList(KEY_PERMISSIONS);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), mCallback);
        }
        if (!denied.isEmpty()) {
            // 系统不再给出申请理由的被拒权限，视为永久拒绝
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            mInterceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, mCallback);
        }
        mInterceptor.finishPermissionRequest(activity, all, false, mCallback);
        mCallback = null;
        detach();
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
