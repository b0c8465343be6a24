/*
 * Positive-button handler for the crash dialog from AppException.showDialog: it dismisses the
 * dialog and opens a chooser for a mail-style send intent carrying the report text.
 */
package com.tallarex.huahualock.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tallarex.huahualock.R;

class SendReportListener implements DialogInterface.OnClickListener
{
	final Context context;
	final String report;
	final AppException owner;

	SendReportListener(AppException paramAppException, String report, Context context)
	{
		this.owner = paramAppException;
		this.report = report;
		this.context = context;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that accept mail messages;
		// EXTRA_EMAIL takes an array of recipients, and the subject comes from a localized string.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@mail.example"});
		intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.crashReport_extra_subject));
		intent.putExtra(Intent.EXTRA_TEXT, this.report);
		// A chooser shows the app picker with a localized title each time rather than going
		// straight to a remembered default app.
		this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.crashReport_extra_text)));
	}
}
