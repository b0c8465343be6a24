/*
 * Click handler that finishes the ActivityShowWeb it was given, whenever its view is clicked.
 */
package com.tallarex.huahualock.main;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
final ActivityShowWeb activity;

CloseClickListener(ActivityShowWeb activity) {
  this.activity = activity;
}
@Override
public void onClick(View v) {
  activity.finish();
}
}
