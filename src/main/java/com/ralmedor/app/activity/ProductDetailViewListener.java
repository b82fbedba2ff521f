package com.ralmedor.app.activity;

import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.ItemViewListener;

/**
 * Reports the chosen report type, the option's index, to the activity. Dismissals are ignored.
 */
class ProductDetailViewListener implements ItemViewListener {

    ProductDetailViewListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(ActionSheetBuilder actionSheetBuilder, int type) {
        activity.report(type);
    }

    @Override
    public void onOptionDismissed(ActionSheetBuilder actionSheetBuilder, boolean cancel) {
    }

    final ProductDetailActivity activity;

}
