/*
 * Static helpers used across screens: unit conversion, keyboard control, input filters, number,
 * phone and date formatting, order address swapping, system intents and bitmap work. Methods that
 * need resources all go through getContext, so they share one application context. Many formatting
 * helpers return their input unchanged when it is empty or malformed instead of throwing. The
 * money and number formatters work on BigDecimal, so decimal strings are not distorted by binary
 * floating point. Date helpers build a new SimpleDateFormat on each call, so no formatter instance
 * is shared between calls.
 */
package com.dradatro.cargocome.owner.droid.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：尺寸、资源、键盘、格式化、日期等。资源和屏幕尺寸通过 SinoApplication 的 Context 取得，
 * 所以要在 SinoApplication.onCreate 之后使用。
 */
public class AppHelper {

    private static Context getContext() {
        return SinoApplication.getContext();
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    /**
     * 普通页面的状态栏：白底黑字
     */
    public static void setMainStatusBar(Activity activity) {
        StatusBarUtil.setColor(activity, Color.WHITE);
        StatusBarUtil.setLightMode(activity);
    }

    /**
     * 图片铺满屏幕宽度时的缩放比例
     */
    public static float getInitImageScale(int drawableRes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeResource fill only the size fields, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getContext().getResources(), drawableRes, options);
        // A failed decode leaves outWidth non-positive, so 1 is returned instead of dividing by
        // it.
        if (options.outWidth <= 0) {
            return 1f;
        }
        // Example: a 1080 px wide screen and a 720 px wide image give 1080 / 720 = 1.5.
        return getScreenWidth() * 1f / options.outWidth;
    }

