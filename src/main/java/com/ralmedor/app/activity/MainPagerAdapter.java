/*
 * Serves the main activity's fragment list to a view pager. The page count and each page come
 * straight from activity.fragments, so that list must be filled before the pager asks for pages.
 */
package com.ralmedor.app.activity;

import android.support.v4.app.Fragment;

class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

  final MainActivity activity;
  
  public MainPagerAdapter(MainActivity activity, android.support.v4.app.FragmentManager fm) {
    super(fm);
    
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) activity.fragments.get(position);
  }

  @Override
  public int getCount() {
    return activity.fragments.size();
  }

}
