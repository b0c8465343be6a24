/*
 * Negative-button handler for the crash dialog built by AppException.showDialog; a click only
 * dismisses the dialog.
 */
package com.tallarex.huahualock.main;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
	final AppException owner;

	DismissListener(AppException paramAppException)
	{
		this.owner = paramAppException;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
