/*
 * Shows a tap-to-reveal screen for the selected level. onCreate reads the sound and vibration
 * flags from the default preferences, loads the ads, sets the level's two background layers with
 * Set_BG and counts taps on the top overlay. Each tap goes to Click_BG, which steps the overlay
 * through ten images; on the eleventh tap it hides the covering layers and calls Unlock_Level to
 * store the next level's flag. A back press goes to onBackPressed, which shows the interstitial
 * when it is ready and otherwise finishes; closing the interstitial also finishes the activity.
 */
package com.obmetra.globle.girltouchvibrator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FinalUnlockActivity extends Activity{
	/**
	 * Default preferences of the app, opened in onCreate. The sound and vibration flags are read
	 * from it and Unlock_Level writes to it; it is a different file from the PREF_NAME file that
	 * the PreferencesValue helpers use.
	 */
	SharedPreferences share;
	SharedPreferences.Editor editor;
	
	int current_level;
	/**
	 * A value of 1 means on and any other value turns that feedback off; both default to 1 when
	 * the key was never stored.
	 */
	int Sound_ON,Vibration_ON;
	Vibrator vibrator;
	ImageView g_bg, g_bg_black,g_bg_creck;
	/**
	 * Number of taps on the overlay since onCreate; it starts at 0, so the first tap passes 1 to
	 * Click_BG.
	 */
	int click;
	// AdMob Object Box
	// Ad_Request Objects for the interstitial and banner ads
	AdRequest interstial_adRequest,banner_adRequest;
	//Ad View Object
	AdView admob_banner_view_bottom;
	// Interstial AD Object
	InterstitialAd admob_interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final_unlock);
		
		share = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
	    Sound_ON=share.getInt(PreferencesValue.SOUND_ON, 1);
		Vibration_ON=share.getInt(PreferencesValue.VIBRATION_ON, 1);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// LoadAd looks up the banner with findViewById, so it has to follow setContentView.
		LoadAd();
		current_level = WorldGlobleHelper.Select_Level;
		click = 0 ;
		
		g_bg = (ImageView) findViewById(R.id.g_bg);
		g_bg_black = (ImageView) findViewById(R.id.g_bg_black);
		g_bg_creck = (ImageView) findViewById(R.id.g_bg_creck1);
		
		// Runs only after the three views are looked up, since it sets backgrounds on g_bg and
		// g_bg_black.
		Set_BG(current_level);
		
		g_bg_creck.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				click = click + 1;
				Click_BG(click);
			}
		});
		
		
	}

	/**
	 * For levels 1 to 16, sets the full image on g_bg and its matching blurred image on
	 * g_bg_black; any other value leaves both layers as the layout defines them.
	 */
	private void Set_BG(int c) {
		switch (c) {
		case 1:
			g_bg.setBackgroundResource(R.drawable.girl_1);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_1);
			break;
		case 2:
			g_bg.setBackgroundResource(R.drawable.girl_2);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_2);
			break;
		case 3:
			g_bg.setBackgroundResource(R.drawable.girl_3);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_3);
			break;
		case 4:
			g_bg.setBackgroundResource(R.drawable.girl_4);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_4);
			break;
		case 5:
			g_bg.setBackgroundResource(R.drawable.girl_5);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_5);
			break;
		case 6:
			g_bg.setBackgroundResource(R.drawable.girl_6);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_6);
			break;
		case 7:
			g_bg.setBackgroundResource(R.drawable.girl_7);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_7);
			break;
		case 8:
			g_bg.setBackgroundResource(R.drawable.girl_8);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_8);
			break;
		case 9:
			g_bg.setBackgroundResource(R.drawable.girl_9);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_9);
			break;
		case 10:
			g_bg.setBackgroundResource(R.drawable.girl_10);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_10);
			break;
		case 11:
			g_bg.setBackgroundResource(R.drawable.girl_11);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_11);
			break;
		case 12:
			g_bg.setBackgroundResource(R.drawable.girl_12);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_12);
			break;
		case 13:
			g_bg.setBackgroundResource(R.drawable.girl_13);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_13);
			break;
		case 14:
			g_bg.setBackgroundResource(R.drawable.girl_14);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_14);
			break;
		case 15:
			g_bg.setBackgroundResource(R.drawable.girl_15);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_15);
			break;
		case 16:
			g_bg.setBackgroundResource(R.drawable.girl_16);
			g_bg_black.setBackgroundResource(R.drawable.g_blur_16);
			break;


		default:
			break;
		}
	}

	/**
	 * Gives tap feedback, then picks the overlay image from the tap count. Counts 1 to 10 show g1
	 * to g10. Count 11 hides the overlay and the blurred layer so the full image shows, then
	 * unlocks the next level. Once the overlay is GONE it receives no more taps, so the unlock
	 * runs once per screen.
	 */
	protected void Click_BG(int count) {
		if(Vibration_ON==1)
		{
			// Vibrates for 100 milliseconds.
			vibrator.vibrate(100);
		}
		if(Sound_ON==1)
		{
		 ButtonSound.PlaySound(this);
		}
		switch (count) {
		case 1:
			g_bg_creck.setBackgroundResource(R.drawable.g1);
			break;
		case 2:
			g_bg_creck.setBackgroundResource(R.drawable.g2);
			break;
		case 3:
			g_bg_creck.setBackgroundResource(R.drawable.g3);
			break;
		case 4:
			g_bg_creck.setBackgroundResource(R.drawable.g4);
			break;
		case 5:
			g_bg_creck.setBackgroundResource(R.drawable.g5);
			break;
		case 6:
			g_bg_creck.setBackgroundResource(R.drawable.g6);
			break;
		case 7:
			g_bg_creck.setBackgroundResource(R.drawable.g7);
			break;
		case 8:
			g_bg_creck.setBackgroundResource(R.drawable.g8);
			break;
		case 9:
			g_bg_creck.setBackgroundResource(R.drawable.g9);
			break;
		case 10:
			g_bg_creck.setBackgroundResource(R.drawable.g10);
			break;
		case 11:
			g_bg_creck.setVisibility(View.GONE);
			g_bg_black.setVisibility(View.GONE);
			Unlock_Level(current_level);
			break;

		default:
			break;
		}
	}
	
	
	
	
	/**
	 * Writes 1 under the key of the level after i and commits synchronously; for example, i = 3
	 * sets GAME_LEVEL_4. Any i outside 1 to 15, including 16, writes GAME_LEVEL_1 instead. The
	 * toast at the end shows in every case.
	 */
	protected void Unlock_Level(int i) {
		switch (i) {
		case 1:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_2, 1);
			editor.commit();
			break;
		case 2:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_3, 1);
			editor.commit();
			break;
		case 3:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_4, 1);
			editor.commit();
			break;
		case 4:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_5, 1);
			editor.commit();
			break;
		case 5:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_6, 1);
			editor.commit();
			break;
		case 6:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_7, 1);
			editor.commit();
			break;
		case 7:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_8, 1);
			editor.commit();
			break;
		case 8:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_9, 1);
			editor.commit();
			break;
		case 9:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_10, 1);
			editor.commit();
			break;
		case 10:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_11, 1);
			editor.commit();
			break;
		case 11:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_12, 1);
			editor.commit();
			break;
		case 12:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_13, 1);
			editor.commit();
			break;
		case 13:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_14, 1);
			editor.commit();
			break;
		case 14:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_15, 1);
			editor.commit();
			break;
		case 15:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_16, 1);
			editor.commit();
			break;
		
		default:
			editor = share.edit();
			editor.putInt(PreferencesValue.GAME_LEVEL_1, 1);
			editor.commit();
			break;
		}
		Toast.makeText(FinalUnlockActivity.this, "New Level Unlock", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Loads the bottom banner and one interstitial, each with a fresh request. The interstitial is
	 * loaded once per screen, and its listener only logs the load results and finishes the
	 * activity when the ad is closed.
	 */
	private void LoadAd() {
		admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view_bottom.loadAd(banner_adRequest);
		
		admob_interstitial = new InterstitialAd(FinalUnlockActivity.this);
		admob_interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstitial_id));
		interstial_adRequest = new AdRequest.Builder().build();
		admob_interstitial.loadAd(interstial_adRequest);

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
				// Ends the screen after the ad is dismissed, which completes the back press that
				// showed it.
				FinalUnlockActivity.this.finish();
			}
		});
	}
	@Override
	public void onBackPressed() {
		// If the interstitial has not loaded, or failed to load, the activity finishes at once; if
		// the ad is shown, finishing waits for onAdClosed.
		if (admob_interstitial.isLoaded()) {
			admob_interstitial.show();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the banner before the activity's own teardown.
		admob_banner_view_bottom.destroy();
		super.onDestroy();
	}
	
	
}
