/*
 * Builds a vertical setup checklist in code: a title bar, one row per system setting to visit, and
 * a done button. Which rows appear depends on the device manufacturer and model, a vendor UI
 * version read from a system property, and the API level. Each row gets a listener from this
 * package that holds this view, reads its package-private fields, opens a settings screen and
 * swaps the row's checkbox to the badge drawable. The done button, or the dialog from
 * showMessageDialog, ends by starting ChoseWallpaperTagsActivity and posting message 3 to the
 * supplied handler.
 */
package com.tallarex.huahualock.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

public class GuideView extends LinearLayout {
    /**
     * These fields are package-private because the click listeners read them. context and handler
     * are set in the constructor before initViews, which needs context for every child view; the
     * two device strings are filled at the start of initViews.
     */
    Context context;
    String deviceModel;
    String deviceManufacturer;
    Handler handler;
    /**
     * Row width is 80.9% of the screen width and row height is 28.2% of that; a 720 px screen
     * gives (int)(720 * 0.809) = 582 and (int)(582 * 0.282) = 164. These initializers run before
     * the constructor body, so AppConfig.screenWidth must already be set; at 0, every row and font
     * size is 0.
     */
    private int itemWidth = (int) (AppConfig.screenWidth * 0.809F);
    private int itemHeight = (int) (itemWidth * 0.282F);
    public Button doneButton;
    public ImageView clearLockCheckBox, floatingWindowCheckBox, notificationBarCheckBox, trustListCheckBox, notifyCheckBox;
    private LayoutInflater inflater;
    private String miuiVersionName = "";
    /**
     * Stays 7 unless the manufacturer check passes and the property yields digits. Other devices
     * and unreadable values therefore take the version-7 branches: the floating window row is
     * shown and TrustListClickListener opens the auto-start screen.
     */
    int miuiVersionCode = 7;
    /**
     * Pixel font sizes scale against a 720 px baseline; at 1080 px wide they are 36, 49 (35640 /
     * 720 = 49.5, truncated) and 57.
     */
    private int smallTextSize = AppConfig.screenWidth * 24 / 720;
    private int titleTextSize = AppConfig.screenWidth * 33 / 720;
    private int buttonTextSize = AppConfig.screenWidth * 38 / 720;
    private AlertDialog settingsDialog = null;

    /**
     * Nothing here uses the handler while building the view; it is kept for the done and dialog
     * listeners, which post message 3 to it.
     */
    public GuideView(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        initViews();
    }

