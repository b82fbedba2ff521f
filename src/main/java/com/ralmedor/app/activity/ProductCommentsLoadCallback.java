/*
 * Fills the product detail activity's comment list from the "comments" array of the server reply,
 * then redraws the list and updates the empty view. Each item needs commentId, from and content;
 * to, fromUserName and toUserName are optional. If the request fails or the reply has no
 * "comments" array, the list keeps its old contents and the empty view shows the load-failure
 * text.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.R;
import com.ralmedor.app.model.RegionInfo;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductCommentsLoadCallback extends ApiCallback {

    ProductCommentsLoadCallback(ProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        activity.emptyView.setText(R.string.load_fail);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);

        try {
            JSONArray comments = response.getJSONArray("comments");
            // The list is cleared only after the "comments" array is found. If an item lacks a
            // required key, the items added so far stay and the list is refreshed with them.
            activity.comments.clear();
            RegionInfo comment;
            JSONObject item;
            for (int i = 0; i < comments.length(); ++i) {
                comment = new RegionInfo();
                item = comments.getJSONObject(i);
                comment.setCommentId(item.getString("commentId"));
                comment.setFromPhone(item.getString("from"));
                // A missing "to" leaves the target phone null. A missing name falls back to an
                // empty string, because optString with no default returns "".
                comment.setToPhone(item.optString("to", null));
                comment.setFromName(item.optString("fromUserName"));
                comment.setToName(item.optString("toUserName"));
                comment.setContent(item.getString("content"));
                activity.comments.add(comment);
            }
            // updateEmptyView runs only after every item has parsed. On a parse error the empty
            // view gets the failure text instead.
            activity.listView.refresh();
            activity.updateEmptyView();
        } catch (JSONException e) {
            e.printStackTrace();
            // Redraws even on error, because the list may already have been cleared and partly
            // refilled.
            activity.listView.refresh();
            activity.emptyView.setText(R.string.load_fail);
        }
    }

    final ProductDetailActivity activity;
}
