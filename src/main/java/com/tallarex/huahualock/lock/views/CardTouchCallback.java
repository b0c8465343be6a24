/*
 * Forwards card touch events from LockScreenView2 to LockScreenView, making one host call per
 * event.
 */
package com.tallarex.huahualock.lock.views;

/**
 * Card touches: a drag hides the controls, a release brings them back, and the upward swipe from
 * the bottom zone opens the menu.
 */
class CardTouchCallback implements LockScreenView2.OnLockClickListener {

    final LockScreenView host;

    CardTouchCallback(LockScreenView host) {

        this.host = host;
    }

    /**
     * A press alone changes nothing; the controls react only once the card moves or is let go.
     */
    @Override
    public void onPressed() {
    }

    @Override
    public void onReleased() {

        host.resetViews();
    }

    @Override
    public void onDragged() {

        host.hideControls();
    }

    @Override
    public void onMenuSwipe() {

        host.showMenu();
    }
}
