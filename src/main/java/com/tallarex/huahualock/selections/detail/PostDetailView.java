/*
 * Builds one post card as a vertical LinearLayout sized as a list item, with every size scaled
 * from a 720 by 1280 reference screen through AppConfig.screenWidth and AppConfig.screenHeight.
 * The one-argument constructor builds the whole card at once from the default field values:
 * picture area, then the description and praise row, then a four-cell action bar and dividers, and
 * finally click listeners. The four-argument constructor stores the post id, adds only the top
 * spacer and a divider, and calls loadDetail, which sends a request whose response goes to a
 * DetailLoadCallback holding this view. Each section builder appends to the end of this layout, so
 * the order of calls sets the order on screen. bindClickListeners needs the picture, text and
 * action sections built first.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.selections.adapter.PostAdapter;
import com.tallarex.huahualock.utils.AppConfig;
import core.net.HttpClient2;
import core.net.request.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;

public class PostDetailView extends LinearLayout {
	String title;
	/**
	 * Read from PreferenceStore. The collection and like icons treat 0 as signed out.
	 */
	int userId;
	Context context;
	/**
	 * Both constructors set this to null. addPictureSection passes an ImageLoadCallback to the
	 * image binder only when this is non-null.
	 */
	PostAdapter loader;
	int itemId;
	int type;
	String fromPage;
	TextView authorLevelText;
	TextView praiseCountText;
	TextView likeCountText;
	TextView messageCountText;
	RelativeLayout praiseLayout;
	RelativeLayout authorPictureLayout;
	RelativeLayout authorButtonLayout;
	ImageView headerIcon;
	RelativeLayout messageLayout;
	RelativeLayout collectionLayout;
	RelativeLayout likeLayout;
	RelativeLayout shareLayout;
	RelativeLayout pictureLayout;
	ImageView pictureImage;
	RelativeLayout.LayoutParams pictureLayoutParams;
	int pictureWidth;
	int pictureHeight;
	String pictureUrl;
	/**
	 * Placeholder height rescaled to a 678-unit width, in 1280-high reference units.
	 * addPictureSection derives it and reuses it for three sizes.
	 */
	int scaledPictureHeight;
	String description;
	/**
	 * praised alone picks the praise icon. collected and liked only take effect when userId is
	 * non-zero.
	 */
	boolean praised;
	boolean collected;
	boolean liked;
	String extra;
	int unusedCount;
	int unusedFlag;
	int unusedIndex;
	int unusedNumber;
	int praiseCount;
	int unusedPosition;
	String authorName;
	int unusedRank;
	ArrayList<String> tags;
	ImageView collectionButton;
	ImageView likeButton;
	Object holder;
	String authorBadge;
	/**
	 * This key only decides whether an avatar is loaded at all; the image itself comes from
	 * authorAvatarUrl.
	 */
	String authorAvatarKey;
	String authorAvatarUrl;
	ImageView authButton;
	int likeCount;
	int messageCount;
	int unusedSize;
	int unusedOffset;

	// Lets the package's callbacks build the private author section.
	static void showAuthorSection(PostDetailView view, String label, int level, int followState) {
		view.addAuthorSection(label, level, followState);
	}

	public PostDetailView(Context context, int itemId, String fromPage, int type) {
		super(context);
		this.title = "";
		this.userId = 0;
		this.loader = null;
		this.itemId = 0;
		this.type = 0;
		this.fromPage = "";
		this.pictureUrl = "";
		this.description = "";
		this.extra = "";
		this.unusedCount = 0;
		this.unusedFlag = 1;
		this.unusedIndex = 0;
		this.unusedNumber = 0;
		this.praiseCount = 0;
		this.unusedPosition = 0;
		this.authorName = "";
		this.unusedRank = 0;
		this.authorBadge = "";
		this.authorAvatarKey = "";
		this.authorAvatarUrl = "";
		this.likeCount = 0;
		this.messageCount = 0;
		this.unusedSize = 0;
		this.unusedOffset = 0;
		// Caller values overwrite the defaults set above. itemId must be set before loadDetail
		// runs, because the request is built from it.
		this.context = context;
		this.itemId = itemId;
		this.type = type;
		this.fromPage = fromPage;
		this.userId = PreferenceStore.getInstance().getUserId(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		// Most children are 678 units wide and centered in this 680-unit card, so about one unit
		// of this grey shows on each side as a border. At screenWidth 720 that is 1 px per side.
		this.setBackgroundColor(Color.parseColor("#CCCCCC"));
		// AbsListView.LayoutParams lets the card be a row of a ListView or GridView. The width is
		// 680/720 of the screen, e.g. 1020 px on a 1080-wide screen.
		this.setLayoutParams(new AbsListView.LayoutParams(
				AppConfig.screenWidth * 680 / 720, LayoutParams.WRAP_CONTENT));
		this.addTopSpacer();
		this.addDivider(this);
		// At this point only the spacer and divider exist. This constructor neither builds the
		// picture, text or action sections nor binds click listeners.
		this.loadDetail();
	}

	public PostDetailView(Context context) {
		super(context);
		this.title = "";
		this.userId = 0;
		this.loader = null;
		this.itemId = 0;
		this.type = 0;
		this.fromPage = "";
		this.pictureUrl = "";
		this.description = "";
		this.extra = "";
		this.unusedCount = 0;
		this.unusedFlag = 1;
		this.unusedIndex = 0;
		this.unusedNumber = 0;
		this.praiseCount = 0;
		this.unusedPosition = 0;
		this.authorName = "";
		this.unusedRank = 0;
		this.authorBadge = "";
		this.authorAvatarKey = "";
		this.authorAvatarUrl = "";
		this.likeCount = 0;
		this.messageCount = 0;
		this.unusedSize = 0;
		this.unusedOffset = 0;
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundColor(Color.parseColor("#CCCCCC"));
		this.setLayoutParams(new AbsListView.LayoutParams(
				AppConfig.screenWidth * 680 / 720, LayoutParams.WRAP_CONTENT));
		this.addTopSpacer();
		this.addDivider(this);
		// These calls run in top-to-bottom screen order, because each one appends to this layout.
		this.addPictureSection();
		this.addTextSection();
		this.addActionBar();
		// addActionBar already ends with addBottomDivider, so the card closes with two 1 px lines.
		this.addDivider(this);
		// This must come last, because it reads the layout fields that the three builders above
		// assign.
		this.bindClickListeners();
	}

	/**
	 * Adds a light strip 20 reference units high above the card, e.g. 30 px at screenHeight 1920.
	 * Its width is the full screen width.
	 */
	void addTopSpacer() {
		LinearLayout spacer = new LinearLayout(this.context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 720 / 720, LayoutParams.WRAP_CONTENT);
		layoutParams.height = AppConfig.screenHeight * 20 / 1280;
		spacer.setBackgroundColor(Color.parseColor("#F4F4F4"));
		this.addView(spacer, layoutParams);
	}

	/**
	 * Appends a grey line to the given layout. The height 1 is a raw pixel value and is not
	 * scaled.
	 */
	private void addDivider(LinearLayout target) {
		LinearLayout divider = new LinearLayout(this.context);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 720 / 720, LayoutParams.WRAP_CONTENT);
		dividerParams.height = 1;
		divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
		target.addView(divider, dividerParams);
	}

	/**
	 * Draws the same 1 px line as addDivider, but always appended to this card. addActionBar uses
	 * it to close the bar.
	 */
	final void addBottomDivider() {
		LinearLayout divider = new LinearLayout(this.context);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 720 / 720, LayoutParams.WRAP_CONTENT);
		dividerParams.height = 1;
		divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
		this.addView(divider, dividerParams);
	}

	/**
	 * Appends a white author row of three cells, left to right: avatar 112 units, text 436 units,
	 * follow button 132 units, all 100 units high. This must run before bindClickListeners for the
	 * follow cell to get a listener, since authorButtonLayout is assigned only here. Where the row
	 * lands depends on what was appended before the call.
	 */
	private void addAuthorSection(String label, int level, int followState) {
		LinearLayout authorLayout = new LinearLayout(this.context);
		authorLayout.setId(R.id.authLayout);
		authorLayout.setBackgroundColor(-1);
		LinearLayout.LayoutParams authorLayoutParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight * 100 / 1280);
		this.addView(authorLayout, authorLayoutParams);
		this.authorPictureLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 112 / 720, AppConfig.screenHeight * 100 / 1280);
		this.authorPictureLayout.setId(R.id.authorPictureLayout);
		authorLayout.addView(this.authorPictureLayout, layoutParams1);
		ImageView avatarImage = new ImageView(this.context);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 72 / 720, AppConfig.screenHeight * 72 / 1280);
		avatarImage.setId(R.id.authPicture);
		// A null, empty or literal "NULL" key falls back to the default user icon. Any other key
		// binds the avatar from authorAvatarUrl.
		if (this.authorAvatarKey != null && !this.authorAvatarKey.equals("")
				&& !this.authorAvatarKey.equals("NULL")) {
			HttpClient2.image().bind(avatarImage, this.authorAvatarUrl);
		} else {
			avatarImage.setBackgroundResource(R.drawable.icon_user);
		}

		// Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the 72-unit avatar in its 112
		// by 100 cell.
		layoutParams2.addRule(13);
		this.authorPictureLayout.addView(avatarImage, layoutParams2);
		RelativeLayout textLayout = new RelativeLayout(this.context);
		textLayout.setId(R.id.authorTextLayout);
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 436 / 720, AppConfig.screenHeight * 100 / 1280);
		authorLayout.addView(textLayout, textLayoutParams);
		TextView authorNameText = new TextView(this.context);
		authorNameText.setId(R.id.authorText1);
		RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		nameParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
		// Uses the same null, empty and "NULL" check as the avatar. Any of those falls back to a
		// string resource for the name.
		if (this.authorName != null && !this.authorName.equals("")
				&& !this.authorName.equals("NULL")) {
			authorNameText.setText(this.authorName);
		} else {
			authorNameText.setText(R.string.authorText1);
		}

		authorNameText.setTextColor(Color.parseColor("#333333"));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels scaled from the
		// reference height. For example, 28 units become 42 px at screenHeight 1920.
		authorNameText.setTextSize(0, AppConfig.screenHeight * 28 / 1280);
		textLayout.addView(authorNameText, nameParams);
		this.authorLevelText = new TextView(this.context);
		this.authorLevelText.setId(R.id.authorLevelText);
		RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Rule 1 is RIGHT_OF, placing the level tag right of the name with a 10-unit gap.
		levelParams.addRule(1, R.id.authorText1);
		levelParams.setMargins(AppConfig.screenWidth * 10 / 720,
				AppConfig.screenHeight * 28 / 1280, 0, 0);
		// The level is shown as given with no range check, e.g. 3 becomes "Lv3".
		this.authorLevelText.setText("Lv" + level);
		this.authorLevelText.setTextColor(-1);
		this.authorLevelText.setBackgroundResource(R.drawable.icon_grade);
		this.authorLevelText.setTextSize(0, AppConfig.screenHeight * 16 / 1280);
		textLayout.addView(this.authorLevelText, levelParams);
		ImageView titleIcon = new ImageView(this.context);
		RelativeLayout.LayoutParams titleIconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 20 / 720, AppConfig.screenHeight * 20 / 1280);
		titleIcon.setId(R.id.authorTitle);
		// Rule 3 is BELOW. The icon and badge text go under the name, with the text right of the
		// icon.
		titleIconParams.addRule(3, R.id.authorText1);
		titleIconParams.setMargins(0, AppConfig.screenHeight * 3 / 1280,
				AppConfig.screenWidth * 5 / 720, 0);
		titleIcon.setBackgroundResource(R.drawable.icon_title);
		TextView badgeText = new TextView(this.context);
		badgeText.setId(R.id.authorText2);
		RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		badgeParams.addRule(3, R.id.authorText1);
		badgeParams.addRule(1, R.id.authorTitle);
		// Badge views are added only for "Y" in any case, which shows the certified photographer
		// label. "N", any other value, null, empty and "NULL" leave both the icon and the text out
		// of the layout.
		if (this.authorBadge != null && !this.authorBadge.equals("") && !this.authorBadge.equals("NULL")) {
			if (this.authorBadge.equalsIgnoreCase("N")) {
				badgeText.setText("");
			} else if (this.authorBadge.equalsIgnoreCase("Y")) {
				badgeText.setText("认证摄影师");
				badgeText.setTextColor(Color.parseColor("#999999"));
				badgeText.setTextSize(0, AppConfig.screenHeight * 18 / 1280);
				textLayout.addView(badgeText, badgeParams);
				textLayout.addView(titleIcon, titleIconParams);
			}
		} else {
			badgeText.setText("");
		}

		this.authorButtonLayout = new RelativeLayout(this.context);
		this.authorButtonLayout.setId(R.id.authorButtonLayout);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 132 / 720, AppConfig.screenHeight * 100 / 1280);
		authorLayout.addView(this.authorButtonLayout, buttonParams);
		this.authButton = new ImageView(this.context);
		RelativeLayout.LayoutParams followButtonParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 92 / 720, AppConfig.screenHeight * 44 / 1280);
		this.authButton.setId(R.id.authButton);
		followButtonParams.addRule(13);
		this.authorButtonLayout.addView(this.authButton, followButtonParams);
		// followState 0 shows the follow button. Any other value swaps in the selected drawable
		// and hides the button; INVISIBLE keeps its space, so the row does not shift.
		if (followState == 0) {
			this.authButton.setBackgroundResource(R.drawable.concern);
			this.authButton.setVisibility(View.VISIBLE);
		} else {
			this.authButton.setBackgroundResource(R.drawable.concern_sel);
			this.authButton.setVisibility(View.INVISIBLE);
		}

	}

	final void addPictureSection() {
		this.pictureLayout = new RelativeLayout(this.context);
		this.pictureLayout.setId(R.id.pictureLayout);
		// Reads only the placeholder's bounds to size the picture area.
		BitmapFactory.Options picOptions = new BitmapFactory.Options();
		picOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(this.getResources(),
				R.drawable.lockpicture2, picOptions);
		this.pictureHeight = picOptions.outHeight;
		this.pictureWidth = picOptions.outWidth;
		// This is the height the placeholder would have at 678 units wide. A 720 by 1280
		// placeholder gives 1280 * 678 / 720 = 1205, since integer division drops the .33. At
		// screenHeight 1920 that becomes 1920 * 1205 / 1280 = 1807 px.
		this.scaledPictureHeight = this.pictureHeight * 678 / this.pictureWidth;
		LinearLayout.LayoutParams pictureSectionParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight
						* this.scaledPictureHeight / 1280);
		this.addView(this.pictureLayout, pictureSectionParams);
		this.pictureImage = new ImageView(this.context);
		this.pictureLayoutParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight
						* this.scaledPictureHeight / 1280);
		this.pictureImage.setId(R.id.pictureLayoutPicture);
		// Both constructors leave pictureUrl empty, so the grey fill is used unless the URL was
		// set before this call.
		if (this.pictureUrl != null && !this.pictureUrl.equals("")
				&& !this.pictureUrl.equals("NULL")) {
			// The non-null loader case is the only one that passes a callback to the binder.
			if (this.loader == null) {
				HttpClient2.image().bind(this.pictureImage, this.pictureUrl);
			} else {
				HttpClient2.image().bind(this.pictureImage, this.pictureUrl,
						new ImageLoadCallback(this));
			}
		} else {
			this.pictureImage.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}

		this.pictureLayout.addView(this.pictureImage, this.pictureLayoutParams);
		// Adds an empty overlay the same size as the picture, stacked over it inside
		// pictureLayout.
		RelativeLayout tagLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams tagLayoutParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, AppConfig.screenHeight
						* this.scaledPictureHeight / 1280);
		tagLayout.setId(R.id.linkPictureLayout);
		this.pictureLayout.addView(tagLayout, tagLayoutParams);
	}

	/**
	 * Stacks one right-aligned label per tag, bottom-up. Tag i gets a top margin of areaHeight -
	 * 10 - (count - i) * 38 reference units, so labels are 38 units apart and the last starts 48
	 * units above areaHeight. For example, three tags with areaHeight 1205 get margins 1081, 1119
	 * and 1157. An empty list adds nothing, while many tags or a small areaHeight produce negative
	 * margins.
	 */
	private void addTagLabels(RelativeLayout targetLayout,
			ArrayList<String> tags, int areaHeight) {
		Iterator tagIterator = tags.iterator();

		int tagIndex = 0;
		while (tagIterator.hasNext()) {
			TextView tagLabel = new TextView(this.context);
			RelativeLayout.LayoutParams tagLabelParams = new RelativeLayout.LayoutParams(
					-2, AppConfig.screenHeight * 28 / 1280);
			// All labels share this one id.
			tagLabel.setId(R.id.tagText);
			tagLabelParams.setMargins(-2, AppConfig.screenHeight
					* (areaHeight - 10 - (tags.size() - tagIndex) * 38) / 1280, 0, 0);
			String tagText = (String) tagIterator.next();
			tagText = tagText + "   ";
			tagLabel.setOnClickListener(new EmptyClickListener(this));
			tagLabel.setText(tagText);
			// Rule 11 is ALIGN_PARENT_RIGHT, so every label hugs the right edge of the target
			// layout.
			tagLabelParams.addRule(11);
			tagLabel.setGravity(Gravity.CENTER);
			tagLabel.setTextColor(Color.parseColor("#FFFFFF"));
			tagLabel.setBackgroundResource(R.drawable.icon_label);
			tagLabel.setTextSize(0, AppConfig.screenHeight * 18 / 1280);
			targetLayout.addView(tagLabel, tagLabelParams);
			++tagIndex;
		}

	}

	/**
	 * Appends a white vertical block: the description on top, then a row holding, from right to
	 * left, the praise pill, the credit text built from extra, and a short grey dash.
	 */
	final void addTextSection() {
		LinearLayout textSection = new LinearLayout(this.context);
		textSection.setId(R.id.textLayout);
		textSection.setBackgroundColor(-1);
		// 1 is LinearLayout.VERTICAL.
		textSection.setOrientation(1);
		this.addView(textSection, new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, LayoutParams.WRAP_CONTENT));
		RelativeLayout descriptionLayout = new RelativeLayout(this.context);
		descriptionLayout.setId(R.id.authorTextLayout);
		textSection.addView(descriptionLayout,
				new RelativeLayout.LayoutParams(
						AppConfig.screenWidth * 678 / 720,
						LayoutParams.WRAP_CONTENT));
		TextView descriptionText = new TextView(this.context);
		descriptionText.setId(R.id.textDescription);
		RelativeLayout.LayoutParams descriptionTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		descriptionTextParams.setMargins(AppConfig.screenWidth * 20 / 720,
				AppConfig.screenHeight * 30 / 1280,
				AppConfig.screenWidth * 20 / 720,
				AppConfig.screenHeight * 20 / 1280);
		// Only null and the literal "NULL" are blanked. An empty description is shown as is,
		// unlike the name and avatar checks.
		if (this.description != null && !this.description.equals("NULL")) {
			descriptionText.setText(this.description);
		} else {
			descriptionText.setText("");
		}
		descriptionText.setTextColor(Color.parseColor("#666666"));
		descriptionText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		descriptionLayout.addView(descriptionText, descriptionTextParams);
		// This local row has the same name as the praiseLayout field. The field, assigned next, is
		// the clickable pill inside this row that bindClickListeners uses.
		RelativeLayout praiseLayout = new RelativeLayout(this.context);
		praiseLayout.setId(R.id.authorTextLayout);
		textSection.addView(praiseLayout, new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, LayoutParams.WRAP_CONTENT));
		this.praiseLayout = new RelativeLayout(this.context);
		this.praiseLayout.setId(R.id.praiseLayout);
		RelativeLayout.LayoutParams praiseLayoutParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 95 / 720, AppConfig.screenHeight * 40 / 1280);
		praiseLayoutParams.addRule(11);
		this.praiseLayout.setBackgroundResource(R.drawable.bg_praise);
		praiseLayout.addView(this.praiseLayout, praiseLayoutParams);
		ImageView praiseIcon = new ImageView(this.context);
		praiseIcon.setId(R.id.praiseButton);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 26 / 720, AppConfig.screenHeight * 26 / 1280);
		// The praise icon follows praised alone, without the userId check used for the collection
		// and like icons.
		if (this.praised) {
			praiseIcon.setBackgroundResource(R.drawable.praise_sel);
		} else {
			praiseIcon.setBackgroundResource(R.drawable.praise_nor);
		}

		iconParams.setMargins(AppConfig.screenWidth * 5 / 720,
				AppConfig.screenHeight * 3 / 1280,
				AppConfig.screenWidth * 10 / 720, 0);
		this.praiseLayout.addView(praiseIcon, iconParams);
		this.praiseCountText = new TextView(this.context);
		this.praiseCountText.setId(R.id.praiseNumber);
		RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Shows the count as a plain decimal; 0 shows as "0".
		String praiseCountStr = Integer.toString(this.praiseCount);
		this.praiseCountText.setText(praiseCountStr);
		this.praiseCountText.setTextColor(Color.parseColor("#999999"));
		countParams.addRule(1, R.id.praiseButton);
		this.praiseCountText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		this.praiseLayout.addView(this.praiseCountText, countParams);
		RelativeLayout verticalDivider = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 40 / 720, AppConfig.screenHeight / 1280);
		verticalDivider.setBackgroundColor(Color.parseColor("#666666"));
		dividerParams.setMargins(0, AppConfig.screenHeight * 17 / 1280, 0, 0);
		// Rule 0 is LEFT_OF. It refers to textAuthor, which is added after it; RelativeLayout
		// resolves rules by id at layout time, so the add order does not matter.
		dividerParams.addRule(0, R.id.textAuthor);
		praiseLayout.addView(verticalDivider, dividerParams);
		TextView authorTitleText = new TextView(this.context);
		authorTitleText.setId(R.id.textAuthor);
		RelativeLayout.LayoutParams authorParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		authorParams.setMargins(0, 0, AppConfig.screenWidth * 25 / 720,
				AppConfig.screenHeight * 33 / 1280);
		authorTitleText.setText("配词人：" + this.extra);
		authorTitleText.setTextColor(Color.parseColor("#666666"));
		authorTitleText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		// Keeps the credit text just left of the pill, 25 units clear of it, with a 33-unit bottom
		// margin.
		authorParams.addRule(0, R.id.praiseLayout);
		praiseLayout.addView(authorTitleText, authorParams);
	}

	/**
	 * Appends a white bar of four 170 by 70 unit cells, chained left to right by RIGHT_OF:
	 * comments with messageCount, collection with a fixed label, like with likeCount, and share
	 * with a fixed label. Every cell except share gets a grey separator on its right edge. The
	 * four cell fields are what bindClickListeners attaches listeners to.
	 */
	final void addActionBar() {
		RelativeLayout actionBar = new RelativeLayout(this.context);
		actionBar.setId(R.id.textLayout);
		actionBar.setBackgroundColor(-1);
		this.addView(actionBar, new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, LayoutParams.WRAP_CONTENT));
		this.addHorizontalDivider(actionBar);
		this.messageLayout = new RelativeLayout(this.context);
		this.messageLayout.setId(R.id.messageLayout);
		RelativeLayout.LayoutParams actionBarParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 170 / 720, AppConfig.screenHeight * 70 / 1280);
		actionBar.addView(this.messageLayout, actionBarParams);
		ImageView messageIcon = new ImageView(this.context);
		messageIcon.setId(R.id.messageButton);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 44 / 720, AppConfig.screenHeight * 44 / 1280);
		messageIcon.setBackgroundResource(R.drawable.detail_nor);
		iconParams.setMargins(AppConfig.screenWidth * 40 / 720,
				AppConfig.screenHeight * 16 / 1280,
				AppConfig.screenWidth * 15 / 720, 0);
		this.messageLayout.addView(messageIcon, iconParams);
		this.messageCountText = new TextView(this.context);
		this.messageCountText.setId(R.id.messageNumber);
		RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		String countStr = Integer.toString(this.messageCount);
		this.messageCountText.setText(countStr);
		countParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
		this.messageCountText.setTextColor(Color.parseColor("#999999"));
		countParams.addRule(1, R.id.messageButton);
		this.messageCountText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		this.messageLayout.addView(this.messageCountText, countParams);
		this.addVerticalSeparator(this.messageLayout);
		this.collectionLayout = new RelativeLayout(this.context);
		this.collectionLayout.setId(R.id.collectionLayout);
		RelativeLayout.LayoutParams collectionParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 170 / 720, AppConfig.screenHeight * 70 / 1280);
		// Each cell names the previous cell's id, so changing an id breaks the chain and cells
		// overlap at the left edge.
		collectionParams.addRule(1, R.id.messageLayout);
		actionBar.addView(this.collectionLayout, collectionParams);
		this.collectionButton = new ImageView(this.context);
		this.collectionButton.setId(R.id.collectionButton);
		RelativeLayout.LayoutParams collectionIconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 44 / 720, AppConfig.screenHeight * 44 / 1280);
		collectionIconParams.setMargins(AppConfig.screenWidth * 40 / 720,
				AppConfig.screenHeight * 16 / 1280,
				AppConfig.screenWidth * 15 / 720, 0);
		// Shows the selected icon only for a signed-in user (non-zero userId) whose collected flag
		// is set.
		if (this.userId != 0 && this.collected) {
			this.collectionButton.setBackgroundResource(R.drawable.collection_sel);
		} else {
			this.collectionButton.setBackgroundResource(R.drawable.collection_nor);
		}

		this.collectionLayout.addView(this.collectionButton, collectionIconParams);
		TextView collectionCountText = new TextView(this.context);
		collectionCountText.setId(R.id.collectionNumber);
		RelativeLayout.LayoutParams collectionCountParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The text is a fixed string resource; this class keeps no collection count.
		collectionCountText.setText(R.string.collectionNumber);
		collectionCountParams.setMargins(0, AppConfig.screenHeight * 20
				/ 1280, 0, 0);
		collectionCountText.setTextColor(Color.parseColor("#999999"));
		collectionCountParams.addRule(1, R.id.collectionButton);
		collectionCountText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		this.collectionLayout.addView(collectionCountText, collectionCountParams);
		this.addVerticalSeparator(this.collectionLayout);
		this.likeLayout = new RelativeLayout(this.context);
		this.likeLayout.setId(R.id.likeLayout);
		RelativeLayout.LayoutParams likeParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 170 / 720, AppConfig.screenHeight * 70 / 1280);
		likeParams.addRule(1, R.id.collectionLayout);
		actionBar.addView(this.likeLayout, likeParams);
		this.likeButton = new ImageView(this.context);
		this.likeButton.setId(R.id.likeButton);
		RelativeLayout.LayoutParams likeIconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 44 / 720, AppConfig.screenHeight * 44 / 1280);
		// Uses the same rule as collection: selected only when userId is non-zero and liked is
		// set.
		if (this.userId != 0 && this.liked) {
			this.likeButton.setBackgroundResource(R.drawable.like_sel);
		} else {
			this.likeButton.setBackgroundResource(R.drawable.like_nor);
		}

		likeIconParams.setMargins(AppConfig.screenWidth * 40 / 720,
				AppConfig.screenHeight * 16 / 1280,
				AppConfig.screenWidth * 15 / 720, 0);
		this.likeLayout.addView(this.likeButton, likeIconParams);
		this.likeCountText = new TextView(this.context);
		this.likeCountText.setId(R.id.likeNumber);
		RelativeLayout.LayoutParams likeCountParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Taken from likeCount when the bar is built; later changes to the field need
		// likeCountText updated directly.
		String likeCountStr = Integer.toString(this.likeCount);
		this.likeCountText.setText(likeCountStr);
		likeCountParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
		this.likeCountText.setTextColor(Color.parseColor("#999999"));
		likeCountParams.addRule(1, R.id.likeButton);
		this.likeCountText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		this.likeLayout.addView(this.likeCountText, likeCountParams);
		this.addVerticalSeparator(this.likeLayout);
		this.shareLayout = new RelativeLayout(this.context);
		this.shareLayout.setId(R.id.shareLayout);
		RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 170 / 720, AppConfig.screenHeight * 70 / 1280);
		shareParams.addRule(1, R.id.likeLayout);
		actionBar.addView(this.shareLayout, shareParams);
		ImageView shareIcon = new ImageView(this.context);
		shareIcon.setId(R.id.shareButton);
		RelativeLayout.LayoutParams shareIconParams = new RelativeLayout.LayoutParams(
				AppConfig.screenWidth * 44 / 720, AppConfig.screenHeight * 44 / 1280);
		shareIcon.setBackgroundResource(R.drawable.share);
		shareIconParams.setMargins(AppConfig.screenWidth * 40 / 720,
				AppConfig.screenHeight * 16 / 1280,
				AppConfig.screenWidth * 15 / 720, 0);
		this.shareLayout.addView(shareIcon, shareIconParams);
		TextView shareText = new TextView(this.context);
		shareText.setId(R.id.shareNumber);
		RelativeLayout.LayoutParams shareTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shareText.setText(R.string.shareText);
		shareTextParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
		shareText.setTextColor(Color.parseColor("#999999"));
		shareTextParams.addRule(1, R.id.shareButton);
		shareText.setTextSize(0, AppConfig.screenHeight * 24 / 1280);
		this.shareLayout.addView(shareText, shareTextParams);
		// The closing line is appended to the card itself, not to the bar.
		this.addBottomDivider();
	}

	/**
	 * Adds a 1 px grey line, 678 units wide, to the given layout.
	 */
	private void addHorizontalDivider(RelativeLayout target) {
		RelativeLayout divider = new RelativeLayout(this.context);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				AppConfig.screenWidth * 678 / 720, 1);
		divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
		target.addView(divider, dividerParams);
	}

	/**
	 * Draws a 1 px wide, 46-unit tall grey line on a cell's right edge, 12 units from the top. In
	 * a 70-unit cell this leaves 12 units below as well.
	 */
	private void addVerticalSeparator(RelativeLayout target) {
		RelativeLayout separator = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(
				1, AppConfig.screenHeight * 46 / 1280);
		separator.setBackgroundColor(Color.parseColor("#999999"));
		separatorParams.setMargins(0, AppConfig.screenHeight * 12 / 1280, 0, 0);
		separatorParams.addRule(11);
		target.addView(separator, separatorParams);
	}

	/**
	 * Re-reads userId from PreferenceStore before each call, so a sign-in after construction is
	 * picked up. The request asks for the post with itemId and get_src set to Y. The response goes
	 * to a DetailLoadCallback constructed with this view. Because the method is public, it can be
	 * called again to repeat the request.
	 */
	public void loadDetail() {
		this.userId = PreferenceStore.getInstance().getUserId(this.context);
		HttpRequest request = new HttpRequest(ApiUrls.httpsBaseUrl
				+ ApiUrls.wallpaperByIdPath);
		request.addParameter("ids", Integer.toString(this.itemId));
		request.addParameter("get_src", "Y");
		request.addParameter("user_id", Integer.toString(this.userId));
		if (this.userId != 0) {
			request.addParameter("user_id", Integer.toString(this.userId));
		}

		Log.e("ww_bigreq", request.toString());
		HttpClient2.http().send(request, new DetailLoadCallback(this));
	}

	/**
	 * Every layout field used here except authorButtonLayout must exist before this runs.
	 * authorButtonLayout is assigned only in addAuthorSection and is skipped while null; the
	 * others are assigned in addPictureSection, addTextSection and addActionBar.
	 */
	final void bindClickListeners() {
		// The one-argument constructor never builds the author section, so this field is null
		// there and the follow cell gets no listener.
		if (this.authorButtonLayout != null) {
			this.authorButtonLayout.setOnClickListener(new FollowClickListener(this));
		}
		// Each listener is constructed with this view. A fresh instance is created per area, so no
		// listener state is shared between areas.
		this.pictureLayout.setOnClickListener(new PreviewClickListener(this));
		this.praiseLayout.setOnClickListener(new TextPraiseClickListener(this));
		this.messageLayout.setOnClickListener(new CommentClickListener(this));
		this.collectionLayout.setOnClickListener(new CollectClickListener(this));
		this.likeLayout.setOnClickListener(new WallpaperPraiseClickListener(this));
		this.shareLayout.setOnClickListener(new ShareClickListener(this));
	}
}
