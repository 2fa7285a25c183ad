package sino.cargocome.carrier.timepicker.timepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器, a bottom dialog built in code. MONTH_DAY_HOUR_MIN shows a date column (month and day
 * with the weekday, over two years), an hour column and a minute column.
 */
public class TimePickerView {

    /**
     * Columns shown; MONTH_DAY_HOUR_MIN is the one layout there is.
     */
    public enum Type {
        MONTH_DAY_HOUR_MIN
    }

    /**
     * Days in the date column.
     */
    private static final int DAYS = 730;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final NumberPicker mDayPicker;
    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;

    private Date mTime;
    private boolean mCanSelectBefore = true;
    /**
     * Midnight of the first day in the date column.
     */
    private Calendar mFirstDay;
    /**
     * The earliest time that may be picked, or null when any time may.
     */
    private Calendar mMin;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        this.mContext = context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", 0xFF999999);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setTextSize(16);
        TextView ok = barButton("确定", 0xFF00B578);
        bar.addView(cancel);
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mDayPicker = new NumberPicker(context);
        mHourPicker = new NumberPicker(context);
        mMinutePicker = new NumberPicker(context);
        mHourPicker.setFormatter(value -> String.format("%02d时", value));
        mMinutePicker.setFormatter(value -> String.format("%02d分", value));
        wheels.addView(mDayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        wheels.addView(mHourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMinutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        // Each change narrows the columns after it, so nothing before mMin can be reached.
        mDayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);

        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        ok.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(getSelectedTime());
            }
        });
    }

    private TextView barButton(String text, int color) {
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /**
     * false keeps times before now out of reach.
     */
    public void setCanSelectBefore(boolean canSelectBefore) {
        this.mCanSelectBefore = canSelectBefore;
    }

    /**
     * The time the picker opens on; null opens on now.
     */
    public void setTime(Date time) {
        this.mTime = time;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        if (mTime != null) {
            start.setTime(mTime);
        }
        if (!mCanSelectBefore) {
            mMin = now;
            // An opening time in the past moves up to now.
            if (start.before(now)) {
                start = (Calendar) now.clone();
            }
        } else {
            mMin = null;
        }

        // The date column starts on the earliest allowed day, or a year before the opening day.
        mFirstDay = (Calendar) (mMin != null ? mMin : start).clone();
        if (mMin == null) {
            mFirstDay.add(Calendar.DAY_OF_MONTH, -DAYS / 2);
        }
        mFirstDay.set(Calendar.HOUR_OF_DAY, 0);
        mFirstDay.set(Calendar.MINUTE, 0);
        mFirstDay.set(Calendar.SECOND, 0);
        mFirstDay.set(Calendar.MILLISECOND, 0);

        String[] days = new String[DAYS];
        Calendar day = (Calendar) mFirstDay.clone();
        for (int i = 0; i < DAYS; i++) {
            days[i] = String.format("%d月%d日 %s", day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH), WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        mDayPicker.setDisplayedValues(null);
        mDayPicker.setMinValue(0);
        mDayPicker.setMaxValue(DAYS - 1);
        mDayPicker.setDisplayedValues(days);
        mDayPicker.setWrapSelectorWheel(false);
        mDayPicker.setValue(dayIndex(start));

        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mHourPicker.setValue(start.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setValue(start.get(Calendar.MINUTE));
        updateRanges();

        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dayIndex(Calendar calendar) {
        Calendar midnight = (Calendar) calendar.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Rounded, so a day that changes clocks still counts as one day.
        long days = Math.round((midnight.getTimeInMillis() - mFirstDay.getTimeInMillis()) / 86400000.0);
        return (int) Math.max(0, Math.min(DAYS - 1, days));
    }

    /**
     * On the earliest allowed day the hour column starts at mMin's hour, and in that hour the
     * minute column at mMin's minute. setMinValue moves a value below the new minimum up to it.
     */
    private void updateRanges() {
        boolean firstDay = mMin != null && mDayPicker.getValue() == dayIndex(mMin);
        mHourPicker.setMinValue(firstDay ? mMin.get(Calendar.HOUR_OF_DAY) : 0);
        boolean firstHour = firstDay && mHourPicker.getValue() == mMin.get(Calendar.HOUR_OF_DAY);
        mMinutePicker.setMinValue(firstHour ? mMin.get(Calendar.MINUTE) : 0);
    }

    private Date getSelectedTime() {
        Calendar calendar = (Calendar) mFirstDay.clone();
        calendar.add(Calendar.DAY_OF_MONTH, mDayPicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        calendar.set(Calendar.MINUTE, mMinutePicker.getValue());
        return calendar.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);

        void onCancel();
    }
}
