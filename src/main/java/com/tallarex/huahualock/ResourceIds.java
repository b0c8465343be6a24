/*
 * Holds the integer resource identifiers for this app, sorted into nested holder classes by
 * resource kind, plus the attribute arrays and index constants used to read custom view
 * attributes. Outside Styleable every value has one 32-bit layout: the high byte is 0x7f
 * throughout, the next byte is fixed per holder class (0x02 in Drawable2, 0x07 in String, 0x0d in
 * Id), and the low 16 bits number the entry within that class. Styleable joins the pieces: each
 * int[] lists attribute identifiers in ascending numeric order, and each Name_attr constant is a
 * position in that array, so a read only works when the array and the index agree. No code runs
 * here and no state is kept beyond these constants; each value becomes an actual resource only
 * through the platform's resource lookup.
 */
package com.tallarex.huahualock;

/**
 * Acts only as a namespace: it declares no constructor and no instance state, so every access goes
 * through a nested holder, as in ResourceIds.Layout.activity_login. Two nested holders are named
 * String and Integer, so inside the body of ResourceIds those simple names mean the holders, not
 * java.lang.String or java.lang.Integer. Any code placed in here that needs the library types has
 * to write java.lang.String or java.lang.Integer in full. The int fields are compile-time
 * constants, so Java copies their values into each class that uses them; changing a number here
 * reaches a caller only once that caller is compiled again.
 */
public final class ResourceIds {

	/**
	 * Pairs each view's attribute set with positions into it. Code reading XML attributes passes
	 * an array such as PullToRefresh to the platform's obtainStyledAttributes, then reads the
	 * returned TypedArray with the matching index, e.g. PullToRefresh_ptrMode = 4 reads slot 4,
	 * which holds Attr.ptrMode. The index constants are plain positions, not resource IDs, and
	 * mean something only against the array whose name they start with; SlidingMenu_mode (0) used
	 * against the View array would read View's slot 0, Attr.id. The int[] fields are filled when
	 * Styleable is first initialised; the Attr values inside them are constants copied in as
	 * numbers.
	 */
	public final static class Styleable {

		/**
		 * The AbsListView_ indexes are listed by name, so their numbers read out of order; the
		 * array further down gives the real slot order. Its eleven Attr values are consecutive, so
		 * each index equals the distance of its attribute ID from the array's first ID:
		 * cacheColorHint is 0x7f01000d, listSelector is 0x7f010007, and 0x0d - 0x07 = 6, the value
		 * here. Changing an index without moving the array entry to match would make that read
		 * return another attribute's value.
		 */
		public static final int AbsListView_cacheColorHint = 6;
		public static final int AbsListView_choiceMode = 9;
		public static final int AbsListView_drawSelectorOnTop = 1;
		public static final int AbsListView_fastScrollAlwaysVisible = 10;
		public static final int AbsListView_fastScrollEnabled = 7;
		/**
		 * Slot 0 belongs to the lowest ID in the set, Attr.listSelector (0x7f010007); every other
		 * AbsListView_ index counts up from there, ending at fastScrollAlwaysVisible on 10 (0x11 -
		 * 0x07).
		 */
		public static final int AbsListView_listSelector = 0;
		public static final int AbsListView_scrollingCache = 3;
		public static final int AbsListView_smoothScrollbar = 8;
		public static final int AbsListView_stackFromBottom = 2;
		public static final int AbsListView_textFilterEnabled = 4;
		public static final int AbsListView_transcriptMode = 5;

		/**
		 * The ActionBar array requests one attribute, Attr.title, so 0 is the only index that
		 * refers to anything in it.
		 */
		public static final int ActionBar_title = 0;

		/**
		 * Index 1 rather than 0 because the ButtonBarContainerTheme array lists metaButtonBarStyle
		 * (0x7f010013) before metaButtonBarButtonStyle (0x7f010014). The name sort here puts the
		 * ButtonStyle line first, which is why the first line carries the larger index.
		 */
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;

		/**
		 * Mixes two decimal literals with Attr references. Both literals are smaller than any
		 * 0x7f01xxxx value, so the array stays ascending with them first; the index names below,
		 * CirclePageIndicator_android_orientation = 0 and _android_background = 1, are what tie
		 * each literal to an attribute name. Unlike most arrays in this class it comes before its
		 * indexes. Java accepts the references to Attr ahead of Attr's declaration because those
		 * fields are constants whose values are copied in.
		 */
		public static final int[] CirclePageIndicator = { 16842948, 16842964,
				Attr.fillColor, Attr.pageColor, Attr.radius,
				Attr.snap, Attr.strokeColor };
		/**
		 * Position 1 is the second decimal literal, 16842964, the larger of the two, which keeps
		 * it ahead of the first Attr entry in ascending order.
		 */
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		/**
		 * The app attributes start at slot 2, after the two literals, and run consecutively from
		 * 0x7f010015. An index here is the attribute's low byte minus 0x15 plus 2: strokeColor
		 * (0x7f010019) gives 0x19 - 0x15 + 2 = 6, matching CirclePageIndicator_strokeColor.
		 */
		public static final int CirclePageIndicator_fillColor = 2;
		public static final int CirclePageIndicator_pageColor = 3;
		public static final int CirclePageIndicator_radius = 4;
		public static final int CirclePageIndicator_snap = 5;
		public static final int CirclePageIndicator_strokeColor = 6;

		/**
		 * Four consecutive IDs, 0x7f01001a to 0x7f01001d, in ascending order. guidelines is the
		 * lowest, so CropImageView_guidelines is 0, while the index list below is sorted by name
		 * and starts with aspectRatioX at 2 (0x1c - 0x1a).
		 */
		public static final int[] CropImageView = { Attr.guidelines,
				Attr.fixAspectRatio, Attr.aspectRatioX, Attr.aspectRatioY };
		public static final int CropImageView_aspectRatioX = 2;
		public static final int CropImageView_aspectRatioY = 3;
		public static final int CropImageView_fixAspectRatio = 1;
		public static final int CropImageView_guidelines = 0;

		/**
		 * CustomTheme holds one attribute, Attr.gifMoviewViewStyle (0x7f01001e), so 0 is its only
		 * position. The field name must match the Attr field spelling exactly for the array
		 * reference to compile.
		 */
		public static final int CustomTheme_gifMoviewViewStyle = 0;

		/**
		 * Two consecutive IDs, gif (0x7f01001f) then paused (0x7f020020 is not involved; paused is
		 * 0x7f010020). The indexes below follow that order, gif at 0 and paused at 1.
		 */
		public static final int[] GifMoviewView = { Attr.gif,
				Attr.paused };
		public static final int GifMoviewView_gif = 0;
		public static final int GifMoviewView_paused = 1;

		/**
		 * JazzyViewPager's array runs style, isfadeEnabled, outlineEnabled, outlineColor over
		 * 0x7f010021 to 0x7f010024, so style sits at 0 and outlineColor at 3 although the name
		 * sort lists isfadeEnabled first. The style index refers to Attr.style, an attribute ID;
		 * it has no link to the ResourceIds.Style holder of style resources.
		 */
		public static final int JazzyViewPager_isfadeEnabled = 1;
		public static final int JazzyViewPager_outlineColor = 3;
		public static final int JazzyViewPager_outlineEnabled = 2;
		public static final int JazzyViewPager_style = 0;

		/**
		 * The five ListView slots hold Attr IDs 0x7f010025 to 0x7f010029 in order.
		 * overScrollHeader (0x28) precedes overScrollFooter (0x29), which is why the header index
		 * is 3 and the footer index 4, the reverse of their name order.
		 */
		public static final int ListView_dividerHeight = 0;
		public static final int ListView_footerDividersEnabled = 2;
		public static final int ListView_headerDividersEnabled = 1;
		public static final int ListView_overScrollFooter = 4;
		public static final int ListView_overScrollHeader = 3;

		/**
		 * Single-slot set: PatternView requests only Attr.aspect (0x7f01002a), so 0 is its one
		 * valid position.
		 */
		public static final int PatternView_aspect = 0;

		/**
		 * Six consecutive IDs from unselectedAlpha (0x7f01002b) to actionDistance (0x7f010030). As
		 * with CirclePageIndicator, the array comes before its indexes, and each index is the
		 * attribute's low byte minus 0x2b, e.g. maxRotation 0x2e - 0x2b = 3.
		 */
		public static final int[] PictureGallery = { Attr.unselectedAlpha,
				Attr.unselectedSaturation, Attr.unselectedScale,
				Attr.maxRotation, Attr.scaleDownGravity,
				Attr.actionDistance };
		/**
		 * actionDistance holds the highest ID in the set, and 0x30 - 0x2b = 5, so it takes the
		 * last slot although it sorts first by name.
		 */
		public static final int PictureGallery_actionDistance = 5;
		public static final int PictureGallery_maxRotation = 3;
		public static final int PictureGallery_scaleDownGravity = 4;
		public static final int PictureGallery_unselectedAlpha = 0;
		public static final int PictureGallery_unselectedSaturation = 1;
		public static final int PictureGallery_unselectedScale = 2;

		/**
		 * Slots follow IDs 0x7f010031 to 0x7f010034. The landscape column count (0x32) lies
		 * between the column count (0x31) and the two paddings, giving it index 1 and pushing
		 * plaColumnPaddingLeft to 2 and plaColumnPaddingRight to 3.
		 */
		public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;

		/**
		 * Nineteen slots, 0 to 18, over the consecutive IDs 0x7f010035 to 0x7f010047. Worked case:
		 * ptrDrawableBottom is 0x7f010047, and 0x47 - 0x35 = 0x12 = 18, the value here. The top
		 * and bottom drawables sit at 17 and 18, after ptrAdapterViewBackground at 16, while the
		 * start and end drawables sit at 7 and 8 right after ptrDrawable at 6; related drawables
		 * are not grouped in adjacent slots, so each read has to use its own exact index.
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * Slot 0 goes to the lowest ID in the set, ptrRefreshableViewBackground (0x7f010035),
		 * although the name sort places it near the end of this list.
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		/**
		 * Four consecutive IDs, 0x7f010048 to 0x7f01004b, in the order string, dimension, color,
		 * drawable, which fixes exampleString at 0 and exampleDrawable at 3.
		 */
		public static final int SelectionsView_exampleColor = 2;
		public static final int SelectionsView_exampleDimension = 1;
		public static final int SelectionsView_exampleDrawable = 3;
		public static final int SelectionsView_exampleString = 0;

		/**
		 * Fourteen slots over IDs 0x7f01004c to 0x7f010059. behindWidth (0x50) precedes
		 * behindScrollScale (0x51) in the array, so behindWidth is 4 and behindScrollScale 5
		 * although name order, here and in Attr, is the reverse. selectorDrawable, the highest ID,
		 * takes 0x59 - 0x4c = 13.
		 */
		public static final int SlidingMenu_behindOffset = 3;
		public static final int SlidingMenu_behindScrollScale = 5;
		public static final int SlidingMenu_behindWidth = 4;
		public static final int SlidingMenu_fadeDegree = 11;
		public static final int SlidingMenu_fadeEnabled = 10;
		/**
		 * mode holds the set's lowest ID (0x7f01004c), hence slot 0; viewAbove and viewBehind
		 * follow at 1 and 2.
		 */
		public static final int SlidingMenu_mode = 0;
		public static final int SlidingMenu_selectorDrawable = 13;
		public static final int SlidingMenu_selectorEnabled = 12;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 6;
		public static final int SlidingMenu_touchModeBehind = 7;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;

		/**
		 * Eight consecutive IDs, 0x7f01005a to 0x7f010061. The array order is column_count,
		 * portrait, landscape, so StaggeredGridView_column_count_portrait is 1 and _landscape 2
		 * (0x5c - 0x5a), the reverse of their name order here.
		 */
		public static final int StaggeredGridView_column_count = 0;
		public static final int StaggeredGridView_column_count_landscape = 2;
		public static final int StaggeredGridView_column_count_portrait = 1;
		/**
		 * The four grid paddings run left, right, top, bottom in the array (0x5e to 0x61), so left
		 * is 4, right 5, top 6 and bottom 7; the name sort lists bottom first, which is why the
		 * first padding line carries the highest index.
		 */
		public static final int StaggeredGridView_grid_paddingBottom = 7;
		public static final int StaggeredGridView_grid_paddingLeft = 4;
		public static final int StaggeredGridView_grid_paddingRight = 5;
		public static final int StaggeredGridView_grid_paddingTop = 6;
		public static final int StaggeredGridView_item_margin = 3;

		/**
		 * Five slots over 0x7f010062 to 0x7f010066: edge_size, then edge_flag, then the left,
		 * right and bottom shadows. edge_flag sorts first by name but is index 1, and with no top
		 * shadow in the set, index 4 is shadow_bottom.
		 */
		public static final int SwipeBackLayout_edge_flag = 1;
		public static final int SwipeBackLayout_edge_size = 0;
		public static final int SwipeBackLayout_shadow_bottom = 4;
		public static final int SwipeBackLayout_shadow_left = 2;
		public static final int SwipeBackLayout_shadow_right = 3;

		/**
		 * Ten slots over 0x7f0100aa to 0x7f0100b3, the block directly after View's;
		 * splitMotionEvents is 0xb3 - 0xaa = 9 and animateLayoutChanges, the lowest, is 0.
		 */
		public static final int ViewGroup_addStatesFromChildren = 7;
		public static final int ViewGroup_alwaysDrawnWithCache = 6;
		public static final int ViewGroup_animateLayoutChanges = 0;
		public static final int ViewGroup_animationCache = 4;
		public static final int ViewGroup_clipChildren = 1;
		public static final int ViewGroup_clipToPadding = 2;
		public static final int ViewGroup_descendantFocusability = 8;
		public static final int ViewGroup_layoutAnimation = 3;
		public static final int ViewGroup_persistentDrawingCache = 5;
		public static final int ViewGroup_splitMotionEvents = 9;

		/**
		 * ViewPagerIndicator requests only Attr.vpiTabPageIndicatorStyle (0x7f0100b4), the highest
		 * Attr ID in any array here, so 0 is its single position.
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0;

		/**
		 * View's indexes cover 0 to 66, one for each of the 67 consecutive IDs from Attr.id
		 * (0x7f010067) to Attr.accessibilityFocusable (0x7f0100a9). Any of them can be checked the
		 * same way: View_alpha = 50 because Attr.alpha is 0x7f010099 and 0x99 - 0x67 = 0x32 = 50.
		 * The list is sorted by name, so the highest index, 66, comes first.
		 */
		public static final int View_accessibilityFocusable = 66;
		public static final int View_alpha = 50;
		public static final int View_clickable = 36;
		public static final int View_contentDescription = 47;
		public static final int View_drawingCacheQuality = 40;
		public static final int View_duplicateParentState = 42;
		public static final int View_fadeScrollbars = 18;
		public static final int View_fadingEdge = 28;
		public static final int View_fadingEdgeLength = 30;
		public static final int View_filterTouchesWhenObscured = 39;
		public static final int View_fitsSystemWindows = 14;
		public static final int View_focusable = 11;
		public static final int View_focusableInTouchMode = 12;
		public static final int View_hapticFeedbackEnabled = 46;
		/**
		 * Slot 0 is Attr.id, the attribute at 0x7f010067; it is not an entry of the ResourceIds.Id
		 * holder, whose values carry type byte 0x0d.
		 */
		public static final int View_id = 0;
		public static final int View_importantForAccessibility = 65;
		public static final int View_isScrollContainer = 17;
		public static final int View_keepScreenOn = 41;
		public static final int View_layerType = 61;
		public static final int View_layoutDirection = 62;
		public static final int View_longClickable = 37;
		public static final int View_minHeight = 43;
		public static final int View_minWidth = 44;
		public static final int View_nextFocusDown = 34;
		public static final int View_nextFocusForward = 35;
		public static final int View_nextFocusLeft = 31;
		public static final int View_nextFocusRight = 32;
		public static final int View_nextFocusUp = 33;
		public static final int View_onClick = 48;
		public static final int View_overScrollMode = 49;
		/**
		 * The seven padding slots run 4 to 10 in the array as padding, left, top, right, bottom,
		 * start, end. The general padding (4) precedes the side-specific ones, and start and end
		 * (9 and 10) follow all four sides.
		 */
		public static final int View_padding = 4;
		public static final int View_paddingBottom = 8;
		public static final int View_paddingEnd = 10;
		public static final int View_paddingLeft = 5;
		public static final int View_paddingRight = 7;
		public static final int View_paddingStart = 9;
		public static final int View_paddingTop = 6;
		public static final int View_requiresFadingEdge = 29;
		public static final int View_rotation = 55;
		public static final int View_rotationX = 56;
		public static final int View_rotationY = 57;
		public static final int View_saveEnabled = 38;
		public static final int View_scaleX = 58;
		public static final int View_scaleY = 59;
		/**
		 * scrollX and scrollY are 2 and 3, directly after id and tag in the array; the name sort
		 * places them below the scrollbar entries here.
		 */
		public static final int View_scrollX = 2;
		public static final int View_scrollY = 3;
		public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
		public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
		public static final int View_scrollbarDefaultDelayBeforeFade = 20;
		public static final int View_scrollbarFadeDuration = 19;
		public static final int View_scrollbarSize = 21;
		public static final int View_scrollbarStyle = 16;
		public static final int View_scrollbarThumbHorizontal = 22;
		public static final int View_scrollbarThumbVertical = 23;
		public static final int View_scrollbarTrackHorizontal = 24;
		public static final int View_scrollbarTrackVertical = 25;
		public static final int View_scrollbars = 15;
		public static final int View_soundEffectsEnabled = 45;
		public static final int View_tag = 1;
		public static final int View_textAlignment = 64;
		public static final int View_textDirection = 63;
		public static final int View_transformPivotX = 53;
		public static final int View_transformPivotY = 54;
		public static final int View_translationX = 51;
		public static final int View_translationY = 52;
		public static final int View_verticalScrollbarPosition = 60;
		public static final int View_visibility = 13;

