/*
 * Posts the text in the comment box when the send control is tapped. A signed-out user, with a
 * stored hhid of 0, is sent to LoginActivity instead. Otherwise a UserComment is built from the
 * stored profile and any pending reply target, inserted at the top of the shared list and sent
 * through addComment. The reply target is then reset, so the next comment is top-level.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class CommentSubmitClickListener implements View.OnClickListener {
    final UserCommentActivity activity;

    CommentSubmitClickListener(UserCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Not signed in: open the login screen instead of posting
        if (PreferenceStore.getInstance().getHhid(this.activity.context) == 0) {
            Intent intent = new Intent(this.activity.context, LoginActivity.class);
            intent.addFlags(4194304);
            this.activity.startActivity(intent);
        } else {
            EditText editText = (EditText) this.activity.commentView.findViewById(R.id.edit);
            String userComment = editText.getText().toString();
            // Empty text does nothing, so no blank comment is added or sent.
            if (!TextUtils.isEmpty(userComment)) {
                // The creation time is the current time in milliseconds, written as a string. This
                // matches the form UserComment makes from server timestamps.
                UserComment userComment2 = new UserComment(
                        PreferenceStore.getInstance().getHhid(this.activity.context),
                        PreferenceStore.getInstance().getHeadIconUrl(this.activity.context),
                        PreferenceStore.getInstance().getNickName(this.activity.context),
                        userComment,
                        Long.toString(System.currentTimeMillis()),
                        this.activity.replyParentId,
                        this.activity.replyUserId,
                        this.activity.replyNickName
                );
                this.activity.comments.add(0, userComment2);
                this.activity.hideKeyboard();
                editText.setText("");
                this.activity.addComment(userComment2, this.activity.picId);
                // These are cleared only after addComment has used them. This comment keeps its
                // reply target, while the next one starts without one.
                this.activity.replyParentId = 0;
                this.activity.replyUserId = 0;
                this.activity.replyNickName = null;
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
