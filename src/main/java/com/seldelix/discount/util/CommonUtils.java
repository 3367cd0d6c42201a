/*
 * Static helpers shared by the screens: bitmap loading and scaling, toasts, alerts, one wait
 * dialog, a status-bar notification, zip extraction, a network check, the app version name, and
 * intents that start the message, download and main activities. The static progressDialog field
 * holds the wait dialog, so showWaitDialog and dismissProgress act on the same dialog for every
 * caller.
 */
package com.seldelix.discount.util;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.seldelix.discount.custom.ErrorDialogException;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.Main;
import com.seldelix.discount.main.StringIds;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

public class CommonUtils {
	public static AlertDialog progressDialog = null;
	/**
	 * Every notification uses this id, so a new one replaces the previous one instead of being
	 * added beside it.
	 */
	private static int NOTIFICATION_ID = 1;

	public static Bitmap scaleBitmapToView(String imagePath, View view) {

		Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
		System.out.println("ssssss : " + view.getWidth() + " dddddddddd : " + view.getHeight());
		// The view must already be laid out, because createScaledBitmap rejects a zero width or
		// height. The image is stretched to the view's exact size without keeping its aspect
		// ratio.
		return Bitmap.createScaledBitmap(myBitmap, view.getWidth(), view.getHeight(), true);
	}

	public static void dismissProgress() {
		if (progressDialog != null) {

			// Clearing the field after dismissing lets the next showWaitDialog start fresh and
			// makes a second call do nothing.
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static void showToast(Context context, int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
	}

	public static void showAlert(Context context, String title,
			String messageText) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(messageText);

		DismissListener dl = new DismissListener();
		// The OK button only closes the dialog.
		builder.setPositiveButton(StringIds.ok, dl);
		builder.show();

	}

	public static void showNotification(Context context, String title, String contentTitle, String text) {

		Notification notification = new Notification(DrawableIds.icon, title,
				System.currentTimeMillis());

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(context, Main.class);
		// Tapping the notification starts Main.
		PendingIntent activity = PendingIntent.getActivity(context, 0, intent,
				0);
		// The builder recovered from the basic notification keeps its icon, ticker text and time.
		// The title, text and tap action are then set on it.
		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title)
				.setContentText(text).setContentIntent(activity).build();
		notificationManager.notify(NOTIFICATION_ID, notification);

	}

	public static void unzip(InputStream is, File destDirectory,
			String zipFileName) throws IOException {
		FileOutputStream fos = null;

		// The inner folder is named after the zip file without its extension, so content.zip gives
		// content. A name without a dot makes lastIndexOf return -1, and substring then throws.
		String folderName = zipFileName.substring(0, zipFileName
				.lastIndexOf('.'));
		File innerFolder = new File(destDirectory.getAbsolutePath()
				+ File.separator + folderName);
		if (!innerFolder.exists() || innerFolder.isFile()) {
			// mkdir creates only the last level, so destDirectory must already exist.
			innerFolder.mkdir();
		}

		ZipInputStream zipInputStream = null;

		try {

			zipInputStream = new ZipInputStream(new BufferedInputStream(is));

			ZipEntry entry;
			while ((entry = zipInputStream.getNextEntry()) != null) {

				// settings files go to the destination root, the rest into the inner folder
				File entryFile;
				// For example, settings.xml goes to destDirectory/settings.xml, while images/a.png
				// goes to destDirectory/content/images/a.png.
				if (entry.getName().startsWith("settings")) {

					entryFile = resolveZipEntry(destDirectory, entry.getName());
				} else

					entryFile = resolveZipEntry(innerFolder, entry.getName());
				// folder entries only make their folder; a file's folders are made before it
				if (entry.isDirectory()) {
					entryFile.mkdirs();
					continue;
				}
				// A zip may list a file before its folders, so the parent folders are made here.
				entryFile.getParentFile().mkdirs();
				// false truncates any existing file, so extracted files replace older ones.
				fos = new FileOutputStream(entryFile, false);

				// Copies only the current entry, because the zip stream reports end of input at
				// the end of each entry.
				IOUtils.copy(zipInputStream, fos);
				fos.flush();
				fos.close();
			}

		} finally {
			if (fos != null) {
				fos.close();
			}

			if (zipInputStream != null) {
				// Closing the zip stream also closes the caller's input stream.
				zipInputStream.close();
			}
		}

	}

