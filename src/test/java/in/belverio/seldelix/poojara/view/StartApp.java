/*
 * Walks one first-start path through the app, screen by screen, in a fixed order: terms dialog,
 * download, main menu, first catalog, first category, product screens, order form, sent order.
 * Each step acts on the screen reached by the step before. It prints a SCREEN line through report
 * for what a screen shows, and an ACTION line for what was done, so the output reads as a
 * transcript of the run. No assertion is made; the values printed come straight from the views and
 * the loaded catalog.
 */
package in.belverio.seldelix.poojara.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.flipper.Flipper;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.order.Order;
import com.seldelix.discount.submenu.SubMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.model.Channel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the launcher in Robolectric with the catalog stand-in up, as a user does on the
 * first start through the catalog to an order, and reports each screen that it reaches and what it shows. Run it with the README's
 * start command.
 */
public class StartApp extends AppTestSupport {

	/**
	 * Every line starts with SCREEN and the activity's full class name, so the transcript can be
	 * read screen by screen.
	 */
	private static void report(Activity screen, String shows) {
		System.out.println("SCREEN " + screen.getClass().getName() + ": " + shows);
	}

	@Test
	public void start() throws Exception {
		Activity main = launch();
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		WebView text = (WebView) terms.findViewById(ViewIds.webview);
		// The terms HTML is turned into one line of text: each tag becomes a space, then each run
		// of whitespace becomes one space, and the ends are trimmed.
		report(main, "dialog '" + app.getString(StringIds.tc_title) + "' showing "
				+ shadowOf(text).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());

		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		System.out.println("ACTION pressed '" + app.getString(StringIds.tc_agree) + "'");
		DownloadActivity download = open(DownloadActivity.class);
		report(download, "progress bar downloading the catalog from " + app.getString(StringIds.URL_STR));

		MainMenu menu = open(MainMenu.class);
		report(menu, "welcome screen");
		idleFor(2000);
		// Each list row is described from the catalog entry at the same index, so the adapter and
		// catalog.getCategories() must list the same entries in the same order. An entry's items
		// are printed as categories, and its version as the icon's file name.
		ListView list = (ListView) menu.findViewById(ViewIds.listView);
		Catalog catalog = AppConfig.getCatalog();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Channel row = (Channel) catalog.getCategories().get(i);
			rows.append(" [").append(row.getTitle()).append(": ").append(row.getItems().size()).append(" categories, icon ")
					.append(row.getVersion()).append(".png]");
		}
		report(menu, list.getAdapter().getCount() + " catalog rows" + rows);

		// performItemClick needs a row view, so one is built from the adapter for position 0 and
		// the item id 0 is passed with it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		System.out.println("ACTION tapped the first catalog");
		idleFor(10);
		SubMenu subMenu = open(SubMenu.class);
		ListView categories = (ListView) subMenu.findViewById(ViewIds.listView);
		report(subMenu, categories.getAdapter().getCount() + " category rows of " + AppConfig.getSelectedChannel().getTitle());

		categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
		System.out.println("ACTION tapped the first category");
		idleFor(10);
		Content content = open(Content.class);
		idleFor(1000);
		Flipper flipper = (Flipper) content.findViewById(ViewIds.flipper);
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < flipper.getChildCount(); i++) {
			View screen = flipper.getChildAt(i);
			items.append(" [").append(text(screen, ViewIds.title)).append(": ").append(text(screen, ViewIds.actualPrice))
					.append(" now ").append(text(screen, ViewIds.discountPrice)).append("]");
		}
		report(content, flipper.getChildCount() + " product screens" + items);

		flipper.getChildAt(0).findViewById(ViewIds.buyButton).performClick();
		System.out.println("ACTION tapped buy");
		Order order = open(Order.class);
		// text takes a View, so the form's fields are read through the window's decor view.
		report(order, "order form for " + text(order.getWindow().getDecorView(), ViewIds.model) + ", "
				+ ((Spinner) order.findViewById(ViewIds.colorList)).getAdapter().getCount() + " colours, total "
				+ text(order.getWindow().getDecorView(), ViewIds.totalAmount));

		MailStandIn mail = new MailStandIn(app);
		try {
			fill(order, "buyer@example.com", "Asha", "98765", "Main Road");
			order.findViewById(ViewIds.orderButton).performClick();
			System.out.println("ACTION filled the form and tapped order");
			idleFor(600);
			mail.await(3);
			report(order, "dialog '" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + "'; the mail stand-in got '"
					+ mail.received().get(0).getSubject() + "'");
		} finally {
			mail.stop();
		}
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
