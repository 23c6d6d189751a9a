/*
 * Shows a PIN keypad over the system lock screen and closes itself once the four digits typed
 * match the stored PIN. onCreate sets the window type and flags, disables the keyguard, registers
 * a call-state listener, locks the home key, reads the PIN, font and wallpaper from preferences,
 * fills in the date and attaches one shared click listener to the ten digit buttons. That listener
 * appends digits to userEntered and steps the dot image through imag using counter. A wrong PIN
 * shakes the dots, vibrates, sets keyPadLockedFlag and starts LockKeyPadOperation, whose
 * onPostExecute resets the entry about two seconds later. onPause and onUserLeaveHint bring the
 * task back to the front, and an off-hook call finishes the activity.
 */
package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivityy extends Activity {

private HomeKeyLockerr mHomeKeyLocker;
Button button0;
Button button1;
Button button2;
Button button3;
Button button4;
Button button5;
Button button6;
Button button7;
Button button8;
Button button9;
Button button10;
private boolean HomeCheck;
Context appContext;
ImageView sho;
/**
 * The check runs exactly when userEntered reaches this length, so only a four-character stored PIN
 * can match.
 */
final int PIN_LENGTH = 4;
/**
 * Set after a wrong PIN so that digit clicks are ignored until LockKeyPadOperation clears it.
 */
boolean keyPadLockedFlag = false;
RelativeLayout r1,relativeLayout;
TextView dateview;
SharedPreferences prefrences;
SharedPreferences pref;
Button buttonDelete;
Button buttonExit;
String userEntered;
ImageView dots;
/**
 * Index into imag for the next dot image. onCreate sets it to 1, and each accepted digit shows
 * imag[counter] and then increments it, so after four digits it is 5.
 */
int counter;
/**
 * Dot images indexed by digit count: imag[0] is shown for an empty entry and imag[n] after n
 * digits.
 */
int[] imag = { R.drawable.one, R.drawable.two,
R.drawable.three, R.drawable.four, R.drawable.five};
private Animation wrongAnimation;
Animation myanim;
Animation myanim2;
/**
 * Key of the PIN in the default shared preferences.
 */
public static final String GETPASSWORD = "pinlock";
private String password;
int year, month, day;
SimpleDateFormat sdf;
String[] mon;
String[] days;
String dayName;
String currentDayName;
String monthName;
PhoneStateListener phoneStateListener;



@SuppressWarnings("deprecation")
@Override
protected void onCreate(Bundle savedInstanceState) {
	
	
super.onCreate(savedInstanceState);
// The keyguard-dialog window type, together with the flags below, lets this activity appear above
// the lock screen.
getWindow().setType(
			  						 WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);

 	getWindow().addFlags(
		       WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
		       WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
  		
setContentView(R.layout.activity_main);
r1=(RelativeLayout) findViewById(R.id.r1_main);
	AdView adview=(AdView) findViewById(R.id.adView);
	AdRequest adrequest=new AdRequest.Builder().build();
	adview.loadAd(adrequest);
KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock(KEYGUARD_SERVICE);
// Disables the system keyguard so the system lock does not appear on top of this PIN screen.
lock.disableKeyguard();
// An intent extra kill equal to 1 asks this instance to close at once. finish() does not return
// early, so the rest of onCreate still runs.
if(getIntent()!=null){
	if(getIntent().hasExtra("kill")){
	if(getIntent().getExtras().getInt("kill")==1){
		finish();
	}
}
}

// Any failure while registering the call listener is caught, so the keypad still comes up without
// it.
try {
	phoneStateListener = new StateListener(); 
    TelephonyManager telephonyManager =(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	Log.d("Error","Find in On create");
}
catch(Exception e)
{	
	
}  
// Held until onDestroy, which calls unlock on it and drops the reference.
mHomeKeyLocker = new  HomeKeyLockerr();
HomeCheck = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("home", false);

	HomeCheck=true;

mHomeKeyLocker.lock(this);

SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
       // "1234" is used when no PIN has been stored yet.
       password = prefs.getString(GETPASSWORD, "1234");
       prefrences=PreferenceManager.getDefaultSharedPreferences(this);
  	 prefrences.getString("CHK_THEME", "");
dateview = (TextView) findViewById(R.id.date_view);

pref = getSharedPreferences("password", MODE_PRIVATE);
appContext = this;
userEntered = "";
counter = 0;
dots = (ImageView) findViewById(R.id.img1);
// Shows imag[0] for the empty entry before any digit is typed.
dots.setImageResource(imag[counter]);
// Default font. It is replaced when the Wallpaper preferences hold a font name, which is loaded
// from assets/fonts/<name>.ttf.
Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/XpressiveBold.ttf");
SharedPreferences wallpaper = getSharedPreferences("Wallpaper", MODE_PRIVATE);
if (wallpaper.contains("font")) {
	myFont = Typeface.createFromAsset(getAssets(), "fonts/" + wallpaper.getString("font", "") + ".ttf");
}
// A stored name such as bg3, written by PrefActivityy, is resolved by name to a drawable resource
// id in this package.
if (wallpaper.contains("wallpaper")) {
	r1.setBackgroundResource(getResources().getIdentifier(wallpaper.getString("wallpaper", ""), "drawable", getPackageName()));
}

mon = appContext.getResources().getStringArray(R.array.mon);
days = appContext.getResources().getStringArray(R.array.days);
Calendar c = Calendar.getInstance(); 
year  = c.get(Calendar.YEAR);
month = c.get(Calendar.MONTH);
day   = c.get(Calendar.DAY_OF_MONTH);
// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a zero-based index. A Tuesday
// has value 3 and picks days[2]. MONTH is already zero-based, so mon[month] needs no shift.
dayName = days[c.get(Calendar.DAY_OF_WEEK)-1];
monthName = mon[month];
dateview.setText(dayName+", "+day+" "+monthName);
dateview.setTypeface(myFont);  
    	final Date date = new Date();
    	final int hours = date.getHours();
    	final int mins = date.getMinutes();
    	final int secs = date.getSeconds();
    	Calendar c1 = Calendar.getInstance(); 
    	 year  = c1.get(Calendar.YEAR);
    	    month = c1.get(Calendar.MONTH);
    	    day   = c1.get(Calendar.DAY_OF_MONTH);
    	currentDayName = days[c1.get(Calendar.DAY_OF_WEEK)-1];
    	monthName = mon[month];
    	int sec = c.get(Calendar.SECOND);
	sdf = new SimpleDateFormat("HH:mm");
	// Starts at 1 so the first digit shows imag[1]; imag[0] is already on screen for the empty
	// entry.
	counter=1;
	View.OnClickListener buttonListenerPin = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (keyPadLockedFlag ==false)
			{
				Button b = (Button) v;
				b.startAnimation(myanim);
				if (userEntered.length()<PIN_LENGTH)
				{
				// Keeps the imag index in range: 5 would be past the end of the five-entry array.
				if(counter<=4){
					// Appends the button's label, so each keypad button's text must be its digit.
					userEntered = userEntered + b.getText();
					dots.setImageResource(imag[counter]);
					counter++;
				}
				Log.v("PinView", "Digits entered=" + userEntered.length());
				// With stored PIN 1234, presses 1, 2, 3, 4 reach length 4 here and match, which
				// finishes the activity. Presses 1, 2, 3, 5 take the else branch.
				if (userEntered.length()==PIN_LENGTH)
				{
					if (userEntered.equals(password) )
					{
						finish();
				
					}
					else
					{
						counter=0;
						wrongAnimation = AnimationUtils.loadAnimation(
								appContext, R.anim.shake_x);
						
					wrongAnimation.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {
								
							}

							@Override

							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								
							}
						});
						dots.startAnimation(wrongAnimation);
						// Swaps the dots for the wrong-PIN image while the shake plays.
						dots.setImageResource(R.drawable.wrong);
						Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(1000);	
						Toast.makeText(MainActivityy.this, "Wrong Password enter", Toast.LENGTH_LONG).show();
						// Blocks further input. The typed digits stay in userEntered until
						// LockKeyPadOperation clears them.
						keyPadLockedFlag=true;
						new LockKeyPadOperation().execute("");
					}
				}
				}
				else
				{
					// Reached only when four or more digits are already held. It clears the entry
					// without keeping the pressed digit.
					userEntered = "";
					
					Log.v("PinView", "User entered=" + userEntered);
				}
			}
			}
			
	};		

