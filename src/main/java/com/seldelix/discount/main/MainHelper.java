/*
 * Abstract base activity with shared helpers: a network check, recursive file deletion, and wiping
 * the external content folder. It also runs a background update that shows a progress dialog.
 * UpdateDataTask posts DismissDialogTask to the UI thread to close that dialog. The dialog and
 * update task are static, so every instance shares them.
 */
package com.seldelix.discount.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.util.AppConfig;

import java.io.File;

public abstract class MainHelper extends BaseActivity {
	
	static final String TAG = MainHelper.class.getName();
	private File dataDir = null;

	private File filesDir = null;
	/**
	 * Set in onCreate; it stays null for any helper call made before onCreate.
	 */
	private Context context;

		static ProgressDialog progressDialog = null;
	Runnable dismissTask = new DismissDialogTask(this);
	private static Runnable updateTask;


	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public static boolean isInternetConnected(Context context) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		
		boolean isConnected;
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			isConnected = true;
		} else {
			isConnected = false;
		}
		Log.i(" Internet Connected : ", "" + isConnected);
		return isConnected;
	}
	/**
	 * Deletes children depth-first and stops at the first failed child, returning false and
	 * leaving the rest in place.
	 */
	public static boolean deleteRecursively(File folder) {
		 
		if (folder.isDirectory()) { // check if the folder is a directory and not a file
			File list[] = folder.listFiles(); // create list of files inside the folder
			for(int i=0;i<list.length;i++) {
				boolean success = deleteRecursively(new File(folder, list[i]
						.getName()));
				if (!success) {
					return false;
				}
			}
		}

		//folder is either a file or empty folder, both of which can be deleted. 
		boolean result = folder.delete();
		return result;
	}
	/**
	 * Needs AppConfig's content folder to be set; it always deletes under external storage, never
	 * internal storage.
	 */
	public void init() {
		try {
			File contentDir = new File(Environment.getExternalStorageDirectory(),  AppConfig.getContentFolder());
			if(contentDir.exists()) {
				deleteRecursively(contentDir);
			}
		} catch (Exception e) {
			// context is null if this runs before onCreate.
			new ErrorDialogException(e, context);
		}
	}
	/**
	 * Starts a background task and shows a progress dialog that the task
	 * dismisses.
	 */
	public void updateData() {
		// If this runs on the UI thread, the posted dismiss cannot run until it returns, by which
		// time progressDialog is assigned.
		if (isInternetConnected(this)) {
			updateTask = new UpdateDataTask(this);
			new Thread(null, updateTask, "LoadMainMenuBackground").start();
			progressDialog = ProgressDialog.show(this, "Please wait...",
					"Updating data ...", true, true);

		} else {
			Toast.makeText(this, "Sorry , No Internet Connectivity",
					Toast.LENGTH_LONG).show();
		}

	}
	
	public void storeScreenDensity() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppConfig.setScreenDensity(String.valueOf(metrics.densityDpi));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	}
