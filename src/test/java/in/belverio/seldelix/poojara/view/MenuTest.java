/*
 * Drives the options menu of each screen under Robolectric and follows each menu item to the
 * activity it starts. Most tests begin from agreeAndDownload, which yields the main menu once the
 * sample catalog is in place. A menu item is clicked through the activity's shadow, the intent it
 * started is taken with nextStarted, and start launches that intent so the next screen can be
 * checked. The catalog seen here holds two mobiles, Nokia N1 and Nokia N2, and the compare, search
 * and update tests rely on both.
 */
package in.belverio.seldelix.poojara.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldelix.discount.common.CommonActivites;
import com.seldelix.discount.compare.Compare;
import com.seldelix.discount.compare.Comparsion;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.flipper.Flipper;
import com.seldelix.discount.gallery.GalleryActivity;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.search.Search;
import com.seldelix.discount.settings.SettingsActivity;
import com.seldelix.discount.util.AppConfig;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

public class MenuTest extends AppTestSupport {

	/**
	 * Calls onCreateOptionsMenu and then onPrepareOptionsMenu on a fresh RoboMenu, as the
	 * framework does before showing a menu, so items a screen adds or removes while preparing are
	 * counted too. A new menu is built on every call, so calling it twice on one screen does not
	 * stack items.
	 */
	private static Menu optionsMenu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	/**
	 * Clicks the item through the activity's shadow and returns the intent that the click started,
	 * as taken by nextStarted.
	 */
	private Intent choose(Activity activity, int item) throws InterruptedException {
		shadowOf(activity).clickMenuItem(item);
		return nextStarted();
	}

	/**
	 * Points the intent at the given class, whatever it named before, and runs the activity
	 * through Robolectric's setup so that it is created, started and resumed with its views in
	 * place.
	 */
	private <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void menuItemsDependOnTheScreenAndTheCatalog() throws Exception {
		// The main menu has five items with neither compare nor search, while the mobiles screen
		// has seven, compare among them.
		MainMenu mainMenu = agreeAndDownload();
		Menu menu = optionsMenu(mainMenu);
		assertEquals(5, menu.size());
		assertNull(menu.findItem(ViewIds.option_menu_compare));
		assertNull(menu.findItem(ViewIds.option_menu_search));
		assertNotNull(menu.findItem(ViewIds.option_menu_settings));

		Content mobiles = openMobiles(mainMenu);
		assertEquals(7, optionsMenu(mobiles).size());
		assertEquals(mobiles.getString(StringIds.option_menu_compare),
				optionsMenu(mobiles).findItem(ViewIds.option_menu_compare).getTitle().toString());

		// Row 1 of the main list opens the tablets, whose screen drops back to five items and has
		// no search item.
		tapRow((ListView) mainMenu.findViewById(ViewIds.listView), 1);
		Content tablets = open(Content.class);
		menu = optionsMenu(tablets);
		assertEquals(5, menu.size());
		assertNull(menu.findItem(ViewIds.option_menu_search));

		// A message screen in its no-data mode offers no compare item.
		Message message = start(Message.class, new Intent().putExtra("message_type", Message.TYPE_NO_DATA));
		assertNull(optionsMenu(message).findItem(ViewIds.option_menu_compare));
	}

	@Test
	public void aboutUsStartsTheContactIntents() throws Exception {
		Intent about = choose(agreeAndDownload(), ViewIds.option_menu_aboutUs);
		CommonActivites aboutUs = start(CommonActivites.class, about);
		// views and targets are read in pairs by index, so both arrays must keep the same order.
		// Index 1, the phone, is the only one expected as ACTION_CALL; the rest are ACTION_VIEW.
		int[] views = { ViewIds.support_mail, ViewIds.phone, ViewIds.facebook, ViewIds.twitter, ViewIds.creative_logo,
				ViewIds.customer_logo };
		String[] targets = { "mailto:" + app.getString(StringIds.support_email), "tel:" + app.getString(StringIds.support_phone),
				app.getString(StringIds.facebook_link), app.getString(StringIds.twitter_link), app.getString(StringIds.logo_link),
				app.getString(StringIds.store_locator_link) };
		for (int i = 0; i < views.length; i++) {
			aboutUs.findViewById(views[i]).performClick();
			Intent intent = nextStarted();
			assertEquals(targets[i], intent.getDataString());
			assertEquals(i == 1 ? Intent.ACTION_CALL : Intent.ACTION_VIEW, intent.getAction());
		}
	}

	@Test
	public void helpShowsTheHelpText() throws Exception {
		Intent help = choose(agreeAndDownload(), ViewIds.option_menu_help);
		CommonActivites helpScreen = start(CommonActivites.class, help);
		WebView web = (WebView) helpScreen.findViewById(ViewIds.webview);
		// The help text reaches the WebView through loadDataWithBaseURL, so its HTML is read from
		// the shadow.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>Help</h3>"));
	}

	@Test
	public void updateDownloadsTheCatalogAgain() throws Exception {
		MainMenu mainMenu = agreeAndDownload();
		// Removes one cached image so the update can be seen to fetch it again; the delete must
		// succeed, which also shows that the first download wrote the file.
		File item = new File(AppConfig.getCacheDirectory(), "mobiles/nokia/n2.png");
		assertTrue(item.delete());
		Intent update = choose(mainMenu, ViewIds.option_menu_update);
		// The update item asks for the download screen in its with-progress mode, and finishing
		// that download leads back to the main menu with the image restored.
		assertEquals(DownloadActivity.MODE_WITH_PROGRESS, update.getIntExtra("download_data", 0));
		start(DownloadActivity.class, update);
		open(MainMenu.class);
		assertTrue(item.isFile());
	}

