/*
 * Opens RegisterActivity for password recovery: the intent carries the localized find-password
 * title under strTitle and a true bFindPwd flag, and is started from the login activity itself.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.R;

class FindPasswordClickListener  implements  View.OnClickListener{
    final RegularLoginActivity activity;
    FindPasswordClickListener(RegularLoginActivity activity ){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        intent.putExtra("strTitle", activity.context.getString(R.string.login_find_password));
        intent.putExtra("bFindPwd", true);//找回密码传值
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
