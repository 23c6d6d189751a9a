/*
 * Checks that the service's screen-off receiver opens the lock screen in a new task only between
 * create and destroy, by sending ACTION_SCREEN_OFF before and after the service is destroyed.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceeTest {

	@Test
	public void screenOffOpensLockScreenOnlyWhileRunning() {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<MyServicee> service = Robolectric.buildService(MyServicee.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it must be idled before looking for the
		// started activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivityy.class.getName(), lock.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// After destroy the receiver is unregistered, so nothing is started.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
