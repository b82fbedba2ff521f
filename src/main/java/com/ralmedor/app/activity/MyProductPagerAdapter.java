/*
 * Serves the activity's pages list to a view pager. The count and each fragment are read from that
 * list on every call, so it must hold all pages before the pager is shown.
 */
package com.ralmedor.app.activity;

import android.support.v4.app.Fragment;

class MyProductPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  final MyProductDockActivity activity;
  
  public MyProductPagerAdapter(MyProductDockActivity activity, android.support.v4.app.FragmentManager fm) {
    super(fm);
    
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) activity.pages.get(position);
  }

  @Override
  public int getCount() {
    return activity.pages.size();
  }
  
}
