package com.ralmedor.app.activity;

import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.ItemViewListener;

/**
 * Forwards image taps to the activity by position. Side changes are ignored.
 */
class ProductDetailViewListener implements ItemViewListener {

    ProductDetailViewListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionSheetBuilder actionSheetBuilder, int postion) {
        activity.processImageClick(postion);
    }

    @Override
    public void onSideChanged(ActionSheetBuilder actionSheetBuilder, boolean left) {
    }

    final ProductDetailActivity activity;

}
