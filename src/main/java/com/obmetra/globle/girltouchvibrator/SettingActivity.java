/*
 * Lets the user toggle two preferences, SOUND_ON and VIBRATION_ON, each stored in the default
 * shared preferences as 1 for on and 0 for off, and shows their state as On or Off labels. Tapping
 * a row reads the stored value, flips it, commits it, shows a toast and updates the label. A
 * banner ad loads with the screen, and an interstitial is requested so that pressing back can show
 * it before the activity finishes.
 */
package com.obmetra.globle.girltouchvibrator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends Activity {

	AdView admob_banner_view_bottom;
	AdRequest banner_adRequest;
	
	/**
	 * Prepared in LoadAd; onBackPressed shows it when loaded, and its close callback finishes the
	 * activity.
	 */
	InterstitialAd admob_interstitial;
	AdRequest interstial_adRequest;
	
	SharedPreferences share;
	SharedPreferences.Editor editor;
	
	TextView txt_sound_onoff,txt_vibration_onoff;
	
	RelativeLayout r_sound,r_vibration;
	
	/**
	 * Cached flags; defaults of 1 mean both read as on when nothing is stored.
	 */
	int Sound_ON,Vibration_ON;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		LoadAd();
		
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Sound_ON = share.getInt("SOUND_ON", 1);
		Vibration_ON = share.getInt("VIBRATION_ON", 1);
		
		r_sound = (RelativeLayout)findViewById(R.id.r_sound);
		r_vibration = (RelativeLayout)findViewById(R.id.r_vibration);
		
		txt_sound_onoff = (TextView)findViewById(R.id.txt_sound_onoff);
		txt_vibration_onoff = (TextView)findViewById(R.id.txt_vibration_onoff);
		
		// Any stored value other than 1 shows Off.
		if(Sound_ON==1){
			txt_sound_onoff.setText("On");
		}
		else
		{
			txt_sound_onoff.setText("Off");
		}
		
		if(Vibration_ON==1){
			txt_vibration_onoff.setText("On");
		}
		else
		{
			txt_vibration_onoff.setText("Off");
		}
		
		r_sound.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rereads the stored value instead of trusting the field, so the toggle starts
				// from what is saved. Only 0 turns it on; any other value, such as 1 or 2, stores
				// 0.
				Sound_ON = share.getInt("SOUND_ON", 1);
				if(Sound_ON==0){
					editor = share.edit();
					editor.putInt("SOUND_ON", 1);
					// commit writes synchronously, so the new value is saved before the toast and
					// label change.
					editor.commit();
					Toast.makeText(SettingActivity.this, "Sound On.",1000).show();
					txt_sound_onoff.setText("On");
				}
				else{
					editor = share.edit();
					editor.putInt("SOUND_ON", 0);
					editor.commit();
					
					Toast.makeText(SettingActivity.this, "Sound Off.",1000).show();
					txt_sound_onoff.setText("Off");
				}
			}
		});
		
		r_vibration.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same toggle rule as sound: a stored 0 becomes 1, and anything else becomes 0.
				Vibration_ON = share.getInt("VIBRATION_ON", 1);
				if(Vibration_ON==0){
					editor = share.edit();
					editor.putInt("VIBRATION_ON", 1);
					editor.commit();
					Toast.makeText(SettingActivity.this, "Vibration On.",1000).show();
					txt_vibration_onoff.setText("On");
				}
				else{
					editor = share.edit();
					editor.putInt("VIBRATION_ON", 0);
					editor.commit();
					
					Toast.makeText(SettingActivity.this, "Vibration Off.",1000).show();
					txt_vibration_onoff.setText("Off");
				}
			}
		});
	}
	
	/**
	 * Sets up both ads; the interstitial's ad unit id comes from a string resource.
	 */
	private void LoadAd() {
		admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view_bottom.loadAd(banner_adRequest);
		
		admob_interstitial = new InterstitialAd(SettingActivity.this);
		admob_interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		interstial_adRequest = new AdRequest.Builder().build();
		admob_interstitial.loadAd(interstial_adRequest);
		
		// Load callbacks only log; the close callback is what ties the ad to leaving the screen.
		admob_interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				Log.e("Ad mob", "Ad loading...");
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("Ad mob", "Ad Failed to Load...");
			}
			
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
			
			@Override
			public void onAdClosed() {
				// Closing the interstitial ends the screen, matching what back does when no ad is
				// ready.
				finish();
			}
		});
	}
	
	
	@Override
	public void onBackPressed() {
		// Show the interstitial on leaving if one is ready; it finishes the activity when closed
		if(admob_interstitial.isLoaded()){
			admob_interstitial.show();
		}
		else{
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		admob_banner_view_bottom.destroy();
		super.onDestroy();
	}
	
}
