/*
 * Maps an error code to a string resource and shows that message as a short toast.
 */
package com.ralmedor.app.error;

import android.content.Context;
import android.widget.Toast;

import com.ralmedor.app.R;

public class ErrorToast {

	public static void showErrorToast(final Context context, int errorCode) {
		int msgId = 0;
		// Only 2201 and 10005 have their own messages. Every other code, including 0, leaves msgId
		// at 0 and falls back to the common message.
		switch (errorCode) {
		case 2201:
			msgId = R.string.error_login_failed;
			break;
		case 10005:
			msgId = R.string.error_captcha_error;
			break;
		}
		if (msgId == 0) {
			msgId = R.string.error_common_message;
		}
		Toast.makeText(context, context.getString(msgId), Toast.LENGTH_SHORT).show();
	}
}
