/*
 * Receives the outcome of the finishView input panel shown over the blurred background. Every
 * outcome hides the panel, releases the blurred bitmap and resets the lock screen views. onOk and
 * onRandom also save the current item's user text. They write to the lock paper when the item
 * matches it, otherwise to its wallpaper list entry.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class InputCallback implements InputView.InputCallback {

    final LockScreenView host;

    InputCallback(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onOk(String text) {

        host.finishView.setVisibility(View.GONE);
        host.finishView.setBackGroud(null);
        // The bitmap is recycled and the field cleared, so its memory is released and the next
        // captureBlur supplies a new one.
        if (host.blurredBackground != null) {
            host.blurredBackground.recycle();
            host.blurredBackground = null;
        }
        host.finishView.setVisibility(View.GONE);
        // The string form is captured before setUserMatch changes it, so replaceWallpaper gets both
        // forms.
        String tempLockContent = host.currentItem.toString();
        host.currentItem.setUserMatch(text);
        // Only one store is written: setLockPaper when the item is the stored lock paper,
        // replaceWallpaper with the old and new forms otherwise.
        if (!host.currentItem.isSameAs(PreferenceStore.getInstance().getLockPaper(host.context))) {
            PreferenceStore.getInstance().replaceWallpaper(host.context, tempLockContent, host.currentItem);
        } else PreferenceStore.getInstance().setLockPaper(host.context, host.currentItem);
        // The card shows the user's text at once, without waiting for a reload.
        host.cardView.setPeiciText(text);
        host.resetViews();
    }

    @Override
    public void onRandom() {

        host.finishView.setVisibility(View.GONE);
        host.finishView.setBackGroud(null);
        if (host.blurredBackground != null) {
            host.blurredBackground.recycle();
            host.blurredBackground = null;
        }
        host.finishView.setVisibility(View.GONE);
        String tempLockContent = host.currentItem.toString();
        // An empty user text drops the user's text, so the card falls back to the item's own text.
        host.currentItem.setUserMatch("");
        if (!host.currentItem.isSameAs(PreferenceStore.getInstance().getLockPaper(host.context))) {
            PreferenceStore.getInstance().replaceWallpaper(host.context, tempLockContent, host.currentItem);
        } else
            PreferenceStore.getInstance().setLockPaper(host.context, host.currentItem);
        host.cardView.setPeiciText(host.currentItem.getText());

        host.resetViews();
    }

    @Override
    public void onCancel() {
        // Cancelling stores nothing and leaves the item unchanged; it only tears down the panel
        // and its background.
        host.finishView.setVisibility(View.GONE);
        host.finishView.setBackGroud(null);
        host.blurredBackground.recycle();
        host.blurredBackground = null;
        host.resetViews();
    }
}
