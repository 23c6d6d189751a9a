/*
 * Tests the settings screen through its preference list. click finds a preference by key and
 * clicks the list item at its index, and pick then chooses an item in the dialog that click
 * opened. A lock screen started afterwards shows whether the choice was stored. The tests cover
 * the first-run flag, the lock service, the PIN, sound, share, rate, and the background and font
 * pickers.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefActivityyTest {

	final Application app = RuntimeEnvironment.getApplication();

	static void click(PrefActivityy activity, String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Assumes list positions line up with the preference indexes on the screen; a key that
			// matches nothing clicks nothing.
			if (activity.getPreferenceScreen().getPreference(i).getKey().equals(key)) {
				list.performItemClick(null, i, 0);
			}
		}
	}

	static AlertDialog pick(PrefActivityy activity, String key, int item) {
		click(activity, key);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// item is a zero-based position in the dialog's list.
		dialog.getListView().performItemClick(null, item, 0);
		return dialog;
	}

	static int background(MainActivityy lock) {
		// Reads which drawable resource the lock screen's root layout uses as its background.
		return shadowOf(lock.findViewById(R.id.r1_main).getBackground()).getCreatedFromResId();
	}

	static boolean startedLockService(Intent intent) {
		// Checks for null first because getNextStartedService and getNextStoppedService return
		// null when nothing is queued.
		return intent != null && intent.getComponent().getClassName().equals(MyServicee.class.getName());
	}

	@Test
	public void opensPreferenceListAndKeepsFirstRunFlag() {
		ActivityController<PrefActivityy> controller = Robolectric.buildActivity(PrefActivityy.class).setup();
		PrefActivityy activity = controller.get();
		ListView list = activity.findViewById(android.R.id.list);
		assertEquals(7, list.getAdapter().getCount());
		// firstRun reads true in the private "prefs" file while the activity is open, and false
		// once it has been paused, stopped and destroyed.
		assertTrue(activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstRun", false));
		controller.pause().stop().destroy();
		assertFalse(activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstRun", true));
	}

	@Test
	public void enableStartsAndStopsLockService() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		ShadowApplication shadowApp = shadowOf(app);
		// Opening settings with the lock enabled starts MyServicee at once.
		assertTrue(startedLockService(shadowApp.getNextStartedService()));
		click(activity, PrefActivityy.LOCK);
		assertFalse(((CheckBoxPreference) activity.findPreference(PrefActivityy.LOCK)).isChecked());
		assertTrue(startedLockService(shadowApp.getNextStoppedService()));
		// Unchecking LOCK stops the service and must not start it again.
		assertNull(shadowApp.getNextStartedService());
		click(activity, PrefActivityy.LOCK);
		assertTrue(startedLockService(shadowApp.getNextStartedService()));
	}

	@Test
	public void pinSetInSettingsUnlocksLockScreen() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		((EditTextPreference) activity.findPreference(MainActivityy.GETPASSWORD)).setText("2580");
		// The PIN written through the EditTextPreference is stored under the key the lock screen
		// reads, so the lock screen created now accepts 2580.
		MainActivityy lock = Robolectric.setupActivity(MainActivityy.class);
		MainActivityyTest.type(lock, "2580");
		assertTrue(lock.isFinishing());
	}

	@Test
	public void soundToggleShowsNewValue() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		click(activity, "sound");
		// The summary shows the new boolean as text, and the value lands in the default shared
		// preferences.
		assertEquals("true", activity.findPreference("sound").getSummary());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sound", false));
		click(activity, "sound");
		assertEquals("false", activity.findPreference("sound").getSummary());
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		click(activity, "share");
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the store page built from this app's package name.
		assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensMarketAndSurvivesNoStore() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		click(activity, "rate");
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowOf(app).getNextStartedActivity().getDataString());
		// With activity checks on, a start that no activity can resolve throws instead of being
		// recorded; the second click must survive that and start nothing.
		shadowOf(app).checkActivities(true);
		click(activity, "rate");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backgroundPickedShowsOnLockScreen() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		pick(activity, "backround", 2);
		// Picker positions count from 0 while drawable names count from 1, so item 2 is bg3.
		assertEquals(R.drawable.bg3, background(Robolectric.setupActivity(MainActivityy.class)));
	}

	@Test
	public void fontPickedIsUsedOnLockScreenAndKeepsBackground() {
		PrefActivityy activity = Robolectric.setupActivity(PrefActivityy.class);
		pick(activity, "backround", 11);
		// Item 4 picks font5.ttf, and picking a font must leave the background chosen before it
		// (bg12, from item 11) unchanged.
		assertEquals("Select Font..", shadowOf(pick(activity, "fontstyle", 4)).getTitle());
		MainActivityy lock = Robolectric.setupActivity(MainActivityy.class);
		TextView date = lock.findViewById(R.id.date_view);
		assertEquals("fonts/font5.ttf", shadowOf(date.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(R.drawable.bg12, background(lock));
	}
}
