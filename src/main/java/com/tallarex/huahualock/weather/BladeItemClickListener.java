/*
 * Connects BladeView touches to the activity's city list through its sectionIndex map, which maps
 * a letter to a list position.
 */
package com.tallarex.huahualock.weather;

/**
 * Scrolls the city list to the first city of the touched letter, if the list has that letter.
 */
class BladeItemClickListener implements BladeView.OnItemClickListener {
    final SelectCtiyActivity activity;

    BladeItemClickListener(SelectCtiyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String letter) {
        // A letter with no entry in the map is ignored, so touching it leaves the list where it
        // is.
        if (activity.sectionIndex != null && activity.sectionIndex.get(letter) != null) {
            activity.cityList.setSelection(activity.sectionIndex.get(letter));
        }
    }
}
