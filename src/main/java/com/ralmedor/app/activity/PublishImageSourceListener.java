/*
 * Starts the image source chosen from the action sheet for one slot. Option 0 launches the camera
 * with request code 1, and option 1 opens the gallery picker with request code 2. Both store the
 * slot in currentImageIndex before launching, and any other option does nothing.
 */
package com.ralmedor.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralmedor.app.util.FileUtils;
import com.ralmedor.app.view.ActionSheetBuilder;
import com.ralmedor.app.view.ItemViewListener;

import java.io.File;

class PublishImageSourceListener implements ItemViewListener {

  final PublishProductActivity activity;
  
  private final int position;
  
  PublishImageSourceListener(PublishProductActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void onOptionSelected(ActionSheetBuilder sheet, int which) {
    if (0 == which) {
      activity.currentImageIndex = position;

      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      
      // The camera writes its photo to a fixed file in the app cache directory instead of
      // returning it, so every capture reuses the same path.
      intent.putExtra(
          MediaStore.EXTRA_OUTPUT, 
          Uri.fromFile(new File(
              FileUtils.getCacheDirectory(activity), "ltw_temp.jpg")));
      
      activity.startActivityForResult(intent, 1);
    } else if (1 == which) {
      activity.currentImageIndex = position;

      Intent intent = new Intent(Intent.ACTION_PICK, null);
      intent.setDataAndType(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
      activity.startActivityForResult(intent, 2);
    }

  }

  @Override
  public void onOptionDismissed(ActionSheetBuilder sheet, boolean cancel) {

  }

}
