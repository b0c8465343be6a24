/*
 * Runs AppException.writeLog for a crash throwable on its own thread; handleCrash starts it so
 * that writing the file happens off the crashing thread.
 */
package com.tallarex.huahualock.main;

import android.os.Looper;

class ErrorLogThread extends Thread
{
	final Throwable throwable;
	final AppException owner;

	ErrorLogThread(AppException localAppException, Throwable paramThrowable)
	{
		this.owner = localAppException;
		this.throwable = paramThrowable;
	}

	public void run()
	{
		Looper.prepare();
		this.owner.writeLog(this.throwable);
	}
}