		/**
		 * Holds the eleven AbsListView attribute IDs in ascending order, 0x7f010007 through
		 * 0x7f010011, with no gaps. Its positions are what the AbsListView_ indexes above count;
		 * adding, removing or reordering an entry shifts every later position, so the indexes have
		 * to be renumbered in the same edit.
		 */
		public static final int[] AbsListView = { Attr.listSelector,
				Attr.drawSelectorOnTop, Attr.stackFromBottom,
				Attr.scrollingCache, Attr.textFilterEnabled,
				Attr.transcriptMode, Attr.cacheColorHint,
				Attr.fastScrollEnabled, Attr.smoothScrollbar,
				Attr.choiceMode, Attr.fastScrollAlwaysVisible };
		/**
		 * Attr.title (0x7f010012) is the sole entry, read through ActionBar_title at 0.
		 */
		public static final int[] ActionBar = { Attr.title };
		/**
		 * metaButtonBarStyle (0x7f010013) first, then metaButtonBarButtonStyle (0x7f010014),
		 * keeping ascending order and giving them indexes 0 and 1.
		 */
		public static final int[] ButtonBarContainerTheme = {
				Attr.metaButtonBarStyle, Attr.metaButtonBarButtonStyle };
		/**
		 * Single entry Attr.gifMoviewViewStyle (0x7f01001e); it is a separate set from the
		 * GifMoviewView array, which lists gif and paused.
		 */
		public static final int[] CustomTheme = { Attr.gifMoviewViewStyle };
		/**
		 * Entries 0x7f010021 to 0x7f010024 in ascending order; this sequence fixes the
		 * JazzyViewPager_ indexes 0 to 3 above.
		 */
		public static final int[] JazzyViewPager = { Attr.style,
				Attr.isfadeEnabled, Attr.outlineEnabled,
				Attr.outlineColor };
		/**
		 * IDs 0x7f010025 to 0x7f010029 in ascending order; the ListView_ indexes 0 to 4 count
		 * positions in exactly this sequence.
		 */
		public static final int[] ListView = { Attr.dividerHeight,
				Attr.headerDividersEnabled, Attr.footerDividersEnabled,
				Attr.overScrollHeader, Attr.overScrollFooter };
		/**
		 * One entry, Attr.aspect (0x7f01002a), read through PatternView_aspect.
		 */
		public static final int[] PatternView = { Attr.aspect };
		/**
		 * Consecutive IDs 0x7f010031 to 0x7f010034; the landscape column count stays second so
		 * that PinterestLikeAdapterView_plaLandscapeColumnNumber = 1 keeps pointing at it.
		 */
		public static final int[] PinterestLikeAdapterView = {
				Attr.plaColumnNumber, Attr.plaLandscapeColumnNumber,
				Attr.plaColumnPaddingLeft, Attr.plaColumnPaddingRight };
		/**
		 * Nineteen ascending entries from 0x7f010035 to 0x7f010047. ptrDrawableTop and
		 * ptrDrawableBottom hold the two highest IDs and so the last positions, 17 and 18;
		 * inserting an entry anywhere earlier shifts them and every other later index by one.
		 */
		public static final int[] PullToRefresh = {
				Attr.ptrRefreshableViewBackground,
				Attr.ptrHeaderBackground, Attr.ptrHeaderTextColor,
				Attr.ptrHeaderSubTextColor, Attr.ptrMode,
				Attr.ptrShowIndicator, Attr.ptrDrawable,
				Attr.ptrDrawableStart, Attr.ptrDrawableEnd,
				Attr.ptrOverScroll, Attr.ptrHeaderTextAppearance,
				Attr.ptrSubHeaderTextAppearance, Attr.ptrAnimationStyle,
				Attr.ptrScrollingWhileRefreshingEnabled,
				Attr.ptrListViewExtrasEnabled,
				Attr.ptrRotateDrawableWhilePulling,
				Attr.ptrAdapterViewBackground, Attr.ptrDrawableTop,
				Attr.ptrDrawableBottom };
		/**
		 * String, dimension, color, drawable in ascending ID order, 0x7f010048 to 0x7f01004b; the
		 * SelectionsView_ indexes 0 to 3 follow it.
		 */
		public static final int[] SelectionsView = { Attr.exampleString,
				Attr.exampleDimension, Attr.exampleColor,
				Attr.exampleDrawable };
		/**
		 * Fourteen ascending entries, 0x7f01004c to 0x7f010059, one per line; the line order is
		 * the slot order that the SlidingMenu_ indexes 0 to 13 refer to.
		 */
		public static final int[] SlidingMenu = {
				Attr.mode,
				Attr.viewAbove,
				Attr.viewBehind,
				Attr.behindOffset,
				Attr.behindWidth,
				Attr.behindScrollScale,
				Attr.touchModeAbove,
				Attr.touchModeBehind,
				Attr.shadowDrawable,
				Attr.shadowWidth,
				Attr.fadeEnabled,
				Attr.fadeDegree,
				Attr.selectorEnabled,
				Attr.selectorDrawable };
		/**
		 * Eight ascending entries, 0x7f01005a to 0x7f010061. The portrait count precedes the
		 * landscape count here, which is why StaggeredGridView_column_count_portrait is 1 and
		 * _landscape 2.
		 */
		public static final int[] StaggeredGridView = { Attr.column_count,
				Attr.column_count_portrait, Attr.column_count_landscape,
				Attr.item_margin, Attr.grid_paddingLeft,
				Attr.grid_paddingRight, Attr.grid_paddingTop,
				Attr.grid_paddingBottom };
		/**
		 * Five ascending entries, 0x7f010062 to 0x7f010066, read through the SwipeBackLayout_
		 * indexes 0 to 4.
		 */
		public static final int[] SwipeBackLayout = { Attr.edge_size,
				Attr.edge_flag, Attr.shadow_left, Attr.shadow_right,
				Attr.shadow_bottom };
		/**
		 * Sixty-seven ascending entries, Attr.id (0x7f010067) through Attr.accessibilityFocusable
		 * (0x7f0100a9). The trailing comma after the last one is accepted in a Java array
		 * initializer and adds no element. Position n holds 0x7f010067 + n, so View_rotation = 55
		 * names 0x7f01009e (0x67 + 0x37).
		 */
		public static final int[] View = { Attr.id, Attr.tag,
				Attr.scrollX, Attr.scrollY, Attr.padding,
				Attr.paddingLeft, Attr.paddingTop, Attr.paddingRight,
				Attr.paddingBottom, Attr.paddingStart, Attr.paddingEnd,
				Attr.focusable, Attr.focusableInTouchMode,
				Attr.visibility, Attr.fitsSystemWindows,
				Attr.scrollbars, Attr.scrollbarStyle,
				Attr.isScrollContainer, Attr.fadeScrollbars,
				Attr.scrollbarFadeDuration,
				Attr.scrollbarDefaultDelayBeforeFade,
				Attr.scrollbarSize, Attr.scrollbarThumbHorizontal,
				Attr.scrollbarThumbVertical,
				Attr.scrollbarTrackHorizontal,
				Attr.scrollbarTrackVertical,
				Attr.scrollbarAlwaysDrawHorizontalTrack,
				Attr.scrollbarAlwaysDrawVerticalTrack, Attr.fadingEdge,
				Attr.requiresFadingEdge, Attr.fadingEdgeLength,
				Attr.nextFocusLeft, Attr.nextFocusRight,
				Attr.nextFocusUp, Attr.nextFocusDown,
				Attr.nextFocusForward, Attr.clickable,
				Attr.longClickable, Attr.saveEnabled,
				Attr.filterTouchesWhenObscured, Attr.drawingCacheQuality,
				Attr.keepScreenOn, Attr.duplicateParentState,
				Attr.minHeight, Attr.minWidth,
				Attr.soundEffectsEnabled, Attr.hapticFeedbackEnabled,
				Attr.contentDescription, Attr.onClick,
				Attr.overScrollMode, Attr.alpha, Attr.translationX,
				Attr.translationY, Attr.transformPivotX, Attr.transformPivotY,
				Attr.rotation, Attr.rotationX, Attr.rotationY,
				Attr.scaleX, Attr.scaleY, Attr.verticalScrollbarPosition,
				Attr.layerType, Attr.layoutDirection, Attr.textDirection,
				Attr.textAlignment, Attr.importantForAccessibility,
				Attr.accessibilityFocusable, };
		/**
		 * Ten ascending entries, 0x7f0100aa to 0x7f0100b3, continuing directly after View's last
		 * ID; the ViewGroup_ indexes 0 to 9 refer to them.
		 */
		public static final int[] ViewGroup = { Attr.animateLayoutChanges,
				Attr.clipChildren, Attr.clipToPadding,
				Attr.layoutAnimation, Attr.animationCache,
				Attr.persistentDrawingCache, Attr.alwaysDrawnWithCache,
				Attr.addStatesFromChildren, Attr.descendantFocusability,
				Attr.splitMotionEvents };
		/**
		 * One entry, the highest Attr ID used by any array here (0x7f0100b4), read with
		 * ViewPagerIndicator_vpiTabPageIndicatorStyle = 0.
		 */
		public static final int[] ViewPagerIndicator = { Attr.vpiTabPageIndicatorStyle };
	}

	/**
	 * Array resources, type byte 0x0a. The value is an ID to hand to a Resources array lookup, not
	 * the array contents themselves.
	 */
	public final static class Array2 {

		/**
		 * Entry 0 of the array type (0x7f0a0000); it is the only array resource declared, so it is
		 * also the highest.
		 */
		public static final int jazzy_effects = 0x7f0a0000;
	}

	/**
	 * Drawable IDs, type byte 0x02, entries 0x000 to 0x1fc. Most names are listed in ASCII order
	 * with entry numbers rising alongside them, so a name's neighbours usually differ from it by
	 * one; a few fields (shadow, the tallarex_default pair) carry numbers outside that run. Each
	 * value goes through a drawable lookup such as Resources.getDrawable or
	 * ImageView.setImageResource; the int itself is not image data.
	 */
	public final static class Drawable2 {

