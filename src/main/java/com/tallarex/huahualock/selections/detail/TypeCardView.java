/*
 * Builds one screen-wide vertical card used as an item in an AbsListView-based list. The full
 * constructor can first add a PostDetailView for the first picture; buildCard then adds a banner
 * of a grey image and two white text views, whose tap goes to TypeCardClickListener, which reads
 * this card's package-private fields. buildCard also fills pictureIds from the praiseCount of each
 * entry in pictureRefs, so pictureRefs must be set before it runs.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.selections.InteractionCounts;
import com.tallarex.huahualock.utils.AppConfig;

import java.util.ArrayList;

public class TypeCardView extends LinearLayout {
    String description;
    /**
     * Holds one entry per pictureRefs element, copied from its praiseCount in buildCard, and is
     * sent to the album screen on tap.
     */
    int[] pictureIds;
    TextView descriptionText;
    TextView titleText;
    Context context;
    int typeId;
    /**
     * When true, the constructor adds a big picture view and buildCard hides the banner with GONE.
     */
    private boolean singlePicture;
    private ArrayList<InteractionCounts> pictureRefs;
    private ArrayList<PostDetailView> pictureViews;

    public TypeCardView(Context context, boolean singlePicture, ArrayList<InteractionCounts> pictures, int typeId, String description) {
        super(context);
        this.context = context;
        this.singlePicture = singlePicture;
        this.pictureRefs = pictures;
        this.typeId = typeId;
        this.description = description;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new AbsListView.LayoutParams(AppConfig.screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.parseColor("#f4f4f4"));
        // Single-picture mode needs a non-empty list, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (singlePicture) {
            PostDetailView bigPictureView = new PostDetailView(context, pictures.get(0).praiseCount, "" + pictures.get(0), pictures.get(0).commentCount);
            bigPictureView.setId(R.id.IAmABigPicture);
            addView(bigPictureView);
        }
        // Children stack top to bottom in add order, so the big picture sits above the hidden
        // banner.
        buildCard();
    }

    public TypeCardView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new AbsListView.LayoutParams(AppConfig.screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.parseColor("#f4f4f4"));
        // An empty list here makes buildCard produce a zero-length pictureIds.
        this.pictureRefs = new ArrayList<InteractionCounts>();
        PostDetailView bigPictureView = new PostDetailView(context);
        // Here the empty PostDetailView is added after buildCard, so it sits below the banner,
        // which stays visible because singlePicture defaults to false.
        buildCard();
        addView(bigPictureView);
    }

    private void buildCard() {
        RelativeLayout typeLayout = new RelativeLayout(context);
        if (singlePicture)
            typeLayout.setVisibility(GONE);
        typeLayout.setId(R.id.typeLayout);
        // Sizes scale a 720x1280 design to the screen, multiplying before the integer division; on
        // a 1080x1920 screen the banner is 1080*678/720 = 1017 by 1920*300/1280 = 450 pixels.
        LinearLayout.LayoutParams typeLayoutParams = new LinearLayout.LayoutParams(AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight * 300 / 1280);
        typeLayoutParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
        addView(typeLayout, typeLayoutParams);
        ImageView imgView = new ImageView(context);
        imgView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        imgView.setId(R.id.typePicture);
        typeLayout.addView(imgView, new LinearLayout.LayoutParams(AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight * 300 / 1280));
        descriptionText = new TextView(context);
        descriptionText.setText("");
        descriptionText.setId(R.id.typeTitleText);
        descriptionText.setTextColor(Color.WHITE);
        // Text size is given in raw pixels and scaled by height: 1920*35/1280 gives 52 after
        // truncating 52.5.
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 35 / 1280);
        RelativeLayout.LayoutParams descriptionTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        descriptionTextParams.setMargins(0, AppConfig.screenHeight * 30 / 1280, 0, 0);
        descriptionTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        typeLayout.addView(descriptionText, descriptionTextParams);
        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth * 678 / 720, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleText.setId(R.id.textText);
        titleText.setText("");
        titleTextParams.setMargins(AppConfig.screenWidth * 20 / 720, 0, AppConfig.screenWidth * 20 / 720, AppConfig.screenHeight * 15 / 1280);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 25 / 1280);
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        typeLayout.addView(titleText, titleTextParams);
        pictureIds = new int[pictureRefs.size()];
        for (int i = 0; i < pictureRefs.size(); i++) {
            pictureIds[i] = pictureRefs.get(i).praiseCount;
        }
        // The listener holds this card rather than copies of its values, so any text later set on
        // the two text views is what the tap sends.
        typeLayout.setOnClickListener(new TypeCardClickListener(this));
    }
}
