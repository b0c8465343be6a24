/*
 * Builds a gray, vertical list header that holds one white title row, with a fixed title on the
 * left and an album/work count on the right. All sizes are fractions of the AppConfig screen size.
 * The constructor sets the container's look and size, then calls buildHeader, which creates the
 * row and fills countView. addPlaceholder can append more empty white rows of the same width.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.utils.AppConfig;

public class BookHeaderView extends LinearLayout {
    private Context context;
    TextView countView;
    int albumCount;
    int workCount;

    public BookHeaderView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        this.setGravity(17);
        this.setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Width is 680/720 of the screen, e.g. 1080 * 680 / 720 = 1020 px.
        // AbsListView.LayoutParams are the kind a ListView expects for its children.
        this.setLayoutParams(new AbsListView.LayoutParams(AppConfig.screenWidth * 680 / 720, AbsListView.LayoutParams.WRAP_CONTENT));
        buildHeader();
    }

    public void buildHeader() {
        RelativeLayout titleLayout = new RelativeLayout(context);
        // The white row is 678/720 of the screen wide against the container's 680/720, so on a 720
        // px screen it is 2 px narrower than the container.
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 678 / 720, LayoutParams.WRAP_CONTENT);
        titleLayout.setBackgroundColor(Color.WHITE);
        headerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(titleLayout, headerLayoutParams);
        TextView titleText = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleText.setText("书籍读物");
        titleText.setTextColor(Color.parseColor("#333333"));
        // Text sizes are pixels scaled from a 1280 px height: 30 px at 1280, 45 px at 1920.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 30 / 1280);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(titleText, titleParams);
        countView = new TextView(context);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppConfig.screenHeight * 30 / 1280);
        // The counts are constants set here. The fields keep them, but countView's text is built
        // once and does not follow later changes to them.
        albumCount = 5;
        String countText = Integer.toString(albumCount) + "个相册 ";
        workCount = 1586;
        countText += Integer.toString(workCount) + "张作品";
        countView.setText(countText);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 24 / 1280);
        countView.setTextColor(Color.parseColor("#999999"));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.setMargins(0, 0, AppConfig.screenWidth * 30 / 720, 0);
        titleLayout.addView(countView, rightParams);
    }

    /**
     * Each call appends another empty white row, as wide as the title row, below the existing
     * children.
     */
    public void addPlaceholder() {
        RelativeLayout titleLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 678 / 720, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.setBackgroundColor(Color.WHITE);
        headerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(titleLayout, headerLayoutParams);
    }
}
