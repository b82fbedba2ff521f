/*
 * Cancels a publish in progress. It first stops the activity's pending image uploads, then cancels
 * the publish request if that request exists and is not already canceled.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.net.Cancellable;
import com.ralmedor.app.sync.ImageUrls;

class PublishTaskCallback implements Cancellable {

  final PublishProductActivity activity;
  
  PublishTaskCallback(PublishProductActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void cancel() {
    ImageUrls.cancelUploads(activity);
    
    if (null != activity.publishRequest && !activity.publishRequest.isCanceled()) {
      activity.publishRequest.cancel();
    }

  }

}