		/**
		 * Entry 0x000 goes to the first name in ASCII order among the in-sequence fields.
		 */
		public static final int activity_lovedate = 0x7f020000;
		public static final int back = 0x7f020001;
		public static final int baocun_nor = 0x7f020002;
		public static final int baocun_pre = 0x7f020003;
		public static final int baocun_select = 0x7f020004;
		public static final int bg = 0x7f020005;
		public static final int bg_10px_b = 0x7f020006;
		public static final int bg_10px_w = 0x7f020007;
		public static final int bg_10px_w_qian = 0x7f020008;
		public static final int bg_10px_w_shen = 0x7f020009;
		public static final int bg_homepage = 0x7f02000a;
		public static final int bg_peici_q = 0x7f02000b;
		public static final int bg_peici_s = 0x7f02000c;
		public static final int bg_praise = 0x7f02000d;
		/**
		 * The biz_plugin_weather_ drawables come in pairs, a base name and its _white variant at
		 * the next entry: biz_plugin_weather_baoxue is 0x0e and biz_plugin_weather_baoxue_white
		 * 0x0f. From 0x0e through 0x39 every base name is even and its _white partner odd, so base
		 * + 1 gives the partner.
		 */
		public static final int biz_plugin_weather_baoxue = 0x7f02000e;
		public static final int biz_plugin_weather_baoxue_white = 0x7f02000f;
		public static final int biz_plugin_weather_baoyu = 0x7f020010;
		public static final int biz_plugin_weather_baoyu_white = 0x7f020011;
		public static final int biz_plugin_weather_dabaoyu = 0x7f020012;
		public static final int biz_plugin_weather_dabaoyu_white = 0x7f020013;
		public static final int biz_plugin_weather_daxue = 0x7f020014;
		public static final int biz_plugin_weather_daxue_white = 0x7f020015;
		public static final int biz_plugin_weather_dayu = 0x7f020016;
		public static final int biz_plugin_weather_dayu_white = 0x7f020017;
		public static final int biz_plugin_weather_duoyun = 0x7f020018;
		public static final int biz_plugin_weather_duoyun_white = 0x7f020019;
		public static final int biz_plugin_weather_feng = 0x7f02001a;
		public static final int biz_plugin_weather_feng_white = 0x7f02001b;
		public static final int biz_plugin_weather_leizhenbingbao = 0x7f02001c;
		public static final int biz_plugin_weather_leizhenbingbao_white = 0x7f02001d;
		public static final int biz_plugin_weather_leizhenyu = 0x7f02001e;
		public static final int biz_plugin_weather_leizhenyu_white = 0x7f02001f;
		public static final int biz_plugin_weather_qing = 0x7f020020;
		public static final int biz_plugin_weather_qing_white = 0x7f020021;
		public static final int biz_plugin_weather_shachenbao = 0x7f020022;
		public static final int biz_plugin_weather_shachenbao_white = 0x7f020023;
		public static final int biz_plugin_weather_shidu = 0x7f020024;
		public static final int biz_plugin_weather_shidu_white = 0x7f020025;
		public static final int biz_plugin_weather_tedabaoxue = 0x7f020026;
		public static final int biz_plugin_weather_tedabaoxue_white = 0x7f020027;
		public static final int biz_plugin_weather_tedabaoyu = 0x7f020028;
		public static final int biz_plugin_weather_tedabaoyu_white = 0x7f020029;
		public static final int biz_plugin_weather_wu = 0x7f02002a;
		public static final int biz_plugin_weather_wu_white = 0x7f02002b;
		public static final int biz_plugin_weather_xiaoxue = 0x7f02002c;
		public static final int biz_plugin_weather_xiaoxue_white = 0x7f02002d;
		public static final int biz_plugin_weather_xiaoyu = 0x7f02002e;
		public static final int biz_plugin_weather_xiaoyu_white = 0x7f02002f;
		public static final int biz_plugin_weather_yin = 0x7f020030;
		public static final int biz_plugin_weather_yin_white = 0x7f020031;
		public static final int biz_plugin_weather_yujiaxue = 0x7f020032;
		public static final int biz_plugin_weather_yujiaxue_white = 0x7f020033;
		public static final int biz_plugin_weather_zhenxue = 0x7f020034;
		public static final int biz_plugin_weather_zhenxue_white = 0x7f020035;
		public static final int biz_plugin_weather_zhenyu = 0x7f020036;
		public static final int biz_plugin_weather_zhenyu_white = 0x7f020037;
		/**
		 * biz_plugin_weather_zhilaing (0x38, with its _white partner at 0x39) and
		 * biz_plugin_weather_zhiliang (0x3a) are distinct fields with distinct IDs, despite the
		 * close spelling; a change to one leaves the other untouched.
		 */
		public static final int biz_plugin_weather_zhilaing = 0x7f020038;
		public static final int biz_plugin_weather_zhilaing_white = 0x7f020039;
		/**
		 * biz_plugin_weather_zhiliang has no _white partner, so the parity flips after it:
		 * zhongxue is 0x3b (odd) and zhongxue_white 0x3c. Adding 1 to a base ID still gives its
		 * _white ID for every pair, but zhiliang has no such partner to reach.
		 */
		public static final int biz_plugin_weather_zhiliang = 0x7f02003a;
		public static final int biz_plugin_weather_zhongxue = 0x7f02003b;
		public static final int biz_plugin_weather_zhongxue_white = 0x7f02003c;
		public static final int biz_plugin_weather_zhongyu = 0x7f02003d;
		public static final int biz_plugin_weather_zhongyu_white = 0x7f02003e;
		public static final int bj_like_black = 0x7f02003f;
		public static final int bj_like_shadow = 0x7f020040;
		public static final int bj_unlike_black = 0x7f020041;
		public static final int bj_unlike_shadow = 0x7f020042;
		/**
		 * Buttons come as a base name followed by _nor and _sel variants at the next two entries,
		 * e.g. btn_calculator 0x43, btn_calculator_nor 0x44, btn_calculator_sel 0x45; the base
		 * sorts first because a shorter name precedes any extension of it.
		 */
		public static final int btn_calculator = 0x7f020043;
		public static final int btn_calculator_nor = 0x7f020044;
		public static final int btn_calculator_sel = 0x7f020045;
		public static final int btn_camera = 0x7f020046;
		public static final int btn_camera_nor = 0x7f020047;
		public static final int btn_camera_sel = 0x7f020048;
		public static final int btn_clock = 0x7f020049;
		public static final int btn_clock_nor = 0x7f02004a;
		public static final int btn_clock_sel = 0x7f02004b;
		public static final int btn_code_lock_default_holo = 0x7f02004c;
		public static final int btn_code_lock_touched_holo = 0x7f02004d;
		/**
		 * In the btn_collection group the _1_ variants precede _nor because '1' sorts before 'n':
		 * btn_collection 0x4e, btn_collection_1_nor 0x4f, btn_collection_1_sel 0x50,
		 * btn_collection_nor 0x51, then btn_collection_sel at 0x52.
		 */
		public static final int btn_collection = 0x7f02004e;
		public static final int btn_collection_1_nor = 0x7f02004f;
		public static final int btn_collection_1_sel = 0x7f020050;
		public static final int btn_collection_nor = 0x7f020051;
		// aapt resource value: 0x7f020052
		public static final int btn_collection_sel = 0x7f020052;
		public static final int btn_comment_sel = 0x7f020053;
		public static final int btn_enlarge = 0x7f020054;
		public static final int btn_enlarge_pre = 0x7f020055;
		public static final int btn_flashlight_nor = 0x7f020056;
		public static final int btn_flashlight_sel = 0x7f020057;
		public static final int btn_homepage_yp = 0x7f020058;
		public static final int btn_homepage_yp_pre = 0x7f020059;
		public static final int btn_locknow = 0x7f02005a;
		public static final int btn_locksetting = 0x7f02005b;
		public static final int btn_password = 0x7f02005c;
		public static final int btn_pin_nor = 0x7f02005d;
		public static final int btn_pin_sel = 0x7f02005e;
		public static final int btn_set_up_nor = 0x7f02005f;
		public static final int btn_set_up_sel = 0x7f020060;
		public static final int btn_share = 0x7f020061;
		public static final int btn_spck = 0x7f020062;
		public static final int btn_spck_pre = 0x7f020063;
		public static final int btn_torch = 0x7f020064;
		public static final int btn_xunjia = 0x7f020065;
		public static final int btn_xunjia_pre = 0x7f020066;
		public static final int camera = 0x7f020067;
		public static final int camera_pre = 0x7f020068;
		public static final int cancel = 0x7f020069;
		public static final int cancel_pre = 0x7f02006a;
		public static final int check_clicked = 0x7f02006b;
		public static final int check_nor = 0x7f02006c;
		public static final int checkbox_all_nor = 0x7f02006d;
		public static final int checkbox_all_sel = 0x7f02006e;
		public static final int checkbox_normal = 0x7f02006f;
		public static final int checkbox_selected = 0x7f020070;
		public static final int choose_eara_item_selector = 0x7f020071;
		public static final int choose_item_right = 0x7f020072;
		public static final int choose_item_selected = 0x7f020073;
		public static final int choose_plate_item_selector = 0x7f020074;
		public static final int choosearea_bg_mid = 0x7f020075;
		public static final int circle_black = 0x7f020076;
		public static final int circle_blue = 0x7f020077;
		public static final int circle_gray = 0x7f020078;
		public static final int circle_green = 0x7f020079;
		public static final int circle_pink = 0x7f02007a;
		public static final int circle_purple = 0x7f02007b;
		public static final int circle_red = 0x7f02007c;
		public static final int circle_yellow = 0x7f02007d;
		public static final int clean = 0x7f02007e;
		public static final int collection_nor = 0x7f02007f;
		public static final int collection_sel = 0x7f020080;
		public static final int comment = 0x7f020081;
		public static final int comment_normal = 0x7f020082;
		// aapt resource value: 0x7f020083
		public static final int comment_pressed = 0x7f020083;
		public static final int comment_unpressed = 0x7f020084;
		public static final int concern = 0x7f020085;
		public static final int concern_sel = 0x7f020086;
		public static final int content = 0x7f020087;
		public static final int custom_tab_indicator_divider = 0x7f020088;
		public static final int dashed = 0x7f020089;
		/**
		 * default1 to default5 take consecutive entries 0x8a to 0x8e, so default1 + (n - 1) gives
		 * defaultn for n from 1 to 5; default_common and default_logo follow because '_' sorts
		 * after the digits.
		 */
		public static final int default1 = 0x7f02008a;
		public static final int default2 = 0x7f02008b;
		public static final int default3 = 0x7f02008c;
		public static final int default4 = 0x7f02008d;
		public static final int default5 = 0x7f02008e;
		public static final int default_common = 0x7f02008f;
		public static final int default_logo = 0x7f020090;
		public static final int default_ptr_flip = 0x7f020091;
		public static final int default_ptr_rotate = 0x7f020092;
		public static final int detail_nor = 0x7f020093;
		public static final int diy_bg = 0x7f020094;
		public static final int diy_collection = 0x7f020095;
		public static final int diy_photo = 0x7f020096;
		public static final int drawable_bottom_blue_line = 0x7f020097;
		public static final int empty_photo = 0x7f020098;
		public static final int fabiao_n = 0x7f020099;
		public static final int fabiao_p = 0x7f02009a;
		public static final int frame_loading = 0x7f02009b;
		public static final int gerenset_qq = 0x7f02009c;
		public static final int gerenset_weibo = 0x7f02009d;
		public static final int gerenset_weixin = 0x7f02009e;
		public static final int grid_view_item_press_shape = 0x7f02009f;
		public static final int grid_view_item_selector_xml = 0x7f0200a0;
		public static final int grid_view_item_shape = 0x7f0200a1;
		public static final int gridview_item_bg = 0x7f0200a2;
		/**
		 * guide1 to guide3 are consecutive, 0xa3 to 0xa5, so adding 0, 1 or 2 to guide1 reaches
		 * each of them.
		 */
		public static final int guide1 = 0x7f0200a3;
		public static final int guide2 = 0x7f0200a4;
		public static final int guide3 = 0x7f0200a5;
		public static final int homepage_concern = 0x7f0200a6;
		public static final int homepage_concern_pre = 0x7f0200a7;
		public static final int homepage_letter = 0x7f0200a8;
		public static final int homepage_letter_pre = 0x7f0200a9;
		public static final int homepage_setting = 0x7f0200aa;
		public static final int homepage_setting_pre = 0x7f0200ab;
		public static final int ic_setting_badge_selected = 0x7f0200ac;
		public static final int icon_account = 0x7f0200ad;
		public static final int icon_arrow_right1 = 0x7f0200ae;
		public static final int icon_arrow_right2 = 0x7f0200af;
		public static final int icon_bt_bg1 = 0x7f0200b0;
		public static final int icon_comment = 0x7f0200b1;
		public static final int icon_customer_service = 0x7f0200b2;
		public static final int icon_grade = 0x7f0200b3;
		public static final int icon_label = 0x7f0200b4;
		public static final int icon_like = 0x7f0200b5;
		public static final int icon_link = 0x7f0200b6;
		public static final int icon_password = 0x7f0200b7;
		public static final int icon_pic_in_settings = 0x7f0200b8;
		public static final int icon_title = 0x7f0200b9;
		public static final int icon_toggle_btn2 = 0x7f0200ba;
		public static final int icon_user = 0x7f0200bb;
		public static final int icon_user110px = 0x7f0200bc;
		public static final int image_last = 0x7f0200bd;
		public static final int image_more = 0x7f0200be;
		public static final int image_next = 0x7f0200bf;
		public static final int image_qq = 0x7f0200c0;
		// aapt resource value: 0x7f0200c1
		public static final int image_user = 0x7f0200c1;
		public static final int image_wechat = 0x7f0200c2;
		public static final int image_weibo = 0x7f0200c3;
		public static final int indicator_arrow = 0x7f0200c4;
		public static final int indicator_bg_bottom = 0x7f0200c5;
		public static final int indicator_bg_top = 0x7f0200c6;
		public static final int indicator_code_lock_drag_direction_green_up = 0x7f0200c7;
		public static final int indicator_code_lock_drag_direction_red_up = 0x7f0200c8;
		public static final int indicator_code_lock_point_area_default_holo = 0x7f0200c9;
		public static final int indicator_code_lock_point_area_green_holo = 0x7f0200ca;
		public static final int indicator_code_lock_point_area_red_holo = 0x7f0200cb;
		public static final int inputbox = 0x7f0200cc;
		public static final int kp_fabu_nor = 0x7f0200cd;
		public static final int kp_fabu_pre = 0x7f0200ce;
		public static final int lead_btn_n = 0x7f0200cf;
		public static final int lead_btn_p = 0x7f0200d0;
		/**
		 * lead_point1 to lead_point3 sit at 0xd1 to 0xd3. Within each lead_text_N group the bare
		 * name precedes its _1 to _4 variants, so lead_text_1 is 0xd4, lead_text_1_4 is 0xd8, and
		 * lead_text_2 starts the next group at 0xd9.
		 */
		public static final int lead_point1 = 0x7f0200d1;
		public static final int lead_point2 = 0x7f0200d2;
		public static final int lead_point3 = 0x7f0200d3;
		public static final int lead_text_1 = 0x7f0200d4;
		public static final int lead_text_1_1 = 0x7f0200d5;
		public static final int lead_text_1_2 = 0x7f0200d6;
		public static final int lead_text_1_3 = 0x7f0200d7;
		public static final int lead_text_1_4 = 0x7f0200d8;
		public static final int lead_text_2 = 0x7f0200d9;
		public static final int lead_text_2_1 = 0x7f0200da;
		public static final int lead_text_2_2 = 0x7f0200db;
		public static final int lead_text_2_3 = 0x7f0200dc;
		public static final int lead_text_2_4 = 0x7f0200dd;
		public static final int lead_text_3 = 0x7f0200de;
		public static final int lead_text_3_1 = 0x7f0200df;
		// aapt resource value: 0x7f0200e0
		public static final int lead_text_3_2 = 0x7f0200e0;
		public static final int lead_text_3_3 = 0x7f0200e1;
		public static final int lead_text_3_4 = 0x7f0200e2;
		public static final int leftarrow = 0x7f0200e3;
		public static final int leftbar_user = 0x7f0200e4;
		public static final int like_nor = 0x7f0200e5;
		public static final int like_sel = 0x7f0200e6;
		public static final int likeicon = 0x7f0200e7;
		public static final int likewindow_cameramenicon = 0x7f0200e8;
		public static final int line_right = 0x7f0200e9;
		public static final int line_right_nor = 0x7f0200ea;
		public static final int list_datu_nor = 0x7f0200eb;
		public static final int list_datu_sel = 0x7f0200ec;
		public static final int list_homepage_dialog_box = 0x7f0200ed;
		public static final int list_xiaotu_nor = 0x7f0200ee;
		public static final int list_xiaotu_sel = 0x7f0200ef;
		/**
		 * loading_01 to loading_12 use two-digit numbers, which keeps name order equal to numeric
		 * order: loading_09 (0xf8) is followed by loading_10 (0xf9). The twelve frames occupy 0xf0
		 * to 0xfb, and loading_01 + (n - 1) reaches frame n, unlike the tags drawables further
		 * down where tags10 lands between tags1 and tags2.
		 */
		public static final int loading_01 = 0x7f0200f0;
		public static final int loading_02 = 0x7f0200f1;
		public static final int loading_03 = 0x7f0200f2;
		public static final int loading_04 = 0x7f0200f3;
		// aapt resource value: 0x7f0200f4
		public static final int loading_05 = 0x7f0200f4;
		public static final int loading_06 = 0x7f0200f5;
		public static final int loading_07 = 0x7f0200f6;
		public static final int loading_08 = 0x7f0200f7;
		public static final int loading_09 = 0x7f0200f8;
		public static final int loading_10 = 0x7f0200f9;
		public static final int loading_11 = 0x7f0200fa;
		public static final int loading_12 = 0x7f0200fb;
		public static final int loading_common = 0x7f0200fc;
		public static final int lock = 0x7f0200fd;
		public static final int lockcheck = 0x7f0200fe;
		public static final int lockpicture = 0x7f0200ff;
		public static final int lockpicture2 = 0x7f020100;
		public static final int login_bg = 0x7f020101;
		public static final int login_cancel = 0x7f020102;
		public static final int login_cli = 0x7f020103;
		public static final int login_logo = 0x7f020104;
		public static final int login_nor = 0x7f020105;
		public static final int login_qq_cli = 0x7f020106;
		public static final int login_qq_nor = 0x7f020107;
		public static final int login_wb_cli = 0x7f020108;
		public static final int login_wb_nor = 0x7f020109;
		public static final int login_wx_cli = 0x7f02010a;
		public static final int login_wx_nor = 0x7f02010b;
		public static final int login_zc_cli = 0x7f02010c;
		public static final int login_zc_nor = 0x7f02010d;
		public static final int logo = 0x7f02010e;
		public static final int logo_in_about = 0x7f02010f;
		public static final int logowithoutbg = 0x7f020110;
		public static final int message_clear = 0x7f020111;
		public static final int more = 0x7f020112;
		public static final int moren = 0x7f020113;
		public static final int mybox = 0x7f020114;
		public static final int nav_back = 0x7f020115;
		public static final int nav_back_pre = 0x7f020116;
		public static final int nav_menu = 0x7f020117;
		public static final int nav_menu_pre = 0x7f020118;
		public static final int nav_search = 0x7f020119;
		public static final int nav_search_pre = 0x7f02011a;
		public static final int nav_user = 0x7f02011b;
		public static final int nav_user_pre = 0x7f02011c;
		public static final int news_item_bg = 0x7f02011d;
		public static final int notification_bell_black = 0x7f02011e;
		public static final int notification_normal_point = 0x7f02011f;
		public static final int notification_white = 0x7f020120;
		public static final int number = 0x7f020121;
		public static final int number_clear = 0x7f020122;
		public static final int number_sel = 0x7f020123;
		public static final int password_circle_nor = 0x7f020124;
		public static final int password_circle_sel = 0x7f020125;
		public static final int peici_prise = 0x7f020126;
		/**
		 * peiciku1 to peiciku5 are consecutive, 0x127 to 0x12b, and the peiciku_btn_ variants
		 * follow at 0x12c and 0x12d.
		 */
		public static final int peiciku1 = 0x7f020127;
		public static final int peiciku2 = 0x7f020128;
		public static final int peiciku3 = 0x7f020129;
		public static final int peiciku4 = 0x7f02012a;
		public static final int peiciku5 = 0x7f02012b;
		public static final int peiciku_btn_nor = 0x7f02012c;
		public static final int peiciku_btn_pre = 0x7f02012d;
		public static final int pengyouquan = 0x7f02012e;
		public static final int photographer_work = 0x7f02012f;
		public static final int pic_homepage_pt = 0x7f020130;
		public static final int pic_icon_checkbox = 0x7f020131;
		public static final int pic_layout1 = 0x7f020132;
		// aapt resource value: 0x7f020133
		public static final int pic_layout2 = 0x7f020133;
		public static final int pic_layout3 = 0x7f020134;
		public static final int pic_layout_random = 0x7f020135;
		public static final int pic_selected = 0x7f020136;
		public static final int pin_nor = 0x7f020137;
		public static final int pin_sel = 0x7f020138;
		public static final int point_nor = 0x7f020139;
		public static final int praise_nor = 0x7f02013a;
		public static final int praise_sel = 0x7f02013b;
		public static final int preview_lock = 0x7f02013c;
		public static final int preview_pin_locked = 0x7f02013d;
		public static final int preview_pin_unlock = 0x7f02013e;
		public static final int qqkongjian = 0x7f02013f;
		public static final int quit = 0x7f020140;
		public static final int radio = 0x7f020141;
		public static final int radio_btn_nor = 0x7f020142;
		public static final int radio_btn_sle = 0x7f020143;
		public static final int random_pic = 0x7f020144;
		public static final int rounded_edittext = 0x7f020145;
		public static final int search_bg = 0x7f020146;
		public static final int sel_headimg_bg_slidingmenu = 0x7f020147;
		public static final int sel_level_btn_in_slidingmenu = 0x7f020148;
		public static final int sel_round_btn_bg = 0x7f020149;
		public static final int sel_settings_items_bg = 0x7f02014a;
		public static final int sel_sliding_menu_items_bg = 0x7f02014b;
		public static final int select_pic = 0x7f02014c;
		public static final int selector_allow_app = 0x7f02014d;
		// aapt resource value: 0x7f02014e
		public static final int selector_back = 0x7f02014e;
		public static final int selector_btn_arrow_right = 0x7f02014f;
		public static final int selector_btn_bg_color = 0x7f020150;
		public static final int selector_btn_guide = 0x7f020151;
		public static final int selector_btn_nav_camera = 0x7f020152;
		public static final int selector_btn_nav_menu = 0x7f020153;
		public static final int selector_btn_nav_personal = 0x7f020154;
		public static final int selector_btn_search = 0x7f020155;
		// aapt resource value: 0x7f020156
		public static final int selector_itemsetxml = 0x7f020156;
		public static final int selector_login_edit_clear = 0x7f020157;
		public static final int selector_peciku = 0x7f020158;
		public static final int selector_profile_set = 0x7f020159;
		public static final int selector_reg = 0x7f02015a;
		public static final int selector_report = 0x7f02015b;
		public static final int selector_sns_qq = 0x7f02015c;
		public static final int selector_sns_wechat = 0x7f02015d;
		public static final int selector_sns_weibo = 0x7f02015e;
		public static final int selector_vip_logo_btn = 0x7f02015f;
		public static final int selector_xunjia = 0x7f020160;
		public static final int set_up_nor = 0x7f020161;
		public static final int set_up_sel = 0x7f020162;
		public static final int setitem = 0x7f020163;
		public static final int setting_checkbox_selected = 0x7f020164;
		public static final int sex_radio = 0x7f020165;
		/**
		 * shadow carries entry 0x1fc, the highest drawable number, though its name places it
		 * between entries 0x165 and 0x166. Field order has no effect in Java, so the line's
		 * position changes nothing; only the number decides which drawable it names.
		 */
		public static final int shadow = 0x7f0201fc;
		public static final int share = 0x7f020166;
		public static final int share_nor = 0x7f020167;
		public static final int share_sel = 0x7f020168;
		public static final int share_window = 0x7f020169;
		public static final int sharebg = 0x7f02016a;
		public static final int shuiyin_new = 0x7f02016b;
		public static final int sinaweibo = 0x7f02016c;
		public static final int sliding_leftbar_about = 0x7f02016d;
		public static final int sliding_leftbar_diy = 0x7f02016e;
		public static final int sliding_leftbar_renzheng = 0x7f02016f;
		public static final int sliding_leftbar_set = 0x7f020170;
		public static final int sliding_menu_bg = 0x7f020171;
		public static final int sliding_shadow = 0x7f020172;
		public static final int sp_ai_nor = 0x7f020173;
		public static final int sp_ai_sel = 0x7f020174;
		public static final int sp_battery = 0x7f020175;
		public static final int sp_camera = 0x7f020176;
		public static final int sp_pin_click = 0x7f020177;
		public static final int sp_up = 0x7f020178;
		public static final int start_bg = 0x7f020179;
		public static final int submit = 0x7f02017a;
		public static final int sys_arrow_nor = 0x7f02017b;
		public static final int sys_arrow_sel = 0x7f02017c;
		/**
		 * tags10 sorts right after tags1, so these entries are not in numeric order: tags1 is
		 * 0x17d, tags10 0x17e, tags2 0x17f, and tags9 ends at 0x186. For n from 2 to 9 tagsn is
		 * tags1 + n, e.g. tags2 = 0x17d + 2, while tags10 is tags1 + 1.
		 */
		public static final int tags1 = 0x7f02017d;
		public static final int tags10 = 0x7f02017e;
		public static final int tags2 = 0x7f02017f;
		public static final int tags3 = 0x7f020180;
		public static final int tags4 = 0x7f020181;
		public static final int tags5 = 0x7f020182;
		public static final int tags6 = 0x7f020183;
		public static final int tags7 = 0x7f020184;
		public static final int tags8 = 0x7f020185;
		public static final int tags9 = 0x7f020186;
		public static final int take_pic = 0x7f020187;
		public static final int title_gradient = 0x7f020188;
		public static final int title_gradual = 0x7f020189;
		public static final int to_right = 0x7f02018a;
		public static final int top_bg = 0x7f02018b;
		public static final int tuji_arrow = 0x7f02018c;
		public static final int tujibg = 0x7f02018d;
		/**
		 * The umeng_socialize_ drawables run from 0x18e to 0x1db in name order;
		 * umeng_socialize_action_back and its _normal and _selected variants, for instance, take
		 * 0x18e, 0x18f and 0x190.
		 */
		public static final int umeng_socialize_action_back = 0x7f02018e;
		public static final int umeng_socialize_action_back_normal = 0x7f02018f;
		public static final int umeng_socialize_action_back_selected = 0x7f020190;
		public static final int umeng_socialize_at_button = 0x7f020191;
		public static final int umeng_socialize_at_normal = 0x7f020192;
		public static final int umeng_socialize_at_selected = 0x7f020193;
		public static final int umeng_socialize_bind_bg = 0x7f020194;
		public static final int umeng_socialize_button_blue = 0x7f020195;
		public static final int umeng_socialize_button_grey = 0x7f020196;
		public static final int umeng_socialize_button_grey_blue = 0x7f020197;
		public static final int umeng_socialize_button_login = 0x7f020198;
		public static final int umeng_socialize_button_login_normal = 0x7f020199;
		public static final int umeng_socialize_button_login_pressed = 0x7f02019a;
		public static final int umeng_socialize_button_red = 0x7f02019b;
		public static final int umeng_socialize_button_red_blue = 0x7f02019c;
		public static final int umeng_socialize_button_white = 0x7f02019d;
		public static final int umeng_socialize_button_white_blue = 0x7f02019e;
		public static final int umeng_socialize_default_avatar = 0x7f02019f;
		public static final int umeng_socialize_douban_off = 0x7f0201a0;
		public static final int umeng_socialize_douban_on = 0x7f0201a1;
		public static final int umeng_socialize_facebook = 0x7f0201a2;
		public static final int umeng_socialize_fetch_image = 0x7f0201a3;
		public static final int umeng_socialize_follow_check = 0x7f0201a4;
		public static final int umeng_socialize_follow_off = 0x7f0201a5;
		public static final int umeng_socialize_follow_on = 0x7f0201a6;
		public static final int umeng_socialize_google = 0x7f0201a7;
		public static final int umeng_socialize_light_bar_bg = 0x7f0201a8;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0201a9;
		public static final int umeng_socialize_location_ic = 0x7f0201aa;
		public static final int umeng_socialize_location_off = 0x7f0201ab;
		public static final int umeng_socialize_location_on = 0x7f0201ac;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0201ad;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0201ae;
		public static final int umeng_socialize_oauth_check = 0x7f0201af;
		public static final int umeng_socialize_oauth_check_off = 0x7f0201b0;
		public static final int umeng_socialize_oauth_check_on = 0x7f0201b1;
		public static final int umeng_socialize_qq_off = 0x7f0201b2;
		public static final int umeng_socialize_qq_on = 0x7f0201b3;
		public static final int umeng_socialize_qzone_off = 0x7f0201b4;
		public static final int umeng_socialize_qzone_on = 0x7f0201b5;
		public static final int umeng_socialize_refersh = 0x7f0201b6;
		public static final int umeng_socialize_renren_off = 0x7f0201b7;
		public static final int umeng_socialize_renren_on = 0x7f0201b8;
		public static final int umeng_socialize_search_icon = 0x7f0201b9;
		public static final int umeng_socialize_shape_solid_black = 0x7f0201ba;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0201bb;
		public static final int umeng_socialize_share_music = 0x7f0201bc;
		public static final int umeng_socialize_share_pic = 0x7f0201bd;
		public static final int umeng_socialize_share_to_button = 0x7f0201be;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0201bf;
		public static final int umeng_socialize_share_video = 0x7f0201c0;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0201c1;
		public static final int umeng_socialize_sidebar_normal = 0x7f0201c2;
		public static final int umeng_socialize_sidebar_selected = 0x7f0201c3;
		public static final int umeng_socialize_sidebar_selector = 0x7f0201c4;
		public static final int umeng_socialize_sina_off = 0x7f0201c5;
		public static final int umeng_socialize_sina_on = 0x7f0201c6;
		public static final int umeng_socialize_title_back_bt = 0x7f0201c7;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0201c8;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0201c9;
		public static final int umeng_socialize_title_right_bt = 0x7f0201ca;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0201cb;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0201cc;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0201cd;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0201ce;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0201cf;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0201d0;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0201d1;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0201d2;
		public static final int umeng_socialize_twitter = 0x7f0201d3;
		public static final int umeng_socialize_tx_off = 0x7f0201d4;
		public static final int umeng_socialize_tx_on = 0x7f0201d5;
		public static final int umeng_socialize_wechat = 0x7f0201d6;
		public static final int umeng_socialize_wechat_gray = 0x7f0201d7;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0201d8;
		public static final int umeng_socialize_wxcircle = 0x7f0201d9;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0201da;
		public static final int umeng_socialize_x_button = 0x7f0201db;
		/**
		 * use_lock_off sorts before use_lock_on ('f' before 'n'), so it takes the lower entry,
		 * 0x1dc, and use_lock_on 0x1dd.
		 */
		public static final int use_lock_off = 0x7f0201dc;
		public static final int use_lock_on = 0x7f0201dd;
		public static final int user = 0x7f0201de;
		/**
		 * The same text ordering applies here: tallarex_default10 (0x7f0201e0) directly follows
		 * tallarex_default1 (0x7f0201df).
		 */
		public static final int tallarex_default1 = 0x7f0201df;
		public static final int tallarex_default10 = 0x7f0201e0;
		/**
		 * The uudeamonjar_ drawables continue the count after tallarex_default10, from 0x1e1 to
		 * 0x1ea, and the in-order names resume with viewpage_nor at 0x1eb.
		 */
		public static final int uudeamonjar_bg_push_icon = 0x7f0201e1;
		public static final int uudeamonjar_btn_install = 0x7f0201e2;
		public static final int uudeamonjar_cmcc_game = 0x7f0201e3;
		public static final int uudeamonjar_home_install_down = 0x7f0201e4;
		public static final int uudeamonjar_home_install_up = 0x7f0201e5;
		public static final int uudeamonjar_ic_launcher = 0x7f0201e6;
		public static final int uudeamonjar_image_bg = 0x7f0201e7;
		public static final int uudeamonjar_image_loading = 0x7f0201e8;
		public static final int uudeamonjar_pushapp_gallery_checked = 0x7f0201e9;
		public static final int uudeamonjar_pushapp_gallery_unchecked = 0x7f0201ea;
		public static final int viewpage_nor = 0x7f0201eb;
		public static final int viewpage_sel = 0x7f0201ec;
		/**
		 * The vpi__tab_ names use a double underscore; since '_' sorts before 't', all of them
		 * (0x1ed to 0x1f3) precede vpi_tab_textcolor at 0x1f4.
		 */
		public static final int vpi__tab_indicator = 0x7f0201ed;
		public static final int vpi__tab_selected_focused_holo = 0x7f0201ee;
		public static final int vpi__tab_selected_holo = 0x7f0201ef;
		public static final int vpi__tab_selected_pressed_holo = 0x7f0201f0;
		public static final int vpi__tab_unselected_focused_holo = 0x7f0201f1;
		public static final int vpi__tab_unselected_holo = 0x7f0201f2;
		public static final int vpi__tab_unselected_pressed_holo = 0x7f0201f3;
		public static final int vpi_tab_textcolor = 0x7f0201f4;
		public static final int wallpapertags = 0x7f0201f5;
		public static final int wallpapertags_selected = 0x7f0201f6;
		public static final int weixin = 0x7f0201f7;
		public static final int words_like = 0x7f0201f8;
		public static final int words_unlike = 0x7f0201f9;
		public static final int xlistview_arrow = 0x7f0201fa;
		public static final int yuan = 0x7f0201fb;
	}

	/**
	 * Dimension IDs, type byte 0x09, entries 0x00 to 0x4a. Numbers inside names such as
	 * common_dimen_30dp or userdata_word_size_36px are only part of the name; the field holds an
	 * ID, and the size itself comes from a lookup such as Resources.getDimensionPixelSize, whose
	 * result depends on the device's configuration.
	 */
	public final static class Dimen {

		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
		public static final int alphabet_size = 0x7f090002;
		public static final int border_thickness = 0x7f090003;
		/**
		 * common_dimen_10dot5dp precedes common_dimen_10dp because the comparison stops at 'o'
		 * against 'p'; entry 0x04 against 0x05 reflects that name order, not the sizes.
		 */
		public static final int common_dimen_10dot5dp = 0x7f090004;
		public static final int common_dimen_10dp = 0x7f090005;
		public static final int common_dimen_30dp = 0x7f090006;
		public static final int common_line_height = 0x7f090007;
		public static final int common_title_txt_size = 0x7f090008;
		public static final int corner_length = 0x7f090009;
		public static final int corner_thickness = 0x7f09000a;
		public static final int diy_padding = 0x7f09000b;
		public static final int guideline_thickness = 0x7f09000c;
		public static final int header_footer_left_right_padding = 0x7f09000d;
		public static final int header_footer_top_bottom_padding = 0x7f09000e;
		public static final int indicator_corner_radius = 0x7f09000f;
		public static final int indicator_internal_padding = 0x7f090010;
		// aapt resource value: 0x7f090011
		public static final int indicator_right_padding = 0x7f090011;
		/**
		 * login_OR_size sorts ahead of the lowercase login_ names because uppercase 'O' (0x4f) is
		 * below every lowercase letter, so it takes entry 0x12, the first of the login_ block.
		 */
		public static final int login_OR_size = 0x7f090012;
		public static final int login_appname_to_sns = 0x7f090013;
		public static final int login_appname_to_top = 0x7f090014;
		public static final int login_appname_txt_size = 0x7f090015;
		public static final int login_btn_height = 0x7f090016;
		public static final int login_btn_txt_size = 0x7f090017;
		public static final int login_edit_height = 0x7f090018;
		public static final int login_edit_width = 0x7f090019;
		public static final int login_fill_text_size = 0x7f09001a;
		public static final int login_left_icon_size = 0x7f09001b;
		public static final int login_line_end_padding = 0x7f09001c;
		public static final int login_line_padding = 0x7f09001d;
		public static final int login_or_to_login = 0x7f09001e;
		public static final int login_reg_btntolicence = 0x7f09001f;
		public static final int login_reg_to_login = 0x7f090020;
		public static final int login_sns_gap = 0x7f090021;
		public static final int login_sns_regular = 0x7f090022;
		public static final int login_sns_tip2img = 0x7f090023;
		public static final int login_sns_tips = 0x7f090024;
		public static final int login_title_height = 0x7f090025;
		public static final int menu_icon_end = 0x7f090026;
		public static final int photographer_gv_eara_height = 0x7f090027;
		public static final int photographer_item_height = 0x7f090028;
		public static final int profile_common_size = 0x7f090029;
		public static final int rglar_login_btn2fgtpwd = 0x7f09002a;
		public static final int rglar_login_drawable_pad = 0x7f09002b;
		public static final int rglar_login_fgtpwdtxt_size = 0x7f09002c;
		public static final int rglar_login_pwd2btn = 0x7f09002d;
		public static final int rglar_login_title2username = 0x7f09002e;
		public static final int search_text_size = 0x7f09002f;
		public static final int settings_category_height = 0x7f090030;
		public static final int settings_items_height1 = 0x7f090031;
		public static final int settings_items_height2 = 0x7f090032;
		public static final int settings_line_height = 0x7f090033;
		public static final int settings_line_left_margin = 0x7f090034;
		public static final int settings_use_lock_btn_height = 0x7f090035;
		public static final int settings_use_lock_btn_width = 0x7f090036;
		public static final int settings_word_left_margin = 0x7f090037;
		public static final int settings_word_size_big = 0x7f090038;
		// aapt resource value: 0x7f090039
		public static final int settings_word_size_small = 0x7f090039;
		public static final int shadow_width = 0x7f09003a;
		public static final int slidingmenu_offset = 0x7f09003b;
		public static final int snap_radius = 0x7f09003c;
		public static final int target_radius = 0x7f09003d;
		public static final int title_height = 0x7f09003e;
		public static final int title_left_btn_height = 0x7f09003f;
		public static final int title_left_btn_margin_left = 0x7f090040;
		public static final int title_left_btn_width = 0x7f090041;
		public static final int umeng_socialize_pad_window_height = 0x7f090042;
		public static final int umeng_socialize_pad_window_width = 0x7f090043;
		public static final int userdata_empty_head_height = 0x7f090044;
		public static final int userdata_tabbar_height = 0x7f090045;
		/**
		 * userdata_word_size_18px through _36px are consecutive entries 0x46 to 0x4a; all five
		 * numbers have two digits, so their text order matches their numeric order.
		 */
		public static final int userdata_word_size_18px = 0x7f090046;
		public static final int userdata_word_size_24px = 0x7f090047;
		public static final int userdata_word_size_28px = 0x7f090048;
		public static final int userdata_word_size_30px = 0x7f090049;
		public static final int userdata_word_size_36px = 0x7f09004a;
	}