button0 = (Button) findViewById(R.id.zerth);
button0.setTypeface(myFont);
button0.setOnClickListener(buttonListenerPin);
button1 = (Button) findViewById(R.id.first);
// Loaded after the listener was created. Clicks can only arrive after onCreate returns, so myanim
// is already set when the listener first uses it.
myanim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_down_in);
myanim2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_down_out);
button1.setTypeface(myFont);
button1.setOnClickListener(buttonListenerPin);
button2 = (Button) findViewById(R.id.second);
button2.setTypeface(myFont);
button2.setOnClickListener(buttonListenerPin);
button3 = (Button) findViewById(R.id.third);
button3.setTypeface(myFont);
button3.setOnClickListener(buttonListenerPin);
button4 = (Button) findViewById(R.id.fourth);
button4.setTypeface(myFont);
button4.setOnClickListener(buttonListenerPin);
button5 = (Button) findViewById(R.id.fifth);
button5.setTypeface(myFont);
button5.setOnClickListener(buttonListenerPin);
button6 = (Button) findViewById(R.id.sixth);
button6.setTypeface(myFont);
button6.setOnClickListener(buttonListenerPin);
button7 = (Button) findViewById(R.id.seventh);
button7.setTypeface(myFont);
button7.setOnClickListener(buttonListenerPin);
button8 = (Button) findViewById(R.id.eighth);
button8.setTypeface(myFont);
button8.setOnClickListener(buttonListenerPin);
button9 = (Button) findViewById(R.id.ninth);
button9.setTypeface(myFont);
button9.setOnClickListener(buttonListenerPin);

		
}

