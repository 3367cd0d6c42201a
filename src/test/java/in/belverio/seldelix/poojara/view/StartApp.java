package in.belverio.seldelix.poojara.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.discount.main.DownloadActivity;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.model.Channel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the launcher in Robolectric with the catalog stand-in up, as a user does on the
 * first start, and reports each screen that it reaches and what it shows. Run it with the README's
 * start command.
 */
public class StartApp extends AppTestSupport {

	private static void report(Activity screen, String shows) {
		System.out.println("SCREEN " + screen.getClass().getName() + ": " + shows);
	}

	@Test
	public void start() throws Exception {
		Activity main = launch();
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		WebView text = (WebView) terms.findViewById(ViewIds.webview);
		report(main, "dialog '" + app.getString(StringIds.tc_title) + "' showing "
				+ shadowOf(text).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());

		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		System.out.println("ACTION pressed '" + app.getString(StringIds.tc_agree) + "'");
		DownloadActivity download = open(DownloadActivity.class);
		report(download, "progress bar downloading the catalog from " + app.getString(StringIds.URL_STR));

		MainMenu menu = open(MainMenu.class);
		report(menu, "welcome screen");
		idleFor(2000);
		ListView list = (ListView) menu.findViewById(ViewIds.listView);
		Catalog catalog = AppConfig.getApiClient();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Channel row = (Channel) catalog.getCategories().get(i);
			rows.append(" [").append(row.getTitle()).append(": ").append(row.getItems().size()).append(" categories, icon ")
					.append(row.getVersion()).append(".png]");
		}
		report(menu, list.getAdapter().getCount() + " catalog rows" + rows);
	}
}