	/**
	 * String IDs, type byte 0x07, entries 0x000 to 0x1ac. Because this holder is named String,
	 * java.lang.String must be written in full anywhere inside ResourceIds. Each value is an ID
	 * for a lookup such as Context.getString or TextView.setText(int); joining one into text with
	 * + would show the number, not the string.
	 */
	public final static class String {

		/**
		 * The in-order names start at entry 0x06 rather than 0 because entries 0x00 to 0x05 belong
		 * to the six pull_to_refresh_*_label strings listed later in the class.
		 */
		public static final int action_settings = 0x7f070006;
		public static final int action_sign_in = 0x7f070007;
		public static final int action_sign_in_short = 0x7f070008;
		public static final int air_quality_exellent = 0x7f070009;
		public static final int air_quality_good = 0x7f07000a;
		public static final int app_name = 0x7f07000b;
		public static final int app_run_code_error = 0x7f07000c;
		public static final int app_slogan = 0x7f07000d;
		public static final int artiste_show_case_activity = 0x7f07000e;
		public static final int authorLevelText = 0x7f07000f;
		public static final int authorText1 = 0x7f070010;
		public static final int authorText2 = 0x7f070011;
		public static final int authorText2Paint = 0x7f070012;
		public static final int cancel = 0x7f070013;
		public static final int chooselovedate = 0x7f070014;
		public static final int chosewallpapertags = 0x7f070015;
		public static final int cloudy = 0x7f070016;
		public static final int collect = 0x7f070017;
		public static final int collectionNumber = 0x7f070018;
		public static final int comment = 0x7f070019;
		public static final int completeinfo = 0x7f07001a;
		public static final int confirm = 0x7f07001b;
		public static final int content = 0x7f07001c;
		public static final int contentblank = 0x7f07001d;
		public static final int crashReport_extra_subject = 0x7f07001e;
		public static final int crashReport_extra_text = 0x7f07001f;
		public static final int crashReport_message = 0x7f070020;
		public static final int crashReport_negativebutton = 0x7f070021;
		public static final int crashReport_positive_button = 0x7f070022;
		public static final int crashReport_title = 0x7f070023;
		public static final int customerline = 0x7f070024;
		public static final int customerservice = 0x7f070025;
		/**
		 * The four date_ suffix strings take 0x26 to 0x29 in name order nd, rd, st, th; that is
		 * alphabetical, so their entry numbers say nothing about which number each one pairs with.
		 */
		public static final int date_nd = 0x7f070026;
		public static final int date_rd = 0x7f070027;
		public static final int date_st = 0x7f070028;
		public static final int date_th = 0x7f070029;
		public static final int day = 0x7f07002a;
		public static final int defaultPeici = 0x7f07002b;
		public static final int dragtounlock = 0x7f07002c;
		public static final int email = 0x7f07002d;
		public static final int ensure = 0x7f07002e;
		public static final int error_field_required = 0x7f07002f;
		public static final int error_incorrect_password = 0x7f070030;
		public static final int error_invalid_password = 0x7f070031;
		public static final int error_invalid_username = 0x7f070032;
		public static final int extraordinary_rainstorm = 0x7f070033;
		public static final int feedback = 0x7f070034;
		public static final int female = 0x7f070035;
		public static final int fine = 0x7f070036;
		public static final int fog = 0x7f070037;
		public static final int forenoon = 0x7f070038;
		/**
		 * Weekday names are spread through the class by alphabet: friday 0x39, monday 0x70,
		 * saturday 0xb5, sunday 0x120, thursday 0x12e, tuesday 0x13b, wednesday 0x1a2. No
		 * arithmetic on these IDs yields the next weekday; mapping a day number to its string
		 * takes an explicit table of the seven fields.
		 */
		public static final int friday = 0x7f070039;
		public static final int friendCircle = 0x7f07003a;
		public static final int from = 0x7f07003b;
		public static final int function = 0x7f07003c;
		public static final int grade = 0x7f07003d;
		public static final int heavy_pollution = 0x7f07003e;
		public static final int heavy_rain = 0x7f07003f;
		public static final int heavy_rainfall = 0x7f070040;
		// aapt resource value: 0x7f070041
		public static final int heavy_snow = 0x7f070041;
		public static final int heavy_snowfall = 0x7f070042;
		public static final int hello_world = 0x7f070043;
		public static final int http_exception_error = 0x7f070044;
		public static final int http_status_code_error = 0x7f070045;
		public static final int input_new_password = 0x7f070046;
		public static final int input_old_password = 0x7f070047;
		public static final int input_old_password_again = 0x7f070048;
		public static final int input_old_password_wrong = 0x7f070049;
		public static final int input_password_again = 0x7f07004a;
		public static final int input_password_cancel_pw = 0x7f07004b;
		public static final int input_password_no_new_pw = 0x7f07004c;
		public static final int input_password_success = 0x7f07004d;
		public static final int input_password_use_old = 0x7f07004e;
		public static final int inputpassword = 0x7f07004f;
		public static final int inputpassword_conflicting = 0x7f070050;
		public static final int inputplease = 0x7f070051;
		public static final int inputyourquestion = 0x7f070052;
		public static final int io_exception_error = 0x7f070053;
		public static final int lastpage = 0x7f070054;
		public static final int loading_fail = 0x7f070055;
		public static final int locknow = 0x7f070056;
		public static final int lockpattern_error = 0x7f070057;
		public static final int lockpattern_recording_incorrect_too_short = 0x7f070058;
		public static final int lockscreen_access_pattern_cell_added = 0x7f070059;
		public static final int lockscreen_access_pattern_cleared = 0x7f07005a;
		public static final int lockscreen_access_pattern_detected = 0x7f07005b;
		public static final int lockscreen_access_pattern_start = 0x7f07005c;
		public static final int locksetting = 0x7f07005d;
		public static final int login = 0x7f07005e;
		public static final int login_buntton = 0x7f07005f;
		public static final int login_fail = 0x7f070060;
		public static final int login_find_password = 0x7f070061;
		public static final int login_forget_password = 0x7f070062;
		public static final int login_or = 0x7f070063;
		public static final int login_password = 0x7f070064;
		public static final int login_success = 0x7f070065;
		public static final int login_username = 0x7f070066;
		public static final int logout_or_not = 0x7f070067;
		public static final int lovehasdate = 0x7f070068;
		public static final int male = 0x7f070069;
		public static final int me = 0x7f07006a;
		public static final int menu = 0x7f07006b;
		public static final int middle_level_pollution = 0x7f07006c;
		public static final int mild_level_pollution = 0x7f07006d;
		public static final int moderate_rain = 0x7f07006e;
		public static final int moderate_snow = 0x7f07006f;
		public static final int monday = 0x7f070070;
		/**
		 * Month names follow alphabetical order, not the calendar: month_Apr is 0x71, month_Jan
		 * 0x75, month_Feb 0x74, month_Sept 0x7c. So month_Jan + 1 is month_Jul, not month_Feb;
		 * mapping a month number to one of these IDs takes an explicit list of the twelve fields.
		 */
		public static final int month_Apr = 0x7f070071;
		public static final int month_Aug = 0x7f070072;
		public static final int month_Dec = 0x7f070073;
		public static final int month_Feb = 0x7f070074;
		public static final int month_Jan = 0x7f070075;
		public static final int month_Jul = 0x7f070076;
		public static final int month_Jun = 0x7f070077;
		public static final int month_Mar = 0x7f070078;
		public static final int month_May = 0x7f070079;
		public static final int month_Nov = 0x7f07007a;
		public static final int month_Oct = 0x7f07007b;
		public static final int month_Sept = 0x7f07007c;
		public static final int more = 0x7f07007d;
		public static final int network_not_connected = 0x7f07007e;
		public static final int nextpage = 0x7f07007f;
		public static final int nomore_content = 0x7f070080;
		public static final int not_setting = 0x7f070081;
		public static final int old_psd = 0x7f070082;
		public static final int overcast = 0x7f070083;
		public static final int painter = 0x7f070084;
		public static final int pattern_draw_again = 0x7f070085;
		public static final int pattern_draw_at_lesat5 = 0x7f070086;
		public static final int pattern_draw_conflicting = 0x7f070087;
		public static final int pattern_draw_new = 0x7f070088;
		public static final int pattern_draw_old = 0x7f070089;
		public static final int pattern_input_wrong = 0x7f07008a;
		public static final int pattern_password_input_wrong = 0x7f07008b;
		public static final int pattern_set_success = 0x7f07008c;
		public static final int peici = 0x7f07008d;
		public static final int peiciren = 0x7f07008e;
		public static final int personal = 0x7f07008f;
		public static final int phone_not_setting = 0x7f070090;
		public static final int phonenumber = 0x7f070091;
		public static final int photographer = 0x7f070092;
		public static final int photographer_follow_success = 0x7f070093;
		public static final int pictures = 0x7f070094;
		public static final int pleasedrawpattern = 0x7f070095;
		public static final int press_again_to_quit = 0x7f070096;
		public static final int price = 0x7f070097;
		public static final int pricehint = 0x7f070098;
		public static final int profile_change_pwd = 0x7f070099;
		public static final int profile_gender = 0x7f07009a;
		public static final int profile_head_icon = 0x7f07009b;
		public static final int profile_hhid = 0x7f07009c;
		public static final int profile_logout = 0x7f07009d;
		public static final int profile_nickname = 0x7f07009e;
		public static final int profile_phone_num = 0x7f07009f;
		public static final int profile_sns_bind = 0x7f0700a0;
		public static final int ptr_last_updated = 0x7f0700a1;
		public static final int ptr_pull_to_refresh = 0x7f0700a2;
		public static final int ptr_refreshing = 0x7f0700a3;
		public static final int ptr_release_to_refresh = 0x7f0700a4;
		/**
		 * The pull_to_refresh_from_bottom_*_label strings hold entries 0x03 to 0x05 and the plain
		 * pull_to_refresh_*_label strings 0x00 to 0x02, the lowest numbers in the type, although
		 * they are listed here among the p names.
		 */
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070004;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f070005;
		public static final int pull_to_refresh_pull_label = 0x7f070000;
		public static final int pull_to_refresh_refreshing_label = 0x7f070001;
		public static final int pull_to_refresh_release_label = 0x7f070002;
		/**
		 * pull_to_refresh_tap_label is not part of that low block; at 0xa5 it follows
		 * ptr_release_to_refresh (0xa4) in the main sequence.
		 */
		public static final int pull_to_refresh_tap_label = 0x7f0700a5;
		public static final int qqzone = 0x7f0700a6;
		public static final int questions = 0x7f0700a7;
		public static final int rainstorm = 0x7f0700a8;
		public static final int random = 0x7f0700a9;
		public static final int reg_allow_app = 0x7f0700aa;
		public static final int reg_check_code_get = 0x7f0700ab;
		public static final int reg_confirm_password = 0x7f0700ac;
		public static final int reg_confirm_password_pls = 0x7f0700ad;
		public static final int reg_input_username = 0x7f0700ae;
		public static final int reg_prompt_password = 0x7f0700af;
		public static final int reg_sign_in = 0x7f0700b0;
		public static final int reg_sms_check_code = 0x7f0700b1;
		public static final int register_button = 0x7f0700b2;
		public static final int reminder = 0x7f0700b3;
		public static final int sand_storm = 0x7f0700b4;
		public static final int saturday = 0x7f0700b5;
		public static final int scouther = 0x7f0700b6;
		public static final int search = 0x7f0700b7;
		// aapt resource value: 0x7f0700b8
		public static final int selection_wan = 0x7f0700b8;
		public static final int selection_zhang_pic = 0x7f0700b9;
		public static final int selections = 0x7f0700ba;
		/**
		 * The selfupdate_ strings run 0xbb to 0xc9 in name order; the two _update_str entries end
		 * the group with strCancel (0xc8) before strOK (0xc9) because 'C' precedes 'O'.
		 */
		public static final int selfupdate_click_to_download = 0x7f0700bb;
		public static final int selfupdate_current_newest_version = 0x7f0700bc;
		public static final int selfupdate_downloading = 0x7f0700bd;
		public static final int selfupdate_error = 0x7f0700be;
		public static final int selfupdate_file_size_error = 0x7f0700bf;
		public static final int selfupdate_file_wr_error = 0x7f0700c0;
		public static final int selfupdate_load = 0x7f0700c1;
		public static final int selfupdate_loading_wait_pls = 0x7f0700c2;
		public static final int selfupdate_net_connect_fail = 0x7f0700c3;
		public static final int selfupdate_new_version_available = 0x7f0700c4;
		public static final int selfupdate_no_sd_card = 0x7f0700c5;
		public static final int selfupdate_proceed = 0x7f0700c6;
		public static final int selfupdate_update_available = 0x7f0700c7;
		public static final int selfupdate_update_strCancel = 0x7f0700c8;
		public static final int selfupdate_update_strOK = 0x7f0700c9;
		public static final int sended = 0x7f0700ca;
		public static final int sending = 0x7f0700cb;
		public static final int sendingovertime = 0x7f0700cc;
		public static final int sendmessage = 0x7f0700cd;
		public static final int sendtoomany = 0x7f0700ce;
		public static final int serious_pollution = 0x7f0700cf;
		public static final int setlockdate = 0x7f0700d0;
		public static final int settings_about = 0x7f0700d1;
		public static final int settings_about_huahua = 0x7f0700d2;
		public static final int settings_cancel_password = 0x7f0700d3;
		public static final int settings_check_update = 0x7f0700d4;
		public static final int settings_checking_update = 0x7f0700d5;
		public static final int settings_choose_wallpaper_type = 0x7f0700d6;
		public static final int settings_close_system_lock = 0x7f0700d7;
		public static final int settings_close_system_lock_prompt = 0x7f0700d8;
		public static final int settings_custom_wallpaper = 0x7f0700d9;
		public static final int settings_from_album = 0x7f0700da;
		public static final int settings_function_settings = 0x7f0700db;
		public static final int settings_is_newest_version = 0x7f0700dc;
		public static final int settings_lock_advanced_set = 0x7f0700dd;
		public static final int settings_lock_settings = 0x7f0700de;
		public static final int settings_message = 0x7f0700df;
		public static final int settings_music_control = 0x7f0700e0;
		public static final int settings_no_sdcard = 0x7f0700e1;
		// aapt resource value: 0x7f0700e2
		public static final int settings_only_update_in_wifi = 0x7f0700e2;
		public static final int settings_only_update_in_wifi_hint1 = 0x7f0700e3;
		public static final int settings_only_update_in_wifi_hint2 = 0x7f0700e4;
		public static final int settings_password_set = 0x7f0700e5;
		public static final int settings_radom_wallpaper_opened = 0x7f0700e6;
		public static final int settings_ramdom_wallpaper = 0x7f0700e7;
		public static final int settings_select_pic_type = 0x7f0700e8;
		public static final int settings_set_password_number = 0x7f0700e9;
		public static final int settings_set_password_pattern = 0x7f0700ea;
		public static final int settings_take_a_photo = 0x7f0700eb;
		public static final int settings_use_lock = 0x7f0700ec;
		public static final int settolock = 0x7f0700ed;
		public static final int sevendays = 0x7f0700ee;
		public static final int share = 0x7f0700ef;
		public static final int shareText = 0x7f0700f0;
		public static final int shareto = 0x7f0700f1;
		public static final int shower = 0x7f0700f2;
		public static final int sinaweibo = 0x7f0700f3;
		// aapt resource value: 0x7f0700f4
		public static final int sleet = 0x7f0700f4;
		public static final int slidingmenu_HHID = 0x7f0700f5;
		public static final int slidingmenu_attention = 0x7f0700f6;
		public static final int slidingmenu_card = 0x7f0700f7;
		public static final int slidingmenu_certificate = 0x7f0700f8;
		public static final int slidingmenu_diy = 0x7f0700f9;
		public static final int slidingmenu_login = 0x7f0700fa;
		public static final int slidingmenu_message = 0x7f0700fb;
		public static final int slidingmenu_settings = 0x7f0700fc;
		public static final int slidingmenu_store = 0x7f0700fd;
		public static final int slidingmenu_vip_word = 0x7f0700fe;
		public static final int slidingmenu_vip_word_nor = 0x7f0700ff;
		public static final int slidingmenu_vip_word_paint = 0x7f070100;
		public static final int snow_shower = 0x7f070101;
		public static final int sns = 0x7f070102;
		public static final int snsLogin = 0x7f070103;
		public static final int socket_exception_error = 0x7f070104;
		public static final int sprinkle = 0x7f070105;
		public static final int starting_back_to_setting = 0x7f070106;
		public static final int starting_chose_no_sysnotif = 0x7f070107;
		public static final int starting_chose_no_systemlock = 0x7f070108;
		// aapt resource value: 0x7f070109
		public static final int starting_chose_no_systemlock_MIUI7_1 = 0x7f070109;
		public static final int starting_clear_sys_lock = 0x7f07010a;
		public static final int starting_copyright = 0x7f07010b;
		public static final int starting_floatwindow = 0x7f07010c;
		public static final int starting_home_click_problem = 0x7f07010d;
		public static final int starting_i_have_done = 0x7f07010e;
		public static final int starting_init_title = 0x7f07010f;
		public static final int starting_inself_mi1s = 0x7f070110;
		public static final int starting_inself_mx4 = 0x7f070111;
		public static final int starting_makesure_run_nomal = 0x7f070112;
		public static final int starting_meizu_title = 0x7f070113;
		public static final int starting_necessary_right = 0x7f070114;
		public static final int starting_open_floating_window = 0x7f070115;
		public static final int starting_open_notification_bar = 0x7f070116;
		public static final int starting_open_notify = 0x7f070117;
		public static final int starting_open_show_float_window = 0x7f070118;
		public static final int starting_set_auto_start_MIUI7_1 = 0x7f070119;
		public static final int starting_set_done = 0x7f07011a;
		public static final int starting_set_trust_and_auto_start_MIUI = 0x7f07011b;
		public static final int starting_trust_list = 0x7f07011c;
		public static final int starting_xiaomi_title = 0x7f07011d;
		public static final int statement = 0x7f07011e;
		public static final int submit = 0x7f07011f;
		public static final int sunday = 0x7f070120;
		/**
		 * tags1 to tags8 here are consecutive (0x121 to 0x128) and, with no tags10 among them,
		 * name order equals numeric order. The same name in String and Drawable2 gives two
		 * unrelated IDs: String.tags1 is 0x7f070121, Drawable2.tags1 is 0x7f02017d.
		 */
		public static final int tags1 = 0x7f070121;
		public static final int tags2 = 0x7f070122;
		public static final int tags3 = 0x7f070123;
		public static final int tags4 = 0x7f070124;
		public static final int tags5 = 0x7f070125;
		public static final int tags6 = 0x7f070126;
		public static final int tags7 = 0x7f070127;
		public static final int tags8 = 0x7f070128;
		// aapt resource value: 0x7f070129
		public static final int tarting_solve_clash = 0x7f070129;
		public static final int thirtydays = 0x7f07012a;
		public static final int threedays = 0x7f07012b;
		public static final int thundershower = 0x7f07012c;
		public static final int thundershower_hail = 0x7f07012d;
		public static final int thursday = 0x7f07012e;
		public static final int title_activity_login = 0x7f07012f;
		public static final int title_activity_painter = 0x7f070130;
		public static final int title_activity_painter_work = 0x7f070131;
		public static final int title_activity_profile = 0x7f070132;
		public static final int title_activity_register = 0x7f070133;
		public static final int title_activity_regular_login = 0x7f070134;
		public static final int title_activity_search_all = 0x7f070135;
		public static final int title_activity_settings = 0x7f070136;
		public static final int title_activity_sns_login = 0x7f070137;
		public static final int title_activity_user = 0x7f070138;
		public static final int title_activity_user_comment = 0x7f070139;
		public static final int torch = 0x7f07013a;
		public static final int tuesday = 0x7f07013b;
		public static final int type_selection_activity = 0x7f07013c;
		public static final int umeng_example_home_btn_plus = 0x7f07013d;
		public static final int umeng_socialize_back = 0x7f07013e;
		public static final int umeng_socialize_cancel_btn_str = 0x7f07013f;
		public static final int umeng_socialize_comment = 0x7f070140;
		public static final int umeng_socialize_comment_detail = 0x7f070141;
		public static final int umeng_socialize_content_hint = 0x7f070142;
		public static final int umeng_socialize_friends = 0x7f070143;
		public static final int umeng_socialize_img_des = 0x7f070144;
		public static final int umeng_socialize_login = 0x7f070145;
		public static final int umeng_socialize_login_qq = 0x7f070146;
		// aapt resource value: 0x7f070147
		public static final int umeng_socialize_msg_hor = 0x7f070147;
		public static final int umeng_socialize_msg_min = 0x7f070148;
		public static final int umeng_socialize_msg_sec = 0x7f070149;
		public static final int umeng_socialize_near_At = 0x7f07014a;
		public static final int umeng_socialize_network_break_alert = 0x7f07014b;
		public static final int umeng_socialize_send = 0x7f07014c;
		public static final int umeng_socialize_send_btn_str = 0x7f07014d;
		public static final int umeng_socialize_share = 0x7f07014e;
		public static final int umeng_socialize_share_content = 0x7f07014f;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f070150;
		public static final int umeng_socialize_text_authorize = 0x7f070151;
		public static final int umeng_socialize_text_choose_account = 0x7f070152;
		public static final int umeng_socialize_text_comment_hint = 0x7f070153;
		public static final int umeng_socialize_text_douban_key = 0x7f070154;
		public static final int umeng_socialize_text_friend_list = 0x7f070155;
		public static final int umeng_socialize_text_loading_message = 0x7f070156;
		public static final int umeng_socialize_text_login_fail = 0x7f070157;
		public static final int umeng_socialize_text_qq_key = 0x7f070158;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f070159;
		public static final int umeng_socialize_text_renren_key = 0x7f07015a;
		public static final int umeng_socialize_text_sina_key = 0x7f07015b;
		public static final int umeng_socialize_text_tencent_key = 0x7f07015c;
		// aapt resource value: 0x7f07015d
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f07015d;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f07015e;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07015f;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f070160;
		public static final int umeng_socialize_text_ucenter = 0x7f070161;
		public static final int umeng_socialize_text_unauthorize = 0x7f070162;
		public static final int umeng_socialize_text_visitor = 0x7f070163;
		public static final int umeng_socialize_text_waitting = 0x7f070164;
		public static final int umeng_socialize_text_waitting_message = 0x7f070165;
		public static final int umeng_socialize_text_waitting_qq = 0x7f070166;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f070167;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f070168;
		public static final int umeng_socialize_text_waitting_share = 0x7f070169;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f07016a;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f07016b;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f07016c;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f07016d;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f07016e;
		public static final int umeng_socialize_text_weixin_key = 0x7f07016f;
		public static final int umeng_socialize_tip_blacklist = 0x7f070170;
		public static final int umeng_socialize_tip_loginfailed = 0x7f070171;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f070172;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f070173;
		public static final int unbind_for_sure = 0x7f070174;
		public static final int user_message = 0x7f070175;
		public static final int userdata_2_min_ago = 0x7f070176;
		public static final int userdata_comment = 0x7f070177;
		public static final int userdata_follow_list = 0x7f070178;
		public static final int userdata_get_favorite_list_fail = 0x7f070179;
		public static final int userdata_get_favorite_nomore = 0x7f07017a;
		public static final int userdata_get_follow_list_fail = 0x7f07017b;
		public static final int userdata_get_message_list_fail = 0x7f07017c;
		public static final int userdata_justnow = 0x7f07017d;
		public static final int userdata_message_list = 0x7f07017e;
		public static final int userdata_my_favorite = 0x7f07017f;
		public static final int userdata_personal_msg = 0x7f070180;
		public static final int userdata_please_login_first = 0x7f070181;
		public static final int userdata_praised = 0x7f070182;
		public static final int userdata_praised_your_img = 0x7f070183;
		public static final int userdata_system_msg = 0x7f070184;
		public static final int userdata_today = 0x7f070185;
		/**
		 * The two tallarex_ strings sit at 0x186 and 0x187, right after userdata_today (0x185),
		 * not at the alphabetic place of their names. They are separate from the
		 * pull_to_refresh_from_bottom_ labels at 0x04 and 0x05, which share the rest of their
		 * names.
		 */
		public static final int tallarex_pull_to_refresh_from_bottom_refreshing_label = 0x7f070186;
		public static final int tallarex_pull_to_refresh_from_bottom_release_label = 0x7f070187;
		/**
		 * The uudeamonjar_ strings follow at 0x188 to 0x19c, and the in-order names resume with
		 * weather_null at 0x19d.
		 */
		public static final int uudeamonjar_app_name = 0x7f070188;
		public static final int uudeamonjar_base_url = 0x7f070189;
		public static final int uudeamonjar_dargon_url = 0x7f07018a;
		public static final int uudeamonjar_method_type = 0x7f07018b;
		public static final int uudeamonjar_method_type_get = 0x7f07018c;
		public static final int uudeamonjar_method_type_post = 0x7f07018d;
		public static final int uudeamonjar_method_url_app = 0x7f07018e;
		public static final int uudeamonjar_method_url_dictionary = 0x7f07018f;
		public static final int uudeamonjar_method_url_first = 0x7f070190;
		public static final int uudeamonjar_method_url_flow = 0x7f070191;
		public static final int uudeamonjar_only_send_phoneinfo = 0x7f070192;
		public static final int uudeamonjar_param1_key_app = 0x7f070193;
		// aapt resource value: 0x7f070194
		public static final int uudeamonjar_param1_key_first = 0x7f070194;
		public static final int uudeamonjar_param1_key_flow = 0x7f070195;
		public static final int uudeamonjar_param2_key_app = 0x7f070196;
		public static final int uudeamonjar_param2_key_first = 0x7f070197;
		public static final int uudeamonjar_param2_key_flow = 0x7f070198;
		public static final int uudeamonjar_param3_key_flow = 0x7f070199;
		public static final int uudeamonjar_param_key_dictionary = 0x7f07019a;
		public static final int uudeamonjar_param_value_dictionary = 0x7f07019b;
		public static final int uudeamonjar_version = 0x7f07019c;
		public static final int weather_null = 0x7f07019d;
		public static final int weather_pollution_fakedata = 0x7f07019e;
		public static final int weather_wind = 0x7f07019f;
		public static final int website = 0x7f0701a0;
		public static final int wechat = 0x7f0701a1;
		public static final int wednesday = 0x7f0701a2;
		public static final int weibo = 0x7f0701a3;
		public static final int wenum = 0x7f0701a4;
		public static final int wrongnumber = 0x7f0701a5;
		public static final int xlistview_footer_hint_normal = 0x7f0701a6;
		public static final int xlistview_footer_hint_ready = 0x7f0701a7;
		public static final int xlistview_header_hint_loading = 0x7f0701a8;
		public static final int xlistview_header_hint_normal = 0x7f0701a9;
		public static final int xlistview_header_hint_ready = 0x7f0701aa;
		public static final int xlistview_header_last_time = 0x7f0701ab;
		// aapt resource value: 0x7f0701ac
		public static final int xml_parser_failed = 0x7f0701ac;
		
	}

