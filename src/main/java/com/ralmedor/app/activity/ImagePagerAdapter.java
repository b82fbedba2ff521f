/*
 * Supplies one zoomable image page per URL to a view pager. Each page's image is loaded through
 * the activity's image loader with its display options. Each page is a freshly inflated layout
 * whose own progress bar and photo view are handed to an ImageLoadListener, and the layout object
 * itself serves as the page key. State saving and the update hooks do nothing.
 */
package com.ralmedor.app.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ralmedor.app.R;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {

  final ViewImageActivity activity;
  
  private String[] urls;
  private Context context;
  private LayoutInflater inflater;
  
  ImagePagerAdapter(ViewImageActivity activity, String[] urls, Context context) {
    this.activity = activity;
    
    this.urls = urls;
    this.context = context;
    inflater = activity.getLayoutInflater();
  }
  
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View imageLayout = inflater.inflate(R.layout.item_happy_image, container, false);
    imageLayout.setId(position);

    PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.item_image);
    final ProgressBar progressBar = (ProgressBar) imageLayout
        .findViewById(R.id.item_progress);

    activity.imageLoader.displayImage(urls[position], photoView, activity.displayOptions, 
        new ImageLoadListener(this, progressBar, photoView));

    // The page is inserted at index 0 rather than appended. destroyItem removes pages by view, so
    // this index does not affect removal.
    container.addView(imageLayout, 0);
    return imageLayout;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {

  }

  @Override
  public void startUpdate(View container) {

  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // This works because instantiateItem returns the inflated layout itself as the key object.
    return view.equals(object);
  }

  @Override
  public int getCount() {
    return urls.length;
  }

  @Override
  public void finishUpdate(View container) {

  }

}
