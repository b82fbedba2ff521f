package com.ralmedor.app.activity;

import android.support.v4.app.Fragment;

class MainPagerAdapter extends android.support.v4.app.t {

  final MainActivity activity;
  
  public MainPagerAdapter(MainActivity activity, android.support.v4.app.m fm) {
    super(fm);
    
    this.activity = activity;
  }

  @Override
  public Fragment a(int position) {
    // Pages and count both come from activity.fragments, so that list must not change unseen.
    return activity.fragments.get(position);
  }

  @Override
  public int b() {
    return activity.fragments.size();
  }

}
