/*
 * Switches one pager page between its progress bar and its photo view as the image loader reports
 * on that page's image. The spinner shows and the photo view hides while loading. The photo view
 * comes back on both success and failure, and a failure also shows a short toast through the pager
 * adapter's activity.
 */
package com.ralmedor.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralmedor.app.R;

import uk.co.senab.photoview.PhotoView;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

  final ImagePagerAdapter parent;
  
  private final ProgressBar progressBar;
  private final PhotoView photoView;
  
  ImageLoadListener(ImagePagerAdapter parent, 
      ProgressBar progressBar, PhotoView photoView) {
    this.parent = parent;
    this.progressBar = progressBar;
    this.photoView = photoView;
  }
  
  // loading started
  @Override
  public void onLoadingStarted(String imageUri, View view) {
    progressBar.setVisibility(View.VISIBLE);
    photoView.setVisibility(View.GONE);
  }

  // loading complete
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    progressBar.setVisibility(View.GONE);
    photoView.setVisibility(View.VISIBLE);
  }

  // loading failed
  @Override
  public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    Toast.makeText(
        parent.activity, R.string.msg_loading_image, Toast.LENGTH_SHORT)
        .show();

    progressBar.setVisibility(View.GONE);

    // Failure ends in the same visibility state as success, so the spinner never stays on after
    // loading stops.
    photoView.setVisibility(View.VISIBLE);
  }

}