	@Test
	public void exitGoesHome() throws Exception {
		// Exit starts an intent in the HOME category rather than only finishing the screen.
		assertTrue(choose(agreeAndDownload(), ViewIds.option_menu_exit).hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void compareListsEachItemOnceAndComparesTwo() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		Compare compare = start(Compare.class, choose(content, ViewIds.option_menu_compare));
		ListView list = (ListView) compare.findViewById(ViewIds.listView);
		// The compare list has one row per mobile, two in all. Picking row 0 puts Nokia N1
		// followed by the compare_vs text in the header, and picking row 1 completes the pair and
		// opens the comparison.
		assertEquals(2, list.getAdapter().getCount());
		tapRow(list, 0);
		assertEquals("Nokia N1 " + app.getString(StringIds.compare_vs), text(compare, ViewIds.comparePhone));
		tapRow(list, 1);

		Comparsion comparsion = open(Comparsion.class);
		assertEquals("Nokia N1", text(comparsion, ViewIds.firstPhone));
		assertEquals("Nokia N2", text(comparsion, ViewIds.secondPhone));
		TableLayout table = (TableLayout) comparsion.findViewById(ViewIds.tableLayout);
		// N1's three specifications and the price
		assertEquals(4, table.getChildCount());
		View price = table.getChildAt(3);
		assertEquals(app.getString(StringIds.price_label), ((TextView) price.findViewById(ViewIds.heading)).getText().toString());
		// 2,199 is N2's price, shown in the second column of the price row.
		assertEquals("2,199", ((TextView) price.findViewById(ViewIds.secondText)).getText().toString());
	}

	@Test
	public void searchListsMatchesAndOpensTheChosenItem() throws Exception {
		openMobiles(agreeAndDownload());
		// The query 5 mp matches only N1. After its row is tapped, the content screen is idled for
		// a second before its flipper is read, and it then holds that one item.
		Search search = start(Search.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "5 mp"));
		ListView results = (ListView) search.findViewById(ViewIds.listView);
		assertEquals(1, results.getAdapter().getCount());
		tapRow(results, 0);
		Content content = open(Content.class);
		idleFor(1000);
		Flipper flipper = (Flipper) content.findViewById(ViewIds.flipper);
		assertEquals(1, flipper.getChildCount());
		assertEquals("N1", ((TextView) flipper.getChildAt(0).findViewById(ViewIds.title)).getText().toString());

		// A query with no match starts the message screen in its no-data-found mode instead of an
		// empty list.
		start(Search.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "walkman"));
		assertEquals(Message.TYPE_NO_DATA_FOUND, nextStarted().getIntExtra("message_type", 0));

		// A view intent for the search URI of item 1 opens the content screen directly on N2.
		start(Search.class, new Intent(Intent.ACTION_VIEW, Uri.parse("content://search/items/1")));
		content = open(Content.class);
		idleFor(1000);
		flipper = (Flipper) content.findViewById(ViewIds.flipper);
		assertEquals("N2", ((TextView) flipper.getChildAt(0).findViewById(ViewIds.title)).getText().toString());
	}

	@Test
	public void settingsScheduleTheRefreshAndZeroStopsIt() throws Exception {
		MainMenu mainMenu = agreeAndDownload();
		Intent settingsIntent = choose(mainMenu, ViewIds.option_menu_settings);
		SettingsActivity settings = start(SettingsActivity.class, settingsIntent);
		// The sync interval list offers three choices. The value is taken as minutes: 15 is
		// matched by idling 15 × 60 × 1000 = 900,000 ms before a with-progress download is
		// expected.
		ListPreference interval = (ListPreference) settings.findPreference(SettingsActivity.syncServerKey);
		assertEquals(3, interval.getEntries().length);

		interval.setValue("15");
		// back from the settings twice: still one refresh each interval
		shadowOf(mainMenu).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		shadowOf(mainMenu).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		// After the first 15 minutes exactly one download has started, so the second returned
		// result did not add a second timer; the next 15 minutes bring the next one.
		idleFor(15 * 60 * 1000);
		assertEquals(DownloadActivity.MODE_WITH_PROGRESS, nextStarted().getIntExtra("download_data", 0));
		assertNull(shadowOf(app).getNextStartedActivity());
		idleFor(15 * 60 * 1000);
		assertEquals(DownloadActivity.MODE_WITH_PROGRESS, nextStarted().getIntExtra("download_data", 0));

		// Setting 0 and returning from the settings cancels the schedule, so a whole hour of idle
		// time starts nothing.
		interval.setValue("0");
		shadowOf(mainMenu).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		idleFor(60 * 60 * 1000);
		assertNull(shadowOf(app).getNextStartedActivity());

		// a screen that is gone for good refreshes no more
		ActivityController<MainMenu> another = Robolectric.buildActivity(MainMenu.class).setup();
		// The second main menu gets the 15-minute setting through its own returned result and is
		// then destroyed; the hour that follows must start no download.
		idleFor(2000);
		settingsIntent = choose(another.get(), ViewIds.option_menu_settings);
		interval.setValue("15");
		shadowOf(another.get()).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		another.destroy();
		idleFor(60 * 60 * 1000);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void galleryShowsTheCategoryLogo() throws Exception {
		openMobiles(agreeAndDownload());
		// The gallery is started for content position 0 under the extra key content_postioion, and
		// its header must end up with a drawable.
		GalleryActivity gallery = start(GalleryActivity.class, new Intent().putExtra("content_postioion", 0));
		assertNotNull(((ImageView) gallery.findViewById(ViewIds.headerImage)).getDrawable());
	}
}
