/*
 * Holds one wallpaper's detail: share title, praise count, whether the user praised it, and the
 * owner's id, name and icon. The four-argument constructor keeps a RecyclerView and sends the
 * request at once. DetailCallback later fills these fields through the setters and notifies that
 * view's adapter. The six-argument constructor only copies the values it is given and sends
 * nothing.
 */
package com.tallarex.huahualock.selections;

import android.support.v7.widget.RecyclerView;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.net.ApiUrls;

public class SelectionDetail {


    int id = 0;
    int pageNum = 0;
    int userId = 0;
    /**
     * Full response body, stored by the callback before it parses.
     */
    String rawResponse = "";
    String shareTitle = "";
    String ownIcon = "";
    int ownUserId = 0;
    String ownName = "";
    int praised = 0;
    /**
     * Both default to 0 and change only through their setters.
     */
    int index;
    int total;

    boolean userPraised = false;

    RecyclerView recyclerView;

    /**
     * Fields are assigned before requestDetail because the request reads id and userId and the
     * callback later reads recyclerView.
     */
    public SelectionDetail(int id, int pageNum, RecyclerView recyclerView, int userId) {
        this.recyclerView = recyclerView;
        this.id = id;
        this.userId = userId;
        requestDetail();
    }

    /**
     * No network call; recyclerView stays null and ownUserId stays 0.
     */
    public SelectionDetail(String title, int id, String ownIcon, int praised, String ownName,boolean selected) {
        this.id = id;
        this.shareTitle = title;
        this.ownIcon = ownIcon;
        this.praised = praised;
        this.userPraised = selected;
        this.ownName = ownName;
    }
    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public boolean getUserPraised() {
        return userPraised;
    }

    public void setUserPraised(boolean userPraised) {
        this.userPraised = userPraised;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOwnName() {
        return ownName;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOwnIcon() {
        return ownIcon;
    }

    public void setOwnIcon(String ownIcon) {
        this.ownIcon = ownIcon;
    }

    public int getOwnUserId() {
        return ownUserId;
    }

    public void setOwnUserId(int ownUserId) {
        this.ownUserId = ownUserId;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String title) {
        this.shareTitle = title;
    }


    /**
     * Adds ids always and user_id only when userId is non-zero; for id 42 and userId 0 the request
     * carries just ids=42.
     */
    public void requestDetail( ) {

        RequestParams builder = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
        builder.addBodyParameter("ids", Integer.toString(id));
        if(userId != 0) {
            builder.addBodyParameter("user_id", Integer.toString(userId));
        }


        // Returns without waiting; the fields change later, when DetailCallback runs.
        x.http().get(builder, new DetailCallback(this));
    }


}
