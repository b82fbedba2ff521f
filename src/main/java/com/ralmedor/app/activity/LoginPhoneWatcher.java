/*
 * Keeps the activity's password input limited to ASCII letters and digits by stripping any other
 * characters after each edit.
 */
package com.ralmedor.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoginPhoneWatcher implements TextWatcher {

  final LoginActivity activity;

  LoginPhoneWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable edit) {
    // The watcher detaches itself while it rewrites the text, because setText would otherwise call
    // afterTextChanged on it again. It is reattached at the end.
    activity.passwordInput.removeTextChangedListener(this);

    Pattern p = Pattern.compile("([A-Za-z0-9]*)");
    Matcher m = p.matcher(edit);
    if (!m.matches()) {
      // For example, "ab-c 1" becomes "abc1", and the cursor moves to the end.
      String modified = edit.toString().replaceAll(
          "([^A-Za-z0-9]*)", "");
      activity.passwordInput.setText(modified);
      activity.passwordInput.setSelection(modified.length());
    }

    activity.passwordInput.addTextChangedListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }
}