	/**
	 * Builds the path of an entry under baseDir and rejects it unless its canonical form stays
	 * inside baseDir. For example, the entry ../x resolves to baseDir's parent and throws
	 * IOException.
	 */
	private static File resolveZipEntry(File baseDir, String entryName)
			throws IOException {
		File target = new File(baseDir.getAbsolutePath() + File.separator
				+ entryName);
		String basePath = baseDir.getCanonicalPath();
		// The trailing separator stops a sibling folder such as /data/content2 from passing as
		// inside /data/content.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!target.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Zip entry outside target directory: "
					+ entryName);
		}
		return target;
	}

	public static void logDebug(String message) {
		// Writes to standard output with a fixed prefix, not to the Android log.
		System.out.println("^^^^^^^^^^^ DISOUNT LOG : " + message);
	}

	public static boolean isNetworkConnected(Context context) {

		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network gives null, which counts as not connected, and so does a network that
		// is still connecting.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnected()) {
				isConnected = true;
			}
		}

		Log.i(" Internet Connected : ", isConnected + "");

		return isConnected;
	}

	public static Bitmap decodeBitmapFile(String fileName) {

		return BitmapFactory.decodeFile(fileName);
	}
	public static String getAppVersionName(Context context) {


		PackageInfo info = null;

		try {
			// Flag 0 requests no extra package details, since only versionName is read.
			info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			new ErrorDialogException(e, context);
		}

		
		return info.versionName;
	}

	public static void openMessageActivity(Context context,
			int messageType) {

		Intent intent = new Intent(context, Message.class);
		intent.putExtra(AppConstants.KEY_MESSAGE_TYPE, messageType);
		context.startActivity(intent);
	}

	public static Bitmap decodeScaledBitmap(String fileName) {

		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Sample size 2 decodes every second pixel in each direction, so a 1000 x 800 image comes
		// back as 500 x 400 and uses a quarter of the memory. The result is null if the file
		// cannot be decoded.
		options.inSampleSize = 2;

		bitmap = BitmapFactory.decodeFile(fileName, options);

		return bitmap;
	}
	
	public static void restartApp(Context context) {
		Intent intent = new Intent(context, Main.class);
		intent.putExtra(AppConstants.KEY_KILL_APP, true);

		// CLEAR_TOP finishes the activities above an existing Main instance in the task, so that
		// Main receives this intent.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void openDownloadActivity(Context context,int dataType) {
		Intent intent = new Intent(context, DownloadActivity.class);
		intent.putExtra(AppConstants.KEY_DOWNLOAD_DATA, dataType);
		context.startActivity(intent);
	}

	public static View inflateLayout(Context context, int layoutId) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent given, the layout attributes of the root element are not applied.
		View layout = inflater.inflate(layoutId, null);
		return layout;
	}

	public static void showWaitDialog(Context context) {
		
		
		// Any wait dialog still showing is dismissed first, so this helper never shows more than
		// one at a time.
		if(CommonUtils.progressDialog != null)
		{
			CommonUtils.progressDialog.dismiss();
			CommonUtils.progressDialog = null;
		}
		// The dialog has a title and an icon but no buttons. It stays until dismissProgress is
		// called or the user cancels it.
		CommonUtils.progressDialog = new AlertDialog.Builder(context).create();
		CommonUtils.progressDialog.setTitle("Please wait...");
		CommonUtils.progressDialog.setIcon(DrawableIds.icon);
		CommonUtils.progressDialog.show();
	}
}
