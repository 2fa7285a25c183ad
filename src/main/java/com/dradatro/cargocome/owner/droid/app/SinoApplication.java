/*
 * Application that keeps a shared activity queue in step with activity lifecycle callbacks and
 * builds app-wide behaviour on top of it. When a screen derived from BaseViewBindingActivity
 * resumes, it gets a red-packet float if showFloat is set, and a VIP service float unless it is a
 * NotLoginActivity. Both floats are detached again on pause. checkNewYearActivity runs at startup
 * and whenever MainActivity resumes, and its response sets the static isOpen and showFloat flags.
 * The static helpers read the current activity and switch screens through the queue, so they need
 * onCreate to have set sApplication first. Crash helpers can write a main-thread exception to a
 * file and show it in a dialog.
 */
package com.dradatro.cargocome.owner.droid.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.dialog.VIPServiceDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.CheckNewYearActivityVM;
import com.dradatro.cargocome.owner.droid.model.VipServiceModel;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.main.NewNotLoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.NotLoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.SplashActivity;
import com.dradatro.cargocome.owner.droid.utils.KapApplicationActivityQueue;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.dradatro.cargocome.owner.droid.widget.floatview.GifFloatingView;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;

public class SinoApplication extends MultiDexApplication {

    public static  int SDKAppID = 0;

    public static  String SECRETKEY = "YOUR_SECRET_KEY";
    /**
     * Set in onCreate. The static activity helpers below dereference it, so calling one before
     * onCreate throws a NullPointerException.
     */
    private static SinoApplication sApplication;
    public static Context mContext;
    public static boolean isOpen = false;
    /**
     * Copied from the last completed new-year check. It decides whether onActivityResumed attaches
     * the red-packet float.
     */
    public static boolean showFloat = false;
    public static boolean isShowingRedPacket = false;
    private Disposable disposable;

    /**
     * Built while the Application is constructed on the main thread, so it runs on the main
     * looper. A message with what == 1 attaches the red-packet float to the current activity.
     * Returning false passes every message on to Handler.handleMessage, which is not overridden
     * here.
     */
    private final android.os.Handler handler = new android.os.Handler(msg -> {
        if (msg.what == 1) {
            addRedPacketFloat(SinoApplication.currentActivity());
        }
        return false;
    });

