/*
 * Builds a panel with an author line, a contact line and a like count for a wallpaper, plus an
 * embedded ShareView. The constructor inflates the layout and sets initial texts, and bindWork
 * later overwrites them from a Content. Share taps travel from ShareView through ShareViewListener
 * to shareClickListener, so setOnShareClickListener must be called before a share can be handled.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.DensityUtils;
import com.tallarex.huahualock.utils.Logger;

/**
 * A sharing panel that shows author info
 */
public class SharePanelView extends LinearLayout {

    private LayoutInflater inflater;
    private ImageView headImg;
    private ImageView heartImg;
    private TextView roleText;
    private Context context;
    private TextView nameAndRoleText;
    private TextView snsText;
    private TextView praiseNumText;
    private ShareView shareView;
    /**
     * Package-private so ShareViewListener can read it; it stays null until
     * setOnShareClickListener runs.
     */
    ShareAction2 shareClickListener;


    public SharePanelView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflated with no root, so the view gets its layout params from the addView call below.
        View view = inflater.inflate(R.layout.view_sharewindow, null);
        headImg = (ImageView) view.findViewById(R.id.headImg);
        heartImg = (ImageView) view.findViewById(R.id.heartImg);
        roleText = (TextView) view.findViewById(R.id.roleTxt);
        nameAndRoleText = (TextView) view.findViewById(R.id.nameAndRoleTxt);
        snsText = (TextView) view.findViewById(R.id.snsTxt);
        praiseNumText = (TextView) view.findViewById(R.id.praiseNumTxt);
        shareView = (ShareView) view.findViewById(R.id.shareView);
        shareView.setShareListener(new ShareViewListener(this));

        addView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));

        // This cast requires headImg's parent in view_sharewindow to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headImg.getLayoutParams();
        // The head image is a square 11/72 of the screen width: at 1080 px it is 165 px, with a
        // 180 px left margin (width / 6) and a 12 dp top margin.
        params.height = (int) (ScreenSize.width * 11.0f / 72.0f);
        params.width = (int) (ScreenSize.width * 11.0f / 72.0f);
        params.setMargins((int) (ScreenSize.width / 6.0f), DensityUtils.dpToPx(context, 12.0f), 0, 0);
        headImg.setLayoutParams(params);
        headImg.setBackgroundResource(R.drawable.likewindow_cameramenicon);

        // Every bindWork call replaces these three texts, whichever branch it takes.
        nameAndRoleText.setText("摄影师  阿林");
        snsText.setText("微信号  0000000");
        praiseNumText.setText("123");
    }

    public void bindWork(Content content) {
        // A count of 41 shows as 42 when the content is not praised and as 41 when it is.
        if (content.isPraised()) {
            praiseNumText.setText("" + content.getPraiseCount());
        } else {
            praiseNumText.setText("" + (content.getPraiseCount() + 1));
        }
        //set author info
        if (content.getUserInfo() != null) {//非自己的信息才展示
            snsText.setText(context.getString(R.string.sns) + "  " + content.getUserInfo().getSns());
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFailureDrawableId(R.drawable.likewindow_cameramenicon).setRadius(10000).build();
            x.image().bind(headImg, ApiUrls.httpsBaseUrl + content.getUserInfo().getIcon(), imageOptions);

            String nameAndRole = buildNameAndRole(content);
            nameAndRoleText.setText(nameAndRole);
        } else {
            nameAndRoleText.setText("我");
            snsText.setText("");
        }

    }

    /**
     * Called only when getUserInfo is non-null. Role 2 picks the painter label and any other role
     * the photographer label, followed by two spaces and the name.
     */
    private String buildNameAndRole(Content wallpaper) {
        String finalText = "";
        if (wallpaper.getUserInfo().getRole() == 2) {
            finalText = finalText + context.getString(R.string.painter);
        } else {
            finalText = finalText + context.getString(R.string.photographer);
        }
        Logger.log("id=" + wallpaper.getId() + wallpaper.getUserInfo().getName());
        finalText = finalText + "  " + wallpaper.getUserInfo().getName();
        return finalText;
    }

    public interface ShareAction2 {
        void onShare();
    }

    public void setOnShareClickListener(ShareAction2 shareAction2) {
        this.shareClickListener = shareAction2;
    }
}
