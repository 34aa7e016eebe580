/*
 * Fills a list of the developer's other apps in the background and lets the user open one or
 * leave. onCreate wires the adapter over array_exit_apps and the listeners, then starts
 * GetExitAppListTask. That task parses the server's answer into a list of its own on a worker
 * thread, and onPostExecute copies that list into array_exit_apps on the main thread and redraws.
 */
package com.obmetra.globle.girltouchvibrator.exit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obmetra.globle.girltouchvibrator.HomeActivity;
import com.obmetra.globle.girltouchvibrator.R;
import com.obmetra.globle.girltouchvibrator.WorldGlobleClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The screen the app is left from: the developer's other apps from AdsHelper.home_static_Common,
 * each opening its store page, and an Exit button. Back returns to the home screen.
 */
public class ExitListActivity extends Activity {

	ListView exit_list;
	Button exit_btn_exit;
	/**
	 * Backing list of exit_adapter; a row click indexes it by the same position the adapter draws
	 * from.
	 */
	ArrayList<HomeStaticClass> array_exit_apps = new ArrayList<HomeStaticClass>();
	ArrayAdapter<HomeStaticClass> exit_adapter;
	/**
	 * Set before the task is started, so doInBackground can read it to drop this app's own entry.
	 */
	String app_pakage_name;

	protected ImageLoader image_loader = ImageLoader.getInstance();
	DisplayImageOptions image_loader_options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_list);

		// Set up as on the home screen; a second init of the loader is ignored.
		image_loader.init(ImageLoaderConfiguration.createDefault(ExitListActivity.this));
		// One placeholder serves loading, an empty url and a failed load; RGB_565 stores 2 bytes a
		// pixel against 4 for ARGB_8888.
		image_loader_options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.exit_loading_white)
				.showImageForEmptyUri(R.drawable.exit_loading_white)
				.showImageOnFail(R.drawable.exit_loading_white).cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		exit_list = (ListView) findViewById(R.id.exit_list);
		// Reuses the recycled row when the list passes one, inflating only otherwise, then binds
		// the item's name and icon.
		exit_adapter = new ArrayAdapter<HomeStaticClass>(this, R.layout.exit_list_item, array_exit_apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.exit_list_item, parent, false);
				HomeStaticClass app = getItem(position);
				((TextView) row.findViewById(R.id.exit_item_txt_name)).setText(app.app_name);
				image_loader.displayImage(app.app_icon_url, (ImageView) row.findViewById(R.id.exit_item_img_icon),
						image_loader_options);
				return row;
			}
		};
		exit_list.setAdapter(exit_adapter);
		exit_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WorldGlobleClass.OpenStorePage(ExitListActivity.this, array_exit_apps.get(position).app_pakage_name);
			}
		});

		exit_btn_exit = (Button) findViewById(R.id.exit_btn_exit);
		exit_btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		app_pakage_name = getPackageName();
		new GetExitAppListTask().execute();
	}

	// Reads the app list off the main thread; a failed request or answer leaves the list empty
	public class GetExitAppListTask extends AsyncTask<String, Void, ArrayList<HomeStaticClass>> {

		/**
		 * Builds its own list, so array_exit_apps is only touched on the main thread. optString
		 * yields an empty string for a missing key, so trim never meets null. A connect error, an
		 * HTTP error status or a body that is not JSON is caught and logged, and the apps parsed
		 * before it are still returned.
		 */
		@Override
		protected ArrayList<HomeStaticClass> doInBackground(String... args) {
			ArrayList<HomeStaticClass> apps = new ArrayList<HomeStaticClass>();
			try {
				RestClient client = new RestClient(AdsHelper.home_static_Common);
				client.execute(0);
				JSONArray app_jarray = new JSONObject(client.getResponse()).getJSONArray("data");
				for (int i = 0; i < app_jarray.length(); i++) {
					JSONObject app_entry = app_jarray.getJSONObject(i);
					HomeStaticClass app = new HomeStaticClass();
					app.app_name = app_entry.optString("app_name").trim();
					app.app_pakage_name = app_entry.optString("package_name").trim();
					app.app_icon_url = app_entry.optString("app_icon").trim();
					// skip this app itself
					if (!app_pakage_name.equals(app.app_pakage_name)) {
						apps.add(app);
					}
				}
			} catch (Exception e) {
				Log.e("ExitListActivity", e.toString());
			}
			return apps;
		}

		@Override
		protected void onPostExecute(ArrayList<HomeStaticClass> apps) {
			// notifyDataSetChanged is what makes the ListView redraw with the added rows.
			array_exit_apps.addAll(apps);
			exit_adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// A new home screen is started before finishing, so back leads home instead of out of the
		// app.
		startActivity(new Intent(ExitListActivity.this, HomeActivity.class));
		finish();
	}
}
