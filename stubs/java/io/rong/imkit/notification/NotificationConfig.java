// Stands in for RongCloud's notification config (SDK not served here): what a new message does while the app is in front.
package io.rong.imkit.notification;

public class NotificationConfig {
    private ForegroundOtherPageAction mForegroundOtherPageAction = ForegroundOtherPageAction.Notification;

    public void setForegroundOtherPageAction(ForegroundOtherPageAction action) {
        mForegroundOtherPageAction = action;
    }

    public ForegroundOtherPageAction getForegroundOtherPageAction() {
        return mForegroundOtherPageAction;
    }

    public enum ForegroundOtherPageAction {
        Silent, Sound, Notification
    }
}
