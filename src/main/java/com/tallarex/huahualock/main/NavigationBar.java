/*
 * Builds a full-width title bar as a RelativeLayout, with square menu and personal buttons pinned
 * to the left and right edges, both vertically centred, and a title text in the middle. The bar
 * height and the button side both come from buttonSize, which the constructor settles before
 * initViews runs, so every child is sized from the final value. A button that is hidden is still
 * created and added, so the public view fields are never null after construction.
 */
package com.tallarex.huahualock.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

public class NavigationBar extends RelativeLayout {

	private int buttonSize = 1;
	private String title = "";
	private boolean showMenu = true;
	private boolean showPersonal = true;
	private Context context;
	public TextView menuButton;
	public TextView personalButton;
	public TextView titleView;

	public NavigationBar(Context context, String title, int buttonSize,
			boolean showMenu, boolean showPersonal) {
		super(context);
		this.context = context;
		// Default size is 8% of the screen height with integer division, e.g. a 1920-pixel screen
		// gives 1920 * 8 / 100 = 153; a positive buttonSize argument replaces it, and zero or a
		// negative value keeps the default.
		this.buttonSize = (AppConfig.screenHeight * 8 / 100);
		this.showMenu = showMenu;
		this.showPersonal = showPersonal;
		if (buttonSize > 0) {
			this.buttonSize = buttonSize;
		}
		if (title != null) {
			this.title = title;
		}
		// -1 is MATCH_PARENT, so the bar spans the parent's width and is exactly buttonSize tall.
		setLayoutParams(new RelativeLayout.LayoutParams(-1, this.buttonSize));
		initViews();
	}

	private void initViews() {
		this.menuButton = new TextView(this.context);
		this.menuButton.setBackgroundResource(R.drawable.selector_btn_nav_menu);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize,buttonSize);
		// Rule 9 is ALIGN_PARENT_LEFT, pinning the menu button to the left edge with a 5-pixel
		// margin.
		params.addRule(9);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(5, 0, 0, 0);
		addView(this.menuButton, params);
		// GONE removes the button from layout without removing it from the bar, so the field stays
		// usable.
		if (showMenu == false)
			this.menuButton.setVisibility(View.GONE);
		this.personalButton = new TextView(this.context);
		this.personalButton.setBackgroundResource(R.drawable.selector_btn_nav_personal);
		RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		// Rule 11 is ALIGN_PARENT_RIGHT, mirroring the menu button on the right edge.
		localLayoutParams2.addRule(11);
		localLayoutParams2.addRule(CENTER_VERTICAL);
		localLayoutParams2.setMargins(0, 0, 5, 0);
		addView(this.personalButton, localLayoutParams2);
		if (showPersonal == false)
			this.personalButton.setVisibility(View.GONE);
		this.titleView = new TextView(this.context);
		// getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
		// without scaling it a second time.
		this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.common_title_txt_size));
		this.titleView.setTextColor(this.context.getResources().getColor(R.color.common_text_color));
		this.titleView.setText(this.title);
		// -2 is WRAP_CONTENT; CENTER_IN_PARENT keeps the title centred whichever buttons are
		// hidden.
		RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(-2, this.buttonSize);
		localLayoutParams3.addRule(CENTER_IN_PARENT);
		addView(this.titleView, localLayoutParams3);
	}
}
