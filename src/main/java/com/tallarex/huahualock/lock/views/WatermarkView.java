/*
 * A watermark strip inflated from view_shuiyin. It shows a credit line and a peici line for one
 * Content in black text, with a small logo. The constructor inflates the layout and calls bind,
 * and bind can be called again to show another Content.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;

public class WatermarkView extends LinearLayout {
    private LayoutInflater inflater;
    private TextView photographerText;
    private TextView peiciText;
    private ImageView photoImage;
    private Context context;
    private Content photo;

    public WatermarkView(Context context, Content p) {
        super(context);
        this.context = context;
        photo = p;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the size comes from the MATCH_PARENT params passed to
        // addView below.
        View view = inflater.inflate(R.layout.view_shuiyin, null);
        photographerText = (TextView) view.findViewById(R.id.shuiyinphoto);//摄影师
        peiciText = (TextView) view.findViewById(R.id.shuiyinpeici);//配词
        photographerText.setTextColor(Color.BLACK);//摄影师，配词字体颜色
        peiciText.setTextColor(Color.BLACK);
        photoImage = (ImageView) view.findViewById(R.id.img);//logo图片
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoImage.getLayoutParams();
        // The logo is a square one 42nd of the screen width: 1080 px gives 25 px (25.7 truncated).
        params.width = (int) (ScreenSize.width / 42f);//logo图片大小
        params.height = (int) (ScreenSize.width / 42f);
        photoImage.setLayoutParams(params);
        bind(photo);
        addView(view, new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(Content p) {
        // The credit source is chosen in this order: the content's user info, then the stored
        // nickname, then the localized "me" string.
        if (p.getUserInfo() != null) {
        	//获得摄影师信息
            if (p.getUserInfo().getRole() != 1 && p.getUserInfo().getRole() != 0) {
                photographerText.setText(context.getString(R.string.painter) + ":" + p.getUserInfo().getName());
            } else {
                photographerText.setText(context.getString(R.string.photographer) + ":" + p.getUserInfo().getName());
            }
        } else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getNickName(context))) {
            photographerText.setText(context.getString(R.string.photographer) + ":" + PreferenceStore.getInstance().getNickName(context));
        } else {
            photographerText.setText(context.getString(R.string.photographer) + ":" + context.getString(R.string.me));
        }
        //用户自定义的配词
        if (!TextUtils.isEmpty(p.getUserMatch())) {
            Log.e("tj", "shuiyin"+p.toString());
            if (!TextUtils.isEmpty(PreferenceStore.getInstance().getNickName(context))) {//如果name不为空
                peiciText.setText(context.getString(R.string.peici) + ":" + PreferenceStore.getInstance().getNickName(context));
            } else {
                peiciText.setText(context.getString(R.string.peici) + ":我");
            }
        }  else if (!TextUtils.isEmpty(p.getTextEditor())) {
            // Shown only when there is no user match and the editor name is non-empty.
            peiciText.setText(context.getString(R.string.peici) + ":" + p.getTextEditor());
        }
    }
}
