/*
 * Dialog click handler built with a LogoutUtil; whichever button index arrives, it dismisses the
 * dialog and makes no call into LogoutUtil.
 */
package com.tallarex.huahualock.diy.untils;

import android.content.DialogInterface;

/**
 * Cancelling the exit dialog only closes it.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
	final LogoutUtil logoutUtil;

	ExitCancelListener(LogoutUtil logoutUtil) {
		this.logoutUtil = logoutUtil;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
