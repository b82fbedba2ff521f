package com.ralmedor.app.activity;

import android.content.DialogInterface;

import com.ralmedor.app.model.RegionInfo;
import com.ralmedor.app.util.MiscUtils;

/**
 * Handles the comment options sheet. Item 0 copies the comment text; item 1 deletes by the comment
 * id, at this list position.
 */
class ProductOptionClickListener implements DialogInterface.OnClickListener {

    ProductOptionClickListener(ProductDetailActivity activity, RegionInfo comment,
                               int position) {
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int index) {
        if (0 == index) {
            MiscUtils.copyToClipboard(activity, comment.getContent());
        } else if (1 == index) {
            activity.deleteComment(comment.getCommentId(), position);
        }
    }

    private final RegionInfo comment;
    final ProductDetailActivity activity;
    private final int position;
}
