/*
 * Shows a back-camera preview with a mask overlay for either an ID card or a business license,
 * captures a photo on tap, crops it to the mask area and returns a URL string to the caller. The
 * SurfaceHolder callback owns the camera: it opens the camera when the surface is created,
 * configures it and starts preview when the surface changes, and releases it when the surface is
 * destroyed. An accelerometer listener, active only between onResume and onPause, keeps the
 * vertical flag current so the capture path knows whether to turn the crop back to landscape. The
 * cropped bitmap goes through MatisseProxy.asObservable, and the String it emits is set as the
 * EXTRA_URL result before the activity finishes.
 */
package com.dradatro.cargocome.owner.droid.module.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityTakePhotoInterceptionBinding;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.widget.MaskView;

import java.util.List;

/**
 * 拍照拦截 activity
 */
public class TakePhotoInterceptionActivity extends BaseViewBindingActivity<ActivityTakePhotoInterceptionBinding> {

    private int mDeviceOrientation = ORIENTATION_PORTRAIT;
    private static final int ORIENTATION_PORTRAIT = 0;
    private static final int ORIENTATION_LANDSCAPE = 1;
    private static final int ORIENTATION_REVERSE_LANDSCAPE = 2;
    private static final int ORIENTATION_REVERSE_PORTRAIT = 3;
    private Camera mCamera;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private SensorEventListener mSensorListener;
    private Rect mMaskRect = new Rect();
    private boolean mIsMaskRectInitialized = false;
    private SurfaceHolder.Callback mCallback;
    private int mDisplayOrientation;
    public static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Type codes read from EXTRA_TYPE. ID_CARD has no initializer, so it is 0. Any other value
     * selects the business-license mask and crop, and a missing extra defaults to
     * BUSINESS_LICENSE.
     */
    public static int BUSINESS_LICENSE = 1;
    public static int ID_CARD;
    private int mType;
    /**
     * True while the phone is held upright. getDeviceOrientation updates it from accelerometer
     * readings, and it is read both when cropping and when deciding whether to rotate the result
     * back by -90 degrees.
     */
    private boolean vertical = true;

