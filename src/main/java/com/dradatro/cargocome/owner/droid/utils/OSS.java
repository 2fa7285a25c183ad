/*
 * Uploads images to Alibaba Cloud OSS and returns a public URL for each one. getInstance lazily
 * builds one shared OSSClient from the key pair read through SPUtils and the endpoint from
 * AppConfig. The upload methods use that static client, so getInstance must run before any upload.
 * Each upload stores the file under a new date-based, UUID-named .png key and returns the
 * presigned public URL for that key.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.model.ImageObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class OSS {

    /**
     * The keys are read once when the class initialises, so credentials saved later are not seen
     * by this class.
     */
    private static final String ACCESS_KEY_ID = SPUtils.getOssAccessKeyId();
    private static final String ACCESS_KEY_SECRET = SPUtils.getOssAccessKeySecret();
    private static final String ENDPOINT = AppConfig.OSS_ENDPOINT;
    private static final String BUCKET = "sinostoragedev";

    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    private static volatile OSS INSTANCE;
    /**
     * Static client used by every upload method; it is assigned before INSTANCE inside the lock.
     */
    private static OSSClient ossClient;

    public static OSS getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OSS.class) {
                if (INSTANCE == null) {
                    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
                    // The application context is used so that the client does not keep a reference
                    // to the calling Activity.
                    ossClient = new OSSClient(context.getApplicationContext(), ENDPOINT, credentialProvider);
                    INSTANCE = new OSS();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Does the same upload as uploadImage(String) but wraps the URL in ImageObject.success; upload
     * failures propagate as exceptions.
     */
    public ImageObject newUpload(String path) throws Exception {
        String fileName = getFileName();
        PutObjectRequest put = new PutObjectRequest(AppConfig.ALIYUN_BUCKET, fileName, path);
        ossClient.putObject(put);

        String presignPublicObjectURL = ossClient.presignPublicObjectURL(AppConfig.ALIYUN_BUCKET, fileName);
        return ImageObject.success(presignPublicObjectURL);
    }

    /**
     * 上传图片
     *
     * @param path 文件路径
     */
    public String uploadImage(String path) throws Exception {
        String fileName = getFileName();
        PutObjectRequest put = new PutObjectRequest(AppConfig.ALIYUN_BUCKET, fileName, path);
        ossClient.putObject(put);

        return ossClient.presignPublicObjectURL(AppConfig.ALIYUN_BUCKET, fileName);
    }

    /**
     * 上传图片
     *
     * @param fileBytes 文件字节数组
     */
    public String uploadImage(byte[] fileBytes) throws Exception {
        String fileName = getFileName();
        PutObjectRequest put = new PutObjectRequest(AppConfig.ALIYUN_BUCKET, fileName, fileBytes);
        ossClient.putObject(put);

        return ossClient.presignPublicObjectURL(AppConfig.ALIYUN_BUCKET, fileName);
    }

    private String getFileName() {
        // A random UUID with its hyphens removed keeps each key unique; every key ends in .png
        // whatever the actual content is.
        String format = UUID.randomUUID().toString().replace("-", "") + ".png";
        // Produces keys of the form upload/yyyy/MM/dd/<32 hex chars>.png.
        return "upload/" + getPrefixPath() + "/" + format;
    }

    private String getPrefixPath() {
        // A new SimpleDateFormat is created for each call because the class is not thread-safe;
        // the date comes from the device clock in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return format.format(new Date());
    }
}
