/*
 * Copies a product's details from the server reply into the activity's product and its owner,
 * binds them to the screen, and shows the like and dislike counts and the user's own vote.
 * productId, title, desc, price, phone and imgs are required. A missing required key stops
 * parsing: loading ends and the description shows the load-failure text, but fields set before
 * that key keep their new values. canPublish becomes true only after a full success.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.R;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.sync.ImageUrls;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailLoadCallback extends ApiCallback {

    ProductDetailLoadCallback(ProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        activity.setLoading(false);
        activity.descriptionView.setText(R.string.load_fail);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);

        try {
            activity.product.setProductId(response.getString("productId"));
            activity.product.setTitle(response.getString("title"));
            activity.product.setDescription(response.getString("desc"));
            String price = response.getString("price");
            // "-1" means no price is given
            activity.product.setPrice("-1".equals(price) ? "" : price);
            activity.product.setLevel(response.optInt("productLevel"));

            activity.product.getOwner().setPhone(response.getString("phone"));
            activity.product.getOwner().setName(response.optString("username"));
            activity.product.getOwner().setUserId(response.optString("userId"));
            // optLong gives 0 when creatTime is absent, and optString gives an empty username or
            // userId.
            activity.product.setCreatedTime(response.optLong("creatTime"));

            String imageUrl = response.getString("imgs");
            activity.product.setImageUrls(ImageUrls.buildImageUrls(imageUrl));
            activity.descriptionView.setTextColor(activity.getResources().getColor(
                    R.color.text_black));
            activity.bindProduct();

            // A missing count shows as 0. For example, a reply with only "up": 5 shows 5 likes and
            // 0 dislikes.
            activity.likeCount.setText(""
                    + response.optInt("up", 0));
            activity.dislikeCount.setText(""
                    + response.optInt("down", 0));
            // "self" is -1 when absent, which means no vote. A value of 1 passes true to
            // updateVoteIcons and any other value passes false.
            activity.voteState = response.optInt("self", -1);
            if (-1 != activity.voteState) {
                activity.updateVoteIcons(1 == activity.voteState, true);
            }
            // Loading is ended on every path: here on success, and in both failure handlers.
            activity.setLoading(false);
            activity.canPublish = true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            activity.setLoading(false);
            activity.descriptionView.setText(R.string.load_fail);
        }
    }

    final ProductDetailActivity activity;
}
