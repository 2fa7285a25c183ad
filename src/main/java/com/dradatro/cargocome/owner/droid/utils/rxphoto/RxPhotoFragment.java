/*
 * Headless fragment that launches the camera or the Matisse picker for its host and hands results
 * back through PublishSubjects. A caller first takes a fresh subject from getSubject or
 * getSubjectMultiple and subscribes, then calls startPicture or startMatisse. onActivityResult
 * routes each result by request code to its handler, which emits once and completes. The camera
 * target's path and uri wait in fields between launch and result, and setRetainInstance keeps
 * them, along with the subjects, across configuration changes.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dradatro.cargocome.owner.droid.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;

public class RxPhotoFragment extends Fragment {

    /**
     * These codes tell the three flows apart in onActivityResult; startMatisse picks 48 or 49
     * depending on maxSelectable.
     */
    private static final int REQUEST_CODE_PHOTO = 47;
    private static final int REQUEST_CODE_MATISSE = 48;
    private static final int REQUEST_CODE_MATISSE_MULTIPLE = 49;

    /**
     * Set by startPicture before the camera starts and read back in onResultPhoto. It is null when
     * Utils.isAndroidQ() is true and mkdir was set.
     */
    private String mPath;
    private Uri mUri;
    private PublishSubject<RxPhoto> mSubject;
    private PublishSubject<List<Uri>> mSubjectMultiple;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns without emitting, so subscribers get neither onNext nor
        // onComplete. For a cancelled camera shot when Utils.isAndroidQ() is true, the uri created
        // in startPicture before launch is deleted.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO && Utils.isAndroidQ()) {
                if (mUri != null && getContext() != null) {
                    getContext().getContentResolver().delete(mUri, null, null);
                }
            }
            return;
        }

        // The camera branch needs no data, because the image was written to the EXTRA_OUTPUT uri.
        // The picker branches read the intent and are skipped when it is null.
        if (requestCode == REQUEST_CODE_PHOTO) {
            onResultPhoto();
        } else if (data != null && requestCode == REQUEST_CODE_MATISSE) {
            onResultMatisse(data);
        } else if (data != null && requestCode == REQUEST_CODE_MATISSE_MULTIPLE) {
            onResultMatisseMultiple(data);
        }
    }

    private void onResultPhoto() {
        // Only a real file path is sent to the media scanner. Under Utils.isAndroidQ()
        // startPicture targets a uri and clears mPath.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy())
                && !TextUtils.isEmpty(mPath)) {
            galleryAddPic(mPath);
        }
        // mPath can be null here while mUri is set. If getSubject was never called, the result is
        // dropped.
        RxPhoto rxPhoto = new RxPhoto(mPath, mUri);
        if (mSubject != null) {
            mSubject.onNext(rxPhoto);
            mSubject.onComplete();
        }
    }

    private void onResultMatisse(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        List<String> paths = Matisse.obtainPathResult(data);
        // Only the first uri and path are emitted; an empty or missing result emits nothing and
        // leaves the subject open.
        if (null != uris && null != paths && 0 != uris.size() && 0 != paths.size()) {
            String path = paths.get(0);
            Uri uri = uris.get(0);
            RxPhoto rxPhoto = new RxPhoto(path, uri);
            if (mSubject != null) {
                mSubject.onNext(rxPhoto);
                mSubject.onComplete();
            }
        }
    }

    private void onResultMatisseMultiple(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        if (mSubjectMultiple != null) {
            // The whole list goes out as one item, and then the subject completes.
            mSubjectMultiple.onNext(uris);
            mSubjectMultiple.onComplete();
        }
    }

    private void galleryAddPic(String path) {
        // Asks the media scanner to index the saved file; no completion listener is passed.
        new SingleMediaScanner(getContext(), path, null);
    }

    /**
     * 接管Photo的过程
     *
     * @param authority FileProvider的authority
     * @param mkdir     是否存储到公有目录
     */
    public void startPicture(String authority, boolean mkdir) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE, the method returns without launching, and the
        // subscriber receives nothing.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) == null) {
            return;
        }

        File file;// 图片的存储位置
        Uri uri = null;// 图片的存储位置的Uri
        if (mkdir) {
            // The target here is a uri from Utils.createUri, and mPath is cleared, so
            // onResultPhoto later skips the media scan and emits a null path.
            if (Utils.isAndroidQ()) {// android10公有目录存储方式
                uri = Utils.createUri(getContext());
                mPath = null;
            } else {// 旧的公有目录存储方式
                file = Utils.createPublicFile();
                mPath = file.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
        } else {// 私有目录存储,忽略android10
            file = Utils.createFile(getContext());
            mPath = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(), authority, file);
            } else {
                uri = Uri.fromFile(file);
            }
        }

        // A null uri aborts the launch silently; mUri is overwritten only once a target exists.
        if (uri != null) {
            mUri = uri;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, REQUEST_CODE_PHOTO);
        }
    }

    /**
     * 接管相册的过程
     *
     * @param authority     FileProvider的authority
     * @param mkdir         是否存储到公有目录
     * @param maxSelectable 最多可选数量
     */
    public void startMatisse(String authority, boolean mkdir, int maxSelectable) {
        // A maxSelectable of 1 routes the result to onResultMatisse and any other value to
        // onResultMatisseMultiple, so the matching subject has to be the one subscribed.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .skin(0)
                .countable(false)
                .maxSelectable(maxSelectable)
                .thumbnailScale(0.85f)
                .capture(false)
                .captureStrategy(new CaptureStrategy(mkdir, authority))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine())
                .forResult(maxSelectable == 1 ? REQUEST_CODE_MATISSE : REQUEST_CODE_MATISSE_MULTIPLE);
    }

    /**
     * 获取RxPhoto
     *
     * @return PublishSubject<RxPhoto>
     */
    public PublishSubject<RxPhoto> getSubject() {
        // Each call creates a new subject and replaces the stored one, so earlier subscribers stop
        // receiving results. A PublishSubject delivers only to subscribers attached before the
        // result arrives.
        return mSubject = PublishSubject.create();
    }

    /**
     * 获取RxPhoto列表
     *
     * @return PublishSubject<List < Uri>>
     */
    public PublishSubject<List<Uri>> getSubjectMultiple() {
        // The multi-select stream follows the same rule: each call replaces the stored subject.
        return mSubjectMultiple = PublishSubject.create();
    }
}
