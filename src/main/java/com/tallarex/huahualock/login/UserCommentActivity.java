/*
 * Comment thread for one picture, given by the "picId" extra. onCreate wires a CommentAdapter over
 * the comments list, loads the thread by GET through CommentListResponseHandler, and hooks up the
 * submit and close buttons. A row's ReplyListener.onReply reaches startReply, which focuses the
 * input, shows the keyboard and records the target comment in replyParentId, replyUserId and
 * replyNickName. addComment sends one comment by GET and hands it to AddCommentResponseHandler.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UserCommentActivity extends BaseActivity {
    Context context;
    int picId;
    ListView commentList;
    CommentAdapter adapter;
    LinearLayout commentView;
    /**
     * The adapter keeps this same list object, so changes to it show up after
     * notifyDataSetChanged. Assigning a new list to this field would detach it from the adapter.
     */
    ArrayList<UserComment> comments = new ArrayList<UserComment>();
    /**
     * The reply target, set by startReply. The ints stay 0 and the nickname null until a reply is
     * started.
     */
    int replyParentId;
    int replyUserId;
    String replyNickName;
    EditText commentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        context = this;
        Intent i = getIntent();
        // Defaults to 0 when the extra is missing; the comment request is still sent with img_id
        // 0.
        picId = i.getIntExtra("picId", 0);
        Logger.log("now comment pic" + Integer.toString(picId));
        commentList = (ListView) findViewById(R.id.comment_list_view);


        adapter = new CommentAdapter(context, getComments());


        commentList.setAdapter(adapter);
        commentList.setOnTouchListener(new HideKeyboardTouchListener(this));
        commentView = (LinearLayout) findViewById(R.id.comment_view);
        commentEdit = (EditText) commentView.findViewById(R.id.edit);
        // Must come after commentEdit is assigned, because hideKeyboard reads its window token.
        hideKeyboard();
        commentView.findViewById(R.id.submit).setOnClickListener(new CommentSubmitClickListener(this));
        // The handler receives the same comments list the adapter shows.
        loadComments(picId, comments);

        TextView closeView = (TextView) this.findViewById(R.id.tv_left);
        closeView.setBackgroundResource(R.drawable.selector_back);
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private ArrayList<UserComment> getComments() {
        return comments;
    }

    /**
     * Sends img_id, the comment text, user_id and p_id (the parent comment id) as GET query
     * parameters. AddCommentResponseHandler receives the comment object itself.
     */
    void addComment(UserComment comment, int picId) {
        org.xutils.http.RequestParams httpRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.imageCommentAddPath);
        httpRequest.addParameter("img_id", picId);
        httpRequest.addParameter("comment", (Object) comment.getComment());
        httpRequest.addParameter("user_id", comment.getUserId());
        httpRequest.addParameter("p_id", comment.getParentCommentId());
        Logger.log("add_comment:" + httpRequest.toString());
        x.http().get(httpRequest, new AddCommentResponseHandler(this, comment));
    }

    private void loadComments(int picId, final ArrayList<UserComment> comments) {
        org.xutils.http.RequestParams httpRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.imageCommentGetPath);
        httpRequest.addParameter("img_id", this.picId);
        Logger.log("get_comment:" + httpRequest.toString());
        x.http().get(httpRequest, new CommentListResponseHandler(this, comments));
    }

    private void deleteComment(int uid, int commentId) {
        org.xutils.http.RequestParams httpRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.delCommentPath);
        httpRequest.addParameter("user_id", uid);
        httpRequest.addParameter("comment_id", commentId);
        Logger.log("del_comment:" + httpRequest.toString());
        x.http().get(httpRequest, new DeleteCommentResponseHandler(this));
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        }
    }

    /**
     * showSoftInput takes effect only when commentEdit has focus, which is why startReply requests
     * focus first.
     */
    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(commentEdit, 0);
        }
    }

    /**
     * Adapter over the shared comment list. It also receives reply taps from rows and keeps
     * itemViews, a map from each position to the row view currently showing it.
     */
    class CommentAdapter extends BaseAdapter implements UserCommentItemView.ReplyListener {
        private Context context;
        private Map<Integer, UserCommentItemView> itemViews = new HashMap<Integer, UserCommentItemView>();
        private ArrayList<UserComment> comments;

        public CommentAdapter(Context context, ArrayList<UserComment> lists) {
            this.context = context;
            comments = lists;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;

            // Rows are recycled: a convertView is reused as is; otherwise a new row is inflated
            // without a parent.
            if (convertView != null) {
                v = convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.listview_user_comment_item, null, false);
            }

            // Only a UserCommentItemView root is bound; any other view is returned without data.
            if (v instanceof UserCommentItemView) {
                UserComment lists = (UserComment) getItem(position);
                UserCommentItemView itemView = (UserCommentItemView) v;

                itemView.bind(context, lists);
                // Position and listener are reset on every bind, because a recycled row may now
                // show a different comment.
                itemView.setPosition(position);
                itemView.setCommentListener(this);

                bindItemView(position, itemView);
                Logger.log("UseCommentActivity getview" + Integer.toString(position) + ", " + lists.getNickName() + Integer.toString(comments.size()));
            }

            return v;
        }

        @Override
        public void onReply(int position) {
            startReply(position);
        }

        /**
         * Keeps itemViews one-to-one: a recycled view still mapped to its old position is unmapped
         * first, e.g. a view at 0 reused for 7 leaves only 7 mapped to it. The loop stops right
         * after remove, because iterating further over the changed map would throw
         * ConcurrentModificationException.
         */
        private void bindItemView(int position, UserCommentItemView itemView) {
            Iterator iterator = itemViews.entrySet().iterator();
            Map.Entry entry;
            while (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                if (entry.getValue() == itemView && ((Integer) entry.getKey()).intValue() != position) {
                    itemViews.remove(entry.getKey());
                    break;
                }
            }
            itemViews.put(position, itemView);
            Log.e("UseCommentActivity", Integer.toString(position) + ", " + itemViews.size());
        }

        /**
         * Uses the tapped row's comment to set the hint "回复<nickname>:" and record the reply
         * target fields, then refreshes the list.
         */
        private void startReply(int position) {
            EditText replyView = ((EditText) commentView.findViewById(R.id.edit));
            replyView.requestFocus();
            showKeyboard();
            replyView.setHint("回复" + getComments().get(position).getNickName() + ":");
            replyParentId = getComments().get(position).getCommentId();
            replyNickName = getComments().get(position).getNickName();
            replyUserId = getComments().get(position).getUserId();
            adapter.notifyDataSetChanged();
        }
    }
}