@Override
protected void onPause() {    
ActivityManager activityManager = (ActivityManager) getApplicationContext()
.getSystemService(Context.ACTIVITY_SERVICE);

// Pulls this task back to the front whenever the activity pauses, so the keypad returns to the
// screen.
activityManager.moveTaskToFront(getTaskId(), 0);   

super.onPause();
}
@Override
protected void onResume() {
      super.onResume();

}

@SuppressLint("NewApi")
@Override
public void onBackPressed() {
	// Don't allow back to dismiss.
}

@Override
protected void onDestroy() {
	super.onDestroy();
	// Releases the home key lock taken in onCreate and stops call-state callbacks.
	mHomeKeyLocker.unlock();
	mHomeKeyLocker = null;
	((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
}

@Override
protected void onUserLeaveHint() {

    super.onUserLeaveHint();
    ActivityManager activityManager = (ActivityManager) getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE);

    // Leaving through Home or Recents also brings this task back to the front.
    activityManager.moveTaskToFront(getTaskId(), 0); 
}
/**
 * Finishes the lock screen as soon as a call goes off-hook so the call can be used. All other call
 * states are ignored.
 */
class StateListener extends PhoneStateListener {  
    @Override
    public void onCallStateChanged(int state,String incomingNumber){
        super.onCallStateChanged(state, incomingNumber);
        switch(state){
            case TelephonyManager.CALL_STATE_OFFHOOK:
                System.out.println("Call Activity");
                MainActivityy.this.finish();
                break;
         
        }
    }      
}

/**
 * Decodes Base64 text with default flags and turns the bytes into a Bitmap through BitmapFactory.
 * Malformed Base64 makes Base64.decode throw IllegalArgumentException.
 */
public static Bitmap decodeBase64(String input) throws Exception
{
    byte[] decodedBytes = Base64.decode(input,Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
}
/**
 * Waits about two seconds off the main thread. Then, on the main thread, it clears the entry,
 * resets counter and the dots, and unlocks the keypad.
 */
private class LockKeyPadOperation extends AsyncTask<String, Void, String> {

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... array) {

          // Two one-second sleeps. An interrupt only cuts one sleep short, and the loop carries
          // on.
          for(int loop=0; loop<2; loop++) {
                try {
                      Thread.sleep(1000);// Wait 1 second
                } catch (InterruptedException e) {
                      e.printStackTrace();
                }
          }
          return "Executed";
    }

    @Override
    protected void onPostExecute(String result)
    {
    	userEntered = "";
		// Set to 1 rather than 0, as in onCreate, because imag[0] is shown for the empty entry on
		// the next line.
		counter=1;
		dots.setImageResource(imag[0]);
		keyPadLockedFlag = false;
    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }
}


}
