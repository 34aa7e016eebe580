/*
 * Runs the app's home screen: three image buttons and a privacy link open other screens, and a
 * bottom section shows up to four promoted apps in random order, fetched from a server URL chosen
 * by the device time zone. onCreate picks that URL with Get_Link, then starts
 * GetHomeStaticLeftTask, whose worker thread fills array_home_static_left and posts message 0 to
 * data_handler. Handling message 0 on the main thread fills the slots and then starts
 * GetAdStaticLinkTask, which posts message 1 so the handler can copy the first ad link into
 * AdsHelper for the footer. Back either opens the exit list screen when online or needs two
 * presses within two seconds when offline.
 */
package com.obmetra.globle.girltouchvibrator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obmetra.globle.girltouchvibrator.exit.AdStaticLink;
import com.obmetra.globle.girltouchvibrator.exit.AdsHelper;
import com.obmetra.globle.girltouchvibrator.exit.ExitListActivity;
import com.obmetra.globle.girltouchvibrator.exit.HomeStaticClass;
import com.obmetra.globle.girltouchvibrator.exit.RestClient;

import java.util.ArrayList;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Owns both background tasks and the handler they post to, so the lists and slot strings below are
 * written on worker threads or inside handleMessage and read by click listeners on the main
 * thread.
 */
public class HomeActivity extends Activity {

    String TAG = "HomeActivity ::";
    ImageView start_img, setting_img, rate_img,img_privacy_policy;
    Animation push_animation;
    AdView admob_banner_view;
    AdRequest banner_adRequest;
    // for Static Ad
    RelativeLayout rel_home_static_main;
    RelativeLayout rel_home_static1, rel_home_static2, rel_home_static3, rel_home_static4;
    ImageView img_home_static1, img_home_static2, img_home_static3, img_home_static4, img_ads_footer;
    TextView txt_home_static1, txt_home_static2, txt_home_static3, txt_home_static4,
            homestatic_lbl_header, homestatic_lbl_footer, txt_ad_header, txt_ad_message;
    Button btn_ad_yes, btn_ad_no;
    RelativeLayout homestatic_footer_layout;
    GetHomeStaticLeftTask get_home_static_left_task;
    GetAdStaticLinkTask get_Ad_static_link_task;
    public static Activity home_activity= null;
    // for Ads
    String static_app_name1, static_app_name2, static_app_name3, static_app_name4, static_app_pakage1,
            static_app_pakage2, static_app_pakage3, static_app_pakage4, static_app_icon_url1, static_app_icon_url2, static_app_icon_url3, static_app_icon_url4,
            ad_header, ad_message, Set_Link, app_pakage_name;

    HomeStaticClass home_static_left_data;
    AdStaticLink home_ad_left_link;
    // the static classes
    ArrayList<HomeStaticClass> array_home_static_left = new ArrayList<HomeStaticClass>();
    /**
     * Filled by GetAdStaticLinkTask; only its first entry is ever used, in handler case 1.
     */
    ArrayList<AdStaticLink> array_ad_static_link = new ArrayList<AdStaticLink>();
    // for Random Number Generation
    ArrayList<Integer> arr;
    Dialog ad_conform_dialog;

    /**
     * Assigned in onCreate before setupBottomView, which applies it to the header, footer and slot
     * labels; reversing that order would apply a typeface that has not yet been created.
     */
    public static Typeface font_type;