	/**
	 * Color IDs, type byte 0x0c, entries 0x00 to 0x46. A value here is not an ARGB color: passed
	 * directly to a method that expects a color int, such as Paint.setColor, it would be read as
	 * color bits. The color has to be resolved first, e.g. with Resources.getColor.
	 */
	public final static class Color2 {

		public static final int black_bg = 0x7f0c0000;
		public static final int black_button = 0x7f0c0001;
		public static final int black_main_text = 0x7f0c0002;
		public static final int black_overlay = 0x7f0c0003;
		public static final int black_translucent = 0x7f0c0004;
		public static final int blue = 0x7f0c0005;
		public static final int blue_button = 0x7f0c0006;
		public static final int blue_cut_line = 0x7f0c0007;
		public static final int blue_pressed_text = 0x7f0c0008;
		public static final int border = 0x7f0c0009;
		public static final int colorAccent = 0x7f0c000a;
		public static final int colorCommentLayoutBg = 0x7f0c000b;
		public static final int colorPrimary = 0x7f0c000c;
		public static final int colorPrimaryDark = 0x7f0c000d;
		public static final int common_blue_color = 0x7f0c000e;
		public static final int common_line_color = 0x7f0c000f;
		public static final int common_text_color = 0x7f0c0010;
		public static final int common_title_color = 0x7f0c0011;
		public static final int corner = 0x7f0c0012;
		public static final int division_line = 0x7f0c0013;
		public static final int focused = 0x7f0c0014;
		public static final int gray_button = 0x7f0c0015;
		public static final int gray_cut_line = 0x7f0c0016;
		public static final int gray_secondary_text = 0x7f0c0017;
		public static final int green = 0x7f0c0018;
		public static final int grey = 0x7f0c0019;
		public static final int guideline = 0x7f0c001a;
		public static final int init_settings_backgroud = 0x7f0c001b;
		public static final int init_settings_gray = 0x7f0c001c;
		public static final int light_gray_bg = 0x7f0c001d;
		public static final int list_item_pressed = 0x7f0c001e;
		public static final int login_bg_color = 0x7f0c001f;
		public static final int login_license_color = 0x7f0c0020;
		// aapt resource value: 0x7f0c0021
		public static final int login_sns_tips_color = 0x7f0c0021;
		public static final int login_text_color = 0x7f0c0022;
		public static final int orange = 0x7f0c0023;
		public static final int pressed = 0x7f0c0024;
		public static final int profile_selector_nor = 0x7f0c0025;
		public static final int profile_selector_pressed = 0x7f0c0026;
		public static final int profile_text_color = 0x7f0c0027;
		public static final int profile_text_right_color = 0x7f0c0028;
		public static final int red = 0x7f0c0029;
		public static final int red_button = 0x7f0c002a;
		public static final int selected = 0x7f0c002b;
		public static final int set_password_bg = 0x7f0c002c;
		public static final int surrounding_area = 0x7f0c002d;
		public static final int title_color = 0x7f0c002e;
		public static final int touming = 0x7f0c002f;
		public static final int transparent = 0x7f0c0030;
		public static final int transparentblue = 0x7f0c0031;
		public static final int umeng_socialize_color_group = 0x7f0c0032;
		public static final int umeng_socialize_comments_bg = 0x7f0c0033;
		public static final int umeng_socialize_divider = 0x7f0c0034;
		public static final int umeng_socialize_edit_bg = 0x7f0c0035;
		public static final int umeng_socialize_grid_divider_line = 0x7f0c0036;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0c0037;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0c0038;
		public static final int umeng_socialize_text_friends_list = 0x7f0c0039;
		public static final int umeng_socialize_text_share_content = 0x7f0c003a;
		public static final int umeng_socialize_text_time = 0x7f0c003b;
		public static final int umeng_socialize_text_title = 0x7f0c003c;
		public static final int umeng_socialize_text_ucenter = 0x7f0c003d;
		public static final int umeng_socialize_ucenter_bg = 0x7f0c003e;
		public static final int white_alpha_99 = 0x7f0c003f;
		public static final int white_bg = 0x7f0c0040;
		public static final int white_button = 0x7f0c0041;
		public static final int white_cut_line = 0x7f0c0042;
		public static final int white_text = 0x7f0c0043;
		public static final int white_translucent = 0x7f0c0044;
		public static final int yellow = 0x7f0c0045;
		/**
		 * textcolor is listed after yellow and also holds the highest color entry, 0x46; the names
		 * above it run in ASCII order from black_bg at 0x00.
		 */
		public static final int textcolor = 0x7f0c0046;
	}

	/**
	 * Boolean resource IDs, type byte 0x0b. Each field is an ID, not a flag: it is nonzero
	 * whatever value is stored, so true or false can only be learned through Resources.getBoolean.
	 */
	public final static class Bool {

		public static final int uudeamonjar_debug_model_flag = 0x7f0b0000;
		public static final int uudeamonjar_online_model_flag = 0x7f0b0001;
	}

	/**
	 * Attribute IDs, type byte 0x01, entries 0x00 to 0xb4. The Styleable arrays are built from
	 * these values, each array using one consecutive block (AbsListView 0x07 to 0x11, View 0x67 to
	 * 0xa9, and so on), which is what lets an index be checked as its distance from the block's
	 * first ID. The arrays are in ascending order and the indexes count positions in them, so any
	 * changed value here has to be checked against both.
	 */
	public final static class Attr {

		/**
		 * Uppercase names sort ahead of lowercase ones, so SwipeBackLayoutStyle takes entry 0x00
		 * and absListViewStyle 0x01.
		 */
		public static final int SwipeBackLayoutStyle = 0x7f010000;
		public static final int absListViewStyle = 0x7f010001;
		/**
		 * accessibilityFocusable (0xa9) ends the block used by Styleable.View, which starts at id
		 * (0x67).
		 */
		public static final int accessibilityFocusable = 0x7f0100a9;
		public static final int actionDistance = 0x7f010030;
		public static final int addStatesFromChildren = 0x7f0100b1;
		public static final int alpha = 0x7f010099;
		public static final int alwaysDrawnWithCache = 0x7f0100b0;
		public static final int animateLayoutChanges = 0x7f0100aa;
		public static final int animationCache = 0x7f0100ae;
		public static final int aspect = 0x7f01002a;
		public static final int aspectRatioX = 0x7f01001c;
		public static final int aspectRatioY = 0x7f01001d;
		public static final int behindOffset = 0x7f01004f;
		public static final int behindScrollScale = 0x7f010051;
		public static final int behindWidth = 0x7f010050;
		public static final int cacheColorHint = 0x7f01000d;
		public static final int centered = 0x7f010002;
		public static final int choiceMode = 0x7f010010;
		public static final int clickable = 0x7f01008b;
		public static final int clipChildren = 0x7f0100ab;
		public static final int clipToPadding = 0x7f0100ac;
		public static final int column_count = 0x7f01005a;
		public static final int column_count_landscape = 0x7f01005c;
		public static final int column_count_portrait = 0x7f01005b;
		public static final int contentDescription = 0x7f010096;
		public static final int descendantFocusability = 0x7f0100b2;
		public static final int dividerHeight = 0x7f010025;
		public static final int drawSelectorOnTop = 0x7f010008;
		public static final int drawingCacheQuality = 0x7f01008f;
		public static final int duplicateParentState = 0x7f010091;
		public static final int edge_flag = 0x7f010063;
		public static final int edge_size = 0x7f010062;
		public static final int exampleColor = 0x7f01004a;
		public static final int exampleDimension = 0x7f010049;
		public static final int exampleDrawable = 0x7f01004b;
		public static final int exampleString = 0x7f010048;
		public static final int fadeDegree = 0x7f010057;
		public static final int fadeEnabled = 0x7f010056;
		public static final int fadeScrollbars = 0x7f010079;
		public static final int fadingEdge = 0x7f010083;
		public static final int fadingEdgeLength = 0x7f010085;
		public static final int fastScrollAlwaysVisible = 0x7f010011;
		public static final int fastScrollEnabled = 0x7f01000e;
		public static final int fillColor = 0x7f010015;
		public static final int filterTouchesWhenObscured = 0x7f01008e;
		public static final int fitsSystemWindows = 0x7f010075;
		public static final int fixAspectRatio = 0x7f01001b;
		public static final int focusable = 0x7f010072;
		public static final int focusableInTouchMode = 0x7f010073;
		public static final int footerDividersEnabled = 0x7f010027;
		public static final int gif = 0x7f01001f;
		public static final int gifMoviewViewStyle = 0x7f01001e;
		public static final int grid_paddingBottom = 0x7f010061;
		public static final int grid_paddingLeft = 0x7f01005e;
		public static final int grid_paddingRight = 0x7f01005f;
		public static final int grid_paddingTop = 0x7f010060;
		public static final int guidelines = 0x7f01001a;
		public static final int hapticFeedbackEnabled = 0x7f010095;
		public static final int headerDividersEnabled = 0x7f010026;
		/**
		 * Attr.id is an attribute ID with type byte 0x01; it is separate from the ResourceIds.Id
		 * holder, whose view IDs carry type byte 0x0d, and from Styleable.View_id, which is the
		 * position 0.
		 */
		public static final int id = 0x7f010067;
		public static final int importantForAccessibility = 0x7f0100a8;
		public static final int isScrollContainer = 0x7f010078;
		public static final int isfadeEnabled = 0x7f010022;
		public static final int item_margin = 0x7f01005d;
		public static final int keepScreenOn = 0x7f010090;
		public static final int layerType = 0x7f0100a4;
		public static final int layoutAnimation = 0x7f0100ad;
		public static final int layoutDirection = 0x7f0100a5;
		public static final int listSelector = 0x7f010007;
		public static final int listViewStyle = 0x7f010003;
		public static final int longClickable = 0x7f01008c;
		public static final int maxRotation = 0x7f01002e;
		public static final int metaButtonBarButtonStyle = 0x7f010014;
		public static final int metaButtonBarStyle = 0x7f010013;
		public static final int minHeight = 0x7f010092;
		public static final int minWidth = 0x7f010093;
		public static final int mode = 0x7f01004c;
		public static final int nextFocusDown = 0x7f010089;
		public static final int nextFocusForward = 0x7f01008a;
		public static final int nextFocusLeft = 0x7f010086;
		public static final int nextFocusRight = 0x7f010087;
		public static final int nextFocusUp = 0x7f010088;
		public static final int onClick = 0x7f010097;
		public static final int outlineColor = 0x7f010024;
		public static final int outlineEnabled = 0x7f010023;
		public static final int overScrollFooter = 0x7f010029;
		public static final int overScrollHeader = 0x7f010028;
		public static final int overScrollMode = 0x7f010098;
		public static final int padding = 0x7f01006b;
		public static final int paddingBottom = 0x7f01006f;
		public static final int paddingEnd = 0x7f010071;
		public static final int paddingLeft = 0x7f01006c;
		public static final int paddingRight = 0x7f01006e;
		public static final int paddingStart = 0x7f010070;
		public static final int paddingTop = 0x7f01006d;
		public static final int pageColor = 0x7f010016;
		public static final int paused = 0x7f010020;
		public static final int persistentDrawingCache = 0x7f0100af;
		public static final int plaColumnNumber = 0x7f010031;
		public static final int plaColumnPaddingLeft = 0x7f010033;
		public static final int plaColumnPaddingRight = 0x7f010034;
		public static final int plaLandscapeColumnNumber = 0x7f010032;
		public static final int ptrAdapterViewBackground = 0x7f010045;
		public static final int ptrAnimationStyle = 0x7f010041;
		public static final int ptrDrawable = 0x7f01003b;
		public static final int ptrDrawableBottom = 0x7f010047;
		public static final int ptrDrawableEnd = 0x7f01003d;
		public static final int ptrDrawableStart = 0x7f01003c;
		public static final int ptrDrawableTop = 0x7f010046;
		public static final int ptrHeaderBackground = 0x7f010036;
		public static final int ptrHeaderSubTextColor = 0x7f010038;
		public static final int ptrHeaderTextAppearance = 0x7f01003f;
		public static final int ptrHeaderTextColor = 0x7f010037;
		public static final int ptrListViewExtrasEnabled = 0x7f010043;
		public static final int ptrMode = 0x7f010039;
		public static final int ptrOverScroll = 0x7f01003e;
		public static final int ptrRefreshableViewBackground = 0x7f010035;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010044;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010042;
		public static final int ptrShowIndicator = 0x7f01003a;
		public static final int ptrSubHeaderTextAppearance = 0x7f010040;
		public static final int radius = 0x7f010017;
		public static final int requiresFadingEdge = 0x7f010084;
		public static final int rotation = 0x7f01009e;
		public static final int rotationX = 0x7f01009f;
		public static final int rotationY = 0x7f0100a0;
		public static final int saveEnabled = 0x7f01008d;
		public static final int scaleDownGravity = 0x7f01002f;
		public static final int scaleX = 0x7f0100a1;
		public static final int scaleY = 0x7f0100a2;
		public static final int scrollX = 0x7f010069;
		public static final int scrollY = 0x7f01006a;
		public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010081;
		public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010082;
		public static final int scrollbarDefaultDelayBeforeFade = 0x7f01007b;
		public static final int scrollbarFadeDuration = 0x7f01007a;
		public static final int scrollbarSize = 0x7f01007c;
		public static final int scrollbarStyle = 0x7f010077;
		public static final int scrollbarThumbHorizontal = 0x7f01007d;
		public static final int scrollbarThumbVertical = 0x7f01007e;
		public static final int scrollbarTrackHorizontal = 0x7f01007f;
		public static final int scrollbarTrackVertical = 0x7f010080;
		public static final int scrollbars = 0x7f010076;
		public static final int scrollingCache = 0x7f01000a;
		public static final int selectedColor = 0x7f010004;
		public static final int selectorDrawable = 0x7f010059;
		public static final int selectorEnabled = 0x7f010058;
		public static final int shadowDrawable = 0x7f010054;
		public static final int shadowWidth = 0x7f010055;
		public static final int shadow_bottom = 0x7f010066;
		public static final int shadow_left = 0x7f010064;
		public static final int shadow_right = 0x7f010065;
		public static final int smoothScrollbar = 0x7f01000f;
		public static final int snap = 0x7f010018;
		public static final int soundEffectsEnabled = 0x7f010094;
		public static final int splitMotionEvents = 0x7f0100b3;
		public static final int stackFromBottom = 0x7f010009;
		public static final int strokeColor = 0x7f010019;
		public static final int strokeWidth = 0x7f010005;
		/**
		 * Attr.style (0x7f010021) is an attribute ID and the first entry of the JazzyViewPager
		 * array; style resources themselves live in the Style holder under type byte 0x08.
		 */
		public static final int style = 0x7f010021;
		public static final int tag = 0x7f010068;
		public static final int textAlignment = 0x7f0100a7;
		public static final int textDirection = 0x7f0100a6;
		public static final int textFilterEnabled = 0x7f01000b;
		/**
		 * Attr.title (0x7f010012) is the only attribute the ActionBar array requests.
		 */
		public static final int title = 0x7f010012;
		public static final int touchModeAbove = 0x7f010052;
		public static final int touchModeBehind = 0x7f010053;
		public static final int transcriptMode = 0x7f01000c;
		public static final int transformPivotX = 0x7f01009c;
		public static final int transformPivotY = 0x7f01009d;
		public static final int translationX = 0x7f01009a;
		public static final int translationY = 0x7f01009b;
		public static final int unselectedAlpha = 0x7f01002b;
		public static final int unselectedColor = 0x7f010006;
		public static final int unselectedSaturation = 0x7f01002c;
		public static final int unselectedScale = 0x7f01002d;
		public static final int verticalScrollbarPosition = 0x7f0100a3;
		public static final int viewAbove = 0x7f01004d;
		public static final int viewBehind = 0x7f01004e;
		public static final int visibility = 0x7f010074;
		public static final int vpiTabPageIndicatorStyle = 0x7f0100b4;

	}

