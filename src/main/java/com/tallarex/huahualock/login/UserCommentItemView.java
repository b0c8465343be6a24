/*
 * List row for one comment. After inflation it looks up its child views, and bind fills the
 * avatar, nickname, text and formatted time from a UserComment. A comment that replies to another
 * also shows the reply label and the parent's nickname. CommentAdapter sets the row's position and
 * ReplyListener every time it binds, since rows are recycled across positions.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

public class UserCommentItemView extends LinearLayout {
    int position;
    UserCommentItemView.ReplyListener replyListener;
    private UserComment comment;
    private ImageView portrait;
    private TextView nickName, createdAt, content, replyNickName, replyLabel;
    private LinearLayout replyLayout;

    public UserCommentItemView(Context context) {
        super(context);
    }

    public UserCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child lookups happen here, once inflation has added the children. bind relies on them, so a
     * row built in code without inflating the layout leaves them null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        portrait = (ImageView) findViewById(R.id.portrait);
        nickName = (TextView) findViewById(R.id.nick_name);
        content = (TextView) findViewById(R.id.content);
        createdAt = (TextView) findViewById(R.id.created_at);
        replyLabel = (TextView) findViewById(R.id.comment_reply);
        replyNickName = (TextView) findViewById(R.id.commented_nick_name);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCommentListener(UserCommentItemView.ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void bind(Context context, UserComment comment) {
        this.comment = comment;
        org.xutils.image.ImageOptions avatarOptions = new org.xutils.image.ImageOptions.Builder().setFailureDrawableId(R.drawable.icon_user).
                setLoadingDrawableId(R.drawable.icon_user).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10000).build();
        // The avatar loads asynchronously; icon_user is shown while it loads and on failure, and
        // both are center-cropped.
        x.image().bind(portrait, comment.getHeadImage(), avatarOptions);
        nickName.setText(comment.getNickName());
        content.setText(comment.getComment());
        createdAt.setText(AppUtils.formatFullTime(context, comment.getCreatedAt()));

        resetState();

        // 回复
        if (comment.getParentCommentId() != 0) {
            // A nonzero parent comment id marks a reply. Both reply views are set either way, so a
            // recycled row never keeps the previous comment's state.
            replyLabel.setVisibility(VISIBLE);
            replyNickName.setVisibility(VISIBLE);
            replyNickName.setText(comment.getParentNickName());
        } else {
            replyLabel.setVisibility(GONE);
            replyNickName.setVisibility(GONE);
        }
        // Fresh listeners are attached on every bind, replacing those from the row's previous use.
        portrait.setOnClickListener(new CommentItemNoopClickListener(this));
        nickName.setOnClickListener(new CommentItemNoopClickListenerAlt(this));
        content.setOnClickListener(new CommentItemActionClickListener(this));
        this.setOnClickListener(new CommentItemActionClickListenerAlt(this));
    }

    private void resetState() {
    }

    public int getPosition() {
        return position;
    }

    /**
     * Implemented by CommentAdapter, which passes the position on to startReply.
     */
    public interface ReplyListener {
        void onReply(int position);
    }
}