    /**
     * The shared loader singleton; it must be initialised (done in onCreate) before any
     * displayImage call in the handler.
     */
    protected ImageLoader image_loader = ImageLoader.getInstance();
    DisplayImageOptions image_loader_options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        home_activity= new HomeActivity();
        push_animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.button_push);

        font_type = Typeface.createFromAsset(getAssets(), WorldGlobleHelper.app_font_path);

        image_loader.init(ImageLoaderConfiguration.createDefault(HomeActivity.this));
        // One placeholder drawable covers loading, an empty URI and a failed load; images are
        // cached in memory and on disc, and RGB_565 stores two bytes per pixel with no alpha.
        image_loader_options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.exit_loading_white)
                .showImageForEmptyUri(R.drawable.exit_loading_white)
                .showImageOnFail(R.drawable.exit_loading_white).cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // set Bottom View
        setupBottomView();
        // to get static Link
        Get_Link();
        // Get Data from Server (Ads Part)
        if (WorldGlobleClass.isOnline(HomeActivity.this)) {
            // Get_Link above must run first because doInBackground builds its RestClient from
            // Set_Link. Offline, neither request is made, so the bottom section stays invisible
            // and AdsHelper.static_ad_link keeps whatever value it already held.
            get_home_static_left_task = new GetHomeStaticLeftTask();
            get_home_static_left_task.execute();
        }

        // AdMob Ads Code Start
        LoadAd();
        // AdMob Ads Code End

        start_img = (ImageView) findViewById(R.id.start_img);
        // Each button plays the shared push animation on the tapped view and starts its screen at
        // once, without waiting for the animation to end.
        start_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                Intent select_level = new Intent(HomeActivity.this, SelectLevelActivity.class);
                startActivity(select_level);
            }
        });

        setting_img = (ImageView) findViewById(R.id.setting_img);
        setting_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                Intent setting = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(setting);
            }
        });

        rate_img = (ImageView) findViewById(R.id.rate_img);
        rate_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // Rating is delegated entirely to WorldGlobleClass.RateApp with this activity as
                // context.
                WorldGlobleClass.RateApp(HomeActivity.this);
            }
        });

        img_privacy_policy = (ImageView) findViewById(R.id.img_privacy_policy);
        img_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                PrivacyPolicyScreen();
            }
        });


    }

    /**
     * The slide transition is set right after startActivity so it applies to this launch.
     */
    protected void PrivacyPolicyScreen() {
        Intent privacyactivity = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
        startActivity(privacyactivity);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    /**
     * The banner loaded here is the one destroyed in onDestroy.
     */
    private void LoadAd() {
        // AdMob Ads Code Start
        admob_banner_view = (AdView) findViewById(R.id.main_adView);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view.loadAd(banner_adRequest);
        // AdMob Ads Code End
    }

    // get the Time Zone
    private void Get_Link() {
        // Both India IDs are checked before the prefix split because they start with "Asia" and
        // would otherwise take the Asia link. Other IDs are cut at the first slash:
        // "America/New_York" gives "America" and the USA link; "Europe/Paris" gives the Europe
        // link; an ID with no slash such as "UTC" comes back whole and falls to the common link.
        String cTime = TimeZone.getDefault().getID();
        if (cTime.equals("Asia/Kolkata") || cTime.equals("Asia/Calcutta")) {
            Log.e("Time Zone :: ", cTime);
            Set_Link = AdsHelper.home_static_Indai;

        } else {
            String mainTimeZome = getMainTimeZone(cTime);
            if (mainTimeZome.equals("Asia")) {
                Log.e("Time Zone :: ", mainTimeZome);
                Set_Link = AdsHelper.home_static_Asia;
            } else if (mainTimeZome.equals("America")) {
                Log.e("Time Zone :: ", mainTimeZome);
                Set_Link = AdsHelper.home_static_USA;
            } else if (mainTimeZome.equals("Europe")) {
                Log.e("Time Zone :: ", mainTimeZome);
                Set_Link = AdsHelper.home_static_Europe;
            } else {
                Log.e("Time Zone :: ", mainTimeZome);
                Set_Link = AdsHelper.home_static_Common;
            }
        }

    }

    // get the main TimeZone
    static String getMainTimeZone(String str) {
        // Handle null case specially.

        if (str == null)
            return null;

        // Get position of first '/'.
        int pos = str.indexOf("/");

        // If there wasn't any '/' just return the string as is.
        if (pos == -1)
            return str;

        // Otherwise return the string up to that slash, the region prefix.
        return str.substring(0, pos);
    }

    // Set Intialize Bottom Static App View
    private void setupBottomView() {

        // Looks up the four slot views, header, footer and footer image, and applies the app font
        // to the labels; nothing here shows data, that happens in handler case 0.
        rel_home_static_main = (RelativeLayout) findViewById(R.id.home_static_layout);

        rel_home_static1 = (RelativeLayout) findViewById(R.id.homestatic_app_layout_1);
        img_home_static1 = (ImageView) findViewById(R.id.homestatic_img_icon_1);
        txt_home_static1 = (TextView) findViewById(R.id.homestatic_txt_app_name_1);

        rel_home_static2 = (RelativeLayout) findViewById(R.id.homestatic_app_layout_2);
        img_home_static2 = (ImageView) findViewById(R.id.homestatic_img_icon_2);
        txt_home_static2 = (TextView) findViewById(R.id.homestatic_txt_app_name_2);

        rel_home_static3 = (RelativeLayout) findViewById(R.id.homestatic_app_layout_3);
        img_home_static3 = (ImageView) findViewById(R.id.homestatic_img_icon_3);
        txt_home_static3 = (TextView) findViewById(R.id.homestatic_txt_app_name_3);

        rel_home_static4 = (RelativeLayout) findViewById(R.id.homestatic_app_layout_4);
        img_home_static4 = (ImageView) findViewById(R.id.homestatic_img_icon_4);
        txt_home_static4 = (TextView) findViewById(R.id.homestatic_txt_app_name_4);

        homestatic_lbl_header = (TextView) findViewById(R.id.homestatic_lbl_header);
        homestatic_lbl_footer = (TextView) findViewById(R.id.homestatic_lbl_footer);
        img_ads_footer = (ImageView) findViewById(R.id.homestatic_img_footer);
        homestatic_footer_layout = (RelativeLayout) findViewById(R.id.homestatic_footer_layout);

        homestatic_lbl_header.setTypeface(font_type);
        homestatic_lbl_footer.setTypeface(font_type);
        txt_home_static1.setTypeface(font_type);
        txt_home_static2.setTypeface(font_type);
        txt_home_static3.setTypeface(font_type);
        txt_home_static4.setTypeface(font_type);

        // INVISIBLE keeps the section's layout space while hidden; handleMessage makes it VISIBLE
        // only when at least one app was loaded.
        rel_home_static_main.setVisibility(View.INVISIBLE);

        // The name and package are read when the slot is tapped, not when the listener is set, so
        // each tap uses the values the latest message 0 wrote into the static_app fields.
        rel_home_static1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_name = static_app_name1.trim();
                String pakageName = static_app_pakage1.trim();
                GotoAppStoreDialog(app_name, pakageName);
            }
        });

        rel_home_static2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_name = static_app_name2.trim();
                String pakageName = static_app_pakage2.trim();
                GotoAppStoreDialog(app_name, pakageName);
            }
        });

        rel_home_static3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_name = static_app_name3.trim();
                String pakageName = static_app_pakage3.trim();
                GotoAppStoreDialog(app_name, pakageName);
            }
        });

        rel_home_static4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_name = static_app_name4.trim();
                String pakageName = static_app_pakage4.trim();
                GotoAppStoreDialog(app_name, pakageName);
            }
        });

        // Opens whatever AdsHelper.static_ad_link holds at tap time, which handler case 1 may have
        // replaced with the server value; any exception from parsing or launching is printed and
        // the tap does nothing visible.
        homestatic_footer_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent proIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsHelper.static_ad_link));
                    startActivity(proIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Ask before opening the given app in the Play Store
    public void GotoAppStoreDialog(String dialog_header, final String pakageName) {

        // A new dialog is built on every call and stored in ad_conform_dialog; the yes and no
        // listeners dismiss through that field, so they act on the most recently shown dialog.
        ad_conform_dialog = new Dialog(HomeActivity.this, R.style.TransparentBackground);
        ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ad_conform_dialog.setContentView(R.layout.dialog_conform);
        btn_ad_yes = (Button) ad_conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        btn_ad_no = (Button) ad_conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        txt_ad_header = (TextView) ad_conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        txt_ad_message = (TextView) ad_conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        // This local typeface shadows the static font_type field, so the dialog uses the Roboto
        // path from AdsHelper while the home screen keeps the app font.
        Typeface font_type = Typeface.createFromAsset(getAssets(), AdsHelper.roboto_font_path);
        btn_ad_yes.setTypeface(font_type);
        btn_ad_no.setTypeface(font_type);
        txt_ad_header.setTypeface(font_type);
        txt_ad_message.setTypeface(font_type);

        ad_header = dialog_header;
        // With a name "Foo" the message reads "Are you sure you want to open Foo in Play Store?".
        ad_message = "Are you sure you want to open " + dialog_header + " in Play Store?";

        txt_ad_header.setText(ad_header);
        txt_ad_message.setText(ad_message);

        btn_ad_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent proIntent;
                    proIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + pakageName));
                    startActivity(proIntent);
                    ad_conform_dialog.dismiss();

                } catch (ActivityNotFoundException anfe) {
                    Intent proIntent;
                    proIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + pakageName));
                    startActivity(proIntent);
                    ad_conform_dialog.dismiss();

                }
            }
        });

        btn_ad_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_conform_dialog.dismiss();
            }
        });

        ad_conform_dialog.show();
    }

    // get Home Static App Data from Web Server on Seprate Thread
    public class GetHomeStaticLeftTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so this package name is
            // ready when the loop compares against it.
            app_pakage_name = getApplicationContext().getPackageName().trim();
        }

        @Override
        public String doInBackground(String... args) {
            // The response is parsed as a JSON object whose "data" array lists apps; a parse
            // failure is logged and leaves json_root null, which the checks below turn into an
            // empty result.
            try {
                array_home_static_left.clear();
                RestClient client = new RestClient(Set_Link);
                client.execute(0);
                String response = client.getResponse();
                JSONObject json_root = null;
                try {
                    json_root = new JSONObject(response);
                } catch (Exception e) {
                    Log.e("JSON", e.toString());
                }
                if (json_root == null) {
                    // With the list left empty, message 0 hides the four slots and still starts
                    // the ad link request.
                    data_handler.sendMessage(data_handler.obtainMessage(0));
                    return null;
                }
                // optJSONArray returns null both when "data" is missing and when it is not an
                // array; either case sends message 0 with the list still empty.
                JSONArray ad_jobj = json_root.optJSONArray("data");
                if (ad_jobj == null) {
                    data_handler.sendMessage(data_handler.obtainMessage(0));
                    return null;
                }

                // optString yields an empty string for a missing key, so an entry without
                // "app_icon" is still added and its slot is later hidden by the empty-icon check
                // in the handler.
                for (int i = 0; i < ad_jobj.length(); i++) {
                    JSONObject ad_entries = ad_jobj.optJSONObject(i);
                    home_static_left_data = new HomeStaticClass();
                    String app_name = ad_entries.optString("app_name");
                    String app_pakage_name = ad_entries.optString("package_name");
                    String app_icon_url = ad_entries.optString("app_icon");
                    // skip this app itself
                    if (!HomeActivity.this.app_pakage_name.equals(app_pakage_name)) {
                        home_static_left_data.app_name = app_name;
                        home_static_left_data.app_pakage_name = app_pakage_name;
                        home_static_left_data.app_icon_url = app_icon_url;
                        array_home_static_left.add(home_static_left_data);
                    }
                }
                // Sent from the worker thread; data_handler was created on the main thread with
                // the activity, so handleMessage runs there and may touch views.
                data_handler.sendMessage(data_handler.obtainMessage(0));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
        }
    }

    // get Static Ad Link from Web Server on Seprate Thread
    public class GetAdStaticLinkTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... args) {
            try {
                array_ad_static_link.clear();
                // Same shape as the home task but against AdsHelper.ad_policy_link, reading
                // ad_name and ad_link from each "data" entry.
                RestClient client = new RestClient(AdsHelper.ad_policy_link);
                client.execute(0);
                String response = client.getResponse();
                JSONObject json_root = null;
                try {
                    json_root = new JSONObject(response);
                } catch (Exception e) {
                    Log.e("JSON", e.toString());
                }
                if (json_root == null) {
                    // Message 99 has no case in the handler and lands in default, so a failed ad
                    // link request changes nothing.
                    data_handler.sendMessage(data_handler.obtainMessage(99));
                    return null;
                }
                JSONArray ad_jobj = json_root.optJSONArray("data");
                if (ad_jobj == null) {
                    data_handler.sendMessage(data_handler.obtainMessage(99));
                    return null;
                }

                for (int i = 0; i < ad_jobj.length(); i++) {
                    JSONObject ad_entries = ad_jobj.optJSONObject(i);
                    home_ad_left_link = new AdStaticLink();
                    String ad_name = ad_entries.optString("ad_name");
                    String ad_link = ad_entries.optString("ad_link");
                    home_ad_left_link.ad_name = ad_name;
                    home_ad_left_link.ad_link = ad_link;
                    array_ad_static_link.add(home_ad_left_link);

                }
                // Sent only after the loop has added every entry, so case 1 always sees the
                // finished list.
                data_handler.sendMessage(data_handler.obtainMessage(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    // 0: home static app list loaded, 1: static ad link loaded
    private Handler data_handler = new Handler() {
        // Message 0 fills the promo slots and chains the ad link request; message 1 publishes the
        // first ad link; every other code is ignored.
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        if (array_home_static_left.size() > 0) {
                            rel_home_static_main.setVisibility(View.VISIBLE);
                            int len = array_home_static_left.size();
                            Random random = new Random();
                            arr = new ArrayList<Integer>();
                            // Loop till the ArrayList holds every index once in random order
                            for (int i = 0; i < len; i++) {
                                // Builds a random permutation by rejection: draw an index, keep it
                                // if unseen, otherwise decrement i to repeat the step. For len 3,
                                // draws 2, 2, 0, 1 give arr [2, 0, 1], the second 2 being
                                // rejected. The loop ends only once every index from 0 to len - 1
                                // has been drawn.
                                int next = random.nextInt(len);
                                if (!arr.contains(next)) {
                                    arr.add(next);
                                } else {
                                    i--;
                                }
                            }

                            Log.e("Left Random No ::", String.valueOf(arr.get(0)));
                            // Name, package and icon are trimmed and kept in fields because the
                            // slot click listeners read them later.
                            static_app_name1 = array_home_static_left.get(arr.get(0)).app_name.trim();
                            static_app_pakage1 = array_home_static_left.get(arr.get(0)).app_pakage_name.trim();
                            static_app_icon_url1 = array_home_static_left.get(arr.get(0)).app_icon_url.trim();

                            txt_home_static1.setText(static_app_name1);
                            // An entry with an empty icon URL hides its slot even though its name
                            // was just set into the label.
                            if (static_app_icon_url1.length() > 0) {
                                rel_home_static1.setVisibility(View.VISIBLE);
                                image_loader.displayImage(static_app_icon_url1, img_home_static1, image_loader_options);
                            } else {
                                rel_home_static1.setVisibility(View.GONE);
                            }

                        } else {
                            // With an empty list every slot is GONE and the whole section stays
                            // INVISIBLE as set in setupBottomView.
                            rel_home_static1.setVisibility(View.GONE);
                        }

                        // Reaching this branch means the size is at least 2, so the first branch
                        // already built arr and arr.get(1) exists.
                        if (array_home_static_left.size() > 1) {
                            rel_home_static_main.setVisibility(View.VISIBLE);
                            Log.e("Right Random No ::", String.valueOf(arr.get(1)));
                            static_app_name2 = array_home_static_left.get(arr.get(1)).app_name.trim();
                            static_app_pakage2 = array_home_static_left.get(arr.get(1)).app_pakage_name.trim();
                            static_app_icon_url2 = array_home_static_left.get(arr.get(1)).app_icon_url.trim();

                            txt_home_static2.setText(static_app_name2);

                            if (static_app_icon_url2.length() > 0) {
                                rel_home_static2.setVisibility(View.VISIBLE);
                                image_loader.displayImage(static_app_icon_url2, img_home_static2, image_loader_options);
                            } else {
                                rel_home_static2.setVisibility(View.GONE);
                            }

                        } else {
                            rel_home_static2.setVisibility(View.GONE);
                        }


                        // Same pattern for slot 3, taken from arr.get(2) when at least three apps
                        // were loaded.
                        if (array_home_static_left.size() > 2) {
                            rel_home_static_main.setVisibility(View.VISIBLE);
                            Log.e("Right Random No ::", String.valueOf(arr.get(2)));
                            static_app_name3 = array_home_static_left.get(arr.get(2)).app_name.trim();
                            static_app_pakage3 = array_home_static_left.get(arr.get(2)).app_pakage_name.trim();
                            static_app_icon_url3 = array_home_static_left.get(arr.get(2)).app_icon_url.trim();

                            txt_home_static3.setText(static_app_name3);

                            if (static_app_icon_url3.length() > 0) {
                                rel_home_static3.setVisibility(View.VISIBLE);
                                image_loader.displayImage(static_app_icon_url3, img_home_static3, image_loader_options);
                            } else {
                                rel_home_static3.setVisibility(View.GONE);
                            }

                        } else {
                            rel_home_static3.setVisibility(View.GONE);
                        }



                        // Same pattern for slot 4; entries beyond the fourth position of arr are
                        // never shown.
                        if (array_home_static_left.size() > 3) {
                            rel_home_static_main.setVisibility(View.VISIBLE);
                            Log.e("Right Random No ::", String.valueOf(arr.get(3)));
                            static_app_name4 = array_home_static_left.get(arr.get(3)).app_name.trim();
                            static_app_pakage4 = array_home_static_left.get(arr.get(3)).app_pakage_name.trim();
                            static_app_icon_url4 = array_home_static_left.get(arr.get(3)).app_icon_url.trim();

                            txt_home_static4.setText(static_app_name4);

                            if (static_app_icon_url4.length() > 0) {
                                rel_home_static4.setVisibility(View.VISIBLE);
                                image_loader.displayImage(static_app_icon_url4, img_home_static4, image_loader_options);
                            } else {
                                rel_home_static4.setVisibility(View.GONE);
                            }

                        } else {
                            rel_home_static4.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        // Any exception while filling slots hides the entire section rather than
                        // leaving it partly filled.
                        rel_home_static_main.setVisibility(View.INVISIBLE);
                    }

                    // Runs whether or not apps were loaded, since the home task sends message 0 on
                    // both success and empty results; the ad link request therefore always follows
                    // the app list request and never runs alongside it.
                    try {
                        if (WorldGlobleClass.isOnline(HomeActivity.this)) {
                            get_Ad_static_link_task = new GetAdStaticLinkTask();
                            get_Ad_static_link_task.execute();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (array_ad_static_link.size() > 0) {
                            // Only the first entry is used; its trimmed name and link go into
                            // static AdsHelper fields, which the footer click reads.
                            AdsHelper.static_ad_name = array_ad_static_link.get(0).ad_name.trim();
                            AdsHelper.static_ad_link = array_ad_static_link.get(0).ad_link.trim();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // Exit Code on Online
    @Override
    public void onBackPressed() {

        // Online, back opens the exit list screen; offline, it falls to the double-press rule.
        if (WorldGlobleClass.isOnline(HomeActivity.this)) {
            ExitScreen();
        } else {
            OnBackSelect();
        }
    }

    // for Exit Screen
    private void ExitScreen() {
        Intent exit_list = new Intent(HomeActivity.this, ExitListActivity.class);
        startActivity(exit_list);
        // Finishing here means back from the exit list screen does not return to this activity.
        this.finish();
    }

    // press back twice to exit
    private void OnBackSelect() {
        // The first press sets the flag and shows a toast; a second press while the flag is still
        // set finishes. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the
        // toast again because the flag was reset at 2000 ms.
        if (doubleBackToExitPressedOnce) {
            this.finish();
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The reset is posted to a handler on the main thread, so it runs on the same thread that
        // reads the flag in OnBackSelect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    // Exit Variable
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, releasing the ad view that LoadAd
        // created.
        admob_banner_view.destroy();
        super.onDestroy();
    }

}
