/*
 * Bottom sheet with camera, album and cancel options. A tap on camera or album reports CAMREA or
 * ALBUM to the listener and then closes; cancel only closes.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogPhotoBinding;

public class PhotoDialog extends BaseBottomDialog<DialogPhotoBinding> {

    /**
     * Type codes handed to OnItemClickListener.onClick so the caller can tell the two choices
     * apart.
     */
    public final static int CAMREA = 1;
    public final static int ALBUM = 2;

    public static PhotoDialog newInstance() {
        return new PhotoDialog();
    }

    @Override
    protected DialogPhotoBinding getViewBinding() {
        return DialogPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setupListener();
    }

    private void setupListener() {
        mBinding.tvCamera.setOnClickListener(v -> {
            // With no listener set, the tap only dismisses the sheet.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(CAMREA);
            }
            dismiss();
        });
        mBinding.tvAlbum.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(ALBUM);
            }
            dismiss();
        });
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnItemClickListener {
        void onClick(int type);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Set this before the sheet is shown; the click handlers read the field at tap time.
     */
    public void setOnItemClickListener2(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
