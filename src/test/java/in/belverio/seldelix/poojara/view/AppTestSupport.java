package in.belverio.seldelix.poojara.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.seldelix.catalog.sync.Downloader;
import com.seldelix.discount.compare.Compare;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.order.Order;
import com.seldelix.discount.submenu.SubMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.CatalogServer;

/**
 * Starts the catalog stand-in where URL_STR points, clears the app's process-wide state, and
 * follows the app from screen to screen.
 */
@RunWith(RobolectricTestRunner.class)
// the JDK's own TLS, not Robolectric's Conscrypt, which refuses the mail stand-in's cipher list
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(instrumentedPackages = "com.seldelix.discount.order", shadows = ShadowOrder.class)
public abstract class AppTestSupport {

	protected Application app;
	protected CatalogServer server;

	@Before
	public void startCatalogServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// a targetSdk 10 app holds the permissions of its manifest from install
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
				Manifest.permission.GET_ACCOUNTS);
		AppConfig.setCatalog(null);
		AppConfig.setSelectedChannel(null);
		CommonUtils.progressDialog = null;
		Compare.selectedIds.clear();
		Downloader.downloadCount = 0;
		int port = URI.create(app.getString(StringIds.URL_STR)).getPort();
		server = new CatalogServer(new File("stubs/catalog"), port).start();
	}

	@After
	public void stopCatalogServer() {
		server.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Waits, running the main looper, for the next activity that the app starts. */
	protected Intent nextStarted() throws InterruptedException {
		for (int i = 0; i < 600; i++) {
			idle();
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no activity started");
	}

	/** Waits for the next started activity, checks its class and creates it. */
	protected <T extends Activity> T open(Class<T> type) throws InterruptedException {
		Intent intent = nextStarted();
		assertNotNull(intent.getComponent());
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void press(int button) {
		latestDialog().getButton(button).performClick();
		idle();
	}

	/** Agrees to the terms and follows the download to the main menu. */
	protected MainMenu agreeAndDownload() throws Exception {
		launch();
		press(DialogInterface.BUTTON_POSITIVE);
		open(DownloadActivity.class);
		MainMenu menu = open(MainMenu.class);
		idleFor(2000);
		return menu;
	}

	protected DownloadActivity startDownload() {
		Intent intent = new Intent(app, DownloadActivity.class).putExtra("download_data", DownloadActivity.MODE_WITH_PROGRESS);
		return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
	}

	protected static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idleFor(10);
	}

	/** Follows the main menu's catalog row to the Content of the first category with items. */
	protected Content openMobiles(MainMenu menu) throws Exception {
		tapRow((ListView) menu.findViewById(ViewIds.listView), 0);
		SubMenu subMenu = open(SubMenu.class);
		tapRow((ListView) subMenu.findViewById(ViewIds.listView), 0);
		Content content = open(Content.class);
		idleFor(1000);
		return content;
	}

	/** Fills the order form's required fields. */
	protected static void fill(Order order, String mail, String name, String phone, String address) {
		((EditText) order.findViewById(ViewIds.mailList)).setText(mail);
		((EditText) order.findViewById(ViewIds.name)).setText(name);
		((EditText) order.findViewById(ViewIds.phone)).setText(phone);
		((EditText) order.findViewById(ViewIds.address)).setText(address);
	}

	/** The launcher's start: in.belverio.seldelix.poojara.view.Main hands on to the app's Main. */
	protected com.seldelix.discount.main.Main launch() throws InterruptedException {
		Robolectric.buildActivity(Main.class).setup();
		return open(com.seldelix.discount.main.Main.class);
	}
}