	/**
	 * Animation IDs, type byte 0x05, entries 0x00 to 0x19, each loaded through an animation lookup
	 * such as AnimationUtils.loadAnimation. popclose1 to 3 (0x02 to 0x04) and popshow1 to 3 (0x05
	 * to 0x07) are each consecutive, close before show by name.
	 */
	public final static class Anim {

		public static final int menu_in = 0x7f050000;
		public static final int menu_out = 0x7f050001;
		public static final int popclose1 = 0x7f050002;
		public static final int popclose2 = 0x7f050003;
		public static final int popclose3 = 0x7f050004;
		public static final int popshow1 = 0x7f050005;
		public static final int popshow2 = 0x7f050006;
		public static final int popshow3 = 0x7f050007;
		public static final int push_bottom_in = 0x7f050008;
		public static final int push_bottom_out = 0x7f050009;
		public static final int short_menu_pop_in = 0x7f05000a;
		public static final int short_menu_pop_out = 0x7f05000b;
		public static final int slide_in_from_bottom = 0x7f05000c;
		public static final int slide_in_from_top = 0x7f05000d;
		public static final int slide_in_left = 0x7f05000e;
		public static final int slide_out_right = 0x7f05000f;
		public static final int slide_out_to_bottom = 0x7f050010;
		public static final int slide_out_to_top = 0x7f050011;
		public static final int umeng_socialize_fade_in = 0x7f050012;
		public static final int umeng_socialize_fade_out = 0x7f050013;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f050014;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f050015;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f050016;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f050017;
		public static final int weather_pophidden = 0x7f050018;
		public static final int weather_popin = 0x7f050019;
	}

	/**
	 * Style IDs, type byte 0x08, entries 0x00 to 0x2a. AppTheme holds entry 0x00 though
	 * AnimBottom, at 0x01, is listed first, so entry numbers here do not follow name order at the
	 * very start of the holder.
	 */
	public final static class Style {

		public static final int AnimBottom = 0x7f080001;
		public static final int AppTheme = 0x7f080000;
		public static final int CustomTabPageIndicator = 0x7f080002;
		public static final int CustomTabPageIndicator_Text = 0x7f080003;
		public static final int FullscreenTheme = 0x7f080004;
		public static final int MyCheckBox = 0x7f080005;
		public static final int MyNoTitleTheme = 0x7f080006;
		public static final int PictureGalleryTheme = 0x7f080007;
		/**
		 * PopupAnimation_layout1 to _layout4 take consecutive entries 0x08 to 0x0b, so _layout1 +
		 * (n - 1) gives _layoutn.
		 */
		public static final int PopupAnimation_layout1 = 0x7f080008;
		public static final int PopupAnimation_layout2 = 0x7f080009;
		public static final int PopupAnimation_layout3 = 0x7f08000a;
		public static final int PopupAnimation_layout4 = 0x7f08000b;
		public static final int StyledIndicators = 0x7f08000c;
		public static final int TextAppearance_TabPageIndicator = 0x7f08000d;
		public static final int Theme_PageIndicatorDefaults = 0x7f08000e;
		public static final int Theme_UMDefault = 0x7f08000f;
		public static final int Theme_UMDialog = 0x7f080010;
		public static final int Theme_uuDeamon_Transparent = 0x7f080011;
		public static final int Widget = 0x7f080012;
		public static final int Widget_GifMoviewView = 0x7f080013;
		public static final int Widget_TabPageIndicator = 0x7f080014;
		public static final int anim_menu = 0x7f080015;
		public static final int devider = 0x7f080016;
		public static final int myTransparent = 0x7f080017;
		public static final int mypopwindow_anim_style = 0x7f080018;
		public static final int ptr_arrow = 0x7f080019;
		public static final int ptr_header = 0x7f08001a;
		public static final int ptr_headerContainer = 0x7f08001b;
		public static final int ptr_last_updated = 0x7f08001c;
		public static final int ptr_spinner = 0x7f08001d;
		public static final int ptr_text = 0x7f08001e;
		public static final int ptr_textwrapper = 0x7f08001f;
		public static final int umeng_socialize_action_bar_item_im = 0x7f080020;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f080021;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f080022;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f080023;
		public static final int umeng_socialize_dialog_animations = 0x7f080024;
		public static final int umeng_socialize_divider = 0x7f080025;
		public static final int umeng_socialize_edit_padding = 0x7f080026;
		public static final int umeng_socialize_list_item = 0x7f080027;
		public static final int umeng_socialize_popup_dialog = 0x7f080028;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f080029;
		public static final int umeng_socialize_shareboard_animation = 0x7f08002a;
	}

	/**
	 * Menu IDs, type byte 0x0f, entries 0 to 4 in name order; each is passed to a MenuInflater,
	 * not used as a view ID.
	 */
	public final static class Menu2 {

		public static final int menu_main = 0x7f0f0000;
		public static final int menu_profile = 0x7f0f0001;
		public static final int menu_search_all = 0x7f0f0002;
		public static final int menu_sns_login = 0x7f0f0003;
		public static final int menu_user_comment = 0x7f0f0004;
	}

	/**
	 * Integer resources, type byte 0x06. Named Integer, the holder hides java.lang.Integer for
	 * simple-name use inside ResourceIds. city holds an ID (0x7f060000); the number it stands for
	 * comes from Resources.getInteger.
	 */
	public final static class Integer {

		public static final int city = 0x7f060000;
	}

	/**
	 * Layout IDs, type byte 0x04, entries 0x00 to 0x85, passed to setContentView or a
	 * LayoutInflater. Names largely follow ASCII order, with tallarex_update_nofitification placed
	 * at 0x70 between the umeng_socialize_ and uudeamonjar_ layouts.
	 */
	public final static class Layout {

		public static final int act_pull_to_refresh_sample = 0x7f040000;
		public static final int act_sample = 0x7f040001;
		public static final int activity_about_us = 0x7f040002;
		public static final int activity_artist_profile = 0x7f040003;
		public static final int activity_crop = 0x7f040004;
		public static final int activity_favorite = 0x7f040005;
		public static final int activity_follow = 0x7f040006;
		public static final int activity_locktime = 0x7f040007;
		public static final int activity_login = 0x7f040008;
		public static final int activity_painter = 0x7f040009;
		public static final int activity_painter_work = 0x7f04000a;
		public static final int activity_picture_classify_activity = 0x7f04000b;
		public static final int activity_profile = 0x7f04000c;
		public static final int activity_register = 0x7f04000d;
		public static final int activity_regular_login = 0x7f04000e;
		public static final int activity_screenlock = 0x7f04000f;
		public static final int activity_set_password = 0x7f040010;
		public static final int activity_setlockdate = 0x7f040011;
		public static final int activity_settings = 0x7f040012;
		public static final int activity_sgv = 0x7f040013;
		public static final int activity_show_web = 0x7f040014;
		public static final int activity_sns_login = 0x7f040015;
		public static final int activity_user_comment = 0x7f040016;
		public static final int activity_user_messages = 0x7f040017;
		public static final int activity_webview = 0x7f040018;
		public static final int activity_xunjia = 0x7f040019;
		public static final int choose_item = 0x7f04001a;
		public static final int gridview_for_pp = 0x7f04001b;
		public static final int gridview_item = 0x7f04001c;
		public static final int gridviewfortags = 0x7f04001d;
		public static final int infos_list = 0x7f04001e;
		public static final int item_for_painter = 0x7f04001f;
		public static final int item_for_photographer = 0x7f040020;
		public static final int item_for_pictures = 0x7f040021;
		public static final int item_for_search_list = 0x7f040022;
		public static final int item_notification = 0x7f040023;
		public static final int item_peici = 0x7f040024;
		public static final int item_sample = 0x7f040025;
		public static final int layout_abouthuahua = 0x7f040026;
		public static final int layout_activity_main = 0x7f040027;
		public static final int layout_clipviewpager = 0x7f040028;
		public static final int layout_crop = 0x7f040029;
		public static final int layout_custom_lock_screen = 0x7f04002a;
		public static final int layout_diy = 0x7f04002b;
		public static final int layout_edit_with_del = 0x7f04002c;
		public static final int layout_feedback = 0x7f04002d;
		public static final int layout_fragment_settings = 0x7f04002e;
		public static final int layout_gridview_painter = 0x7f04002f;
		public static final int layout_load_processbar = 0x7f040030;
		public static final int layout_lockpattern = 0x7f040031;
		public static final int layout_lockpattern_set = 0x7f040032;
		public static final int layout_picture_classify_viewpager = 0x7f040033;
		public static final int layout_profile = 0x7f040034;
		public static final int layout_questions = 0x7f040035;
		public static final int layout_search = 0x7f040036;
		public static final int layout_search_all = 0x7f040037;
		public static final int layout_sliding_menu = 0x7f040038;
		public static final int layout_user_comment_more = 0x7f040039;
		public static final int layout_vp_fragment_item = 0x7f04003a;
		public static final int list_item_header_footer = 0x7f04003b;
		public static final int list_item_sample = 0x7f04003c;
		public static final int listview_item_comment = 0x7f04003d;
		public static final int listview_item_favorite = 0x7f04003e;
		public static final int listview_item_follow = 0x7f04003f;
		public static final int listview_item_praised_me = 0x7f040040;
		public static final int listview_item_selection = 0x7f040041;
		public static final int listview_item_small_profile = 0x7f040042;
		public static final int listview_item_special_grid = 0x7f040043;
		public static final int listview_item_system_msg = 0x7f040044;
		public static final int listview_user_comment_item = 0x7f040045;
		public static final int night_item = 0x7f040046;
		public static final int pcview = 0x7f040047;
		public static final int peicku = 0x7f040048;
		public static final int photoerselect_filter_one = 0x7f040049;
		public static final int ptr_header = 0x7f04004a;
		public static final int pull_to_refresh_header_horizontal = 0x7f04004b;
		public static final int pull_to_refresh_header_vertical = 0x7f04004c;
		public static final int rl_for_painter = 0x7f04004d;
		public static final int rl_for_pp = 0x7f04004e;
		public static final int rounded_edittext = 0x7f04004f;
		public static final int sample_selections_view = 0x7f040050;
		public static final int select_layout = 0x7f040051;
		public static final int setttingnick = 0x7f040052;
		public static final int sex_popupwindow = 0x7f040053;
		/**
		 * show_screenlock1 to 3 (0x54 to 0x56) and view_screenlock1 to 3 (0x7b to 0x7d) are two
		 * consecutive triples, so show_screenlock1 + (n - 1) gives show_screenlockn for n from 1
		 * to 3, and likewise for view_screenlock.
		 */
		public static final int show_screenlock1 = 0x7f040054;
		public static final int show_screenlock2 = 0x7f040055;
		public static final int show_screenlock3 = 0x7f040056;
		public static final int slidingmenumain = 0x7f040057;
		public static final int tagsbaseadapter = 0x7f040058;
		public static final int thirdbind = 0x7f040059;
		public static final int title_bar = 0x7f04005a;
		public static final int topbar = 0x7f04005b;
		public static final int umeng_bak_at_list = 0x7f04005c;
		public static final int umeng_bak_at_list_item = 0x7f04005d;
		public static final int umeng_bak_platform_item_simple = 0x7f04005e;
		public static final int umeng_bak_platform_selector_dialog = 0x7f04005f;
		public static final int umeng_socialize_at_item = 0x7f040060;
		public static final int umeng_socialize_at_overlay = 0x7f040061;
		public static final int umeng_socialize_at_view = 0x7f040062;
		public static final int umeng_socialize_base_alert_dialog = 0x7f040063;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f040064;
		public static final int umeng_socialize_bind_select_dialog = 0x7f040065;
		public static final int umeng_socialize_composer_header = 0x7f040066;
		public static final int umeng_socialize_failed_load_page = 0x7f040067;
		public static final int umeng_socialize_full_alert_dialog = 0x7f040068;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f040069;
		public static final int umeng_socialize_full_curtain = 0x7f04006a;
		public static final int umeng_socialize_oauth_dialog = 0x7f04006b;
		public static final int umeng_socialize_post_share = 0x7f04006c;
		public static final int umeng_socialize_shareboard_item = 0x7f04006d;
		public static final int umeng_socialize_simple_spinner_item = 0x7f04006e;
		public static final int umeng_socialize_titile_bar = 0x7f04006f;
		/**
		 * tallarex_update_nofitification (0x70) and uudeamonjar_update_nofitification (0x73) are
		 * two different layouts despite the shared suffix; 0x71 and 0x72 between them are the
		 * other uudeamonjar_ layouts.
		 */
		public static final int tallarex_update_nofitification = 0x7f040070;
		public static final int uudeamonjar_activity_main = 0x7f040071;
		public static final int uudeamonjar_activity_toast = 0x7f040072;
		public static final int uudeamonjar_update_nofitification = 0x7f040073;
		public static final int view_lockpassword = 0x7f040074;
		public static final int view_lovedate = 0x7f040075;
		public static final int view_menu = 0x7f040076;
		public static final int view_notification = 0x7f040077;
		public static final int view_peici = 0x7f040078;
		public static final int view_peici1 = 0x7f040079;
		public static final int view_region = 0x7f04007a;
		public static final int view_screenlock1 = 0x7f04007b;
		public static final int view_screenlock2 = 0x7f04007c;
		public static final int view_screenlock3 = 0x7f04007d;
		public static final int view_set_password_selector = 0x7f04007e;
		public static final int view_share = 0x7f04007f;
		public static final int view_sharewindow = 0x7f040080;
		public static final int view_shuiyin = 0x7f040081;
		public static final int view_test = 0x7f040082;
		public static final int view_weather = 0x7f040083;
		public static final int xlistview_footer = 0x7f040084;
		public static final int xlistview_header = 0x7f040085;
	}

	/**
	 * Mipmap IDs, type byte 0x03. icon_bt_bg1 exists here (0x7f030001) and in Drawable2
	 * (0x7f0200b0); they are separate resources, and the holder named in the reference decides
	 * which one is meant.
	 */
	public final static class Mipmap {

		public static final int ic_launcher = 0x7f030000;
		public static final int icon_bt_bg1 = 0x7f030001;
	}

	/**
	 * A second integer holder with type byte 0x0e, separate from Integer's 0x06; its two entries,
	 * 0x00 and 0x01, are IDs to resolve through the resource lookup, not the numbers themselves.
	 */
	public final static class Integer2 {

		public static final int uudeamonjar_get_flow_times = 0x7f0e0000;
		public static final int uudeamonjar_service_start_time = 0x7f0e0001;
	}

	/**
	 * View IDs, type byte 0x0d, entries 0x000 to 0x327, used with findViewById. Names are in ASCII
	 * order, uppercase before lowercase, so values jump about: ItemName is 0x19a while
	 * RecyclerView, a few lines below, is 0x001. Several names repeat names in other holders
	 * (cancel, content, action_settings); the holder, not the name, selects the type.
	 */
	public final static class Id {

