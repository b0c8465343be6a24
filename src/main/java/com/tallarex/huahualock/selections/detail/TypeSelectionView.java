/*
 * Shows the wallpapers of one type: a header with picture, title and description, a toolbar with
 * two mode icons and a picture count, a loading area, and two stacked containers, a ListView on
 * SelectionAdapter and a two-column staggered RecyclerView on ArtistGridAdapter, both backed by
 * the shared feedItems list. getDataFromServer requests up to pageSize ids from pictureIds at a
 * time and hands the reply to a DataLoadCallback built with this view. parseItems appends to
 * feedItems, and showLoadResult clears the loading flag and reveals the grid or a failure text.
 * Scroll and click listeners are also given this view.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.http.RequestParams;
import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.selections.InteractionCounts;
import com.tallarex.huahualock.selections.SelectionDetail;
import com.tallarex.huahualock.selections.SelectionItem;
import com.tallarex.huahualock.selections.adapter.ArtistGridAdapter;
import com.tallarex.huahualock.selections.adapter.SelectionAdapter;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeSelectionView extends RelativeLayout {
    Context context;
    RelativeLayout topLayout;
    ImageView backButton;
    RelativeLayout whiteLayout;
    ListView pictureListView;
    RecyclerView recyclerView;
    ImageView thumbnailView;
    ImageView bigPictureView;
    TextView countText;
    RelativeLayout gridContainer;
    RelativeLayout listContainer;
    SelectionAdapter listAdapter;
    ArtistGridAdapter gridAdapter;
    StaggeredGridLayoutManager gridLayoutManager;
    /**
     * These defaults are what the short constructor keeps, so its count shows 0 pictures.
     */
    int typeId = 0;
    int[] pictureIds = new int[0];
    String title = "";
    String description = "";
    String pictureUrl = "";
    boolean hasMore = true;
    ArrayList<SelectionDetail> pictures = new ArrayList<>();
    int pictureCount = 0;
    ArrayList<SelectionItem> typeList = new ArrayList<>();
    /**
     * Shared by listAdapter and gridAdapter; parseItems only appends, and the adapters show
     * changes only once notified.
     */
    List<FeedItem> feedItems = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Index into pictureIds of the next id to request; it only grows, so each id is requested
     * once.
     */
    private int loadOffset = 0;
    /**
     * True from dispatch until showLoadResult, so repeated scroll-triggered calls do not stack
     * requests.
     */
    private boolean loading = false;
    private boolean cancelled = false;
    private LayoutInflater inflater;
    private RelativeLayout loadingLayout;


    /**
     * Order matters: listAdapter must exist before buildPictureViews attaches it, the containers
     * are added before the header so the header is drawn over them, bindClickListeners needs the
     * views from the two layout builders, and buildLoadingView needs inflater. pictureIds must be
     * non-null because buildWhiteLayout reads its length.
     */
    public TypeSelectionView(Context context, int typeId, String title, String description, String pictureUrl, int[] pictureIds) {
        super(context);
        this.context = context;
        this.typeId = typeId;
        this.pictureIds = pictureIds;
        this.title = title;
        this.description = description;
        this.pictureUrl = pictureUrl;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AppConfig.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundColor(Color.parseColor("#f4f4f4"));
        setLayoutParams(params);
        listAdapter = new SelectionAdapter(context, feedItems);
        inflater = LayoutInflater.from(context);
        buildPictureViews();
        buildTopLayout();
        buildWhiteLayout();
        bindClickListeners();
        buildLoadingView();
        getDataFromServer();
    }

    /**
     * Builds the same view tree without a listAdapter, inflater, loading view or request;
     * pictureIds stays empty.
     */
    public TypeSelectionView(Context context) {
        super(context);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AppConfig.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundColor(Color.parseColor("#f4f4f4"));
        setLayoutParams(params);
        buildPictureViews();
        buildTopLayout();
        buildWhiteLayout();
        bindClickListeners();
    }

    /**
     * Sends the next page of ids. It does nothing while a request is in flight, when pictureIds is
     * null, or once every id has been sent.
     */
    final void getDataFromServer() {
        if (loading) return;

        if (pictureIds == null || loadOffset >= pictureIds.length) return;

        String params = "";
        // Takes up to pageSize ids starting at loadOffset: with 23 ids and pageSize 10, successive
        // calls send ids 0-9, 10-19, then 20-22, and a fourth call returns early. The joined
        // string keeps a trailing comma, as in "5,8,13,".
        for (int k = 0; k < pageSize; k++) {
            if (loadOffset >= pictureIds.length) {
                break;
            }
            params += pictureIds[loadOffset] + ",";
            loadOffset++;
        }
        RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
        request.addParameter("ids", (Object) params);
        request.addParameter("get_src", (Object) "Y");
        // The user id is sent only when the stored hhid is positive; getHhid is read twice.
        if (PreferenceStore.getInstance().getHhid(context) > 0) {
            request.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
        }
        // Set before dispatch; in this class only showLoadResult clears it, so a reply path that
        // skips that call leaves further loads blocked.
        loading = true;
        x.http().get(request, new DataLoadCallback(this));
    }

    /**
     * Appends one FeedItem per element of the JSON array, adding each only after all its fields
     * parse. The first element that fails ends the loop and earlier items stay; a non-numeric id
     * or ratio fails through parseInt or parseFloat on the "" that optString returns. It notifies
     * neither adapter.
     */
    synchronized void parseItems(String content) {
        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                FeedItem item = new FeedItem();

                //仅有id，ids解析用。
                InteractionCounts counts = new InteractionCounts();
                // picId holds the picture id, as in the feed's specials.
                counts.picId = Integer.parseInt(jsonArray.getJSONObject(i).optString("id"));
                item.pictureIds.add(counts);

                //原始JSON
                item.rawJson = jsonArray.getJSONObject(i).toString();

                //用户栏
                item.userId = Integer.parseInt(jsonArray.getJSONObject(i).getJSONObject("own_info").optString("user_id"));
                // own_info is required: without it getJSONObject throws JSONException, which ends
                // the parse.
                item.userName = jsonArray.getJSONObject(i).getJSONObject("own_info").optString("name");
                item.userHeadPicUrl = jsonArray.getJSONObject(i).getJSONObject("own_info").optString("icon");
                item.userLevel = jsonArray.getJSONObject(i).getJSONObject("own_info").optString("level");
                item.userVipName = jsonArray.getJSONObject(i).getJSONObject("own_info").optString("auth");
                item.userFollowStatus = jsonArray.getJSONObject(i).getJSONObject("own_info").optString("followed");
                item.userPraised = jsonArray.getJSONObject(i).optString("user_praised");

                //描述文字
                item.words = jsonArray.getJSONObject(i).optString("text");
                item.wordsBy = jsonArray.getJSONObject(i).optString("text_editor");
                JSONArray textIdArray = jsonArray.getJSONObject(i).optJSONArray("text_id"); // texts id在多语言
                if (textIdArray != null) {
                    //get the data by chinese
                    for (int n = 0; n < textIdArray.length(); n++) {
                        // Only the entry whose lang is "chinese" is used. If there is none,
                        // wordsId, wordsPraiseNum and wordsPraiseTime keep their defaults.
                        if (textIdArray.getJSONObject(n).optString("lang").equals("chinese")) {
                            item.wordsId = textIdArray.getJSONObject(n).optString("text_id");
                            item.wordsPraiseNum = textIdArray.getJSONObject(n).optString("praise");
                            item.wordsPraiseTime = textIdArray.getJSONObject(n).optString("praised_time");
                            break;
                        }
                    }
                }

                //点赞、评论、收藏
                item.praisedNum = jsonArray.getJSONObject(i).optString("praised");//点赞数量
                item.commentNum = jsonArray.getJSONObject(i).optString("comment_num"); //评论数量
                item.favStatus = jsonArray.getJSONObject(i).optString("fav");//收藏

                //图片地址及比例
                item.srcImg360 = jsonArray.getJSONObject(i).optString("t_360");
                item.srcImg720 = jsonArray.getJSONObject(i).optString("t_720");
                // An absent ratio gives parseFloat("") and a NumberFormatException, which the
                // generic handler catches.
                item.imgWidthHeightRatio = Float.parseFloat(jsonArray.getJSONObject(i).optString("ratio"));
                JSONObject src_info = jsonArray.getJSONObject(i).optJSONObject("src_info");
                // When src_info exists, its t_360, t_720 and ratio replace the top-level values,
                // and its ratio must also parse.
                if (src_info != null) {
                    item.srcImg360 = src_info.optString("t_360");
                    item.srcImg720 = src_info.optString("t_720");
                    item.imgWidthHeightRatio = Float.parseFloat(src_info.optString("ratio"));
                }
                item.showBigPicture = true; //是否包含source
                feedItems.add(item);
            }
        } catch (JSONException e) {
            Logger.error("Jsons parse error !" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hasNewItems decides the outcome. On success it shows the grid only when neither container is
     * visible yet, so the first load lands in grid mode and later loads keep the chosen mode, and
     * then it hides the loading area. On failure it shows the loading_fail text and leaves the
     * loading area up. Both paths clear loading so another page can be requested. It needs
     * loadingLayout, which only the full constructor builds.
     */
    void showLoadResult(boolean hasNewItems) {
        loading = false;
        if (hasNewItems) {
            if (listContainer.getVisibility() != VISIBLE && !(gridContainer.getVisibility() == VISIBLE)) {
                gridContainer.setVisibility(VISIBLE);
            }
            loadingLayout.setVisibility(GONE);
        } else {
            loadingLayout.findViewById(R.id.loadText).setVisibility(VISIBLE);
            ((TextView) loadingLayout.findViewById(R.id.loadText)).setText(R.string.loading_fail);
        }
    }

    /**
     * Sets userFollowStatus on every item whose userId, as text, equals id ignoring case; "1"
     * keeps "1" and any other state becomes "0". Only listAdapter is refreshed.
     */
    public void setFollowState(String id, String state) {
        for (int i = 0; i < feedItems.size(); i++) {
            if (("" + feedItems.get(i).userId).equalsIgnoreCase(id)) {
                if (state.equals("1")) {
                    feedItems.get(i).userFollowStatus = "1";
                } else {
                    feedItems.get(i).userFollowStatus = "0";
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * The header is 300/1280 of the screen height, for example 450 px on a 1920-pixel screen;
     * because it is clickable, it takes touches that would otherwise reach the list drawn behind
     * it.
     */
    private void buildTopLayout() {
        topLayout = new RelativeLayout(context);
        topLayout.setClickable(true);
        topLayout.setBackgroundColor(Color.parseColor("#CCCCCC"));
        topLayout.setId(R.id.typeSelectionViewTopLayout);
        LayoutParams topLayoutParams = new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 300 / 1280);
        addView(topLayout, topLayoutParams);
        //背景图
        ImageView selectionPicture = new ImageView(context);
        LayoutParams selectionPictureParams = new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 300 / 1280);
        selectionPicture.setId(R.id.typeSelectionPicture);
        // A null or empty URL leaves a plain grey background instead of an xUtils image load.
        if (pictureUrl != null && !pictureUrl.equals(""))
            x.image().bind(selectionPicture, pictureUrl);
        else selectionPicture.setBackgroundColor(Color.parseColor("#CCCCCC"));
        topLayout.addView(selectionPicture, selectionPictureParams);
        //back按钮
        backButton = new ImageView(context);
        backButton.setBackgroundResource(R.drawable.nav_back);
        LayoutParams backButtonParams = new LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 60 / 1280);
        backButtonParams.setMargins(AppConfig.screenWidth * 20 / 720, AppConfig.screenHeight * 25 / 1280, 0, 0);
        topLayout.addView(backButton, backButtonParams);
        //大标题
        TextView selectionTitle = new TextView(context);
        if (title != null && !title.equals("")) {
            selectionTitle.setText(title);
        } else selectionTitle.setText("");
        selectionTitle.setTextColor(Color.WHITE);
        selectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 36 / 1280);
        LayoutParams selectionTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selectionTitleParams.setMargins(0, AppConfig.screenHeight * 30 / 1280, 0, 0);
        selectionTitleParams.addRule(CENTER_HORIZONTAL);
        topLayout.addView(selectionTitle, selectionTitleParams);
        //介绍文字
        TextView selectionDescription = new TextView(context);
        LayoutParams selectionDescriptionParams = new LayoutParams(AppConfig.screenWidth, LayoutParams.WRAP_CONTENT);
        selectionDescription.setText(description);
        selectionDescriptionParams.setMargins(AppConfig.screenWidth * 30 / 720, 0, AppConfig.screenWidth * 20 / 720, AppConfig.screenHeight * 30 / 1280);
        selectionDescription.setTextColor(Color.WHITE);
        selectionDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 25 / 1280);
        // Aligned to the bottom of the header, while the title is pinned to the top centre.
        selectionDescriptionParams.addRule(ALIGN_PARENT_BOTTOM);
        topLayout.addView(selectionDescription, selectionDescriptionParams);
    }

    private void buildWhiteLayout() {
        whiteLayout = new RelativeLayout(context);
        whiteLayout.setClickable(true);
        // The toolbar is 80/1280 tall and sits below the header, so together they cover 380/1280,
        // the top padding given to both lists.
        LayoutParams whiteLayoutParams = new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 80 / 1280);
        whiteLayout.setBackgroundColor(Color.WHITE);
        whiteLayout.setGravity(CENTER_VERTICAL);
        whiteLayout.setId(R.id.typeSelectionViewWhiteLayout);
        whiteLayoutParams.addRule(BELOW, R.id.typeSelectionViewTopLayout);
        //小图标
        addView(whiteLayout, whiteLayoutParams);
        thumbnailView = new ImageView(context);
        thumbnailView.setId(R.id.littlePictures);
        LayoutParams thumbnailViewParams = new LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 61 / 1280);
        thumbnailView.setBackgroundResource(R.drawable.list_xiaotu_sel);
        thumbnailViewParams.addRule(CENTER_VERTICAL);
        thumbnailViewParams.setMargins(AppConfig.screenWidth * 30 / 720, 0, 0, 0);
        whiteLayout.addView(thumbnailView, thumbnailViewParams);
        //大图标
        bigPictureView = new ImageView(context);
        LayoutParams bigPictureViewParams = new LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 61 / 1280);
        bigPictureView.setBackgroundResource(R.drawable.list_datu_nor);
        bigPictureViewParams.addRule(CENTER_VERTICAL);
        bigPictureViewParams.addRule(RIGHT_OF, R.id.littlePictures);
        whiteLayout.addView(bigPictureView, bigPictureViewParams);
        //文字
        countText = new TextView(context);
        LayoutParams countTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 30 / 1280);
        // The count is the total number of ids, not of loaded items: 23 ids show "23 " followed by
        // selection_zhang_pic.
        pictureCount = pictureIds.length;
        String picNumer = Integer.toString(pictureCount) + " " + context.getString(R.string.selection_zhang_pic);
        countText.setText(picNumer);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 24 / 1280);
        countText.setTextColor(Color.parseColor("#333333"));
        countTextParams.addRule(ALIGN_PARENT_RIGHT);
        countTextParams.addRule(CENTER_VERTICAL);
        countTextParams.setMargins(0, 0, AppConfig.screenWidth * 30 / 720, 0);
        whiteLayout.addView(countText, countTextParams);
    }

    private void buildLoadingView() {
        // Inflated without a parent, so its layout params come from here and fill the space below
        // the toolbar.
        loadingLayout = (RelativeLayout) inflater.inflate(R.layout.layout_load_processbar, null);
        LayoutParams loadingLayoutparams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingLayoutparams.addRule(BELOW, R.id.typeSelectionViewWhiteLayout);
        addView(loadingLayout, loadingLayoutparams);
    }

    /**
     * Both containers are 1240/1280 tall and start GONE until showLoadResult first reveals the
     * grid; they are added before the header, so they lie beneath it.
     */
    private void buildPictureViews() {
        listContainer = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 1240 / 1280);
        addView(listContainer, params);
        pictureListView = new ListView(context);
        LayoutParams pictureListViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 1240 / 1280);
        pictureListView.setId(R.id.bigPictureListView);
        listContainer.addView(pictureListView, pictureListViewParams);
        pictureListView.setClipToPadding(false);

        gridContainer = new RelativeLayout(context);
        LayoutParams params2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 1240 / 1280);
        params2.setMargins(
                AppConfig.screenWidth * 10 / 720,
                0,
                AppConfig.screenWidth * 10 / 720,
                0);

        addView(gridContainer, params2);

        listContainer.setVisibility(GONE);
        gridContainer.setVisibility(GONE);

        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.RecyclerView);
        LayoutParams RecyclerViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 1240 / 1280);
        // Two columns scrolling vertically, with each item keeping its own height.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridContainer.addView(recyclerView, RecyclerViewParams);
        recyclerView.setHasFixedSize(true);
        gridAdapter = new ArtistGridAdapter(context, feedItems, false);
        recyclerView.setAdapter(gridAdapter);
        // A top padding of 380/1280 equals header plus toolbar, so the first row starts below
        // them, and with setClipToPadding(false) rows scroll up behind the header.
        recyclerView.setPadding(0, AppConfig.screenHeight * 380 / 1280, 0, AppConfig.screenHeight * 20 / 1280);
        recyclerView.setClipToPadding(false);

        pictureListView.setPadding(0, AppConfig.screenHeight * 380 / 1280, 0, AppConfig.screenHeight * 20 / 1280);
        pictureListView.setDivider(new ColorDrawable(0x4F4F4F));
        pictureListView.setVerticalScrollBarEnabled(false);
        pictureListView.setAdapter(listAdapter);
        pictureListView.setOnScrollListener(new ListScrollListener(this));
        recyclerView.setOnScrollListener(new RecyclerScrollListener(this));
    }

    /**
     * Adds an empty child 20/1280 of the screen height tall as a vertical gap.
     */
    private void addSpacer(LinearLayout layout) {
        layout.addView(new LinearLayout(context),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 20 / 1280));
    }

    /**
     * Must run after buildTopLayout and buildWhiteLayout, which create the three views it wires.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new CloseClickListener(this));
        thumbnailView.setOnClickListener(new ListModeClickListener(this));
        bigPictureView.setOnClickListener(new GridModeClickListener(this));
    }
}
