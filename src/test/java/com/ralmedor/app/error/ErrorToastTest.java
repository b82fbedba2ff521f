/*
 * Checks that ErrorToast.showErrorToast maps server error codes to string resources. Code 2201
 * shows the login-failed message, 10005 the captcha message, and a code with no mapping, here 500,
 * the common message. toastFor returns the text of the latest toast.
 */
package com.ralmedor.app.error;

import static org.junit.Assert.assertEquals;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorToastTest {

    private String toastFor(int code) {
        ErrorToast.showErrorToast(LTWApplication.getInstance(), code);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void knownCodesHaveTheirMessageAndOthersTheCommonOne() {
        LTWApplication app = LTWApplication.getInstance();
        assertEquals(app.getString(R.string.error_login_failed), toastFor(2201));
        assertEquals(app.getString(R.string.error_captcha_error), toastFor(10005));
        assertEquals(app.getString(R.string.error_common_message), toastFor(500));
    }
}
