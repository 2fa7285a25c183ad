/*
 * Static helpers that put camera and gallery requests behind XXPermissions and then turn the
 * chosen image into an upload. Each request method asks for its permissions, and only when every
 * one is granted does it hand the caller's Observer to a fresh RxPhotos call. Partial grants and
 * denials end with a toast and never reach the observer. The startMatisse and onMatisseResult pair
 * drives Matisse directly through a request code instead. The asObservable overloads read,
 * compress or Luban-shrink the image on the io scheduler and emit the string returned by
 * OSS.getInstance(context).uploadImage, and asObservableMultiple chains one such upload per uri.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.utils.OSS;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class MatisseProxy {

    /**
     * 权限请求拍照
     *
     * @param activity   activity
     * @param observable observable
     */
    public static void requestPhoto(FragmentActivity activity, Observer<? super RxPhoto> observable) {
        // Both permissions must be granted, and the interceptor is given the rationale text. The
        // callback below is the only place the observer is subscribed, so a denied or partly
        // granted request leaves it with no onNext, onError or onComplete at all.
        XXPermissions.with(activity)
                .permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于拍摄照片，读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when some permissions were granted and others were not; the
                        // flow stops here rather than taking a photo with partial access.
                        if (!all) {
                            ToastUtils.showFailureToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // A new RxPhotos is built for each grant. The authority literal is
                        // repeated in every request here and in the CaptureStrategy of
                        // startMatisse, so a change has to be made in each copy.
                        new RxPhotos(activity)
                                .requestPhoto("com.dradatro.cargocome.owner.droid.FileProvider", true)
                                .subscribe(observable);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial is handled; an ordinary denial falls through
                        // with no toast, and the observer stays unsubscribed.
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限和文件管理权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                    }
                });

    }

    /**
     * 权限请求拍照
     *
     * @param fragment   fragment
     * @param observable observable
     */
    public static void requestPhoto(Fragment fragment, Observer<? super RxPhoto> observable) {
        // Same flow as the activity overload, but XXPermissions is bound to the fragment and the
        // settings page is opened from it.
        XXPermissions.with(fragment)
                .permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于拍摄照片，读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showFailureToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        new RxPhotos(fragment)
                                .requestPhoto("com.dradatro.cargocome.owner.droid.FileProvider", true)
                                .subscribe(observable);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限和文件管理权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(fragment, permissions);
                        }
                    }
                });

    }

    /**
     * 权限请求获取单张图片
     *
     * @param activity   activity
     * @param observable observable
     */
    public static void requestMatisse(FragmentActivity activity, Observer<? super RxPhoto> observable) {
        // No camera permission is asked for, because this path goes to RxPhotos.requestMatisse
        // rather than requestPhoto.
        XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showFailureToast("请允许获取读写文件权限");
                            return;
                        }
                        // requestMatisse yields a single RxPhoto, whereas requestMatisseMultiple
                        // yields a List<Uri>.
                        new RxPhotos(activity)
                                .requestMatisse("com.dradatro.cargocome.owner.droid.FileProvider", true)
                                .subscribe(observable);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予文件管理权限");
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                    }
                });
    }


    /**
     * 权限请求获取单张图片
     *
     * @param fragment   fragment
     * @param observable observable
     */
    public static void requestMatisse(Fragment fragment, Observer<? super RxPhoto> observable) {
        // Fragment version of the single-image request, with the same grant and denial handling.
        XXPermissions.with(fragment).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showFailureToast("请允许获取读写文件权限");
                            return;
                        }
                        new RxPhotos(fragment)
                                .requestMatisse("com.dradatro.cargocome.owner.droid.FileProvider", true)
                                .subscribe(observable);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予文件管理权限");
                            XXPermissions.startPermissionActivity(fragment, permissions);
                        }
                    }
                });

    }

    /**
     * 权限请求获取多张图片
     *
     * @param activity      activity
     * @param count         count
     * @param observableList observableList
     */
    public static void requestMatisseMultiple(FragmentActivity activity, int count, Observer<? super List<Uri>> observableList) {
        // count is passed on unchanged, and the observer receives one List<Uri> rather than
        // RxPhoto values.
        XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("用于读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showFailureToast("请允许获取读写文件权限");
                            return;
                        }
                        new RxPhotos(activity)
                                .requestMatisseMultiple("com.dradatro.cargocome.owner.droid.FileProvider", true, count)
                                .subscribe(observableList);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予文件管理权限");
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                    }
                });
    }

    /**
     * 仿写知乎图片选择
     *
     * @param activity    Activity
     * @param requestCode requestCode
     */
    public static void startMatisse(Activity activity, int requestCode) {
        // Launches Matisse for one image: capture is turned off, the picker is portrait only,
        // Glide draws thumbnails at 0.85 scale, and grid cells are sized from the dp120 dimension.
        // The result comes back to the activity's onActivityResult under requestCode, and its
        // intent can be passed to onMatisseResult.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .skin(0)
                .countable(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.dradatro.cargocome.owner.droid.FileProvider"))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * 仿写知乎图片选择
     *
     * @param fragment    Fragment
     * @param requestCode requestCode
     */
    public static void startMatisse(Fragment fragment, int requestCode) {
        // Fragment version; the result arrives in the fragment's onActivityResult, and
        // getResources needs the fragment to be attached.
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .skin(0)
                .countable(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.dradatro.cargocome.owner.droid.FileProvider"))
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    /**
     * 图片选择结果
     *
     * @param intent     intent
     * @param observable observable
     */
    public static void onMatisseResult(Intent intent, Observer<? super RxPhoto> observable) {
        // A null intent, or a result with no uris or no paths, returns without subscribing, so the
        // observer receives no events at all.
        if (intent != null) {
            List<Uri> imageUris = Matisse.obtainResult(intent);
            List<String> imagePaths = Matisse.obtainPathResult(intent);
            if (null != imageUris && null != imagePaths && 0 != imageUris.size() && 0 != imagePaths.size()) {
                // Only the first selection is used even if more were returned. Observable.just
                // then delivers onNext and onComplete synchronously on the calling thread.
                String path = imagePaths.get(0);
                Uri uri = imageUris.get(0);
                RxPhoto photo = new RxPhoto(path, uri);
                Observable.just(photo).subscribe(observable);
            }
        }
    }

    /**
     * 返回 oss 上的图片路径
     *
     * @param context 上下文
     * @param uri     图片的 uri
     * @return 返回 Observable<String>
     */
    public static Observable<String> asObservable(@NonNull final Context context, @NonNull Uri uri) {
        // observeOn moves both map steps onto the io scheduler, so the stream read, the
        // compression and the upload all run off the subscribing thread. Results are delivered on
        // that thread too, so UI callers need their own observeOn.
        return Observable.just(uri).observeOn(Schedulers.io())
                .map(imageUri -> {
                    // available() serves as the size measure for the threshold below; the stream
                    // is closed in finally before the image is opened again by either branch.
                    InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                    int available;
                    try {
                        available = inputStream.available();
                    } finally {
                        inputStream.close();
                    }
                    // The cut-off is 100 * 1024 = 102400 bytes. A 150 KB image is decoded,
                    // downsampled and re-encoded as JPEG quality 60 by PictureCompression, while a
                    // 90 KB image is uploaded as its original bytes.
                    if (available > 100 * 1024) {
                        // 压缩生成新的流
                        return new PictureCompression(context, imageUri).compress();
                    } else {
                        // 不压缩直接返回
                        return AppHelper.uriToByte(context, imageUri);
                    }
                }).map(bytes -> OSS.getInstance(context).uploadImage(bytes)); // 返回 图片路径
    }

    /**
     * 返回 oss 上的图片路径
     *
     * @param context 上下文
     * @param bitmap  图片数据
     * @return 返回 Observable<String>
     */
    public static Observable<String> asObservable(@NonNull final Context context, @NonNull Bitmap bitmap) {
        // The bitmap is always re-encoded as JPEG at quality 100, with no size threshold or
        // downsampling. The buffer starts at 8192 bytes and grows as needed.
        return Observable.just(bitmap).observeOn(Schedulers.io())
                .map(imageBitmap -> {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(8192);
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    return outputStream.toByteArray();
                }).map(byteArray -> OSS.getInstance(context).uploadImage(byteArray)); // 返回 图片路径
    }

    /**
     * 返回 oss 上的图片路径
     *
     * @param context 上下文
     * @param uris    图片的 uri 列表
     * @return 返回 Observable<String>
     */
    public static Observable<String> asObservableMultiple(@NonNull Context context, @NonNull List<Uri> uris) {
        // Null entries are skipped, so a list of three uris with one null yields two uploads.
        List<Observable<String>> observables = new ArrayList<>();
        for (Uri uri : uris) {
            if (null == uri) {
                continue;
            }
            observables.add(asObservable(context, uri));
        }
        // concat subscribes to each upload only after the previous one completes, so uploads run
        // one at a time and results keep list order. An empty list completes at once with no
        // items, and an error in one upload ends the stream before later uris are uploaded.
        return Observable.concat(observables);
    }

    /**
     * 上传到oss上并返回oss网络地址
     *
     * @param context   上下文
     * @param path      图片的绝对路径
     * @param uri       图片的 uri
     * @param targetDir 压缩图片的存放目录
     * @return 返回 Observable<String>
     */
    @SuppressLint("CheckResult")
    public static Observable<String> asObservable(
            @NonNull final Context context, String path,Uri uri, final String targetDir
    ) {
        // android29 with useUri true picks the source path. Luban's get() blocks on the io thread
        // while compressing into targetDir, and only the first returned file is uploaded.
        return android29(context, path, uri, true)
                .observeOn(Schedulers.io())
                .map(photoPath -> Luban.with(context).setTargetDir(targetDir).load(photoPath).get())
                .map(files -> files.get(0).getAbsolutePath())
                .map(compressPath -> OSS.getInstance(context).uploadImage(compressPath)); // 返回 新的图片路径
    }

    /**
     * 上传到oss上并返回oss网络地址
     *
     * @param context 上下文
     * @param path    图片的绝对路径
     * @param uri     图片的 uri
     * @return 返回 Observable<String>
     */
    @SuppressLint("CheckResult")
    public static Observable<String> asObservable(
            @NonNull final Context context, String path, Uri uri
    ) {
        // Same as the targetDir overload, but the output directory comes from getLubanCachePath,
        // which runs mkdirs on every call.
        return android29(context, path, uri, true)
                .observeOn(Schedulers.io())
                .map(photoPath -> Luban.with(context).setTargetDir(getLubanCachePath(context)).load(photoPath).get())
                .map(files -> files.get(0).getAbsolutePath())
                .map(compressPath -> OSS.getInstance(context).uploadImage(compressPath)); // 返回 新的图片路径
    }

    /**
     * 上传到oss上并返回oss网络地址
     *
     * @param context 上下文
     * @param path    图片的绝对路径
     * @param uri     图片的 uri
     * @param useUri  是否在 android10 上使用 uri
     * @return 返回 Observable<String>
     */
    @SuppressLint("CheckResult")
    public static Observable<String> asObservable(
            @NonNull final Context context, String path, Uri uri, boolean useUri
    ) {
        // With useUri false, android29 emits path as given, so compression always reads from path
        // even when Utils.isAndroidQ() is true.
        return android29(context, path, uri, useUri)
                .observeOn(Schedulers.io())
                .map(photoPath -> Luban.with(context).setTargetDir(getLubanCachePath(context)).load(photoPath).get())
                .map(files -> files.get(0).getAbsolutePath())
                .map(compressPath -> OSS.getInstance(context).uploadImage(compressPath)); // 返回 新的图片路径
    }

    /**
     * 安卓10适配
     *
     * @param context 上下文
     * @param path    图片的绝对路径
     * @param uri     图片的 uri
     * @param useUri  是否在 android10 上使用 uri
     * @return 返回 Observable<String>
     */
    @SuppressLint("CheckResult")
    private static Observable<String> android29(
            @NonNull final Context context, String path, Uri uri, boolean useUri
    ) {
        // Chooses what Luban reads. Only when useUri is true, Utils.isAndroidQ() is true and uri
        // is non-null is the uri converted by Utils.asString on the io scheduler; every other case
        // emits path unchanged.
        if (useUri) {
            if (Utils.isAndroidQ() && uri != null) {
                return Observable.just(uri).observeOn(Schedulers.io())
                        .map(imageUri ->
                                Utils.asString(context, imageUri)
                        );
            } else {
                return Observable.just(path);
            }
        } else {
            return Observable.just(path);
        }
    }

    /**
     * 获取 Luban 压缩后的本地地址
     *
     * @param context 上下文
     * @return 返回 String
     */
    public static String getLubanCachePath(Context context) {
        // mkdirs returns false when the directory already exists; the result is ignored, so the
        // same path string is returned either way.
        String cachePath = context.getExternalCacheDir() + "/Luban/image/";
        File file = new File(cachePath);
        file.mkdirs();
        return cachePath;
    }
}