    /**
     * 默认头像
     */
    public static Uri getDefaultPortrait() {
        // An android.resource URI of package name and resource id lets any URI consumer open the
        // bundled avatar.
        return Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.mipmap.ig_avatar);
    }

    // ---------------- 键盘 ----------------

    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token needed to hide the
        // keyboard.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        closeKeyBoard(activity, view);
    }

    public static void closeKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // hideSoftInputFromWindow works by window token, so any view attached to the same
            // window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeyBoard(View view) {
        // view must be non-null here, because its context is read before the null check in the
        // two-argument form.
        closeKeyBoard(view.getContext(), view);
    }

    public static void hideKeyboard(Activity activity) {
        closeKeyBoard(activity);
    }

    /**
     * 让输入框获取焦点并弹出键盘
     */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus, and showSoftInput acts on the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------- 输入过滤 ----------------

    /**
     * 过滤表情，并限制最大长度
     */
    public static InputFilter[] emojiExcludeFilter(int maxLength) {
        // The whole inserted chunk is rejected if any char is a surrogate (half of a character
        // outside the BMP, where many emoji lie) or an OTHER_SYMBOL; returning "" drops the input
        // and null keeps it.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        // Filters apply in array order, so LengthFilter sees only input the emoji filter let
        // through.
        return new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * 数字输入：小数点后最多 pointLength 位，总长度最多 maxLength
     */
    public static InputFilter[] pointFilter(int pointLength, int maxLength) {
        InputFilter pointFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would be after the edit (kept prefix, new chars, kept
                // suffix) and judges that result, so pastes and mid-text inserts are checked the
                // same way as typing.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // 以小数点开头时补 0 不在这里处理，直接拒绝
                if (result.startsWith(".")) {
                    return "";
                }
                int index = result.indexOf('.');
                if (index >= 0) {
                    // A second dot anywhere rejects the edit; for example, "1.2" plus "." gives
                    // "1.2.", which is dropped.
                    if (result.indexOf('.', index + 1) >= 0) {
                        return "";
                    }
                    // Decimals are counted on the full result: with pointLength 2, typing 3 after
                    // "1.25" gives "1.253", which has three decimals and is rejected.
                    if (result.length() - index - 1 > pointLength) {
                        return "";
                    }
                }
                return null;
            }
        };
        return new InputFilter[]{pointFilter, new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * 金额输入：以 . 开头补 0，小数点后最多两位，整数部分不以多个 0 开头
     */
    public static void filterInputMoney(EditText editText) {
        // Unlike pointFilter, this corrects the text after the change instead of rejecting the
        // keystroke.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String result = text;
                if (result.startsWith(".")) {
                    result = "0" + result;
                }
                int index = result.indexOf('.');
                if (index >= 0 && result.length() - index - 1 > 2) {
                    // Keeps the dot and two digits without rounding, so "12.345" is cut to
                    // "12.34".
                    result = result.substring(0, index + 3);
                }
                // Drops one leading zero when a digit follows, so "05" becomes "5", while "0.5"
                // stays because its second char is '.'.
                if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
                    result = result.substring(1);
                }
                // Replacing the Editable runs this watcher again; the equality check ends that
                // recursion once the text is valid, so "005" goes to "05" and then to "5".
                if (!result.equals(text)) {
                    s.replace(0, s.length(), result);
                }
            }
        });
    }

    // ---------------- 格式化 ----------------

    /**
     * 去掉末尾多余的 0，如 "10.50" 为 "10.5"，"3.00" 为 "3"；空为 "0"，不是数字原样返回
     */
    public static String formatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            // trim lets " 10.50 " parse; text such as "abc" makes BigDecimal throw
            // NumberFormatException, and the input comes back untouched.
            BigDecimal decimal = new BigDecimal(num.trim());
            // Zero returns "0" directly, so "0.000" and "-0" both give "0".
            if (decimal.signum() == 0) {
                return "0";
            }
            // toPlainString avoids the exponent form that stripping can produce: "100" strips to
            // 1E+2 but still prints as "100".
            return decimal.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * 保留两位小数，四舍五入，如 "12.5" 为 "12.50"；空为 "0.00"，不是数字原样返回
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            // HALF_UP turns "2.345" into "2.35" and "2.344" into "2.34"; parsing the string keeps
            // the decimal value exact.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String formatMoney(double money) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 is taken
        // as 2.675 and rounds to "2.68"; new BigDecimal(2.675) would hold a slightly smaller value
        // and give "2.67".
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多保留两位小数，去掉末尾的 0，如 2.50 为 "2.5"，3.0 为 "3"
     */
    public static String format2Zero(double num) {
        // Rounds first and strips after: 2.499 becomes 2.50 and prints "2.5", and 0.004 rounds to
        // zero and returns "0".
        BigDecimal decimal = BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP);
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 去掉小数末尾的 0，如 "0.600" 为 "0.6"，"1.000" 为 "1"
     */
    public static String formatZero(String num) {
        // Strings without a dot return untouched, so the zeros of whole numbers like "100" are not
        // stripped by the loop below.
        if (TextUtils.isEmpty(num) || !num.contains(".")) {
            return num;
        }
        String result = num;
        while (result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        // When every decimal was zero, the dot is left dangling and removed: "1.000" becomes "1."
        // and then "1".
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 姓氏加称呼，如 ("张三", "师傅") 为 "张师傅"；名字为空时只返回称呼
     */
    public static String formatName(String name, String suffix) {
        if (TextUtils.isEmpty(name)) {
            return suffix;
        }
        // Only the first character is kept, so "张三" and "张" give the same result.
        return name.trim().substring(0, 1) + suffix;
    }

    /**
     * 手机号中间四位隐藏，如 "13812345678" 为 "138****5678"；不是11位原样返回
     */
    public static String hidePhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        // substring(7) keeps the last four digits, indexes 7 to 10.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 手机号按 3-4-4 分隔，如 "13812345678" 为 "138 1234 5678"；不是11位原样返回
     */
    public static String formatPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 证件号只显示前四位和后四位，中间用 * 代替
     */
    public static String hideIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber) || idNumber.length() <= 8) {
            return idNumber;
        }
        // Keeps four chars at each end and stars every char between, so an 18-char number gets 10
        // stars; 8 chars or fewer return as is, since nothing would be left to hide.
        StringBuilder sb = new StringBuilder(idNumber.substring(0, 4));
        for (int i = 4; i < idNumber.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idNumber.substring(idNumber.length() - 4));
        return sb.toString();
    }

    /**
     * 车牌只显示前两位和最后一位，如 "沪A12345" 为 "沪A****5"
     */
    public static String formatCarCode(String carCode) {
        if (TextUtils.isEmpty(carCode) || carCode.length() <= 3) {
            return carCode;
        }
        StringBuilder sb = new StringBuilder(carCode.substring(0, 2));
        // One star per hidden char: "沪A12345" has 7 chars, keeps 2 + 1 and shows 4 stars; 3 chars
        // or fewer return unchanged.
        for (int i = 2; i < carCode.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(carCode.substring(carCode.length() - 1));
        return sb.toString();
    }

    /**
     * The completion broadcast also comes for a failed or removed download.
     */
    public static boolean isDownloadFailed(DownloadManager manager, long id) {
        // A missing manager or cursor counts as a failure.
        if (manager == null) {
            return true;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return true;
        }
        try {
            // An id with no row counts as failed; otherwise only STATUS_FAILED does, so a pending,
            // running or paused download reports false.
            return !cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED;
        } finally {
            // finally closes the cursor even when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    /**
     * 依次拼接不为空的文字，全为空时返回 ""
     */
    public static String splitJoint(String... texts) {
        StringBuilder sb = new StringBuilder();
        // A null varargs array gives ""; null or empty entries are skipped, so ("a", null, "b")
        // gives "ab".
        if (texts != null) {
            for (String text : texts) {
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 比较版本号，如 "1.4.10" 比 "1.4.6" 新
     *
     * @return 1 version1 较新，-1 version2 较新，0 相同
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every char.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        // Missing parts count as 0, so "1.4" and "1.4.0" compare equal.
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            // Parts compare as numbers: 10 beats 6, although "10" sorts before "6" as text.
            int n1 = i < v1.length ? parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? parseInt(v2[i]) : 0;
            if (n1 > n2) {
                return 1;
            }
            if (n1 < n2) {
                return -1;
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            // Parts that are not numbers, such as "beta", count as 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------- 日期 ----------------

    /**
     * 与服务器时间比较用的格式 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        return formatDateToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateToString(Date date, String pattern) {
        // SimpleDateFormat instances hold mutable parse state, so one is built per call;
        // Locale.CHINA fixes the month and weekday names, and the default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getTimeStr(Date date, String pattern) {
        return formatDateToString(date, pattern);
    }

    public static String getCurrentTimeStr(String pattern) {
        return formatDateToString(new Date(), pattern);
    }

    /**
     * 时间为空或解析失败返回 null
     */
    public static Date formatStringToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse is lenient by default and ignores trailing text, so a month of 13 rolls into
            // the next year instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 转换时间格式，如 ("2024-05-01 08:30:00", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm") 为 "05-01 08:30"；
     * 解析失败原样返回
     */
    public static String formatDateWithPattern(String time, String fromPattern, String toPattern) {
        Date date = formatStringToDate(time, fromPattern);
        if (date == null) {
            return time;
        }
        return formatDateToString(date, toPattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的时间转成毫秒时间戳，解析失败返回当前时间
     */
    public static long timeStrToSecond(String time) {
        Date date = formatStringToDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            // Unparseable input falls back to the current time, so the caller cannot tell it from
            // a real value; the result is in milliseconds, as Date.getTime gives.
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    // ---------------- 地址 ----------------

    /**
     * 装货地址和卸货地址互换，途经的装货地址和卸货地址也互换
     */
    public static void swapAddresses(AddOrderReq body) {
        // Each pair is swapped through temp; all seven main fields and all seven via fields change
        // sides, so codes stay matched with their names, and a second call restores the original.
        String temp;
        temp = body.deliveryProvinceCode;
        body.deliveryProvinceCode = body.arrivalProvinceCode;
        body.arrivalProvinceCode = temp;
        temp = body.deliveryProvince;
        body.deliveryProvince = body.arrivalProvince;
        body.arrivalProvince = temp;
        temp = body.deliveryCityCode;
        body.deliveryCityCode = body.arrivalCityCode;
        body.arrivalCityCode = temp;
        temp = body.deliveryCity;
        body.deliveryCity = body.arrivalCity;
        body.arrivalCity = temp;
        temp = body.deliveryAreaCode;
        body.deliveryAreaCode = body.arrivalAreaCode;
        body.arrivalAreaCode = temp;
        temp = body.deliveryArea;
        body.deliveryArea = body.arrivalArea;
        body.arrivalArea = temp;
        temp = body.deliveryAddressDetail;
        body.deliveryAddressDetail = body.arrivalAddressDetail;
        body.arrivalAddressDetail = temp;

        // The via stops swap independently of the main addresses, so a via delivery stop becomes a
        // via arrival stop.
        temp = body.viaDeliveryProvinceCode;
        body.viaDeliveryProvinceCode = body.viaArrivalProvinceCode;
        body.viaArrivalProvinceCode = temp;
        temp = body.viaDeliveryProvince;
        body.viaDeliveryProvince = body.viaArrivalProvince;
        body.viaArrivalProvince = temp;
        temp = body.viaDeliveryCityCode;
        body.viaDeliveryCityCode = body.viaArrivalCityCode;
        body.viaArrivalCityCode = temp;
        temp = body.viaDeliveryCity;
        body.viaDeliveryCity = body.viaArrivalCity;
        body.viaArrivalCity = temp;
        temp = body.viaDeliveryAreaCode;
        body.viaDeliveryAreaCode = body.viaArrivalAreaCode;
        body.viaArrivalAreaCode = temp;
        temp = body.viaDeliveryArea;
        body.viaDeliveryArea = body.viaArrivalArea;
        body.viaArrivalArea = temp;
        temp = body.viaDeliveryAddressDetail;
        body.viaDeliveryAddressDetail = body.viaArrivalAddressDetail;
        body.viaArrivalAddressDetail = temp;
    }

    // ---------------- 系统 ----------------

    /**
     * 打开拨号页面，号码已填好
     */
    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the number and the user places the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWxAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, which is
            // reported as false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---------------- 图片 ----------------

    /**
     * 等比缩小图片，直到 JPEG 大小不超过 maxSize（KB）。返回新图，原图不变
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        // Works on an ARGB_8888 copy so the caller's bitmap is not recycled. Each pass divides
        // both sides by the square root of the size ratio, since JPEG size follows the pixel
        // count: 400 KB against a 100 KB limit gives scale 2, halving width and height.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        double size = jpegSize(result) / 1024.0;
        // Each pass shrinks both sides by at least one pixel, and the loop stops at 1 px, so an
        // unreachable limit still ends.
        while (size > maxSize && result.getWidth() > 1 && result.getHeight() > 1) {
            double scale = Math.sqrt(size / maxSize);
            int width = Math.max(1, (int) (result.getWidth() / scale));
            int height = Math.max(1, (int) (result.getHeight() / scale));
            Bitmap scaled = Bitmap.createScaledBitmap(result, width, height, true);
            // createScaledBitmap may return its input, so the previous bitmap is recycled only
            // when a new one was made.
            if (scaled != result) {
                result.recycle();
            }
            result = scaled;
            size = jpegSize(result) / 1024.0;
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 measures the size at full quality; the bytes are only counted and then
        // dropped.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.size();
    }

    /**
     * 图片转 JPEG 字节
     *
     * @param needRecycle 转换后是否回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Recycling waits until after compress, which still needs the pixels.
        if (needRecycle) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 读取 uri 的全部字节
     */
    public static byte[] uriToByte(Context context, Uri uri) throws Exception {
        // try-with-resources closes both streams; exceptions from the resolver or from reading
        // propagate to the caller.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream; only the bytes actually read are copied out of the
            // 8 KB buffer.
            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            return baos.toByteArray();
        }
    }

    /**
     * 下载网络图片，失败返回 null。会阻塞，不要在主线程调用
     */
    public static Bitmap getImageInputStream(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Ten-second connect and read timeouts bound how long the blocked thread can wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream inputStream = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            // Every failure, including a malformed URL or a timeout, is printed and turned into
            // null.
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // disconnect runs on every path, including the early returns.
                connection.disconnect();
            }
        }
    }
}
