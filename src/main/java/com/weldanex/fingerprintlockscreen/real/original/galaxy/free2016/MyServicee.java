/*
 * Keeps a screen-off receiver registered from onCreate until onDestroy, and each ACTION_SCREEN_OFF
 * it receives starts MainActivityy. START_STICKY asks the system to recreate the service after a
 * kill, which registers the receiver again.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

// The lock service: while it runs, the screen going off brings up the lock screen.
public class MyServicee extends Service {

	private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lock = new Intent(context, MainActivityy.class);
			// Needed because the start comes from a service context, which has no task of its own.
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lock);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; after this, turning the screen off no longer
		// opens the lock screen.
		unregisterReceiver(mScreenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
