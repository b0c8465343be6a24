/*
 * Starts a "user" SearchTask when the editor reports the search action and the keyword has at
 * least two characters. The task is stored in activity.searchTask before it runs. If the input is
 * shorter, a toast appears, the input is saved as lastKeyword, and the action is not consumed.
 */
package com.tallarex.huahualock.pictures;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchAllActivity activity;

    SearchEditorActionListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == 3) {
            String keyword = this.activity.searchEdit.getText().toString();
            // Both branches build and run the same task. They differ only in sameKeyword; for
            // example, if lastKeyword is "ab" and the user searches "ab" again, sameKeyword
            // becomes true.
            if (keyword.length() >= 2) {
                if (keyword.equals(this.activity.lastKeyword)) {
                    this.activity.sameKeyword = true;
                    SearchAllActivity.SearchTask task = this.activity.new SearchTask(this.activity.searchEdit.getText().toString(), "user");
                    this.activity.searchTask = task;
                    task.execute(new Void[] {
                        null
                    });
                } else {
                    this.activity.sameKeyword = false;
                    SearchAllActivity.SearchTask task = this.activity.new SearchTask(this.activity.searchEdit.getText().toString(), "user");
                    this.activity.searchTask = task;
                    task.execute(new Void[] {
                        null
                    });
                }
                // Returning true consumes the action, so the editor skips its default handling;
                // the too-short path returns false instead.
                return true;
            }
            Toast.makeText(this.activity.context, "\u8BF7\u8F93\u5165\u81F3\u5C11\u4E24\u4E2A\u5B57\u7B26", 0).show();
            this.activity.lastKeyword = this.activity.searchEdit.getText().toString();
        }
        return false;
    }
}
