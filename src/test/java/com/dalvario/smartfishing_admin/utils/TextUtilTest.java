/*
 * Checks TextUtil's phone formatting, phone masking and name masking, chaining the first two as
 * the roster does. The phone checks run under Locale.KOREA, and the finally block restores the
 * previous default so the change does not leak into other tests in the same JVM.
 */
package com.dalvario.smartfishing_admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The roster's phone formatting and masking of boarders' names and numbers (TextUtil). */
@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void rosterFormatsAndMasksPhonesAndNames() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            // as the roster adapters join them: phoneMasking(phoneNumberFormat(mobile))
            assertEquals("010-1234-5678", TextUtil.phoneNumberFormat("01012345678"));
            // The middle group keeps only its second digit: "1234" becomes "*2**", while the first
            // and last groups stay whole.
            assertEquals("010-*2**-5678", TextUtil.phoneMasking(TextUtil.phoneNumberFormat("01012345678")));
            // A two-digit area code formats and masks the same way.
            assertEquals("02-*2**-5678", TextUtil.phoneMasking(TextUtil.phoneNumberFormat("0212345678")));
            // A three-digit middle group "567" becomes "*6*".
            assertEquals("010-*6*-1234", TextUtil.phoneMasking("010-567-1234"));
            assertEquals("010-*2**-1234", TextUtil.phoneMasking("010-1234-1234"));
            // Text that is not a number gives null.
            assertNull(TextUtil.phoneMasking("미입력"));
        } finally {
            Locale.setDefault(before);
        }
        // Names keep their first and last characters, a two-character name masks its second, and
        // the Latin name with a space comes back unchanged.
        assertEquals("홍*동", TextUtil.nameMasking("홍길동"));
        assertEquals("남**수", TextUtil.nameMasking("남궁민수"));
        assertEquals("김*", TextUtil.nameMasking("김철"));
        assertEquals("John Kim", TextUtil.nameMasking("John Kim"));
    }
}