    /**
     * Builds the launch intent. EXTRA_TYPE is private, so callers pick the mask through this
     * method. A successful capture comes back with RESULT_OK and the URL under EXTRA_URL.
     */
    public static Intent startIntent(Context context, int type) {
        Intent intent = new Intent(context, TakePhotoInterceptionActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected ActivityTakePhotoInterceptionBinding getViewBinding() {
        return ActivityTakePhotoInterceptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTransparentForImageView(this, mBinding.included.toolbar);
        setToolbarTitle("", true);
        mType = getIntent().getIntExtra(EXTRA_TYPE, BUSINESS_LICENSE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    float x = sensorEvent.values[0];
                    float y = sensorEvent.values[1];
                    float z = sensorEvent.values[2];
                    getDeviceOrientation(x, y, z);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
        setupListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener runs only while in the foreground; onPause unregisters the same listener,
        // so vertical keeps its last value while paused.
        mSensorManager.registerListener(mSensorListener, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorListener);
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.ivTakePhoto, v -> {
            // The button is disabled before capturing so a second tap cannot call takePicture
            // again. It is re-enabled only on the error path or when no camera is open; success
            // finishes the activity instead.
            mBinding.ivTakePhoto.setEnabled(false);
            if (mCamera != null) {
                // The third callback receives the JPEG bytes. The sensor image is landscape, so it
                // is first rotated 90 degrees to fit the portrait mask (1920x1080 becomes
                // 1080x1920) and then cropped. If the phone is held sideways, the crop is turned
                // back by -90 degrees.
                mCamera.takePicture(null, null, (bytes, camera) -> {
                    Bitmap result=getRotatedBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), 90);
                    result=getCropBitmap(result);
                    if (!vertical) result=getRotatedBitmap(result, -90);
                    MatisseProxy.asObservable(this, result)
                            .compose(RxJavas.lifecycle(TakePhotoInterceptionActivity.this))
                            .compose(RxJavas.scheduler())
                            .compose(onProgressObservableTransformer())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                public void onNext(String url) {
                                    Intent intent = new Intent();
                                    intent.putExtra(EXTRA_URL, url);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.shortToast("拍摄失败");
                                    if (mCamera != null) {
                                        // takePicture stops the preview, so it is restarted here
                                        // to let the user retry.
                                        mCamera.startPreview();
                                    }
                                    mBinding.ivTakePhoto.setEnabled(true);
                                }
                            });

                });
            } else {
                mBinding.ivTakePhoto.setEnabled(true);
            }
        });
        mCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // getCustomCamera also assigns mCamera. If opening fails it stays null, which
                // makes surfaceChanged return early and makes the shutter re-enable itself without
                // capturing.
                mCamera = getCustomCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mCamera == null) {
                    return;
                }
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // The capture size is chosen against the full screen dimensions, not against the
                // width and height passed to this callback.
                Camera.Size closelyPreSize = getCloselyPreSize(AppHelper.getScreenWidth(), AppHelper.getScreenHeight(), parameters.getSupportedPictureSizes());
                parameters.setPictureSize(closelyPreSize.width, closelyPreSize.height);
                mCamera.setParameters(parameters);

                try {
                    mCamera.setPreviewDisplay(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCamera.startPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mCamera != null) {
                    // Callbacks are cleared and preview is stopped before release. mCamera is then
                    // nulled so later taps and surfaceChanged see that no camera is open.
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    mCamera.lock();
                    mCamera.release();
                    mCamera = null;
                }
            }
        };
        mBinding.surfaceView.getHolder().addCallback(mCallback);
    }

    private void initData() {
        // Picks the overlay shape and prompt. getCropBitmap makes the same mType test, so the crop
        // follows the mask that is drawn.
        if (mType == ID_CARD) {
            mBinding.maskView.setProperties(MaskView.ID_CARD, "请点击拍照按钮，扫描【人像面】");
        } else {
            mBinding.maskView.setProperties(MaskView.BUSINESS_LICENSE, "请点击拍照按钮，扫描【营业执照】");
        }
    }

    private Camera getCustomCamera() {
        if (mCamera == null) {
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                // The back sensor delivers landscape frames; rotating the preview by 90 degrees
                // shows it upright on a portrait screen.
                mCamera.setDisplayOrientation(90);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mCamera;
    }

    /**
     * Returns the supported size that exactly matches the screen after swapping width and height,
     * or else the one whose width/height ratio is closest. For example, a 1080x2340 screen gives a
     * target of 2340x1080, ratio about 2.167; if only 4000x3000 (1.333) and 1920x1080 (1.778) are
     * offered, 1920x1080 wins with a difference of about 0.389. Strict less-than keeps the earlier
     * size on ties, and an empty list returns null.
     */
    protected Camera.Size getCloselyPreSize(int surfaceWidth, int surfaceHeight,
                                            List<Camera.Size> preSizeList) {

        int ReqTmpWidth;
        int ReqTmpHeight;
        // 当屏幕为垂直的时候需要把宽高值进行调换，保证宽大于高
        ReqTmpWidth = surfaceHeight;
        ReqTmpHeight = surfaceWidth;
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Camera.Size size : preSizeList) {
            if ((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float ReqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        int retSize = -1;
        float diff = Float.MAX_VALUE;
        for (int i = 0; i < preSizeList.size(); i++) {
            Camera.Size size = preSizeList.get(i);
            float curRatio = ((float) size.width) / size.height;
            float curDiff = Math.abs(ReqRatio - curRatio);
            if (curDiff < diff) {
                retSize = i;
                diff = curDiff;
            }
        }
        return retSize < 0 ? null : preSizeList.get(retSize);
    }

    /**
     * Rotates through a Matrix into a new bitmap without filtering; a 90 or -90 degree turn swaps
     * width and height.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Cuts the mask area out of the bitmap after it has been rotated to portrait. Every region
     * must lie inside the bitmap, or Bitmap.createBitmap throws IllegalArgumentException.
     */
    public Bitmap getCropBitmap(Bitmap bitmap) {
        if (mType == ID_CARD) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int leftRightMargin = 0;
            // The card window sits 160dp below the top of the screen, and that offset is scaled by
            // bitmap height over screen height. For a 1080x1920 bitmap, the full-width crop is 683
            // high (1080 * 0.6328). If dp2px(160) is 480 on a 2340-pixel screen, scale is about
            // 0.205 and the crop starts at y = 393.
            int topBottomMargin = AppHelper.dp2px(160.0F);
            double cropPicWidth = (width - leftRightMargin * 2);
            double cropPicHeight = cropPicWidth * 0.6328;
            double scale = (double) topBottomMargin / AppHelper.getScreenHeight();
            return Bitmap.createBitmap(bitmap, (int) (width * 0.0), (int) (height * scale), (int) cropPicWidth, (int) cropPicHeight);
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // bottomMargin is passed as the y offset, so the crop starts 10% in from the left and
            // from the top and spans 80% of the width. For example, a 1080x1920 bitmap gives x
            // 108, y 192, width 864, and a height of 1152 upright or 1344 sideways.
            int leftMargin = (int) (width * 0.1);
            int bottomMargin = (int) (height * 0.1);
            Bitmap croppedBitmap;
            if (vertical) {
                croppedBitmap = Bitmap.createBitmap(bitmap, leftMargin, bottomMargin, (int) (width * 0.8), (int) (height * 0.6));
            } else {
                croppedBitmap = Bitmap.createBitmap(bitmap, leftMargin, bottomMargin, (int) (width * 0.8), (int) (height * 0.7));
            }
            return croppedBitmap;
        }
    }

    private void getDeviceOrientation(float x, float y, float z) {
        // When gravity falls mostly along the x axis, the phone is on its side; equal magnitudes
        // count as upright. For example, x 9.5 and y 1.2 set vertical to false.
        if (Math.abs(x) > Math.abs(y)) {
            vertical = false;
        } else {
            vertical = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the surface callback registered in setupListener; the camera itself is released
        // in surfaceDestroyed.
        if (mCallback != null) {
            mBinding.surfaceView.getHolder().removeCallback(mCallback);
        }
    }
}
