/*
 * Covers what the launcher does on the first start and later ones: the terms dialog, what agreeing
 * stores, how the stored version and content choose the download mode, and the message screens for
 * no network and a failed download. It also checks the back key on the main menu and key presses
 * on the download screen. Several tests stop the catalog server, either to make a download fail or
 * to show that no download is needed.
 */
package in.belverio.seldelix.poojara.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldelix.discount.custom.Message;
import com.seldelix.discount.database.AppProperties;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.Main;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTestSupport {

	/**
	 * Opens the next started screen as a Message and checks that it was started with the expected
	 * message_type before returning it.
	 */
	private Message openMessage(int type) throws Exception {
		Message message = open(Message.class);
		assertEquals(type, message.getIntent().getIntExtra("message_type", 0));
		return message;
	}

	@Test
	public void firstStartShowsTheTermsDialog() throws Exception {
		// The terms text sits in a WebView inside the dialog, and the dialog's header view is
		// hidden.
		launch();
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		WebView web = (WebView) dialog.findViewById(ViewIds.webview);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Terms and Conditions"));
		assertEquals(View.GONE, dialog.findViewById(ViewIds.header).getVisibility());
	}

	@Test
	public void disagreeEndsTheAppAndSavesNothing() throws Exception {
		Main main = launch();
		// Disagreeing finishes the launcher and leaves isTcAgreed false. Once the recorded dialogs
		// are reset, a new launch shows the terms again.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
		assertFalse(new AppProperties(app, true).isTcAgreed());
		ShadowAlertDialog.reset();
		launch();
		assertTrue(latestDialog().isShowing());
	}

	@Test
	public void agreeSavesTheSettingsDownloadsAndListsTheCatalogs() throws Exception {
		// Agreeing stores the flag, the current version name, a non-empty last-updated value and
		// the downloaded content. The main list then shows two catalogs, and row 1 gets its icon.
		MainMenu menu = agreeAndDownload();
		AppProperties properties = new AppProperties(app, true);
		assertTrue(properties.isTcAgreed());
		assertEquals(CommonUtils.getAppVersionName(app), properties.getAppVersion());
		assertFalse(properties.getLastUpdated().isEmpty());
		assertTrue(new File(properties.getContentPath(), "mobiles/nokia/n1.png").isFile());

		ListView list = (ListView) menu.findViewById(ViewIds.listView);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertNotNull(((ImageView) row.findViewById(ViewIds.imageview)).getDrawable());
	}

	@Test
	public void nextStartRoutesOnTheStoredVersionAndContent() throws Exception {
		agreeAndDownload();
		// With the version and content stored and the server stopped, a launch takes the silent
		// download mode, and reaching the main menu leaves Downloader's download count unchanged.
		server.stop();
		launch();
		DownloadActivity silent = open(DownloadActivity.class);
		assertEquals(DownloadActivity.MODE_SILENT, silent.getIntent().getIntExtra("download_data", 0));
		int downloads = com.seldelix.catalog.sync.Downloader.downloadCount;
		open(MainMenu.class);
		assertEquals(downloads, com.seldelix.catalog.sync.Downloader.downloadCount);

		// Storing 0.1 under the key app_vesrion, which no longer matches getAppVersionName, makes
		// the next launch start a download with progress.
		new AppProperties(app, false).updateValue("app_vesrion", "0.1");
		launch();
		Intent progress = nextStarted();
		assertEquals(DownloadActivity.MODE_WITH_PROGRESS, progress.getIntExtra("download_data", 0));

		// Once the content folder is deleted, a launch leads to the no-data message. Its action
		// button starts a with-progress download, and its close button goes home.
		FileUtils.deleteDirectory(new File(new AppProperties(app, true).getContentPath()));
		launch();
		Message message = openMessage(Message.TYPE_NO_DATA);
		assertEquals(app.getString(StringIds.no_data),
				((TextView) message.findViewById(ViewIds.text)).getText().toString());
		message.findViewById(ViewIds.actionButton).performClick();
		assertEquals(DownloadActivity.MODE_WITH_PROGRESS, nextStarted().getIntExtra("download_data", 0));
		message.findViewById(ViewIds.closeButton).performClick();
		assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void noNetworkShowsTheConnectivityMessage() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the download ends on the connectivity message. That message has
		// no action button, and its close button finishes it.
		shadowOf(manager).setActiveNetworkInfo(null);
		startDownload();
		Message message = openMessage(Message.TYPE_NO_CONNECTIVITY);
		assertEquals(View.GONE, message.findViewById(ViewIds.actionButton).getVisibility());
		message.findViewById(ViewIds.closeButton).performClick();
		assertTrue(message.isFinishing());
	}

	@Test
	public void failedDownloadShowsTheNoDataMessage() throws Exception {
		// With the server down, the download ends on the no-data message.
		server.stop();
		startDownload();
		openMessage(Message.TYPE_NO_DATA);
	}

	@Test
	public void backOnTheMainMenuAsksBeforeExit() throws Exception {
		MainMenu menu = agreeAndDownload();
		// Back is handled on key up and asks before leaving: the negative button keeps the menu
		// open, and the positive one finishes it.
		menu.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		menu.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void anyKeyOnTheDownloadScreenShowsTheBlinkButton() throws Exception {
		DownloadActivity download = startDownload();
		View blink = download.findViewById(ViewIds.blink);
		// The blink button starts hidden, and a key press, here volume up, shows it. The download
		// still goes on to the main menu afterwards.
		assertEquals(View.GONE, blink.getVisibility());
		download.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(View.VISIBLE, blink.getVisibility());
		open(MainMenu.class);
	}
}
