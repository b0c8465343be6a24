/*
 * Dialog click handler that delegates to LogoutUtil.exitApp whatever the button index, so the
 * shutdown order lives in LogoutUtil.
 */
package com.tallarex.huahualock.diy.untils;

import android.content.DialogInterface;

/**
 * Confirming the exit dialog closes every registered activity and ends the process.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	final LogoutUtil logoutUtil;

	ExitConfirmListener(LogoutUtil logoutUtil) {
		this.logoutUtil = logoutUtil;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		logoutUtil.exitApp();
	}
}