    private void initViews() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.init_settings_backgroud);
        deviceModel = new String();
        deviceModel = android.os.Build.MODEL;
        deviceManufacturer = new String();
        deviceManufacturer = android.os.Build.MANUFACTURER;
        // The version name is read only for this manufacturer. The digits returned by
        // extractDigits are parsed into miuiVersionCode, and an empty result keeps the default 7.
        if (deviceManufacturer.equals("Xiaomi")){
            miuiVersionName = com.tallarex.huahualock.utils.AppUtils.getSystemProperty("ro.miui.ui.version.name");
            String miuiVersionNumber = com.tallarex.huahualock.utils.AppUtils.extractDigits(miuiVersionName);
            if (!TextUtils.isEmpty(miuiVersionNumber)) {
                miuiVersionCode = Integer.parseInt(miuiVersionNumber);
            }
        }
        inflater = LayoutInflater.from(context);
        RelativeLayout titleBar = (RelativeLayout) inflater.inflate(R.layout.title_bar, null);
        // Both side views of the inflated title bar are hidden. The bar gets a fixed 100 px
        // height, not scaled like the rows.
        titleBar.findViewById(R.id.tv_left).setVisibility(GONE);
        titleBar.findViewById(R.id.tv_right).setVisibility(GONE);
        TextView title = (TextView) titleBar.findViewById(R.id.tv_name);
        title.setText(R.string.starting_init_title);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, 100));

        // An empty 50 px view spaces the title bar from the first row; children stack top to
        // bottom in the order they are added.
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 50));
        // The clear-lock row always comes first. Its title string is also the key that
        // addSettingItem and ClearLockClickListener compare against to tell it from the
        // notification row.
        addSettingItem(context.getString(R.string.starting_clear_sys_lock), context.getString(R.string.tarting_solve_clash));
        if (deviceManufacturer.equals("Xiaomi")){
            // For this manufacturer, the floating window row needs version 7 or higher, while the
            // trust list row is added for any version. The model check is reached only on other
            // manufacturers.
            if (miuiVersionCode >= 7)
                addFloatingWindowItem();
            addTrustListItem();
        }else if (deviceModel.equals("MX4")){
            addNotificationBarItem();
        }
        // Below API 18 the notification row is not added and notifyCheckBox stays null. The same
        // string serves as both title and summary.
        if (Build.VERSION.SDK_INT >= 18) {
            addSettingItem(context.getString(R.string.starting_open_notify), context.getString(R.string.starting_open_notify));
        }
        // Added last so the button sits below every row.
        addDoneButton();
    }

    /**
     * Builds one row with a text column and a checkbox column. The clear-lock and notification
     * rows both use it, and the title is the only thing that tells them apart.
     */
    private void addSettingItem(String title, String summary) {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setBackgroundResource(R.drawable.selector_itemsetxml);
        addView(itemLayout, new LayoutParams(itemWidth, itemHeight));
        // The listener keeps the title and repeats the case-insensitive comparison made below to
        // choose which screen to open and which checkbox to mark.
        itemLayout.setOnClickListener(new ClearLockClickListener(this, title));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weights 7 and 1 splits the row between the two columns. On a 582 px row,
        // the 553 px left after the 582 / 20 = 29 px margin divide into about 484 and 69.
        LayoutParams textParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, 7);
        textParam.leftMargin = itemWidth / 20;
        itemLayout.addView(textLayout, textParam);

        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setLineSpacing(1, 1.1f);
        titleText.setTextColor(0xFF00B5FF);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        textLayout.addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView summaryText = new TextView(context);
        summaryText.setText(summary);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        summaryText.setTextColor(Color.GRAY);
        textLayout.addView(summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout checkBoxLayout = new LinearLayout(context);
        checkBoxLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.addView(checkBoxLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        // Any title other than the clear-lock string fills notifyCheckBox, so each further call
        // with another title replaces that field.
        if (title.equalsIgnoreCase(context.getString(R.string.starting_clear_sys_lock))) {
            clearLockCheckBox = new ImageView(context);
            clearLockCheckBox.setBackgroundResource(R.drawable.setting_checkbox_selected);
            // A square 30% of row height, 164 * 30 / 100 = 49 px on a 720 px screen. It starts
            // with setting_checkbox_selected until a listener swaps it for
            // ic_setting_badge_selected.
            checkBoxLayout.addView(clearLockCheckBox, new LayoutParams(itemHeight * 30 / 100, itemHeight * 30 / 100));
        }else {
            notifyCheckBox = new ImageView(context);
            notifyCheckBox.setBackgroundResource(R.drawable.setting_checkbox_selected);
            checkBoxLayout.addView(notifyCheckBox, new LayoutParams(itemHeight * 30 / 100, itemHeight * 30 / 100));
        }
    }

    /**
     * Built only for the special-cased model. Unlike the other rows, it has a bottom margin of
     * itemHeight * 0.382 * 0.618, 164 gives 38 px, and its checkbox uses WRAP_CONTENT instead of
     * the 30% square.
     */
    private void addNotificationBarItem() {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setBackgroundResource(R.drawable.selector_itemsetxml);
        LayoutParams itemParam = new LayoutParams(itemWidth, itemHeight);
        itemParam.bottomMargin = (int) (itemHeight *  0.382F * 0.618F);
        addView(itemLayout, itemParam);
        itemLayout.setOnClickListener(new NotificationBarClickListener(this));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams textParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, 7);
        textParam.leftMargin = itemWidth / 20;
        itemLayout.addView(textLayout, textParam);

        TextView titleText = new TextView(context);
        titleText.setText(R.string.starting_open_notification_bar);
        titleText.setLineSpacing(1, 1.1f);
        titleText.setTextColor(0xFF00B5FF);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        textLayout.addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView summaryText = new TextView(context);
        summaryText.setText(R.string.starting_makesure_run_nomal);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        summaryText.setTextColor(Color.GRAY);
        textLayout.addView(summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout checkBoxLayout = new LinearLayout(context);
        checkBoxLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.addView(checkBoxLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        notificationBarCheckBox = new ImageView(context);
        notificationBarCheckBox.setBackgroundResource(R.drawable.setting_checkbox_selected);
        checkBoxLayout.addView(notificationBarCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Same row layout with fixed strings; its listener opens the floating window permission
     * screen.
     */
    private void addFloatingWindowItem() {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setBackgroundResource(R.drawable.selector_itemsetxml);
        addView(itemLayout, new LayoutParams(itemWidth, itemHeight));
        itemLayout.setOnClickListener(new FloatingWindowClickListener(this));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams textParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, 7);
        textParam.leftMargin = itemWidth / 20;
        itemLayout.addView(textLayout, textParam);

        TextView titleText = new TextView(context);
        titleText.setText(R.string.starting_open_floating_window);
        titleText.setLineSpacing(1, 1.1f);
        titleText.setTextColor(0xFF00B5FF);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        textLayout.addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView summaryText = new TextView(context);
        summaryText.setText(R.string.starting_home_click_problem);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        summaryText.setTextColor(Color.GRAY);
        textLayout.addView(summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout checkBoxLayout = new LinearLayout(context);
        checkBoxLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.addView(checkBoxLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        floatingWindowCheckBox = new ImageView(context);
        floatingWindowCheckBox.setBackgroundResource(R.drawable.setting_checkbox_selected);
        checkBoxLayout.addView(floatingWindowCheckBox, new LayoutParams(itemHeight * 30 / 100, itemHeight * 30 / 100));
    }

    /**
     * Same row layout with fixed strings; its listener chooses the settings screen from
     * miuiVersionCode.
     */
    private void addTrustListItem() {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setBackgroundResource(R.drawable.selector_itemsetxml);
        addView(itemLayout, new LayoutParams(itemWidth, itemHeight));
        itemLayout.setOnClickListener(new TrustListClickListener(this));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams textParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, 7);
        textParam.leftMargin = itemWidth / 20;
        itemLayout.addView(textLayout, textParam);

        TextView titleText = new TextView(context);
        titleText.setText(R.string.starting_trust_list);
        titleText.setLineSpacing(1, 1.1f);
        titleText.setTextColor(0xFF00B5FF);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        textLayout.addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView summaryText = new TextView(context);
        summaryText.setText(R.string.starting_necessary_right);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        summaryText.setTextColor(Color.GRAY);
        textLayout.addView(summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout checkBoxLayout = new LinearLayout(context);
        checkBoxLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.addView(checkBoxLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        trustListCheckBox = new ImageView(context);
        trustListCheckBox.setBackgroundResource(R.drawable.setting_checkbox_selected);
        checkBoxLayout.addView(trustListCheckBox, new LayoutParams(itemHeight * 30 / 100, itemHeight * 30 / 100));
    }


    private void addDoneButton() {
        doneButton = new Button(context);
        doneButton.setBackgroundResource(R.drawable.selector_reg);
        doneButton.setGravity(Gravity. CENTER);
        doneButton.setText(R.string.starting_set_done);
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        // As wide as a row and two thirds as tall, 164 * 2 / 3 = 109 px, with a top margin of
        // (int)(164 * 0.318) = 52 px below the last row.
        LayoutParams doneParam = new LayoutParams(itemWidth, itemHeight * 2 / 3);
        doneParam.topMargin = (int)(itemHeight * 0.318F);
        addView(doneButton, doneParam);
        doneButton.setOnClickListener(new DoneClickListener(this));
    }

    /**
     * Opens the system screen for notification listener access by its action string, then shows a
     * floating hint through AppUtils.
     */
    final void openNotificationListenerSettings() {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            context.startActivity(intent);
            com.tallarex.huahualock.utils.AppUtils.showFloatPrompt(context, context.getString(R.string.starting_chose_no_sysnotif));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When no dialog from this view is showing, builds and shows a new one with the given message.
     * The negative button continues to the tags screen; the positive button, or back since the
     * dialog is cancelable, only closes it.
     */
    final void showMessageDialog(int stringId){
        if (settingsDialog != null && settingsDialog.isShowing()) {
            if (settingsDialog != null && !settingsDialog.isShowing())
                settingsDialog.show();
        } else {
            // The reference is kept so that a second done tap while the dialog is visible does not
            // stack another one.
            settingsDialog = new AlertDialog.Builder(context)
                    .setMessage(stringId)
                    .setCancelable(true)
                    .setNegativeButton(R.string.starting_i_have_done, new OpenTagsDialogClickListener(this))
                    .setPositiveButton(R.string.starting_back_to_setting, new DismissDialogClickListener(this))
                    .show();
        }
    }
}
