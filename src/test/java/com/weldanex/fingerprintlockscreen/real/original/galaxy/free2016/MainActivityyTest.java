/*
 * Drives the lock screen under Robolectric through its own views: type presses the digit buttons
 * held in KEYS, and progress reads back which drawable resource the progress image came from. The
 * tests cover the date line and key labels, unlocking with the stored PIN, the wrong-PIN lockout
 * and its reset, holding Home, closing on an answered call or a kill extra, and Base64 image
 * decoding.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityyTest {

	/**
	 * Indexed by digit, so KEYS[3] must be the button for 3.
	 */
	static final int[] KEYS = { R.id.zerth, R.id.first, R.id.second, R.id.third, R.id.fourth,
			R.id.fifth, R.id.sixth, R.id.seventh, R.id.eighth, R.id.ninth };

	static void type(MainActivityy activity, String digits) {
		for (char digit : digits.toCharArray()) {
			// Subtracting '0' turns a character into its digit, e.g. '7' - '0' is 7; a non-digit
			// character would index outside KEYS.
			activity.findViewById(KEYS[digit - '0']).performClick();
		}
	}

	static int progress(MainActivityy activity) {
		ImageView dots = activity.findViewById(R.id.img1);
		return shadowOf(dots.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsDateKeysAndProgress() {
		MainActivityy activity = Robolectric.setupActivity(MainActivityy.class);
		Calendar c = Calendar.getInstance();
		String[] days = activity.getResources().getStringArray(R.array.days);
		String[] mon = activity.getResources().getStringArray(R.array.mon);
		TextView date = activity.findViewById(R.id.date_view);
		// DAY_OF_WEEK counts from 1, so one is subtracted before indexing days, while MONTH
		// already counts from 0 and indexes mon directly.
		assertEquals(days[c.get(Calendar.DAY_OF_WEEK) - 1] + ", " + c.get(Calendar.DAY_OF_MONTH) + " "
				+ mon[c.get(Calendar.MONTH)], date.getText().toString());
		assertEquals("fonts/XpressiveBold.ttf", shadowOf(date.getTypeface()).getFontDescription().getFamilyName());
		for (int i = 0; i < 10; i++) {
			assertEquals(String.valueOf(i), ((Button) activity.findViewById(KEYS[i])).getText().toString());
		}
		// The image steps with each digit: one before any input, two after one digit, four after
		// three digits.
		assertEquals(R.drawable.one, progress(activity));
		type(activity, "5");
		assertEquals(R.drawable.two, progress(activity));
		type(activity, "67");
		assertEquals(R.drawable.four, progress(activity));
	}

	@Test
	public void storedPinUnlocks() {
		MainActivityy activity = Robolectric.setupActivity(MainActivityy.class);
		type(activity, "123");
		// Three digits of the stored PIN 1234 must not unlock; the fourth digit does.
		assertFalse(activity.isFinishing());
		type(activity, "4");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wrongPinLocksKeysUntilReset() {
		PausedExecutorService executor = new PausedExecutorService();
		// Holds background tasks in the paused executor, so the lockout after a wrong PIN cannot
		// reset before the test has checked it.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		MainActivityy activity = Robolectric.setupActivity(MainActivityy.class);
		type(activity, "9999");
		assertFalse(activity.isFinishing());
		assertEquals(R.drawable.wrong, progress(activity));
		assertEquals(1000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("Wrong Password enter", ShadowToast.getTextOfLatestToast());
		// While locked out, even the right PIN is ignored.
		type(activity, "1234");
		assertFalse(activity.isFinishing());
		assertEquals(R.drawable.wrong, progress(activity));

		executor.runAll();
		// runAll finishes the queued work, and idling the main looper delivers its result to the
		// UI, which brings progress back to the first image.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.one, progress(activity));
		type(activity, "1234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void staysOnTopAndHoldsHomeKeyUntilDestroyed() {
		ActivityController<MainActivityy> controller = Robolectric.buildActivity(MainActivityy.class).setup();
		MainActivityy activity = controller.get();
		activity.onBackPressed();
		controller.pause().resume();
		assertFalse(activity.isFinishing());

		// Copies the window list so that removing the activity's own decor view leaves the
		// HomeKeyLockerr overlay first.
		List<View> windows = new ArrayList<>(((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews());
		windows.remove(activity.getWindow().getDecorView());
		View overlay = windows.get(0);
		// The overlay consumes Home but returns false for Back, letting Back pass on.
		assertTrue(overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		controller.destroy();
		assertFalse(((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews().contains(overlay));
	}

	@Test
	public void callGoingOffHookClosesAllButDestroyed() {
		// An instance created and destroyed first shows that a later call-state change does not
		// finish a destroyed lock screen.
		MainActivityy destroyed = Robolectric.buildActivity(MainActivityy.class).setup().destroy().get();
		MainActivityy activity = Robolectric.setupActivity(MainActivityy.class);
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing alone leaves the lock screen open; only going off hook finishes it.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(activity.isFinishing());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(activity.isFinishing());
		assertFalse(destroyed.isFinishing());
	}

	@Test
	public void killExtraClosesAtOnce() {
		Intent intent = new Intent().putExtra("kill", 1);
		// Only create runs here, so the kill extra must finish the activity before it is ever
		// shown.
		assertTrue(Robolectric.buildActivity(MainActivityy.class, intent).create().get().isFinishing());
	}

	@Test
	public void decodesBase64Image() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 7 by 3 bitmap, compressed to PNG and encoded with DEFAULT flags, must decode back to
		// the same size.
		Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap bitmap = MainActivityy.decodeBase64(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
		assertEquals(7, bitmap.getWidth());
		assertEquals(3, bitmap.getHeight());
	}
}
