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
    public void onOptionSelected(ActionSheetBuilder actionSheetBuilder, int postion) {
        activity.report(postion);
    }

    @Override
    public void onOptionDismissed(ActionSheetBuilder actionSheetBuilder, boolean left) {
    }

    final ProductDetailActivity activity;

}
