/*
 * Acts on the option chosen from the action sheet for the image in one slot: view all images,
 * choose a new source for this slot, or delete it.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.ItemViewListener;

class PublishImageActionListener implements ItemViewListener {

  final PublishProductActivity activity;
  
  private final int position;
  
  PublishImageActionListener(PublishProductActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void onOptionSelected(ActionSheetBuilder sheet, int which) {
    if (0 == which) {
      // Opens the viewer over the non-empty image list, starting at this slot's position.
      ViewImageActivity.start(
          activity, activity.getNonEmptyImageUrls(), position);
    } else if (1 == which) {
      activity.showImageSourceDialog(position);
    } else if (2 == which) {
      // Deleting marks the form as changed and redraws the image views so they match the shortened
      // list.
      activity.removeImageAt(position);
      activity.contentChanged = true;
      activity.refreshImageViews();
    }

  }

  @Override
  public void onOptionDismissed(ActionSheetBuilder sheet, boolean cancel) {

  }

}
