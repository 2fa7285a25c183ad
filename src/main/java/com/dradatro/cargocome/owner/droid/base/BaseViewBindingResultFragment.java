/*
 * Gives binding fragments a callback-based activity launch. One StartActivityForResult launcher,
 * registered when the view is created, hands each result to the newest callback on an in-memory
 * deque that startForActivityResult fills.
 */
package com.dradatro.cargocome.owner.droid.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class BaseViewBindingResultFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

    private final Deque<ActivityResultCallback<ActivityResult>> mResultCallbacks = new ArrayDeque<>();
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before super.onCreateView, which runs initViews, so subclasses may
        // launch from initViews.
        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // As in the activity, the most recent pending callback receives the result; with an
            // empty stack (e.g. after recreation) the result is dropped.
            ActivityResultCallback<ActivityResult> callback = mResultCallbacks.pollFirst();
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void startForActivityResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        // Only valid after onCreateView has assigned the launcher. Pushing first keeps the
        // callback queued before the launch starts.
        mResultCallbacks.push(callback);
        mIntentActivityResultLauncher.launch(intent);
    }
}
