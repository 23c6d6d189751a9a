package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

// Takes the Home key while the lock screen shows: a transparent full-screen window over the activity
// that consumes KEYCODE_HOME and lets touches pass through to the PIN pad.
public class HomeKeyLockerr {

	private WindowManager mWindowManager;
	private View mLockView;

	public void lock(Activity activity) {
		mWindowManager = activity.getWindowManager();
		mLockView = new View(activity) {
			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				return event.getKeyCode() == KeyEvent.KEYCODE_HOME || super.dispatchKeyEvent(event);
			}
		};
		mWindowManager.addView(mLockView, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT));
	}

	public void unlock() {
		if (mLockView != null) {
			mWindowManager.removeView(mLockView);
			mLockView = null;
		}
	}
}
