/*
 * Builds the settings screen for the lock screen from an XML preference resource, with a banner
 * ad. onCreate records a firstRun flag, starts MyServicee when the enable preference is on, and
 * wires click handlers. These are wallpaper and font pickers that write names into the Wallpaper
 * preferences read by MainActivityy, a share chooser, and a store link. While the screen is
 * resumed it listens for default-preference changes and starts or stops MyServicee to follow the
 * enable flag. The wallpaper and font pickers also request an interstitial ad that is shown as
 * soon as it loads.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class PrefActivityy extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Key of the default-preference boolean that turns the lock service on; it counts as on when
	 * missing.
	 */
	public static final String LOCK = "enable";
	SharedPreferences pref, settings;
	CheckBoxPreference mSound;
	private boolean checkbox;
	private SharedPreferences pref2;
	private PublisherInterstitialAd interstitialAd;

	public void InitAdmobBanner() {
		AdView adview = (AdView) findViewById(R.id.adView);
		AdRequest adrequest = new AdRequest.Builder().build();
		adview.loadAd(adrequest);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.prefrences);
		setContentView(R.layout.admob_preference);

		settings = getSharedPreferences("prefs", MODE_PRIVATE);
		InitAdmobBanner();
		// firstRun is written true here and false again in onDestroy, so after a normal close it
		// reads false.
		boolean firstRun = settings.getBoolean("firstRun", false);
		if (firstRun == false)

		{
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("firstRun", true);
			editor.commit();
		}
		
		mSound = (CheckBoxPreference) findPreference("sound");
		// The sound checkbox then shows its new value, true or false, as its summary.
		mSound.setOnPreferenceChangeListener(mChangeListener);
		pref = getSharedPreferences("Wallpaper", MODE_PRIVATE);
	    pref2 = PreferenceManager.getDefaultSharedPreferences(this);
		// Editor bound to the Wallpaper file. The pickers below keep writing through it even
		// though pref is reassigned to the default preferences on the next line.
		final SharedPreferences.Editor editor = pref.edit();
		
		pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Starts the lock service at once if it is enabled. Later toggles are handled in
		// onSharedPreferenceChanged.
		checkbox = pref.getBoolean(LOCK, true);
		if (checkbox) {
			Intent i = new Intent(this, MyServicee.class);
			startService(i);
		}

		Preference backgroundPreference = findPreference("backround");
		backgroundPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						InitAdmobInterstitial();

						// Dialog labels. The handler maps label n to the stored name bgn, for
						// example backround3 to bg3, which MainActivityy looks up as a drawable.
						final CharSequence[] items = { "backround1",
								"backround2", "backround3", "backround4",
								"backround5", "backround6", "backround7",

								"backround8", "backround9", "backround10","backround11", "backround12" };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								PrefActivityy.this);
						builder.setTitle("Select Wallpaper..");

						builder.setPositiveButton("ok",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

									}
								});

						// No item is preselected. Each tap commits its choice immediately, and the
						// ok button only closes the dialog.
						builder.setSingleChoiceItems(items, -1,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										if ("backround1".equals(items[item])) {
											
											editor.putString("wallpaper", "bg1");
											editor.commit();
										} else if ("backround2"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg2");
											editor.commit();
										} else if ("backround3"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg3");
											editor.commit();
										} else if ("backround4"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg4");
											editor.commit();
										} else if ("backround5"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg5");
											editor.commit();
										} else if ("backround6"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg6");
											editor.commit();
										} else if ("backround7"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg7");
											editor.commit();
										} else if ("backround8"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg8");
											editor.commit();
										} else if ("backround9"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg9");
											editor.commit();
										} else if ("backround10"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg10");
											editor.commit();
										
										
										} else if ("backround11"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg11");
											editor.commit();
										
										}
										else if ("backround12"
												.equals(items[item])) {
											editor.putString("wallpaper", "bg12");
									
											editor.commit();
										
										}

									}
								});
						builder.show();

						// Returning true marks the click as handled.
						return true;

					}
				});

		final Preference sharePreference = findPreference("share");
		sharePreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						Intent sharingIntent = new Intent(
								android.content.Intent.ACTION_SEND);

						sharingIntent.setType("text/plain");

						sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Finger Print Lock");
						// The shared text is the store page of this package, built from
						// getPackageName().
						sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+ getPackageName());

						startActivity(Intent.createChooser(sharingIntent,
								"Share link!"));

						return false;
					}
				});

		Preference fontPreference = findPreference("fontstyle");
		fontPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						InitAdmobInterstitial();
						// Font label n maps to the name fontn, which MainActivityy loads from
						// assets as fonts/fontn.ttf.
						final CharSequence[] items = { "fontsyle1",
								"fontsyle2", "fontsyle3", "fontsyle4",
								"fontsyle5", "fontsyle6",
								"fontsyle7" };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								PrefActivityy.this);
						builder.setTitle("Select Font..");

						builder.setPositiveButton("ok",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

									}
								});

						// As with wallpapers, a tap commits the font at once; nothing is
						// preselected.
						builder.setSingleChoiceItems(items, -1,new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										if ("fontsyle1".equals(items[item])) {

											editor.putString("font","font1");
											editor.commit();

										} else if ("fontsyle2".equals(items[item])) {

											editor.putString("font","font2");
											editor.commit();

										}
										else if ("fontsyle3".equals(items[item])) {

											editor.putString("font","font3");
											editor.commit();

										} else if ("fontsyle4".equals(items[item])){
											
											editor.putString("font","font4");
											editor.commit();
											
										}
										else if ("fontsyle5".equals(items[item])){
											
											editor.putString("font","font5");
											editor.commit();
											
										}
										else if ("fontsyle6".equals(items[item])){
											
											editor.putString("font","font6");
											editor.commit();
											
										}
										else if ("fontsyle7".equals(items[item])){
											
											editor.putString("font","font7");
											editor.commit();
											
										}
									}
								});
						builder.show();

						return true;

					}
				});

		Preference ratePreference = findPreference("rate");
		ratePreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {

						final String appName = getPackageName();

						// The market: scheme opens a store app. If no activity can handle it, the
						// exception is caught and the click does nothing.
						final String url = "market://details?id=" + appName;
						final Intent intent = new Intent(Intent.ACTION_VIEW)
								.setData(Uri.parse(url));

						try {

							startActivity(intent);

						} catch (ActivityNotFoundException anfe) {

						}
						return false;

					}

				});
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// pref now points at the default preferences this listener is registered on. Any changed
		// key, not just LOCK, re-runs this start or stop.
		checkbox = pref.getBoolean(LOCK, true);
		if (checkbox) {
			Intent i = new Intent(this, MyServicee.class);
			startService(i);
		} else {
			Intent i = new Intent(this, MyServicee.class);
			stopService(i);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stop listening for preference changes while paused
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listen for preference changes while visible
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Returning true lets the new value be saved after the summary is updated.
	 */
	private Preference.OnPreferenceChangeListener mChangeListener = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			preference.setSummary(newValue.toString());

			return true;
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears firstRun so the value written in onCreate does not outlive this screen.
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("firstRun", false);
		editor.commit();
		
		
	}

	/**
	 * Each call builds a new interstitial and loads it. The listener shows it once loaded, so
	 * every picker click can bring up one ad.
	 */
	public void InitAdmobInterstitial() {
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(AddUtill.ADMOBINID);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {

				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
	}

}
