/*
 * Extends the binding activity with a callback-based activity launch. A single
 * StartActivityForResult launcher is registered in onCreate, and every result is handed to the
 * most recently pushed callback in an in-memory deque.
 */
package com.dradatro.cargocome.owner.droid.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class BaseViewBindingResultActivity<T extends ViewBinding> extends BaseViewBindingActivity<T> {

    private final Deque<ActivityResultCallback<ActivityResult>> mResultCallbacks = new ArrayDeque<>();
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs initViews before the launcher below exists, so initViews must not
        // call startForActivityResult.
        super.onCreate(savedInstanceState);
        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Callbacks form a stack, and the newest pending one gets the result. The result
            // is dropped if none is pending, as after the activity was recreated.
            ActivityResultCallback<ActivityResult> callback = mResultCallbacks.pollFirst();
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
    }

    protected void startForActivityResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        // The callback is pushed before launching so that it is already queued when the result
        // arrives.
        mResultCallbacks.push(callback);
        mIntentActivityResultLauncher.launch(intent);
    }
}
