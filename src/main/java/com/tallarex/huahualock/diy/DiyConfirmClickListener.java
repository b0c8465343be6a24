/*
 * Click handler for the DIY confirm action. It packs the current choices held by SelectLayout
 * (text, color, page layout and background) into a serializable Content. It then starts
 * LockdateActivity with that Content and the extra "isdiy" set to true. Which Content object is
 * sent depends on whether a local wallpaper path has been chosen.
 */
package com.tallarex.huahualock.diy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.LockdateActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.UserInfo;

class DiyConfirmClickListener
        implements View.OnClickListener {
    final SelectLayout layout;

    DiyConfirmClickListener(SelectLayout selectlayout) {
        super();
        this.layout = selectlayout;
    }

    @Override
    public void onClick(View v) {
        Content wallpaper = new Content();
        // A null or empty wallpaperUrl means no local image was picked, so the shared
        // layout.wallpaper object is updated in place and sent; otherwise a fresh Content is built
        // around the local path.
        if (this.layout.wallpaperUrl == null || this.layout.wallpaperUrl.equals("")) {
            Log.e("tj", "212");
            Intent intent = new Intent(layout, LockdateActivity.class);
            layout.wallpaper.setColor(layout.selectedColor);
            layout.wallpaper.setLayout(layout.currentPage);
            layout.wallpaper.setText(layout.wallpaperText);
            UserInfo userInfo = new UserInfo();
            // The nickname becomes the editor name only when a positive hhid is stored and the
            // nickname is non-empty; otherwise the R.string.me resource is used.
            if (PreferenceStore.getInstance().getHhid(layout) > 0
                    && !(TextUtils.isEmpty(PreferenceStore.getInstance().getNickName(layout)))) {
                layout.wallpaper.setTextEditor(PreferenceStore.getInstance().getNickName(layout));
            } else {
                layout.wallpaper.setTextEditor(layout.getString(R.string.me));
            }
            intent.putExtra("isdiy", true);
            Bundle mybundle = new Bundle();
            mybundle.putSerializable("wallpaper", layout.wallpaper);
            intent.putExtras(mybundle);
            layout.startActivity(intent);
        } else {
            Intent intent = new Intent(layout, LockdateActivity.class);
            // Only this branch sets id 0 and attaches a UserInfo. That UserInfo carries the same
            // name as the editor and the stored role, or role 0 when R.string.me is used.
            wallpaper.setId(0);
            wallpaper.setText(layout.wallpaperText);
            wallpaper.setColor(layout.selectedColor);
            wallpaper.setLayout(layout.currentPage);
            wallpaper.setLocalUrl(layout.wallpaperUrl);
            intent.putExtra("isdiy", true);
            UserInfo userInfo = new UserInfo();
            if (PreferenceStore.getInstance().getHhid(layout) > 0
                    && !(TextUtils.isEmpty(PreferenceStore.getInstance().getNickName(layout)))) {
                wallpaper.setTextEditor(PreferenceStore.getInstance().getNickName(layout));
                userInfo.setName(PreferenceStore.getInstance().getNickName(layout));
                userInfo.setRole(PreferenceStore.getInstance().getRole(layout));
                wallpaper.setUserInfo(userInfo);
            } else {
                wallpaper.setTextEditor(layout.getString(R.string.me));
                userInfo.setName(layout.getString(R.string.me));
                userInfo.setRole(0);
                wallpaper.setUserInfo(userInfo);
            }
            Bundle mybundle = new Bundle();
            mybundle.putSerializable("wallpaper", wallpaper);
            intent.putExtras(mybundle);
            layout.startActivity(intent);//此选用本地存储的壁纸
        }
    }
}
