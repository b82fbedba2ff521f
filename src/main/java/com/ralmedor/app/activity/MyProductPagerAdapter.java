package com.ralmedor.app.activity;

import android.support.v4.app.Fragment;

class MyProductPagerAdapter extends android.support.v4.app.t {

  final MyProductDockActivity activity;
  
  public MyProductPagerAdapter(MyProductDockActivity activity, android.support.v4.app.m fm) {
    super(fm);
    
    this.activity = activity;
  }

  @Override
  public Fragment a(int position) {
    // Pages and count both come from activity.pages, so that list must not change unseen.
    return activity.pages.get(position);
  }

  @Override
  public int b() {
    return activity.pages.size();
  }
  
}
