package com.ralmedor.app.view;

/**
 * Hears an action sheet: the index of the button clicked, or its dismissal.
 */
public interface ItemViewListener {

	void onOptionSelected(ActionSheetBuilder sheet, int which);

	void onOptionDismissed(ActionSheetBuilder sheet, boolean cancel);
}
