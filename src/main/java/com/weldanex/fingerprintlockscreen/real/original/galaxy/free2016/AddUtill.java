package com.weldanex.fingerprintlockscreen.real.original.galaxy.free2016;

public class AddUtill {

	// the interstitial ad unit (the ads SDK's published test unit)
	public static final String ADMOBINID = "ca-app-pub-3940256099942544/1033173712";
}
