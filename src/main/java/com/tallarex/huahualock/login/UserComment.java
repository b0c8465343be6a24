/*
 * Holds one comment on a picture: its author, text, creation time, and the comment and user it
 * replies to. It is built in one of two ways. Locally from the signed-in profile when posting,
 * with an id of 0 until the server reply sets it, or from one JSON object of the comment list
 * reply. Both ways replace an empty nickname with a label built from the user id and pass the head
 * image through AppUtils.toFullImageUrl.
 */
package com.tallarex.huahualock.login;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

public class UserComment {
    private int gender;
    /**
     * 0 means no server id yet; AddCommentResponseHandler fills it in after a post.
     */
    private int commentId;

    public String getParentNickName() {
        return parentNickName;
    }


    public void setParentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    private String parentNickName;

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    private int parentUserId;
    /**
     * Id of the comment this one replies to; a locally posted top-level comment has 0.
     */
    private int parentCommentId;
    /**
     * Creation time as a string of milliseconds; the JSON constructor pads ten-digit second values
     * to this form.
     */
    private String createdAt;
    private String comment;
    private String nickName;
    private String headImage;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    private int userId;

    public UserComment(int userId, String headImage, String nickName, String comment, String createdAt, int parentCommentId, int parentUserId, String parentNickName) {

        this.userId = userId;
        this.headImage = AppUtils.toFullImageUrl(headImage);
        // nickName must not be null. An empty one becomes "花花用户:" plus the id, so user 42 shows as
        // 花花用户:42.
        this.nickName = (nickName.isEmpty() ? "花花用户:" + Integer.toString(userId) : nickName);
        this.comment = comment;
        this.createdAt = createdAt;

        this.parentCommentId = parentCommentId;

        this.parentUserId = parentUserId;
        this.parentNickName = parentNickName;

        this.commentId = 0;
    }

    /**
     * Reads id, comment, user_id, p_id and created_at, then the author from user_info and the
     * reply target from the optional p_user_info. A missing required field stops parsing at that
     * point and is only printed. The fields already set are kept, so a partly filled object still
     * reaches the list.
     */
    public UserComment(JSONObject jsonObject) {
        try {
            this.commentId = jsonObject.getInt("id");
            this.comment = jsonObject.getString("comment");
            this.userId = jsonObject.getInt("user_id");
            this.parentCommentId = jsonObject.getInt("p_id");
            this.createdAt = jsonObject.getString("created_at");
            // Seconds timestamp: pad to milliseconds
            if (this.createdAt.length() == 10) {
                // For example, 1234567890 becomes 1234567890000, while a 13-digit millisecond
                // value is left unchanged.
                this.createdAt = this.createdAt + "000";
            }
            JSONObject userInfo = jsonObject.getJSONObject("user_info");
            if (userInfo != null) {

                this.nickName = (userInfo.getString("nickname").isEmpty() ? "花花用户:" + Integer.toString(this.userId) : userInfo.getString("nickname"));
                this.gender = userInfo.getInt("gender");
                this.headImage = AppUtils.toFullImageUrl(userInfo.getString("headimgurl"));
            }
            // optJSONObject returns null when p_user_info is absent, so a comment with no reply
            // target keeps parentUserId 0 and parentNickName null.
            JSONObject toUserInfo = jsonObject.optJSONObject("p_user_info");
            if (toUserInfo != null) {

                this.parentUserId = toUserInfo.getInt("id");
                this.parentNickName = (toUserInfo.getString("nickname").isEmpty() ? "花花用户:" + Integer.toString(this.parentUserId) : toUserInfo.getString("nickname"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getParentCommentId() {
        return this.parentCommentId;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public int getCommentId() {
        return this.commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    private ArrayList<ZhaizuLabel> replies = new ArrayList<>();

    /**
     * Produces a one-line dump for debug logs. Labels such as pre_hhid and hhid differ from the
     * field names.
     */
    @Override
    public String toString() {
        return "UserCommentItem{" +
                "gender=" + gender +
                ", comment_id=" + commentId +
                ", pre_nickname='" + parentNickName + '\'' +
                ", pre_hhid=" + parentUserId +
                ", pre_commen_id=" + parentCommentId +
                ", createdAt='" + createdAt + '\'' +
                ", comment='" + comment + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headimgurl='" + headImage + '\'' +
                ", hhid=" + userId +
                '}';
    }

}
