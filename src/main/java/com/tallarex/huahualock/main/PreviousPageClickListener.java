/*
 * Moves MainActivity's clipPager back one page on click; on the first page, index 0, the click
 * does nothing.
 */
package com.tallarex.huahualock.main;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
final MainActivity activity;
PreviousPageClickListener(MainActivity activity) {
  this.activity = activity; 
}
@Override
public void onClick(View arg0) {
  if (activity.clipPager.getCurrentItem() > 0) {
    activity.clipPager.setCurrentItem(activity.clipPager.getCurrentItem() - 1);
  }
}
}
