/*
 * Shows sixteen level buttons, and each one's lock or unlock image and tap behavior come from an
 * integer flag in the default shared preferences, under keys GAME_LEVEL_1 to GAME_LEVEL_16.
 * onCreate reads the flags into fields, binds the views, attaches one click listener per level and
 * paints the images. onResume reads the flags again and repaints. A tap plays the shared push
 * animation, stores the level number in WorldGlobleHelper.Select_Level and passes that level's
 * flag to Level_Click, which opens FinalUnlockActivity only when the flag is 1. A bottom banner ad
 * is loaded on create and released on destroy.
 */
package com.obmetra.globle.girltouchvibrator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectLevelActivity extends Activity {
	
	/**
	 * Banner view looked up and loaded in LoadAd, then released in onDestroy.
	 */
	AdView admob_banner_view_bottom;
	AdRequest banner_adRequest;
	
	/**
	 * One animation instance is loaded once in onCreate and started on whichever level view is
	 * tapped.
	 */
	Animation push_animation;
	/**
	 * One view per level, serving both as the tap target and as the holder of the lock or unlock
	 * background image.
	 */
	ImageView level1_lock,level2_lock,level3_lock,level4_lock,level5_lock,level6_lock,level7_lock,level8_lock
				,level9_lock,level10_lock,level11_lock,level12_lock,level13_lock,level14_lock,level15_lock,level16_lock;
	
	/**
	 * Assigned in onCreate before any flag is read; onResume can use it because onResume always
	 * runs after onCreate.
	 */
	SharedPreferences share;
	SharedPreferences.Editor editor;
	
	/**
	 * Cached lock flags, where 1 means unlocked and any other value means locked. Listeners read
	 * these fields at tap time, not when attached, so a reload in onResume changes what later taps
	 * do.
	 */
	int GAME_LEVEL_1,GAME_LEVEL_2,GAME_LEVEL_3,GAME_LEVEL_4,GAME_LEVEL_5,
    GAME_LEVEL_6,GAME_LEVEL_7,GAME_LEVEL_8,GAME_LEVEL_9,GAME_LEVEL_10,GAME_LEVEL_11,GAME_LEVEL_12,GAME_LEVEL_13
    ,GAME_LEVEL_14,GAME_LEVEL_15,GAME_LEVEL_16;
	
	@Override
	protected void onResume() {
		// Reloads the flags because stored values may have changed while another screen was in
		// front. Level 1 defaults to 1 and the rest to 0, so with nothing stored the flags are
		// 1,0,0,...,0 and only level 1 is open.
		GAME_LEVEL_1 = share.getInt("GAME_LEVEL_1", 1);
        GAME_LEVEL_2 = share.getInt("GAME_LEVEL_2", 0);
        GAME_LEVEL_3 = share.getInt("GAME_LEVEL_3", 0);
        GAME_LEVEL_4 = share.getInt("GAME_LEVEL_4", 0);
        GAME_LEVEL_5 = share.getInt("GAME_LEVEL_5", 0);
        GAME_LEVEL_6 = share.getInt("GAME_LEVEL_6", 0);
        GAME_LEVEL_7 = share.getInt("GAME_LEVEL_7", 0);
        GAME_LEVEL_8 = share.getInt("GAME_LEVEL_8", 0);
        GAME_LEVEL_9 = share.getInt("GAME_LEVEL_9", 0);
        GAME_LEVEL_10 = share.getInt("GAME_LEVEL_10", 0);
        GAME_LEVEL_11 = share.getInt("GAME_LEVEL_11", 0);
        GAME_LEVEL_12 = share.getInt("GAME_LEVEL_12", 0);
        GAME_LEVEL_13 = share.getInt("GAME_LEVEL_13", 0);
        GAME_LEVEL_14 = share.getInt("GAME_LEVEL_14", 0);
        GAME_LEVEL_15 = share.getInt("GAME_LEVEL_15", 0);
        GAME_LEVEL_16 = share.getInt("GAME_LEVEL_16", 0);
        
        // Repaints after reloading; the views it touches were bound in onCreate, which precedes
        // every onResume.
        Set_Image_BG();
        
        
		super.onResume();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        
        push_animation = AnimationUtils.loadAnimation(SelectLevelActivity.this, R.anim.button_push);
        
        // Must be set before the flag reads below, or getInt would be called on null.
        share = PreferenceManager.getDefaultSharedPreferences(SelectLevelActivity.this);
        
        // Needs the layout set above, since LoadAd finds the banner view in it.
        LoadAd();
        
        GAME_LEVEL_1 = share.getInt("GAME_LEVEL_1", 1);
        GAME_LEVEL_2 = share.getInt("GAME_LEVEL_2", 0);
        GAME_LEVEL_3 = share.getInt("GAME_LEVEL_3", 0);
        GAME_LEVEL_4 = share.getInt("GAME_LEVEL_4", 0);
        GAME_LEVEL_5 = share.getInt("GAME_LEVEL_5", 0);
        GAME_LEVEL_6 = share.getInt("GAME_LEVEL_6", 0);
        GAME_LEVEL_7 = share.getInt("GAME_LEVEL_7", 0);
        GAME_LEVEL_8 = share.getInt("GAME_LEVEL_8", 0);
        GAME_LEVEL_9 = share.getInt("GAME_LEVEL_9", 0);
        GAME_LEVEL_10 = share.getInt("GAME_LEVEL_10", 0);
        GAME_LEVEL_11 = share.getInt("GAME_LEVEL_11", 0);
        GAME_LEVEL_12 = share.getInt("GAME_LEVEL_12", 0);
        GAME_LEVEL_13 = share.getInt("GAME_LEVEL_13", 0);
        GAME_LEVEL_14 = share.getInt("GAME_LEVEL_14", 0);
        GAME_LEVEL_15 = share.getInt("GAME_LEVEL_15", 0);
        GAME_LEVEL_16 = share.getInt("GAME_LEVEL_16", 0);
        
        // All sixteen views must be bound before Set_Click_Event and Set_Image_BG, which
        // dereference each of them.
        level1_lock = (ImageView)findViewById(R.id.level1_lock);
        level2_lock = (ImageView)findViewById(R.id.level2_lock);
        level3_lock = (ImageView)findViewById(R.id.level3_lock);
        level4_lock = (ImageView)findViewById(R.id.level4_lock);
        level5_lock = (ImageView)findViewById(R.id.level5_lock);
        level6_lock = (ImageView)findViewById(R.id.level6_lock);
        level7_lock = (ImageView)findViewById(R.id.level7_lock);
        level8_lock = (ImageView)findViewById(R.id.level8_lock);
        level9_lock = (ImageView)findViewById(R.id.level9_lock);
        level10_lock = (ImageView)findViewById(R.id.level10_lock);
        level11_lock = (ImageView)findViewById(R.id.level11_lock);
        level12_lock = (ImageView)findViewById(R.id.level12_lock);
        level13_lock = (ImageView)findViewById(R.id.level13_lock);
        level14_lock = (ImageView)findViewById(R.id.level14_lock);
        level15_lock = (ImageView)findViewById(R.id.level15_lock);
        level16_lock = (ImageView)findViewById(R.id.level16_lock);
        
        Set_Click_Event();
        
        // Paints once here; onResume repaints right after with the same values, so the first
        // display sets every image twice.
        Set_Image_BG();
	}

	/**
	 * Attaches one listener per level; the listeners differ only in the level number they store
	 * and the flag field they pass.
	 */
	private void Set_Click_Event() {
		level1_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				// Stored before the lock check, so Select_Level changes even when the tapped level
				// is locked and nothing opens.
				WorldGlobleHelper.Select_Level = 1;
				Level_Click(GAME_LEVEL_1);
			}
		});
		
		level2_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 2;
				Level_Click(GAME_LEVEL_2);
			}
		});
		
		level3_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 3;
				Level_Click(GAME_LEVEL_3);
			}
		});
		
		level4_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 4;
				Level_Click(GAME_LEVEL_4);
			}
		});
		
		level5_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 5;
				Level_Click(GAME_LEVEL_5);
			}
		});
		
		level6_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 6;
				Level_Click(GAME_LEVEL_6);
			}
		});
		
		level7_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 7;
				Level_Click(GAME_LEVEL_7);
			}
		});
		
		level8_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 8;
				Level_Click(GAME_LEVEL_8);
			}
		});
		
		level9_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 9;
				Level_Click(GAME_LEVEL_9);
			}
		});
		
		level10_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 10;
				Level_Click(GAME_LEVEL_10);
			}
		});
		
		level11_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 11;
				Level_Click(GAME_LEVEL_11);
			}
		});
		
		level12_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 12;
				Level_Click(GAME_LEVEL_12);
			}
		});
		
		level13_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 13;
				Level_Click(GAME_LEVEL_13);
			}
		});
		
		level14_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 14;
				Level_Click(GAME_LEVEL_14);
			}
		});
		
		level15_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 15;
				Level_Click(GAME_LEVEL_15);
			}
		});
		
		level16_lock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);
				WorldGlobleHelper.Select_Level = 16;
				Level_Click(GAME_LEVEL_16);
			}
		});
		
	}

	/**
	 * level_state is the stored lock state of the tapped level; any value other than 1, including 0
	 * or an unexpected number, does nothing.
	 */
	protected void Level_Click(int level_state) {
		// Only an unlocked level (value 1) opens the game screen
		if(level_state==1) {
			startActivity(new Intent(SelectLevelActivity.this, FinalUnlockActivity.class));
		}
	}

	/**
	 * Sets each level view's background to the unlock drawable only when its flag is exactly 1,
	 * and to the lock drawable otherwise, so a stored 0 or 2 both show locked. Because both
	 * branches set an image, a level whose flag drops from 1 is repainted as locked on the next
	 * call.
	 */
	private void Set_Image_BG() {
		if(GAME_LEVEL_1==1) {
			level1_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level1_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_2==1) {
			level2_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level2_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_3==1) {
			level3_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level3_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_4==1) {
			level4_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level4_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_5==1) {
			level5_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level5_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_6==1) {
			level6_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level6_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_7==1) {
			level7_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level7_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_8==1) {
			level8_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level8_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_9==1) {
			level9_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level9_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_10==1) {
			level10_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level10_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_11==1) {
			level11_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level11_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_12==1) {
			level12_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level12_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_13==1) {
			level13_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level13_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_14==1) {
			level14_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level14_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_15==1) {
			level15_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level15_lock.setBackgroundResource(R.drawable.lock);
		}
		
		if(GAME_LEVEL_16==1) {
			level16_lock.setBackgroundResource(R.drawable.unlock);
		}
		else
		{
			level16_lock.setBackgroundResource(R.drawable.lock);
		}
	}

	/**
	 * Finds the banner in the current layout and requests an ad with default request settings, so
	 * it must run after setContentView.
	 */
	private void LoadAd(){
		admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view_bottom.loadAd(banner_adRequest);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner loaded in LoadAd before the activity is torn down.
		admob_banner_view_bottom.destroy();
		super.onDestroy();
	}
}
