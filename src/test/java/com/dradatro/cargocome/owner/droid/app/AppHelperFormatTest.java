/*
 * Pins the text rules of AppHelper with fixed inputs and expected strings, so a change to any
 * formatter shows up as a failed assertion.
 */
package com.dradatro.cargocome.owner.droid.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formatting rules the screens show: names, phone masking, money and versions, dates. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperFormatTest {

    @Test
    public void namesAndPhonesAreShownMasked() {
        assertEquals("张师傅", AppHelper.formatName("张三", "师傅"));
        // An empty name leaves only the title.
        assertEquals("先生", AppHelper.formatName("", "先生"));
        assertEquals("138****5678", AppHelper.hidePhoneNumber("13812345678"));
        // A number shorter than eleven digits comes back unmasked.
        assertEquals("1381234", AppHelper.hidePhoneNumber("1381234"));
        assertEquals("沪A****5", AppHelper.formatCarCode("沪A12345"));
    }

    @Test
    public void moneyKeepsTwoPlacesAndAmountsDropTrailingZeros() {
        assertEquals("12.50", AppHelper.formatMoney("12.5"));
        assertEquals("0.00", AppHelper.formatMoney(""));
        // 10.005 rounds up to 10.01 rather than down to 10.00.
        assertEquals("10.01", AppHelper.formatMoney(10.005));
        assertEquals("10.5", AppHelper.formatNum("10.50"));
        assertEquals("3", AppHelper.format2Zero(3.0));
        // The parts compare as numbers: 10 beats 6, though "10" sorts before "6" as text.
        assertEquals(1, AppHelper.compareVersion("1.4.10", "1.4.6"));
        assertEquals(0, AppHelper.compareVersion("1.4.6", "1.4.6"));
    }

    @Test
    public void datesConvertBetweenPatterns() {
        assertEquals("12-17 08:00", AppHelper.formatDateWithPattern("2026-12-17 08:00:00", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
    }
}
