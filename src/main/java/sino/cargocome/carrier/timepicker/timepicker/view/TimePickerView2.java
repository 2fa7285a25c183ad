/*
 * Lets the user pick a year and a month in a dialog pinned to the bottom of the screen. It reports
 * the pick, a cancel or a "no month" choice to the registered listeners. The setters only store
 * the range, cap, opening month and options, and show() applies them to the two NumberPickers each
 * time it runs, so the setters must be called before show(). Moving the year column re-caps the
 * month column. The OK button turns the two values into the first day of that month.
 */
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
 * 年月选择器, a bottom dialog built in code with a year and a month column. With setCanEmpty a
 * third button picks "no month" and reports it through onEmpty.
 */
public class TimePickerView2 {

    /**
     * Columns shown; YEAR_MONTH is the one layout there is.
     */
    public enum Type {
        YEAR_MONTH
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mEmptyView;
    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;

    /**
     * The constructor's default runs from ten years before the current year through the current
     * year, eleven years in all.
     */
    private int mStartYear;
    private int mEndYear;
    /**
     * In mMaxYear the month column ends at mMaxMonth; 0 when no year is capped.
     */
    private int mMaxYear;
    /**
     * A month number from 1 to 12, as shown in the month column.
     */
    private int mMaxMonth;
    private Date mTime;
    /**
     * Applies to both columns: to the year column in show(), and to the month column each time its
     * range is reset.
     */
    private boolean mCyclic = true;
    private OnTimeSelectListener mListener;
    /**
     * Can be set alongside mListener. OK and cancel report to both listeners; the empty button
     * reports only to this one.
     */
    private OnTimeSelectWithEmptyListener mEmptyListener;

    public TimePickerView2(Context context, Type type) {
        this.mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mStartYear = year - 10;
        mEndYear = year;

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
        // Its text comes from setCanEmptyText, and it stays hidden until setCanEmpty(true).
        mEmptyView = barButton("", 0xFF00B578);
        mEmptyView.setVisibility(View.GONE);
        TextView ok = barButton("确定", 0xFF00B578);
        bar.addView(cancel);
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mEmptyView);
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = new NumberPicker(context);
        mMonthPicker = new NumberPicker(context);
        mYearPicker.setFormatter(value -> value + "年");
        mMonthPicker.setFormatter(value -> String.format("%02d月", value));
        wheels.addView(mYearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMonthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        // Only the year column listens, because the month cap depends on the year alone.
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonthRange());

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);

        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
            if (mEmptyListener != null) {
                mEmptyListener.onCancel();
            }
        });
        // A listener registered only through setOnTimeSelectListener hears nothing from this
        // button.
        mEmptyView.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mEmptyListener != null) {
                mEmptyListener.onEmpty();
            }
        });
        ok.setOnClickListener(v -> {
            mDialog.dismiss();
            // The date is read once, so both listeners get the same Date.
            Date date = getSelectedTime();
            if (mListener != null) {
                mListener.onTimeSelect(date);
            }
            if (mEmptyListener != null) {
                mEmptyListener.onTimeSelect(date);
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
     * 年份范围, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        // These values are read only in show(), so a change takes effect the next time the dialog
        // opens.
        this.mStartYear = startYear;
        this.mEndYear = endYear;
    }

    /**
     * In the given year no month after maxMonth can be picked.
     */
    public void setCurrentYearMaxMonth(int year, int maxMonth) {
        this.mMaxYear = year;
        this.mMaxMonth = maxMonth;
    }

    /**
     * The month the picker opens on; null opens on the latest month allowed.
     */
    public void setTime(Date time) {
        this.mTime = time;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.mCyclic = cyclic;
    }

    /**
     * true shows the "no month" button.
     */
    public void setCanEmpty(boolean canEmpty) {
        mEmptyView.setVisibility(canEmpty ? View.VISIBLE : View.GONE);
    }

    public void setCanEmptyText(String text) {
        mEmptyView.setText(text);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnTimeSelectWithEmptyListener(OnTimeSelectWithEmptyListener listener) {
        this.mEmptyListener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        if (mTime != null) {
            calendar.setTime(mTime);
        } else {
            calendar.set(Calendar.YEAR, mEndYear);
            // With no opening time, the picker opens on the end year. It opens on the capped month
            // when that year is capped, and on December otherwise; for example, a cap of 6 on the
            // end year opens on month 6.
            calendar.set(Calendar.MONTH, (mMaxYear == mEndYear ? mMaxMonth : 12) - 1);
        }
        mYearPicker.setMinValue(mStartYear);
        mYearPicker.setMaxValue(mEndYear);
        mYearPicker.setValue(calendar.get(Calendar.YEAR));
        // The full twelve months are set before the value, so the opening month, always 1 to 12,
        // fits. updateMonthRange then cuts the range back for a capped year.
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        updateMonthRange();
        // Wrapping is set after the range, because NumberPicker resets its wrapping whenever the
        // min or max value changes.
        mYearPicker.setWrapSelectorWheel(mCyclic);

        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * setMaxValue moves a month past the new end back to it.
     */
    private void updateMonthRange() {
        // With setCurrentYearMaxMonth(Y, 6) and year Y picked, the column offers months 1 to 6,
        // and any other year offers 1 to 12. With mMaxYear left at 0, ordinary years get all
        // twelve.
        mMonthPicker.setMaxValue(mYearPicker.getValue() == mMaxYear ? mMaxMonth : 12);
        // Wrapping is applied again after each change of the max, for the reason given in show().
        mMonthPicker.setWrapSelectorWheel(mCyclic);
    }

    /**
     * The first day of the picked month, at midnight.
     */
    private Date getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the time of day is midnight rather than the current time.
        calendar.clear();
        // Calendar months count from 0, so month 3 in the column becomes index 2, which gives the
        // first of March of the picked year.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        return calendar.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);

        void onCancel();
    }

    /**
     * For a picker with setCanEmpty: onEmpty reports the "no month" button.
     */
    public interface OnTimeSelectWithEmptyListener extends OnTimeSelectListener {
        void onEmpty();
    }
}
