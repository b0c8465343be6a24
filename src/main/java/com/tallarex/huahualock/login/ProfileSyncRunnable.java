/*
 * Bridges a Thread to ProfileClickListener.syncThirdPartyInfo, running it on whichever thread
 * calls run().
 */
package com.tallarex.huahualock.login;

class ProfileSyncRunnable implements Runnable{
	final ProfileClickListener owner;
	

	ProfileSyncRunnable(ProfileClickListener profileClickListener) {
		owner = profileClickListener;
	}
	public void run() {
		owner.syncThirdPartyInfo();
    }
}
