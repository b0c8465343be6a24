/*
 * Builds a vertical picture-page header entirely in code. At the top is an image area with a
 * banner ViewPager, a back button and a translucent footer of three fixed stats. Below it come a
 * white tab row with little- and big-picture icons and an album/work count, then a list container
 * that starts hidden. The constructor runs the build steps in order and binds listeners last.
 * Package-visible fields let the listener classes reach in: BackClickListener finishes the
 * Activity in context, and the two tab listeners swap button backgrounds and show or hide
 * listContainer.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

public class PictureHeaderView extends LinearLayout {
    /**
     * Must be an Activity for BackClickListener's cast to succeed; any other Context throws
     * ClassCastException on a back click.
     */
    Context context;
    ViewPager viewPager;
    ImageView backButton;
    ImageView bigPictureButton;
    ImageView littlePicturesButton;
    /**
     * Fixed at 5 and 1586 in buildTabs and read only there to build countText, so changing them
     * later leaves the shown text unchanged.
     */
    int albumCount;
    int workCount;
    TextView countText;
    /**
     * Set GONE in buildListArea. ListTabClickListener makes it visible and PictureTabClickListener
     * hides it again.
     */
    LinearLayout listContainer;
    RelativeLayout headerLayout;

    public PictureHeaderView(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(AppConfig.screenWidth, LayoutParams.WRAP_CONTENT);
        this.setBackgroundColor(Color.parseColor("#f4f4f4"));
        this.setLayoutParams(params);
        // Children of this vertical layout stack in call order: image area, then tab row, then
        // list area.
        buildImageArea();
        buildTabs();
        buildListArea();
        // Runs last because it reads backButton, bigPictureButton and littlePicturesButton. Before
        // the build steps these are null and setOnClickListener would throw.
        bindClickListeners();
    }
    private void buildImageArea() {
        headerLayout = new RelativeLayout(context);
        headerLayout.setBackgroundResource(R.drawable.lockpicture);
        // Height is 426/1280 of screen height, multiplied before dividing, e.g. 1920 * 426 / 1280
        // = 639 px; the width spans the screen.
        LayoutParams headerLayoutParams = new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 426 / 1280);
        addView(headerLayout,headerLayoutParams);
        // Later RelativeLayout children draw over earlier ones. This order therefore puts the
        // pager and back button at the bottom, the empty placeholder above them and the footer
        // strip on top.
        buildViewPager(headerLayout);
        addPlaceholderLayer(headerLayout);
        buildFooter(headerLayout);
    }

    private void buildViewPager(RelativeLayout headerLayout) {
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.viewPager);
        ViewGroup.LayoutParams viewPagerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(viewPagerParams);
            headerLayout.addView(viewPager);
        com.tallarex.huahualock.selections.adapter.BannerPagerAdapter pagerAdapter = new com.tallarex.huahualock.selections.adapter.BannerPagerAdapter(context,0);
        viewPager.setAdapter(pagerAdapter);
        backButton = new ImageView(context);
        backButton.setBackgroundResource(R.drawable.nav_back);
        // The back button is 60/720 of the width by 60/1280 of the height, 60 by 60 px on a
        // 720x1280 screen, inset 20 and 25 units from the top-left. It is added after the pager so
        // it draws over the banner.
        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 60 / 1280);
        backButtonParams.setMargins(AppConfig.screenWidth * 20 / 720, AppConfig.screenHeight * 25 / 1280, 0, 0);
        headerLayout.addView(backButton , backButtonParams);
    }


    /**
     * Adds an empty RelativeLayout with no layout params of its own, so it takes the parent's
     * defaults and holds no children.
     */
    private void addPlaceholderLayer(RelativeLayout headerLayout) {
        RelativeLayout placeholder = new RelativeLayout(context);
        headerLayout.addView(placeholder);
    }

    private void buildFooter(RelativeLayout headerLayout) {
        RelativeLayout textLayers = new RelativeLayout(context);
        // The footer strip spans the screen width, is 66/1280 of screen height tall and sits on
        // the image area's bottom edge. #80000000 is black at about half alpha, so the banner
        // shows through.
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 66 / 1280);
        textsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textLayers.setBackgroundColor(Color.parseColor("#80000000"));
        headerLayout.addView(textLayers,textsParams);

        //--- focus ---
        RelativeLayout textShowCase1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams textShowCase1Params = new RelativeLayout.LayoutParams(AppConfig.screenWidth / 3, AppConfig.screenHeight * 66 / 1280);
        textShowCase1.setId(R.id.firstTextShowCase);
        textLayers.addView(textShowCase1,textShowCase1Params);

        TextView artistFooterText = new TextView(context);
        RelativeLayout.LayoutParams artistFooterTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        artistFooterText.setId(R.id.artistFooterText1);
        artistFooterTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        String text = "关注:";
        // The stat counts are constants, so this label reads its prefix followed by 845. The fans
        // and likes cells below work the same way with 652 and 1546.
        int focusCount = 845;
        text += Integer.toString(focusCount);
        artistFooterText.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppConfig.screenHeight * 28 / 1280);
        artistFooterText.setTextColor(Color.parseColor("#80FFFFFF"));
        artistFooterText.setText(text);
        textShowCase1.addView(artistFooterText, artistFooterTextParams);

        //------text showcase 1 divider
        addDivider(textShowCase1);


        //---fans ---
        RelativeLayout textShowCase2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams textShowCase2Params = new RelativeLayout.LayoutParams(AppConfig.screenWidth / 3, AppConfig.screenHeight * 66 / 1280);
        textShowCase2.setId(R.id.secondTextShowCase);
        // RIGHT_OF resolves against the id set on textShowCase1 above, since both cells share
        // textLayers. The third cell chains to this one the same way.
        textShowCase2Params.addRule(RelativeLayout.RIGHT_OF, R.id.firstTextShowCase);
        textLayers.addView(textShowCase2,textShowCase2Params);
        TextView artistFooterText2 = new TextView(context);
        RelativeLayout.LayoutParams artistFooterTextParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        artistFooterText2.setId(R.id.artistFooterText2);
        artistFooterTextParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        String text2 = "粉丝:";
        int fansCount = 652;
        text2 += Integer.toString(fansCount);
        artistFooterText2.setTextColor(Color.parseColor("#80FFFFFF"));
        artistFooterText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppConfig.screenHeight * 28 / 1280);
        artistFooterText2.setText(text2);
        textShowCase2.addView(artistFooterText2, artistFooterTextParams2);

        //------text showcase 2 divider
        addDivider(textShowCase2);

        //---likes ---
        RelativeLayout textShowCase3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams textShowCase3Params = new RelativeLayout.LayoutParams(AppConfig.screenWidth / 3, AppConfig.screenHeight * 66 / 1280);
        textShowCase3.setId(R.id.thirdTextShowCase);
        textShowCase3Params.addRule(RelativeLayout.RIGHT_OF, R.id.secondTextShowCase);
        textLayers.addView(textShowCase3,textShowCase3Params);
        TextView artistFooterText3 = new TextView(context);
        RelativeLayout.LayoutParams artistFooterTextParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        artistFooterText3.setId(R.id.artistFooterText3);
        artistFooterTextParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        String text3 = "点赞:";
        int likeCount = 1546;
        text3 += Integer.toString(likeCount);
        artistFooterText3.setTextColor(Color.parseColor("#80FFFFFF"));
        artistFooterText3.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppConfig.screenHeight * 28 / 1280);
        artistFooterText3.setText(text3);
        textShowCase3.addView(artistFooterText3, artistFooterTextParams3);
    }

    /**
     * Draws a 1 px wide vertical line on a cell's right edge, 54/1280 of screen height tall with a
     * 6/1280 top margin, which centres it in the 66/1280 strip: 6 + 54 + 6 = 66. It is called for
     * the first two cells only, so the last cell has no line.
     */
    private void addDivider(RelativeLayout layout) {
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerParam = new RelativeLayout.LayoutParams(1, AppConfig.screenHeight * 54 / 1280);

        divider.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        dividerParam.setMargins(0, AppConfig.screenHeight * 6 / 1280, 0, 0);
        dividerParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(divider,dividerParam);
    }

    private void buildTabs() {
        RelativeLayout spanLayout = new RelativeLayout(context);
        // The white tab row spans the screen width and is 80/1280 of screen height tall, e.g. 80
        // px on a 1280 px screen.
        RelativeLayout.LayoutParams spanParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 80 / 1280);
        spanLayout.setBackgroundColor(Color.WHITE);
        spanLayout.setGravity(RelativeLayout.CENTER_VERTICAL);
        addView(spanLayout, spanParams);

        //----small pictures ----
        littlePicturesButton = new ImageView(context);
        littlePicturesButton.setId(R.id.littlePictures);
        final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 61 / 1280);
        // Little-pictures starts selected and big-picture unselected, which matches listContainer
        // starting hidden. The tab listeners switch these backgrounds together.
        littlePicturesButton.setBackgroundResource(R.drawable.list_xiaotu_sel);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.setMargins(AppConfig.screenWidth * 30 / 720, 0, 0, 0);
        spanLayout.addView(littlePicturesButton, imageParams);
        bigPictureButton = new ImageView(context);
        final RelativeLayout.LayoutParams bigPictureLayoutParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 60 / 720, AppConfig.screenHeight * 61 / 1280);
        bigPictureButton.setBackgroundResource(R.drawable.list_datu_nor);
        bigPictureLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Needs the littlePictures id set above so that the big-picture icon sits directly to its
        // right with no margin.
        bigPictureLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.littlePictures);
        spanLayout.addView(bigPictureButton, bigPictureLayoutParams);
        //--album and work counts
        countText = new TextView(context);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 30 / 1280);
        albumCount = 5;
        String countText2 = Integer.toString(albumCount) + "个相册 " ;
        workCount = 1586;
        // This local String shadows the countText field, so the TextView is reached as
        // this.countText below; the result reads 5个相册 1586张作品.
        String countText = countText2 + Integer.toString(workCount) + "张作品";
        this.countText.setText(countText);
        this.countText.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppConfig.screenHeight * 24 / 1280);
        this.countText.setTextColor(Color.parseColor("#333333"));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.setMargins(0, 0, AppConfig.screenWidth  * 30 / 720, 0);
        spanLayout.addView(this.countText, rightParams);
    }

    private void buildListArea() {
        //---LIST CONTAINER
        listContainer = new LinearLayout(context);
        // RelativeLayout's WRAP_CONTENT is the shared ViewGroup constant, so these are plain
        // LinearLayout wrap-content params with a 20/720 left margin.
        LayoutParams listContainerParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listContainerParams.setMargins(AppConfig.screenWidth * 20 / 720, 0, 0, 0);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        addView(listContainer, listContainerParams);
        // No adapter is set here, so the list shows no rows by itself. Its id is
        // R.id.bigPictureListView.
        ListView bigPictureListView = new ListView(context);
        bigPictureListView.setId(R.id.bigPictureListView);
        listContainer.addView(bigPictureListView);
        listContainer.setVisibility(GONE);
    }


    /**
     * Each call installs new listener objects, replacing any listeners set earlier on the three
     * buttons.
     */
    public void bindClickListeners()
    {
        backButton.setOnClickListener(new BackClickListener(this));
        bigPictureButton.setOnClickListener(new ListTabClickListener(this));
        littlePicturesButton.setOnClickListener(new PictureTabClickListener(this));

    }
}