    private final KapApplicationActivityQueue activityQueue = KapApplicationActivityQueue.shareActivityQueue();
    // 运行Activity个数
    public static int mActivityCount = 0;

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        // Adding on create and popping on destroy keeps the queue holding the activities that are
        // created and not yet destroyed. currentActivity and the navigation helpers read from it.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityQueue.addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityQueue.popCurrentActivity(activity);
        }

        // Paired with the decrement in onActivityStopped, so mActivityCount is the number of
        // started but not yet stopped activities. Zero means nothing is visible.
        @Override
        public void onActivityStarted(Activity activity) {
            // 运行Activity+1
            mActivityCount++;
        }

        // Splash, login and red-packet screens never get floats. Other screens only get them if
        // they extend BaseViewBindingActivity, which the casts in addVipServiceFloat rely on.
        @Override
        public void onActivityResumed(Activity activity) {
            // 监听页面切换
            if (activity instanceof SplashActivity
                    || activity instanceof LoginActivity || activity instanceof RedPacketActivity) {
                return;
            }
            if(activity instanceof BaseViewBindingActivity){
                // The check is asynchronous, so this reads whatever the last completed response
                // set. The float can appear a resume later than the server flag changes.
                if (showFloat) {
                    addRedPacketFloat(activity);
                }
                // This return comes after the red-packet step. A NotLoginActivity can therefore
                // show the red-packet float, but never the service float or the MainActivity
                // re-check.
                if (activity instanceof NotLoginActivity) {
                    return;
                }
                addVipServiceFloat(activity);

                if(activity instanceof MainActivity){
                    // Re-checks the flags on every MainActivity resume. A response with
                    // activityEnterShow false removes the float just attached above.
                    checkNewYearActivity();
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 监听页面切换
            if (activity instanceof SplashActivity
                    || activity instanceof LoginActivity || activity instanceof RedPacketActivity) {
                return;
            }

            // Detaching both tags on every pause mirrors the attach on resume. The same three
            // screen types are skipped in both, so each screen only ever detaches floats it could
            // have received.
            if(activity instanceof BaseViewBindingActivity){
                FloatingViewManager.get().detach(activity,"service");
                FloatingViewManager.get().detach(activity,"red_packet");
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // 运行Activity-1
            mActivityCount--;

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

    };


    /**
     * Lets other code send a message with what == 1 to attach the red-packet float on the main
     * thread.
     */
    public Handler getHandler() {
        return handler;
    }

    public static SinoApplication getApplication(){
        return sApplication;
    }

    public static Context getContext(){
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the resource configuration with a default Configuration, whose font scale is 1,
        // so the system font-size setting does not scale this app's text. initAutoSize also fixes
        // its own font scale at 1.0.
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        mContext = getApplicationContext();

        // Must be set before the callbacks and the first request run, because both reach
        // currentActivity through sApplication.
        sApplication = SinoApplication.this;
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","qq");
        //初始化AutoSize
        initAutoSize();

        checkNewYearActivity();
    }


    private void checkNewYearActivity(){
        // baseMapper unwraps the server response into the view model, and scheduler sets the
        // threads. onNext then copies two flags into the statics.
        TokenRetrofit.instance().createActService().checkNewYearActivity(SPUtils.getId())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.scheduler())
                .subscribe(new AppObserver<CheckNewYearActivityVM>(){

                    @Override
                    public void onNext(CheckNewYearActivityVM vm) {
                        isOpen = vm.isOpen;
                        showFloat = vm.activityEnterShow;
                        // Only removal happens here. Adding waits for the next onActivityResumed,
                        // which reads the updated showFloat.
                        if (!showFloat) {
                            FloatingViewManager.get().detach(SinoApplication.currentActivity(), "red_packet");
                        }
                    }
                });
    }

    /**
     * Posts a task that runs a nested Looper.loop() on the main thread. Later main-thread messages
     * are dispatched inside that loop, so an exception from one ends up in this catch instead of
     * ending the process.
     */
    private void handleUIThreadException() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                //主线程异常捕获  防止应用闪退
                Looper.loop();
            } catch (Throwable e) {
                //将异常信息写入文件
                saveCrashLogToFile(e);
                //显示崩溃提示
                showCrashAlert(e);
            }
        });
    }

    private void saveCrashLogToFile(Throwable e) {
        try {
            // Opened in append mode in the app's internal files directory, so earlier crashes are
            // kept. Each entry is a time line, the stack trace and a blank line.
            File crashFile = new File(getFilesDir(), "crash_log.txt");
            FileWriter fileWriter = new FileWriter(crashFile, true);
            fileWriter.write("Crash Time: " + new Date() + "\n");
            fileWriter.write(Log.getStackTraceString(e));
            fileWriter.write("\n\n");
            fileWriter.close();
        } catch (IOException ioException) {
            // A write failure is only printed. The caller still goes on to showCrashAlert.
            ioException.printStackTrace();
        }
    }

    private void showCrashAlert(Throwable e) {
        // Posted to the main-looper handler so the dialog is built on the main thread.
        handler.post(() -> {
            String message = Log.getStackTraceString(e);
            SpannableString spannableString = new SpannableString(message);

            // 设置异常信息整体为红色
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // 找到异常信息中方法的部分，并设置为蓝色
            int startIndex = 0;
            // Each "(...)" pair is coloured blue and underlined between the brackets; the brackets
            // themselves stay red. For "at a.B.c(B.java:42)" the span covers "B.java:42", and the
            // search resumes after ")". A "(" with no closing ")" ends the loop.
            while ((startIndex = message.indexOf("(", startIndex)) != -1) {
                int endIndex = message.indexOf(")", startIndex);
                if (endIndex != -1) {
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
                    spannableString.setSpan(span, startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = endIndex + 1;
                } else {
                    break;
                }
            }

            // Uses the queue's current activity as the dialog context.
            AlertDialog.Builder builder = new AlertDialog.Builder(SinoApplication.currentActivity());
            builder.setTitle("应用发生了意外错误，错误如下：");
            builder.setMessage(spannableString);
            // The user cannot dismiss it by back or outside touch. The single button closes it and
            // does nothing else.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", (dialog, which) -> {
            });
            builder.show();
        });
    }

    /**
     * 初始化AutoSize
     */
    private void initAutoSize(){
        // Scales layouts so that 375 design dp spans the full screen width. A 375dp-wide view
        // fills the screen on any device.
        AutoSizeConfig.getInstance()
                .setBaseOnWidth(true)//以设计图的宽度作为基础
                .setPrivateFontScale(1.0f)
                .setDesignWidthInDp(375);//参数为设计图尺寸

    }

    /**
     * The casts require the activity to be a LifecycleOwner and a FragmentActivity. The lifecycle
     * transformer ties the request to that activity, and each click makes a new request before
     * showing VIPServiceDialog with the result.
     */
    private void addVipServiceFloat(Activity activity) {
        FloatingViewManager.get().tag("service")
                .attach(activity)
                .onClick(v -> {
                    TokenRetrofit.instance()
                            .createVirtualNumService()
                            .getUserService()
                            .compose(RxJavas.lifecycle((LifecycleOwner) activity))
                            .compose(RxJavas.scheduler())
                            .compose(RxJavas.baseMapper())
                            .subscribe(new AppObserver<VipServiceModel>() {
                                @Override
                                public void onNext(VipServiceModel vipServiceModel) {
                                    VIPServiceDialog.newInstance(vipServiceModel).show(((FragmentActivity)activity).getSupportFragmentManager(), "VIPServiceDialog");
                                }
                            });
                });
    }

    /**
     * With no token, NotLoginActivity or NewNotLoginActivity first posts a sticky "GotoAct" event. Then login opens and
     * the current activity finishes.
     */
    private void addRedPacketFloat(Activity activity) {
        // Attaches a GIF float under the "red_packet" tag, which is the tag that onActivityPaused
        // and checkNewYearActivity detach.
        FloatingViewManager.get().tag("red_packet")
                .customView(new GifFloatingView(activity, R.layout.float_layout_red_packet).setIconImage(R.mipmap.red_packet_float))
                .attach(activity)
                .onClick(v -> {
                    // An empty stored token is treated as logged out.
                    if (TextUtils.isEmpty(SPUtils.getToken())) {
                        if (activity instanceof NotLoginActivity || activity instanceof NewNotLoginActivity) {
                            EventBus.getDefault().postSticky("GotoAct");
                        }
                        ToastUtils.showFailureToast("用户未登录");
                        LoginActivity.start(activity);
                        activity.finish();
                        return;
                    }
                    RedPacketActivity.start(activity);
                });
    }

    /**
     * 获取当前Activity
     */
    public static Activity currentActivity() {
        // Returns whatever the queue reports as current, which comes from the create and destroy
        // callbacks above.
        return sApplication.activityQueue.currentActivity();
    }
    /**
     * 通过类名获取当前Activity
     */
    public static Activity getActivityByClassName(Class<?> _class) {
        return sApplication.activityQueue.getActivityByClassName(_class);
    }

    public static boolean containsActivity(Class<?> _class) {
        return sApplication.activityQueue.containsActivity(_class);
    }

    public static void popToActivity(Activity activity){
        sApplication.activityQueue.finishToActivity(activity);
    }

    public static void popToActivity(Class<?> cls){
        sApplication.activityQueue.finishToActivity(cls);
    }

    public static void gotoLoginActivity() {
        changeRootActivityByClass(LoginActivity.class);
    }

    /**
     * Does the same as gotoLoginActivity.
     */
    public static void gotoLoginActivity2() {
        changeRootActivityByClass(LoginActivity.class);
    }

    public static void gotoMainActivity() {
        changeRootActivityByClass(MainActivity.class);
    }

    public static void finishOneActivity(Class<?> cls){
        sApplication.activityQueue.finishOneActivity(cls);
    }



    /**
     * 切换根视图 Activity
     */
    private static void changeRootActivityByClass(Class<?> cls) {
        // Starts the new screen from the current activity first, while that activity is still
        // alive to serve as the context. The queue then finishes every activity except those of
        // cls.
        Activity activity = sApplication.activityQueue.currentActivity();
        activity.startActivity(new Intent(activity,cls));
        sApplication.activityQueue.finishExcludeActivityAllActivity(cls);
    }
}
