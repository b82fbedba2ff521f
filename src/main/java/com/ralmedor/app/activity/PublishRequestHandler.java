/*
 * Receives the create or update result of a product publish request. Both paths first run the base
 * ApiCallback handling and then close the wait dialog. Failure shows a toast and leaves the
 * activity open. Success shows a toast, sets reload flags when editing, and finishes the activity.
 */
package com.ralmedor.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.settings.AppSettings;

import org.json.JSONObject;

class PublishRequestHandler extends ApiCallback {

  final PublishProductActivity activity;

  PublishRequestHandler(PublishProductActivity activity, Context context) {
    super(context);

    this.activity = activity;
  }

  @Override
  public void onError(ApiError error) {
    super.onError(error);

    WaitDialog.dismissCurrent();

    // The message picks the update or create text based on activity.editing and then appends the
    // code. For example, an update that fails with code 3 gives the update-failed text plus "(3)".
    String msg = new StringBuilder(
        activity.getString(activity.editing ? 
            R.string.msg_publish_update_failed : R.string.msg_publish_create_failed))
        .append("(")
        .append(error.getCode())
        .append(")")
        .toString();
    Toast.makeText(
        activity, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(JSONObject json) {
    super.onSuccess(json);

    WaitDialog.dismissCurrent();
    Toast.makeText(activity, activity.editing ? R.string.msg_product_update_success
        : R.string.msg_product_publish_success, Toast.LENGTH_LONG).show();
    // Only edits set global flags: reloadDetail always, plus reloadOffShelf for dockType 2 or
    // reloadOnShelf for 1.
    if (activity.editing) {
      AppSettings.getInstance().reloadDetail = true;
      if (2 == activity.dockType) {
        AppSettings.getInstance().reloadOffShelf = true;
      } else if (1 == activity.dockType) {
        AppSettings.getInstance().reloadOnShelf = true;
      }

    }

    activity.finish();
  }

}
