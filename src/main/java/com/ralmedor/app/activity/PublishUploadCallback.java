/*
 * Callback for uploading the image at one index of the publish form, out of total images; text
 * holds the url argument.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.sync.DownloadCallback;
import com.ralmedor.app.sync.ImageUrls;

class PublishUploadCallback implements DownloadCallback {

  final PublishProductActivity activity;
  
  private final int index;
  
  private final String text;
  
  private final int total;
  
  PublishUploadCallback(PublishProductActivity activity, 
      int index, String url, int total) {
    this.activity = activity;
    this.index = index;
    this.text = url;
    this.total = total;
  }
  
  @Override
  public void onSuccess() {
    // Maps the original local path to the uploaded URL, then starts the next index, so images
    // upload one at a time in order. A failure sends what 1 to the activity's handler, which stops
    // the chain.
    activity.uploadedImageMap.put(
        activity.imageUrls[index], ImageUrls.buildImageUrl(text));
    activity.uploadImages(index + 1, total);
  }

  @Override
  public void onFailure() {
    activity.handler.sendEmptyMessage(1);
  }

}
