package com.seldelix.discount.main;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.seldelix.catalog.sync.CatalogManager;
import com.seldelix.catalog.sync.Catalog;
import com.seldelix.catalog.sync.Downloader;
import com.seldelix.discount.custom.TextProgressBar;
import com.seldelix.discount.database.AppProperties;
import com.seldelix.discount.database.DbConstants;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;

import java.io.File;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

/**
 * <h4>Class summary</h4><br/>
 * This class downloads the catalog content into the content directory and
 * removes the categories that are no longer listed in the downloaded
 * settings.<br>
 *
 *
 */

public class ContentDownloader {
	/**
	 * Location codes accepted by prepareContentDir.
	 */
	private static final int LOCATION_EXTERNAL = 1;
	private static final int LOCATION_INTERNAL = 2;
	private static final String TAG = ContentDownloader.class.getName();

	boolean storageReadable = false; // Initialized to false
	boolean storageWritable = false;
	private File baseDir = null;
	private File contentDir = null;
	private Context context = null;
	Downloader downloader = null;
	TextProgressBar progressBar = null;

	private boolean forceDownload = false;

	private Timer progressTimer;

	/**
	 * The progressBar may be null or valid(non null) depending on the caller.
	 * When it is not null it is updated while the content is downloaded.
	 * The progressTimer, if given, is cancelled when the download fails.
	 *
	 * @param context
	 * @param progressBar
	 * @param forceDownload
	 * @param progressTimer
	 */
	public ContentDownloader(Context context, TextProgressBar progressBar,
			boolean forceDownload, Timer progressTimer) {
		this.context = context;
		this.progressBar = progressBar;
		this.forceDownload = forceDownload;
		this.progressTimer = progressTimer;

	}

	/**
	 * This method checks the state of the external storage and invokes
	 * prepareContentDir().<br>
	 * When the external storage is not writable it calls prepareContentDir()
	 * with LOCATION_INTERNAL.
	 */
	private void checkStorage(boolean forceReadResourceData) {
		// Only a read-write mounted volume selects external storage. Read-only and every other
		// state fall back to the app's internal files directory.
		String state = Environment.getExternalStorageState();
		Log.d(TAG, "Inside checkExternalStorageState");
		try {
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// We can read and write the media
				storageWritable = true;
				storageReadable = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				// We can only read the media
				storageReadable = true;
				storageWritable = false;
			} else {
				// Something else is wrong. It may be one of many other states,
				// but
				// all we need
				// to know is we can neither read nor write
				storageWritable = false;
				storageReadable = false;
			}

			if (storageReadable && storageWritable) {
				prepareContentDir(LOCATION_EXTERNAL, forceReadResourceData);
			} else {
				prepareContentDir(LOCATION_INTERNAL, forceReadResourceData);
			}
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage(), ex);
		}
	}

	/**
	 * checkStorage must run first, because it sets the cache directory that every path below uses.
	 * The old settings.xml is read before fetchCatalog, which is given the same file name.
	 */
	public void downloadContent() {
		downloader = new Downloader();
		checkStorage(true);
		String url = context.getString(StringIds.URL_STR);
	try {
		
				Channel oldSettingsXml = null;
				File localSettingsXml = new File(AppConfig
						.getCacheDirectory().getAbsolutePath()
						+ File.separator + AppConstants.SETTINGS_FILE);
				if (localSettingsXml.exists()) {
					oldSettingsXml = CatalogManager.readCategory(
							AppConfig.getCacheDirectory().getAbsolutePath(),
							AppConstants.SETTINGS_FILE);
				}

				Catalog catalog = new CatalogManager().fetchCatalog(url,
						AppConfig.getCacheDirectory().getAbsolutePath(),
						forceDownload, AppConfig.getDensityName(),
						AppConstants.SETTINGS_FILE);

				// Categories still in the fetched catalog are removed from the old list, matched
				// by equals. For example, old A,B,C and new A,C leaves B.
				for (Category remoteCategory : catalog.getRoot().getItems()) {
					if (oldSettingsXml != null) {
						if (oldSettingsXml.getItems().contains(
								remoteCategory)) {
							oldSettingsXml.getItems()
									.remove(remoteCategory);

						}
					}
				}

				if (oldSettingsXml != null) {
					for (Category deletedCategory : oldSettingsXml
							.getItems()) {
						CommonUtils.logDebug("Deleting file "+AppConfig.getCacheDirectory().getAbsolutePath()
								+ File.separator
								+ deletedCategory.getId());
						// Deletes each leftover category's entry and its matching .xml file.
						FileUtils.forceDelete(new File(AppConfig.getCacheDirectory().getAbsolutePath()
								+ File.separator
								+ deletedCategory.getId()));
						new File(AppConfig.getCacheDirectory().getAbsolutePath()
								+ File.separator
								+ deletedCategory.getId() + ".xml").delete();
					}
				}

				if (progressBar != null) {
					progressBar.setDownloader(downloader);
					// Example: computeCount 40 with 5 root items gives a total of 46.
					progressBar.setTotalNoOfFiles(catalog.computeCount()
							+ (catalog.getRootItemCount() + 1));
					progressBar.setSettingsXMLFileSize(catalog
							.getRootItemCount());
				}
				// The progress bar must already hold this downloader before syncing starts.
				downloader.syncItems(catalog, AppConfig.getCacheDirectory()
						.getAbsolutePath(), url, AppConfig.getDensityName(),
						forceDownload);
				// Reached only when the sync completes without throwing. launchMainMenu relies on
				// this value.
				AppConfig.setCatalog(catalog);

			} catch (Exception ex) {

				// Failures are not rethrown. Callers can only see them through getCatalog.
				if(progressTimer != null) {
					progressTimer.cancel();
					progressTimer = null;
				}
				ex.printStackTrace();
			}

	}

	/**
	 * This Method creates the contentDirectory depending on the location code
	 * not on the resources available.
	 *
	 * @param location LOCATION_EXTERNAL or LOCATION_INTERNAL
	 */

	public void prepareContentDir(int location,
			boolean forceReadResourceData) {

		// An unknown location code leaves baseDir unchanged.
		try {
			switch (location) {
			case LOCATION_EXTERNAL:
				baseDir = Environment.getExternalStorageDirectory();
				break;
			case LOCATION_INTERNAL:
				baseDir = context.getFilesDir();
				break;
			default:
				break;
			}
			contentDir = new File(baseDir, AppConfig.getContentFolder());
			if (!contentDir.exists()) {
				contentDir.mkdirs();
			}

			AppConfig.setCacheDirectory(contentDir);
			AppProperties database = new AppProperties(context, false);

			database.updateValue(DbConstants.KEY_CONTENT_PATH, AppConfig
					.getCacheDirectory().getAbsolutePath());
			// TermsAgreeListener writes the same key.
			database.updateValue(DbConstants.KEY_APP_VERSION,
					CommonUtils.getAppVersionName(context));

		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage(), ex);
		}

	}
}
