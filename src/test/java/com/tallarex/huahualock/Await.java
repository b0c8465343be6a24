package com.tallarex.huahualock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test support: runs the main looper until a condition holds (for replies that the app receives from the stand-in
 * server on background threads and hands to the main thread), failing after a timeout.
 */
public final class Await {

	private Await() {
	}

	public static void until(BooleanSupplier condition) {
		until(condition, 10000);
	}

	public static void until(BooleanSupplier condition, long timeoutMs) {
		for (long waited = 0; ; waited += 10) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (waited >= timeoutMs) throw new AssertionError("condition not met within " + timeoutMs + " ms");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new AssertionError(e);
			}
		}
	}
}