		/**
		 * IAmABigPicture holds the lowest view ID, entry 0x000; entry 0x001 is RecyclerView, five
		 * lines further down.
		 */
		public static final int IAmABigPicture = 0x7f0d0000;
		/**
		 * The ItemName series is not consecutive: ItemName is 0x19a, ItemName_1 0x19d, ItemName_2
		 * 0x1a0, stepping by 3, because button1 (0x19b) and relativeLayout_1 (0x19c) fill the
		 * gaps, and so on for each number. ItemName + n is therefore not ItemName_n; each field
		 * has to be named directly.
		 */
		public static final int ItemName = 0x7f0d019a;
		public static final int ItemName_1 = 0x7f0d019d;
		public static final int ItemName_2 = 0x7f0d01a0;
		public static final int ItemName_3 = 0x7f0d01a3;
		public static final int ItemName_4 = 0x7f0d01a6;
		public static final int RecyclerView = 0x7f0d0001;
		public static final int RelativeLayout1 = 0x7f0d0168;
		public static final int RelativeLayout_settings = 0x7f0d0196;
		public static final int about_copyright = 0x7f0d0153;
		public static final int about_feedback = 0x7f0d0151;
		public static final int about_function = 0x7f0d0152;
		public static final int about_grade = 0x7f0d014d;
		public static final int about_huahua = 0x7f0d00f4;
		public static final int about_ll_text = 0x7f0d0154;
		public static final int about_logo = 0x7f0d014b;
		public static final int about_question = 0x7f0d0150;
		public static final int about_statement = 0x7f0d0156;
		public static final int about_versiontext = 0x7f0d014c;
		public static final int about_website = 0x7f0d0157;
		public static final int about_weibo = 0x7f0d0155;
		public static final int accordion = 0x7f0d0058;
		/**
		 * action_settings holds the highest view ID, 0x327, and shares its name with
		 * String.action_settings (0x7f070007); the two values are unrelated.
		 */
		public static final int action_settings = 0x7f0d0327;
		public static final int afterDescendants = 0x7f0d0094;
		public static final int all = 0x7f0d0071;
		public static final int always = 0x7f0d007e;
		public static final int alwaysScroll = 0x7f0d004e;
		public static final int animation = 0x7f0d0092;
		public static final int anyRtl = 0x7f0d0088;
		public static final int artistFooterFav = 0x7f0d0002;
		public static final int artistFooterText1 = 0x7f0d0003;
		public static final int artistFooterText2 = 0x7f0d0004;
		public static final int artistFooterText3 = 0x7f0d0005;
		public static final int artistPicture = 0x7f0d0006;
		public static final int artistPictureVp2 = 0x7f0d0007;
		public static final int authButton = 0x7f0d0008;
		public static final int authLayout = 0x7f0d0009;
		public static final int authPicture = 0x7f0d000a;
		public static final int authPictureLayout = 0x7f0d000b;
		public static final int authorButtonLayout = 0x7f0d000c;
		public static final int authorLevel = 0x7f0d000d;
		public static final int authorLevelText = 0x7f0d000e;
		public static final int authorPictureLayout = 0x7f0d000f;
		public static final int authorText = 0x7f0d0010;
		public static final int authorText1 = 0x7f0d0011;
		public static final int authorText1Pg2 = 0x7f0d0012;
		public static final int authorText2 = 0x7f0d0013;
		public static final int authorTextLayout = 0x7f0d0014;
		public static final int authorTitle = 0x7f0d0015;
		public static final int authorTitleLayout = 0x7f0d0016;
		public static final int auto = 0x7f0d0064;
		public static final int back = 0x7f0d01ae;
		public static final int background = 0x7f0d02f0;
		public static final int backimg = 0x7f0d02dc;
		public static final int batteryImg = 0x7f0d00d3;
		public static final int batteryLl = 0x7f0d00d2;
		public static final int batteryTxt = 0x7f0d00d4;
		public static final int beforeDescendants = 0x7f0d0095;
		public static final int bigPictureListView = 0x7f0d0017;
		public static final int blocksDescendants = 0x7f0d0096;
		public static final int both = 0x7f0d0065;
		public static final int bottom = 0x7f0d0072;
		public static final int bottom_line = 0x7f0d0224;
		public static final int btn = 0x7f0d02c7;
		public static final int btn_back = 0x7f0d02db;
		public static final int btn_delete = 0x7f0d02de;
		public static final int btn_go = 0x7f0d01f1;
		public static final int btn_left = 0x7f0d0163;
		/**
		 * The picture slots alternate with their containers: rl_pic0 0x16b, btn_pic0 0x16c,
		 * rl_pic1 0x16d, btn_pic1 0x16e, and so on, so btn_picN is 0x16c + 2N; btn_pic2 works out
		 * as 0x16c + 4 = 0x170.
		 */
		public static final int btn_pic0 = 0x7f0d016c;
		public static final int btn_pic1 = 0x7f0d016e;
		public static final int btn_pic2 = 0x7f0d0170;
		public static final int btn_pic3 = 0x7f0d0172;
		public static final int btn_right = 0x7f0d0164;
		/**
		 * button1 to button5 step by 3 (0x19b, 0x19e, 0x1a1, 0x1a4, 0x1a7), interleaved with the
		 * ItemName and relativeLayout_ series.
		 */
		public static final int button1 = 0x7f0d019b;
		public static final int button2 = 0x7f0d019e;
		public static final int button3 = 0x7f0d01a1;
		public static final int button4 = 0x7f0d01a4;
		public static final int button5 = 0x7f0d01a7;
		public static final int calculatorImg = 0x7f0d02ee;
		public static final int calculatorLl = 0x7f0d02ed;
		public static final int cameraImg = 0x7f0d00d5;
		public static final int cameraLl = 0x7f0d02ef;
		public static final int cancel = 0x7f0d02f5;
		public static final int cancel_password = 0x7f0d02f8;
		public static final int card_list = 0x7f0d0148;
		public static final int center = 0x7f0d008a;
		public static final int check_code = 0x7f0d00c5;
		public static final int check_update = 0x7f0d00f5;
		/**
		 * checkbox1 to checkbox3 step by 2 (0xdb, 0xdd, 0xdf), alternating with ll1 to ll3 at
		 * 0xda, 0xdc and 0xde.
		 */
		public static final int checkbox1 = 0x7f0d00db;
		public static final int checkbox2 = 0x7f0d00dd;
		public static final int checkbox3 = 0x7f0d00df;
		public static final int choose_item_text = 0x7f0d0117;
		public static final int cityTxt = 0x7f0d0263;
		public static final int clearall = 0x7f0d02f2;
		public static final int clipviewpager = 0x7f0d0162;
		public static final int clockImg = 0x7f0d02ec;
		public static final int close_system_lock = 0x7f0d00ee;
		public static final int collectImg = 0x7f0d02e5;
		public static final int collectLl = 0x7f0d02e4;
		public static final int collect_diy = 0x7f0d018f;
		public static final int collectionButton = 0x7f0d0018;
		public static final int collectionLayout = 0x7f0d0019;
		public static final int collectionNumber = 0x7f0d001a;
		public static final int colors = 0x7f0d0252;
		public static final int comment = 0x7f0d00ff;
		public static final int comment_content = 0x7f0d01f9;
		public static final int comment_date = 0x7f0d01f6;
		public static final int comment_img = 0x7f0d01f4;
		public static final int comment_line = 0x7f0d0100;
		public static final int comment_list_view = 0x7f0d00fc;
		public static final int comment_num = 0x7f0d0217;
		public static final int comment_pic = 0x7f0d0216;
		public static final int comment_reply = 0x7f0d022e;
		public static final int comment_time = 0x7f0d01f7;
		public static final int comment_view = 0x7f0d00f9;
		public static final int commented_nick_name = 0x7f0d022f;
		public static final int confirm_reg_password = 0x7f0d00c4;
		public static final int content = 0x7f0d0231;
		public static final int contentTxt = 0x7f0d0142;
		public static final int created_at = 0x7f0d0230;
		public static final int crop_back_layout = 0x7f0d009e;
		public static final int crop_btn_back = 0x7f0d009f;
		public static final int crop_complete = 0x7f0d00a1;
		public static final int crop_layout = 0x7f0d009c;
		public static final int crop_title = 0x7f0d009d;
		public static final int crop_title_text = 0x7f0d00a0;
		public static final int crop_tv_left = 0x7f0d0165;
		public static final int crop_tv_name = 0x7f0d0166;
		public static final int crop_tv_right = 0x7f0d0167;
		public static final int cubein = 0x7f0d0059;
		public static final int cubeout = 0x7f0d005a;
		public static final int debug_hhid = 0x7f0d01b1;
		public static final int defaultPosition = 0x7f0d0081;
		public static final int deleteImg = 0x7f0d02df;
		public static final int disabled = 0x7f0d004f;
		public static final int diy_gridview = 0x7f0d018a;
		public static final int diy_save = 0x7f0d0190;
		public static final int diy_save_text = 0x7f0d0191;
		public static final int diy_take_pic = 0x7f0d018d;
		public static final int diy_take_pic_text = 0x7f0d018e;
		public static final int diy_tv_left = 0x7f0d0187;
		public static final int diy_tv_name = 0x7f0d0188;
		public static final int diy_tv_right = 0x7f0d0189;
		public static final int edit = 0x7f0d00fa;
		public static final int editText1 = 0x7f0d0192;
		public static final int editText_1 = 0x7f0d010f;
		public static final int editText_2 = 0x7f0d0111;
		public static final int email_login_form = 0x7f0d00cc;
		public static final int favTextShowCase = 0x7f0d001b;
		public static final int favorite_name = 0x7f0d021b;
		public static final int favorite_pic = 0x7f0d021a;
		public static final int feedback_edittext = 0x7f0d0194;
		public static final int feedback_submit = 0x7f0d0195;
		public static final int female_select = 0x7f0d025e;
		public static final int filter_listView = 0x7f0d023c;
		public static final int firstStrong = 0x7f0d0089;
		public static final int firstTextShowCase = 0x7f0d001c;
		public static final int firstline = 0x7f0d02ce;
		public static final int fl_inner = 0x7f0d0243;
		public static final int flip = 0x7f0d006b;
		public static final int fliphorizontal = 0x7f0d005b;
		public static final int flipvertical = 0x7f0d005c;
		public static final int fourthline = 0x7f0d02da;
		public static final int friendCircleLl = 0x7f0d02ff;
		public static final int fullscreen = 0x7f0d006f;
		public static final int genderTxt = 0x7f0d01b8;
		public static final int gone = 0x7f0d0073;
		public static final int gravity = 0x7f0d008b;
		public static final int grid_item = 0x7f0d0119;
		public static final int grid_view = 0x7f0d00f6;
		public static final int gridview = 0x7f0d001d;
		public static final int gridview_for_offline = 0x7f0d0270;
		public static final int gridview_icon = 0x7f0d0137;
		public static final int gridview_painter = 0x7f0d01a8;
		public static final int gridview_pp = 0x7f0d0118;
		public static final int gridview_tags = 0x7f0d011a;
		public static final int gridview_text = 0x7f0d0234;
		public static final int gv_Painter = 0x7f0d0248;
		public static final int gv_album_pics = 0x7f0d0228;
		public static final int hardware = 0x7f0d0082;
		public static final int headImg = 0x7f0d0144;
		public static final int header = 0x7f0d029d;
		public static final int headimg = 0x7f0d01b2;
		public static final int heartImg = 0x7f0d0306;
		public static final int hhidTxt = 0x7f0d01b4;
		public static final int hhid_layout = 0x7f0d01b3;
		public static final int high = 0x7f0d007c;
		public static final int horizontal = 0x7f0d0076;
		public static final int horizontalScrollView1 = 0x7f0d016a;
		public static final int iconimg = 0x7f0d013f;
		public static final int icontitle = 0x7f0d0128;
		public static final int id_fragment_item = 0x7f0d01ed;
		public static final int id_indicator = 0x7f0d00bb;
		public static final int id_pager = 0x7f0d01af;
		public static final int ifContentScrolls = 0x7f0d007f;
		public static final int im_selected_relativelayout = 0x7f0d0232;
		public static final int imageButton1 = 0x7f0d0193;
		public static final int imageQQ = 0x7f0d00b2;
		public static final int imageView = 0x7f0d00ad;
		/**
		 * imageView1 to imageView6 step by 2, 0x174 to 0x17e, alternating with other views, and
		 * imageView2_1 to imageView2_4 continue the same stride at 0x180 to 0x186; imageView1 + 1
		 * is therefore not imageView2.
		 */
		public static final int imageView1 = 0x7f0d0174;
		public static final int imageView2 = 0x7f0d0176;
		public static final int imageView2_1 = 0x7f0d0180;
		public static final int imageView2_2 = 0x7f0d0182;
		public static final int imageView2_3 = 0x7f0d0184;
		public static final int imageView2_4 = 0x7f0d0186;
		public static final int imageView3 = 0x7f0d0178;
		public static final int imageView4 = 0x7f0d017a;
		public static final int imageView5 = 0x7f0d017c;
		public static final int imageView6 = 0x7f0d017e;
		public static final int imageWeChat = 0x7f0d00b3;
		public static final int imageWeiBo = 0x7f0d00b1;
		public static final int img = 0x7f0d0309;
		public static final int in_title = 0x7f0d009a;
		public static final int inherit = 0x7f0d0084;
		public static final int insideInset = 0x7f0d0078;
		public static final int insideOverlay = 0x7f0d0079;
		public static final int invisible = 0x7f0d0074;
		public static final int iv_certificate = 0x7f0d01e7;
		public static final int iv_diy = 0x7f0d01e1;
		public static final int iv_head_img = 0x7f0d01f3;
		public static final int iv_headpic = 0x7f0d01fc;
		public static final int iv_img = 0x7f0d01fb;
		public static final int iv_main_img = 0x7f0d020a;
		public static final int iv_paint_work = 0x7f0d0125;
		public static final int iv_painter_concern = 0x7f0d0126;
		public static final int iv_painter_headurl = 0x7f0d012a;
		public static final int iv_photo = 0x7f0d01cc;
		public static final int iv_photographer_concern = 0x7f0d0131;
		public static final int iv_settings = 0x7f0d01e4;
		public static final int iv_special_img = 0x7f0d0209;
		public static final int keyline = 0x7f0d02c9;
		public static final int lastimg = 0x7f0d02e0;
		/**
		 * Unlike most numbered view IDs here, layout_color_1 to layout_color_7 are consecutive,
		 * 0x253 to 0x259, so layout_color_1 + (n - 1) is layout_color_n for n from 1 to 7.
		 */
		public static final int layout_color_1 = 0x7f0d0253;
		public static final int layout_color_2 = 0x7f0d0254;
		public static final int layout_color_3 = 0x7f0d0255;
		public static final int layout_color_4 = 0x7f0d0256;
		public static final int layout_color_5 = 0x7f0d0257;
		public static final int layout_color_6 = 0x7f0d0258;
		public static final int layout_color_7 = 0x7f0d0259;
		public static final int left = 0x7f0d006d;
		public static final int leftGreySpace = 0x7f0d001e;
		public static final int leftSmallPictureListView = 0x7f0d001f;
		public static final int like = 0x7f0d014a;
		public static final int likeButton = 0x7f0d0020;
		public static final int likeImg = 0x7f0d0264;
		public static final int likeLayout = 0x7f0d0021;
		public static final int likeNumber = 0x7f0d0022;
		public static final int line1 = 0x7f0d00e5;
		public static final int line2 = 0x7f0d00e8;
		public static final int line3 = 0x7f0d015e;
		public static final int line4 = 0x7f0d015f;
		public static final int line_bottom = 0x7f0d01e9;
		public static final int line_comment = 0x7f0d0218;
		public static final int line_fav = 0x7f0d021c;
		public static final int line_praised = 0x7f0d0220;
		public static final int linebelowgrade = 0x7f0d014e;
		public static final int linebelowgradelong = 0x7f0d014f;
		public static final int linkPicture = 0x7f0d0023;
		public static final int linkPictureLayout = 0x7f0d0024;
		public static final int list = 0x7f0d0097;
		public static final int listView = 0x7f0d028f;
		public static final int listView2 = 0x7f0d02f6;
		public static final int listview = 0x7f0d02f1;
		public static final int listview_follow = 0x7f0d00a7;
		public static final int listview_pp = 0x7f0d0249;
		public static final int littlePictures = 0x7f0d0025;
		public static final int ll1 = 0x7f0d00da;
		public static final int ll2 = 0x7f0d00dc;
		public static final int ll3 = 0x7f0d00de;
		public static final int ll_changePassWord = 0x7f0d01bd;
		public static final int ll_changePassWord_hide = 0x7f0d01bc;
		public static final int ll_content = 0x7f0d00d9;
		public static final int ll_date = 0x7f0d01f5;
		public static final int ll_line = 0x7f0d015d;
		public static final int ll_logout = 0x7f0d01be;
		public static final int ll_main = 0x7f0d00a5;
		public static final int ll_peiciren = 0x7f0d0211;
		public static final int ll_refreshtime = 0x7f0d0323;
		public static final int ll_selection_menu = 0x7f0d0214;
		public static final int ll_share = 0x7f0d0221;
		public static final int ll_tab = 0x7f0d0158;
		public static final int ll_vip_container = 0x7f0d0201;
		public static final int ll_word_praise_btn = 0x7f0d0212;
		public static final int lnLoginCom = 0x7f0d00b4;
		public static final int lnLoginSns = 0x7f0d00ae;
		public static final int lnLoginWord = 0x7f0d00ac;
		public static final int ln_reg_form = 0x7f0d00c0;
		public static final int loadText = 0x7f0d01aa;
		public static final int load_process_bar = 0x7f0d00f7;
		public static final int locale = 0x7f0d0085;
		public static final int lockImg = 0x7f0d00d6;
		public static final int lockPicture = 0x7f0d0026;
		public static final int lockdata_left = 0x7f0d00a9;
		public static final int locknowImg = 0x7f0d02e3;
		public static final int locknowLl = 0x7f0d02e2;
		public static final int locksettingImg = 0x7f0d02e9;
		public static final int locksettingLl = 0x7f0d02e8;
		public static final int login_button = 0x7f0d00b7;
		public static final int login_form = 0x7f0d00cb;
		public static final int login_or = 0x7f0d00b6;
		public static final int login_password = 0x7f0d00ce;
		public static final int login_progress = 0x7f0d00ca;
		public static final int login_send_sms_txt = 0x7f0d00c7;
		public static final int login_sep_line = 0x7f0d00b5;
		public static final int login_sign_in_button = 0x7f0d00cf;
		public static final int login_title = 0x7f0d00bd;
		public static final int login_usrname = 0x7f0d00cd;
		public static final int low = 0x7f0d007d;
		public static final int ltr = 0x7f0d0086;
		public static final int mViewPager = 0x7f0d00d1;
		public static final int mailPicture = 0x7f0d0027;
		public static final int mainSearch = 0x7f0d0028;
		public static final int main_content = 0x7f0d0160;
		public static final int male_select = 0x7f0d025d;
		public static final int manualOnly = 0x7f0d0066;
		public static final int margin = 0x7f0d0070;
		public static final int menu_frame = 0x7f0d01cb;
		public static final int messageButton = 0x7f0d0029;
		public static final int messageLayout = 0x7f0d002a;
		public static final int messageNumber = 0x7f0d002b;
		public static final int message_alert = 0x7f0d00f2;
		public static final int moreLl = 0x7f0d0302;
		public static final int multipleChoice = 0x7f0d0051;
		public static final int multipleChoiceModal = 0x7f0d0052;
		public static final int music_control = 0x7f0d00f3;
		public static final int mycrop = 0x7f0d00a2;
		public static final int myll = 0x7f0d025f;
		public static final int nameAndRoleTxt = 0x7f0d0304;
		public static final int nameTxt = 0x7f0d0145;
		public static final int name_relativelayout = 0x7f0d0233;
		public static final int never = 0x7f0d0080;
		public static final int news_list = 0x7f0d011b;
		public static final int news_pic = 0x7f0d011c;
		/**
		 * The next-day views take three consecutive IDs per day in Txt, Img, TmpTxt order:
		 * nextDayTxt 0x314, nextDayImg 0x315, nextDayTmpTxt 0x316, then next2DayTxt 0x317 onward
		 * to nextDay3TmpTxt at 0x31c. The names mix next2Day and nextDay2 forms, so each field has
		 * to be spelled exactly as declared.
		 */
		public static final int next2DayImg = 0x7f0d0318;
		public static final int next2DayTxt = 0x7f0d0317;
		public static final int next3DayImg = 0x7f0d031b;
		public static final int next3DayTxt = 0x7f0d031a;
		public static final int nextDay2TmpTxt = 0x7f0d0319;
		public static final int nextDay3TmpTxt = 0x7f0d031c;
		public static final int nextDayImg = 0x7f0d0315;
		public static final int nextDayTmpTxt = 0x7f0d0316;
		public static final int nextDayTxt = 0x7f0d0314;
		public static final int nextimg = 0x7f0d02e1;
		public static final int nick_name = 0x7f0d022d;
		public static final int nick_name_layout = 0x7f0d01b5;
		public static final int nicknameTxt = 0x7f0d01b6;
		public static final int no = 0x7f0d0090;
		public static final int no_recoder = 0x7f0d018b;
		public static final int none = 0x7f0d0053;
		public static final int normal = 0x7f0d0050;
		public static final int notificationImage = 0x7f0d02c1;
		public static final int notificationPercent = 0x7f0d02c3;
		public static final int notificationProgress = 0x7f0d02c4;
		public static final int notificationTitle = 0x7f0d02c2;
		public static final int off = 0x7f0d0055;
		public static final int ok = 0x7f0d02f4;
		public static final int on = 0x7f0d0056;
		public static final int onTouch = 0x7f0d0057;
		public static final int outsideInset = 0x7f0d007a;
		public static final int outsideOverlay = 0x7f0d007b;
		public static final int page_container = 0x7f0d0161;
		public static final int panel_content = 0x7f0d01ef;
		public static final int parise_time = 0x7f0d0206;
		public static final int password = 0x7f0d02c8;
		/**
		 * password1 to password4 are consecutive, 0x2ca to 0x2cd, after password (0x2c8) and
		 * keyline (0x2c9).
		 */
		public static final int password1 = 0x7f0d02ca;
		public static final int password2 = 0x7f0d02cb;
		public static final int password3 = 0x7f0d02cc;
		public static final int password4 = 0x7f0d02cd;
		public static final int password_set = 0x7f0d00ef;
		public static final int patterview = 0x7f0d01ad;
		public static final int peci_name = 0x7f0d0237;
		public static final int peci_right = 0x7f0d0238;
		public static final int peiciTxt = 0x7f0d0143;
		public static final int peiciku_title = 0x7f0d0239;
		public static final int peiciku_tv_left = 0x7f0d023a;
		public static final int peiciku_tv_name = 0x7f0d023b;
		public static final int personal_msg = 0x7f0d00fd;
		public static final int personal_msg_line = 0x7f0d00fe;
		public static final int photo_diy = 0x7f0d018c;
		public static final int photoer_remom_img1 = 0x7f0d0133;
		public static final int photoer_remom_img2 = 0x7f0d0134;
		public static final int photoer_remom_img3 = 0x7f0d0135;
		public static final int photoer_remom_img4 = 0x7f0d0136;
		public static final int photographer_head_img = 0x7f0d012c;
		public static final int pictureLayout = 0x7f0d002c;
		public static final int pictureLayoutPicture = 0x7f0d002d;
		public static final int picture_classify_title = 0x7f0d00ba;
		public static final int picture_viewpager = 0x7f0d00bc;
		public static final int plusPicture = 0x7f0d002e;
		public static final int pollutionImg = 0x7f0d0312;
		public static final int pollutionTxt = 0x7f0d0313;
		public static final int pop_layout = 0x7f0d0235;
		public static final int pop_left = 0x7f0d0236;
		public static final int portrait = 0x7f0d022c;
		public static final int praiseButton = 0x7f0d002f;
		public static final int praiseLayout = 0x7f0d0030;
		public static final int praiseNumTxt = 0x7f0d0307;
		public static final int praiseNumber = 0x7f0d0031;
		public static final int praise_date = 0x7f0d0205;
		public static final int praise_num = 0x7f0d021f;
		public static final int praised = 0x7f0d0101;
		public static final int praised_img = 0x7f0d0204;
		public static final int praised_line = 0x7f0d0102;
		public static final int praised_pic = 0x7f0d021e;
		public static final int priseCb = 0x7f0d0147;
		public static final int priseTimeTxt = 0x7f0d0146;
		public static final int profile_layout = 0x7f0d01b0;
		public static final int progressBar1 = 0x7f0d01a9;
		public static final int progress_bar_parent = 0x7f0d02a7;
		public static final int ptr_id_header = 0x7f0d023d;
		public static final int ptr_id_image = 0x7f0d023e;
		public static final int ptr_id_last_updated = 0x7f0d0242;
		public static final int ptr_id_spinner = 0x7f0d023f;
		public static final int ptr_id_text = 0x7f0d0241;
		public static final int ptr_id_textwrapper = 0x7f0d0240;
		public static final int pullDownFromTop = 0x7f0d0067;
		public static final int pullFromEnd = 0x7f0d0068;
		public static final int pullFromStart = 0x7f0d0069;
		public static final int pullUpFromBottom = 0x7f0d006a;
		public static final int pull_to_refresh_image = 0x7f0d0244;
		public static final int pull_to_refresh_progress = 0x7f0d0245;
		public static final int pull_to_refresh_sub_text = 0x7f0d0247;
		public static final int pull_to_refresh_text = 0x7f0d0246;
		public static final int qq_right = 0x7f0d0279;
		public static final int qqbindLl = 0x7f0d0277;
		public static final int qqbindTxt = 0x7f0d0278;
		public static final int qqzoneLl = 0x7f0d0301;
		public static final int radio_cancel_btn = 0x7f0d02f9;
		public static final int radio_set_number_pw = 0x7f0d02fb;
		public static final int radio_set_pattern = 0x7f0d02fd;
		public static final int random = 0x7f0d02f3;
		public static final int random_peici = 0x7f0d0183;
		public static final int random_pic = 0x7f0d017b;
		public static final int redImg = 0x7f0d0267;
		public static final int regCheckBox = 0x7f0d00c9;
		public static final int reg_check_code = 0x7f0d00c6;
		public static final int reg_form = 0x7f0d00bf;
		public static final int reg_password = 0x7f0d00c3;
		public static final int reg_progress = 0x7f0d00be;
		public static final int reg_sign_in_btn = 0x7f0d00c8;
		public static final int reg_user_name = 0x7f0d00c2;
		public static final int register_button = 0x7f0d00b8;
		public static final int relativeLayout = 0x7f0d00e9;
		public static final int relativeLayout_1 = 0x7f0d019c;
		public static final int relativeLayout_2 = 0x7f0d019f;
		public static final int relativeLayout_3 = 0x7f0d01a2;
		public static final int relativeLayout_4 = 0x7f0d01a5;
		public static final int relativeLayout_head = 0x7f0d0199;
		public static final int relativeLayout_title = 0x7f0d0197;
		public static final int reset_old = 0x7f0d00c1;
		public static final int rglartextView = 0x7f0d00d0;
		public static final int right = 0x7f0d006e;
		public static final int rightGreySpace = 0x7f0d0032;
		public static final int rightSmallPictureListView = 0x7f0d0033;
		public static final int ringImg = 0x7f0d0266;
		public static final int rl_attention = 0x7f0d01d2;
		public static final int rl_card = 0x7f0d01db;
		public static final int rl_comment = 0x7f0d0215;
		public static final int rl_content = 0x7f0d01d1;
		public static final int rl_favorite = 0x7f0d0219;
		public static final int rl_item1 = 0x7f0d01df;
		public static final int rl_item2 = 0x7f0d01e3;
		public static final int rl_item3 = 0x7f0d01e6;
		public static final int rl_items = 0x7f0d01de;
		public static final int rl_message = 0x7f0d01d5;
		public static final int rl_painter_content = 0x7f0d0124;
		public static final int rl_painter_v = 0x7f0d0127;
		public static final int rl_patternc_content = 0x7f0d01ab;
		public static final int rl_photographer_info = 0x7f0d012b;
		public static final int rl_photographer_name = 0x7f0d012d;
		public static final int rl_photographer_photo_info = 0x7f0d0132;
		public static final int rl_pic0 = 0x7f0d016b;
		public static final int rl_pic1 = 0x7f0d016d;
		public static final int rl_pic2 = 0x7f0d016f;
		public static final int rl_pic3 = 0x7f0d0171;
		public static final int rl_praised = 0x7f0d021d;
		public static final int rl_search_title = 0x7f0d01c1;
		public static final int rl_searchall = 0x7f0d01c5;
		public static final int rl_store = 0x7f0d01d8;
		public static final int rl_temp = 0x7f0d013a;
		public static final int rl_title = 0x7f0d00e1;
		public static final int rl_use_lock = 0x7f0d00e6;
		public static final int rl_userinfo = 0x7f0d0207;
		public static final int rl_vip = 0x7f0d01cd;
		public static final int rl_webview_loading = 0x7f0d0107;
		public static final int rl_xunjia_title = 0x7f0d0108;
		public static final int roleTxt = 0x7f0d0303;
		public static final int rotate = 0x7f0d006c;
		public static final int rotatedown = 0x7f0d005d;
		public static final int rotateup = 0x7f0d005e;
		public static final int rtl = 0x7f0d0087;
		public static final int screeninfo = 0x7f0d02f7;
		public static final int scrollView1 = 0x7f0d0169;
		public static final int scrolling = 0x7f0d0093;
		public static final int scrollview = 0x7f0d0034;
		public static final int search_all = 0x7f0d01c4;
		public static final int search_layout = 0x7f0d01bf;
		public static final int search_list_item = 0x7f0d0138;
		public static final int search_no_content = 0x7f0d01c6;
		public static final int search_photographer_icon = 0x7f0d0139;
		public static final int search_photographer_level = 0x7f0d013c;
		public static final int search_photographer_name = 0x7f0d013b;
		public static final int search_photographer_rengzhengicon = 0x7f0d013d;
		public static final int search_photographer_renzheng = 0x7f0d013e;
		public static final int search_resault_list = 0x7f0d01c0;
		public static final int search_resault_tags = 0x7f0d01c9;
		public static final int search_resault_user = 0x7f0d01c7;
		public static final int search_text = 0x7f0d028e;
		public static final int seclec_title = 0x7f0d024a;
		public static final int secondTextShowCase = 0x7f0d0035;
		public static final int secondline = 0x7f0d02d2;
		public static final int section = 0x7f0d028c;
		public static final int segroup = 0x7f0d025c;
		public static final int select_id = 0x7f0d024e;
		public static final int select_pic = 0x7f0d0177;
		public static final int select_title = 0x7f0d00a8;
		public static final int select_tv_left = 0x7f0d024f;
		public static final int select_tv_name = 0x7f0d00aa;
		public static final int select_tv_right = 0x7f0d0250;
		public static final int selected_view = 0x7f0d0036;
		public static final int selectionViewListView = 0x7f0d0037;
		public static final int sender_name = 0x7f0d01f8;
		public static final int set_lock = 0x7f0d00ab;
		public static final int set_peici = 0x7f0d017f;
		public static final int settingLayout = 0x7f0d0038;
		public static final int settingPicture = 0x7f0d0039;
		public static final int settolockTxt = 0x7f0d00e0;
		public static final int sex = 0x7f0d025b;
		public static final int sex_choose = 0x7f0d01b7;
		public static final int shareButton = 0x7f0d003a;
		public static final int shareImg = 0x7f0d02e7;
		public static final int shareLayout = 0x7f0d003b;
		public static final int shareLl = 0x7f0d02e6;
		public static final int shareNumber = 0x7f0d003c;
		public static final int shareView = 0x7f0d0308;
		public static final int share_name = 0x7f0d0223;
		public static final int share_pic = 0x7f0d0222;
		public static final int showmenu = 0x7f0d00d8;
		public static final int shuiyinpeici = 0x7f0d030b;
		public static final int shuiyinphoto = 0x7f0d030a;
		public static final int sign_in_nick_name = 0x7f0d025a;
		public static final int singleChoice = 0x7f0d0054;
		public static final int slideBar = 0x7f0d0290;
		public static final int sliding_HHID = 0x7f0d01ea;
		public static final int sliding_tv_HHID = 0x7f0d01ec;
		public static final int slidingmenumain = 0x7f0d026a;
		public static final int snsImages = 0x7f0d00b0;
		public static final int snsTextView = 0x7f0d00af;
		public static final int snsTxt = 0x7f0d0305;
		public static final int software = 0x7f0d0083;
		public static final int stack = 0x7f0d005f;
		public static final int standard = 0x7f0d0060;
		public static final int submit = 0x7f0d00fb;
		public static final int swich_only_update_in_wifi = 0x7f0d00ec;
		public static final int system_msg = 0x7f0d0103;
		public static final int system_msg_line = 0x7f0d0104;
		public static final int tablet = 0x7f0d0061;
		public static final int tagPicture = 0x7f0d003d;
		public static final int tagText = 0x7f0d003e;
		public static final int tags_gridview = 0x7f0d026f;
		public static final int take_pic = 0x7f0d0173;
		public static final int telTxt = 0x7f0d01ba;
		public static final int tellayot = 0x7f0d01b9;
		public static final int temTxt = 0x7f0d0262;
		public static final int temll = 0x7f0d0265;
		public static final int tempID = 0x7f0d010a;
		public static final int temp_blank = 0x7f0d010b;
		public static final int temp_hhid = 0x7f0d01eb;
		public static final int text = 0x7f0d01ac;
		public static final int textAuthor = 0x7f0d003f;
		public static final int textDescription = 0x7f0d0040;
		public static final int textEnd = 0x7f0d008c;
		public static final int textLayout = 0x7f0d0041;
		public static final int textStart = 0x7f0d008d;
		public static final int textText = 0x7f0d0042;
		public static final int textView = 0x7f0d01e0;
		public static final int textView2 = 0x7f0d0175;
		public static final int textView2_1 = 0x7f0d0181;
		public static final int textView2_3 = 0x7f0d0185;
		public static final int textView3 = 0x7f0d0179;
		public static final int textView4 = 0x7f0d0105;
		public static final int textView5 = 0x7f0d017d;
		public static final int textView7 = 0x7f0d00ed;
		public static final int textView_title = 0x7f0d0198;
		public static final int textview1 = 0x7f0d02c5;
		public static final int thirdTextShowCase = 0x7f0d0043;
		public static final int thirdbindLl = 0x7f0d01bb;
		public static final int thirdline = 0x7f0d02d6;
		public static final int thisIsASmallPicture = 0x7f0d0044;
		public static final int thumbnail = 0x7f0d0149;
		public static final int time = 0x7f0d022a;
		public static final int timeTxt = 0x7f0d0140;
		public static final int title = 0x7f0d022b;
		public static final int titleTxt = 0x7f0d0141;
		public static final int title_gradual = 0x7f0d0123;
		public static final int todayTempTxt = 0x7f0d030d;
		public static final int topbar_center = 0x7f0d027c;
		public static final int topbar_left = 0x7f0d027b;
		public static final int topbar_right = 0x7f0d027d;
		public static final int torchImg = 0x7f0d02eb;
		public static final int torchLl = 0x7f0d02ea;
		public static final int tuji_photographer_icon = 0x7f0d011d;
		public static final int tuji_photographer_name = 0x7f0d011e;
		public static final int tuji_praised_icon = 0x7f0d0120;
		public static final int tuji_praised_num = 0x7f0d011f;
		public static final int tuji_rl_loading = 0x7f0d0098;
		public static final int tuji_tv_loading = 0x7f0d0099;
		public static final int tvCity = 0x7f0d024b;
		public static final int tvOrder = 0x7f0d024d;
		public static final int tvStyle = 0x7f0d024c;
		/**
		 * tv_1 to tv_7 are not consecutive: tv_1 0x10c, tv_2 0x10e, tv_3 0x110, then tv_4 to tv_7
		 * at 0x113 to 0x116, with tv_temp, editText_1, editText_2 and xunjia_tijiao filling the
		 * gaps.
		 */
		public static final int tv_1 = 0x7f0d010c;
		public static final int tv_2 = 0x7f0d010e;
		public static final int tv_3 = 0x7f0d0110;
		public static final int tv_4 = 0x7f0d0113;
		public static final int tv_5 = 0x7f0d0114;
		public static final int tv_6 = 0x7f0d0115;
		public static final int tv_7 = 0x7f0d0116;
		public static final int tv_album_liked_num = 0x7f0d0227;
		public static final int tv_album_name = 0x7f0d0225;
		public static final int tv_album_pic_num = 0x7f0d0226;
		public static final int tv_album_status = 0x7f0d0229;
		public static final int tv_attention_name = 0x7f0d01d4;
		public static final int tv_attention_value = 0x7f0d01d3;
		public static final int tv_auth_photographer = 0x7f0d0130;
		public static final int tv_back = 0x7f0d00a3;
		public static final int tv_bottom_line = 0x7f0d01fa;
		public static final int tv_card_name = 0x7f0d01dd;
		public static final int tv_card_value = 0x7f0d01dc;
		public static final int tv_certificate = 0x7f0d01e8;
		public static final int tv_description = 0x7f0d0203;
		public static final int tv_diy = 0x7f0d01e2;
		public static final int tv_follow = 0x7f0d00a6;
		public static final int tv_left = 0x7f0d00e2;
		public static final int tv_lock_advanced_settings = 0x7f0d00f1;
		public static final int tv_lock_settings_title = 0x7f0d00e4;
		public static final int tv_lvl = 0x7f0d0200;
		public static final int tv_main_des = 0x7f0d020c;
		public static final int tv_main_peici = 0x7f0d0210;
		public static final int tv_main_title = 0x7f0d020b;
		public static final int tv_message_name = 0x7f0d01d7;
		public static final int tv_message_value = 0x7f0d01d6;
		public static final int tv_name = 0x7f0d00e3;
		public static final int tv_nikename = 0x7f0d01ff;
		public static final int tv_only_update_in_wifi = 0x7f0d00ea;
		public static final int tv_only_update_in_wifi_hint = 0x7f0d00eb;
		public static final int tv_painter = 0x7f0d015c;
		public static final int tv_peiciren = 0x7f0d01fd;
		public static final int tv_photographer = 0x7f0d015b;
		public static final int tv_photographer_level = 0x7f0d012f;
		public static final int tv_photographer_name = 0x7f0d012e;
		public static final int tv_pictures = 0x7f0d015a;
		public static final int tv_right = 0x7f0d027a;
		public static final int tv_right_down1 = 0x7f0d020d;
		public static final int tv_right_down2 = 0x7f0d020e;
		public static final int tv_right_down3 = 0x7f0d020f;
		public static final int tv_search_picture = 0x7f0d01c3;
		public static final int tv_search_tags = 0x7f0d01ca;
		public static final int tv_search_user = 0x7f0d01c8;
		public static final int tv_select_wp_type = 0x7f0d00f0;
		public static final int tv_selection = 0x7f0d0159;
		public static final int tv_set_password_num = 0x7f0d02fa;
		public static final int tv_set_pattern = 0x7f0d02fc;
		public static final int tv_settings = 0x7f0d01e5;
		public static final int tv_store_name = 0x7f0d01da;
		public static final int tv_store_value = 0x7f0d01d9;
		public static final int tv_temp = 0x7f0d010d;
		public static final int tv_toast = 0x7f0d02c6;
		public static final int tv_top_line = 0x7f0d01f2;
		public static final int tv_use_lock_switch = 0x7f0d00e7;
		public static final int tv_username = 0x7f0d0208;
		public static final int tv_version = 0x7f0d009b;
		public static final int tv_vip_level = 0x7f0d01d0;
		public static final int tv_vip_logo = 0x7f0d01ce;
		public static final int tv_vip_name = 0x7f0d0202;
		public static final int tv_vip_word = 0x7f0d01cf;
		public static final int tv_xunjia = 0x7f0d0109;
		public static final int tx_painter_nickname = 0x7f0d0129;
		public static final int txt_line1 = 0x7f0d01f0;
		/**
		 * The digit views do not follow their numbers: txt_num1 to 3 are 0x2cf to 0x2d1, txt_num4
		 * to 6 are 0x2d3 to 0x2d5, txt_num7 to 9 are 0x2d7 to 0x2d9, and txt_num0 is 0x2dd, with
		 * firstline to fourthline (0x2ce, 0x2d2, 0x2d6, 0x2da) and btn_back, backimg in between.
		 * txt_num0 + 5 is therefore not txt_num5; mapping a digit to its view takes an explicit
		 * table of these ten fields.
		 */
		public static final int txt_num0 = 0x7f0d02dd;
		public static final int txt_num1 = 0x7f0d02cf;
		public static final int txt_num2 = 0x7f0d02d0;
		public static final int txt_num3 = 0x7f0d02d1;
		public static final int txt_num4 = 0x7f0d02d3;
		public static final int txt_num5 = 0x7f0d02d4;
		public static final int txt_num6 = 0x7f0d02d5;
		public static final int txt_num7 = 0x7f0d02d7;
		public static final int txt_num8 = 0x7f0d02d8;
		public static final int txt_num9 = 0x7f0d02d9;
		public static final int txt_title = 0x7f0d01ee;
		public static final int typeLayout = 0x7f0d0045;
		public static final int typePicture = 0x7f0d0046;
		public static final int typeSelectionPicture = 0x7f0d0047;
		public static final int typeSelectionViewTopLayout = 0x7f0d0048;
		public static final int typeSelectionViewWhiteLayout = 0x7f0d0049;
		public static final int typeTitleText = 0x7f0d004a;
		public static final int umeng_socialize_alert_body = 0x7f0d0293;
		public static final int umeng_socialize_alert_button = 0x7f0d0295;
		public static final int umeng_socialize_alert_footer = 0x7f0d0294;
		public static final int umeng_socialize_avatar_imv = 0x7f0d0283;
		public static final int umeng_socialize_bind_cancel = 0x7f0d029c;
		public static final int umeng_socialize_bind_douban = 0x7f0d029a;
		public static final int umeng_socialize_bind_no_tip = 0x7f0d029b;
		public static final int umeng_socialize_bind_qzone = 0x7f0d0296;
		public static final int umeng_socialize_bind_renren = 0x7f0d0299;
		public static final int umeng_socialize_bind_sina = 0x7f0d0298;
		public static final int umeng_socialize_bind_tel = 0x7f0d0297;
		public static final int umeng_socialize_first_area = 0x7f0d02a0;
		public static final int umeng_socialize_first_area_title = 0x7f0d029f;
		public static final int umeng_socialize_follow = 0x7f0d02a5;
		public static final int umeng_socialize_follow_check = 0x7f0d02a6;
		public static final int umeng_socialize_follow_layout = 0x7f0d02ab;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0d02a3;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0d0285;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0d0287;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0d0286;
		public static final int umeng_socialize_line_serach = 0x7f0d028d;
		public static final int umeng_socialize_list_fds = 0x7f0d0280;
		public static final int umeng_socialize_list_fds_root = 0x7f0d0282;
		public static final int umeng_socialize_list_progress = 0x7f0d0281;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0d027f;
		public static final int umeng_socialize_location_ic = 0x7f0d02ad;
		public static final int umeng_socialize_location_progressbar = 0x7f0d02ae;
		public static final int umeng_socialize_platforms_lv = 0x7f0d028a;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0d028b;
		public static final int umeng_socialize_post_fetch_image = 0x7f0d02b5;
		public static final int umeng_socialize_progress = 0x7f0d0291;
		public static final int umeng_socialize_second_area = 0x7f0d02a2;
		public static final int umeng_socialize_second_area_title = 0x7f0d02a1;
		public static final int umeng_socialize_share_at = 0x7f0d02af;
		public static final int umeng_socialize_share_bottom_area = 0x7f0d02aa;
		public static final int umeng_socialize_share_edittext = 0x7f0d02b3;
		public static final int umeng_socialize_share_info = 0x7f0d0289;
		public static final int umeng_socialize_share_location = 0x7f0d02ac;
		public static final int umeng_socialize_share_previewImg = 0x7f0d02b0;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0d02b2;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0d02b1;
		public static final int umeng_socialize_share_root = 0x7f0d02a8;
		public static final int umeng_socialize_share_titlebar = 0x7f0d02a9;
		public static final int umeng_socialize_share_word_num = 0x7f0d02b4;
		public static final int umeng_socialize_shareboard_image = 0x7f0d02b6;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0d02b7;
		public static final int umeng_socialize_spinner_img = 0x7f0d02b8;
		public static final int umeng_socialize_spinner_txt = 0x7f0d02b9;
		public static final int umeng_socialize_switcher = 0x7f0d027e;
		public static final int umeng_socialize_text_view = 0x7f0d0284;
		public static final int umeng_socialize_tipinfo = 0x7f0d0292;
		public static final int umeng_socialize_title = 0x7f0d0288;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0d02ba;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0d02bb;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0d02bc;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0d02bf;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0d02c0;
		public static final int umeng_socialize_title_middle_left = 0x7f0d02bd;
		public static final int umeng_socialize_title_middle_right = 0x7f0d02be;
		public static final int umeng_socialize_titlebar = 0x7f0d02a4;
		public static final int umeng_xp_ScrollView = 0x7f0d029e;
		public static final int unlock = 0x7f0d00d7;
		public static final int user_profile_top_ly = 0x7f0d004b;
		public static final int vertical = 0x7f0d0077;
		public static final int verticalLl = 0x7f0d0268;
		public static final int verticalTxt = 0x7f0d0269;
		public static final int viewEnd = 0x7f0d008e;
		public static final int viewPager = 0x7f0d004c;
		public static final int viewStart = 0x7f0d008f;
		public static final int view_cut_line = 0x7f0d01c2;
		public static final int view_pager = 0x7f0d0251;
		public static final int visible = 0x7f0d0075;
		public static final int vp_content = 0x7f0d0106;
		public static final int wallpapertags_btn_all = 0x7f0d026e;
		public static final int wallpapertags_btn_back = 0x7f0d026c;
		public static final int wallpapertags_title = 0x7f0d026b;
		public static final int wallpapertags_title_text = 0x7f0d026d;
		public static final int warmLevelImg = 0x7f0d0311;
		public static final int warmLevelTxt = 0x7f0d0310;
		public static final int wb_right = 0x7f0d0276;
		public static final int wbbindLl = 0x7f0d0274;
		public static final int wbbindTxt = 0x7f0d0275;
		public static final int weatherImg = 0x7f0d0261;
		public static final int weatherTxt = 0x7f0d030c;
		public static final int webView = 0x7f0d00f8;
		public static final int webview = 0x7f0d004d;
		public static final int wechatLl = 0x7f0d02fe;
		public static final int weekandDateTxt = 0x7f0d0260;
		public static final int weiboLl = 0x7f0d0300;
		public static final int windLevelImg = 0x7f0d030e;
		public static final int windLevelTxt = 0x7f0d030f;
		public static final int word_praised_num = 0x7f0d0213;
		public static final int word_praised_pic = 0x7f0d01fe;
		public static final int wv_painter_work = 0x7f0d00b9;
		public static final int wx_right = 0x7f0d0273;
		public static final int wxbindLl = 0x7f0d0271;
		public static final int wxbindTxt = 0x7f0d0272;
		public static final int xlist_view = 0x7f0d00a4;
		/**
		 * The xlistview_ footer views take 0x31d to 0x31f and the header views 0x320 to 0x326,
		 * with ll_refreshtime at 0x323 among them, near the top of the id range.
		 */
		public static final int xlistview_footer_content = 0x7f0d031d;
		public static final int xlistview_footer_hint_textview = 0x7f0d031f;
		public static final int xlistview_footer_progressbar = 0x7f0d031e;
		public static final int xlistview_header_arrow = 0x7f0d0325;
		public static final int xlistview_header_content = 0x7f0d0320;
		public static final int xlistview_header_hint_textview = 0x7f0d0322;
		public static final int xlistview_header_progressbar = 0x7f0d0326;
		public static final int xlistview_header_text = 0x7f0d0321;
		public static final int xlistview_header_time = 0x7f0d0324;
		public static final int xunjia_btn = 0x7f0d0121;
		public static final int xunjia_text = 0x7f0d0122;
		public static final int xunjia_tijiao = 0x7f0d0112;
		public static final int yes = 0x7f0d0091;
		public static final int zoomin = 0x7f0d0062;
		public static final int zoomout = 0x7f0d0063;
	}
}
