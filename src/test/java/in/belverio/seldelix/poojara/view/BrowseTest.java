/*
 * Drives the app through Robolectric from the terms dialog and download to the main menu, sub
 * menu, item screens, image zoom, order form and update icon. It uses the helpers of
 * AppTestSupport, whose server serves stubs/catalog. The private helpers build touch sequences by
 * hand. fling sends down, move and up across the Flipper. tap sends a short press at one point.
 * drawnScale draws a ScaleImageView so its matrix is applied, then reads the scale. Tests wait for
 * started activities through open or nextStarted and read the latest toast or dialog from
 * Robolectric shadows.
 */
package in.belverio.seldelix.poojara.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldelix.discount.content.Content;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.custom.ScaleImageView;
import com.seldelix.discount.flipper.Flipper;
import com.seldelix.discount.main.DrawableIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.mainmenu.MainMenu;
import com.seldelix.discount.order.Order;
import com.seldelix.discount.submenu.SubMenu;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.model.Channel;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppTestSupport {

	private static View screen(Content content, int index) {
		// The flipper holds one child screen per item of the opened category, in feed order.
		return ((Flipper) content.findViewById(ViewIds.flipper)).getChildAt(index);
	}

	private static void fling(Flipper flipper, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// All three events share y = 100 and span only 20 ms, so the horizontal motion is quick.
		flipper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		flipper.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		flipper.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	private static void tap(View view, long at) {
		// A 20 ms press at 50,50. Two such taps 100 ms apart make the double tap that
		// ScaleImageView's gesture detector zooms on.
		view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	private static float drawnScale(ScaleImageView view) {
		// ScaleImageView copies its matrix into the image matrix only in onDraw, so without a draw
		// the previous matrix would be read.
		view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void subMenuListsTheCategoriesAndOpensOnlyThoseWithItems() throws Exception {
		MainMenu menu = agreeAndDownload();
		tapRow((ListView) menu.findViewById(ViewIds.listView), 0);
		// A dialog is showing while the sub menu opens.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		SubMenu subMenu = open(SubMenu.class);
		ListView list = (ListView) subMenu.findViewById(ViewIds.listView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the samsung category, which shows its logo even though it has no items.
		View row = list.getAdapter().getView(1, null, list);
		assertNotNull(((ImageView) row.findViewById(ViewIds.imageview)).getDrawable());

		// Tapping a category without items shows data_err, dismisses the dialog and starts no
		// activity.
		tapRow(list, 1);
		assertEquals(subMenu.getString(StringIds.data_err), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		tapRow(list, 0);
		// The extra key is read exactly as the app writes it; row 0 opens Content at position 0.
		assertEquals(0, open(Content.class).getIntent().getIntExtra("content_postioion", -1));
	}

	@Test
	public void aSingleCategoryCatalogOpensContentStraightAway() throws Exception {
		MainMenu menu = agreeAndDownload();
		// Row 1 is the tablets catalog, which has a single category, so Content opens without a
		// sub menu in between.
		tapRow((ListView) menu.findViewById(ViewIds.listView), 1);
		Content content = open(Content.class);
		idleFor(1000);
		TextView title = (TextView) screen(content, 0).findViewById(ViewIds.title);
		assertEquals("T1", title.getText().toString());

		// a catalog without categories opens nothing
		((Channel) AppConfig.getCatalog().getCategories().get(1)).getItems().clear();
		tapRow((ListView) menu.findViewById(ViewIds.listView), 1);
		assertEquals(menu.getString(StringIds.data_err), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void contentShowsOneScreenPerItemAndFlingsBetweenThem() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		assertNotNull(((ImageView) content.findViewById(ViewIds.headerImage)).getDrawable());
		assertEquals(View.GONE, content.findViewById(ViewIds.headerProgressBar).getVisibility());
		Flipper flipper = (Flipper) content.findViewById(ViewIds.flipper);
		// The nokia category has two items, so there are two screens.
		assertEquals(2, flipper.getChildCount());
		View first = screen(content, 0);
		assertEquals("N1", ((TextView) first.findViewById(ViewIds.title)).getText().toString());
		TextView oldPrice = (TextView) first.findViewById(ViewIds.actualPrice);
		assertEquals("1,499", oldPrice.getText().toString());
		// The old price view draws with the strike-through paint flag, as DashedTextview sets it.
		assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertTrue((content.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("1,299", ((TextView) first.findViewById(ViewIds.discountPrice)).getText().toString());
		assertFalse(((TextView) first.findViewById(ViewIds.lastUpdateTime)).getText().toString().isEmpty());
		assertNotNull(((ImageView) first.findViewById(ViewIds.contentImage)).getDrawable());

		// A finger moving right asks for the previous screen; at screen 0 the only result is the
		// no_previous toast.
		fling(flipper, 100, 300);
		assertEquals(content.getString(StringIds.no_previous), ShadowToast.getTextOfLatestToast());
		fling(flipper, 300, 100);
		assertEquals(1, flipper.getCurrentScreenIndex());
		fling(flipper, 300, 100);
		assertEquals(content.getString(StringIds.no_next), ShadowToast.getTextOfLatestToast());
		fling(flipper, 100, 300);
		assertEquals(0, flipper.getCurrentScreenIndex());
		// An index one past the last child still leaves screen 0 reported as current.
		flipper.setDisplayedChild(flipper.getChildCount());
		assertEquals(0, flipper.getCurrentScreenIndex());
		idleFor(1000);
		// After idling, computeScroll lets the scroller finish any pending scroll.
		flipper.computeScroll();

		// dragged part way to the next screen, then flung back past the first: it snaps back
		long t = SystemClock.uptimeMillis();
		flipper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		flipper.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 150, 100, 0));
		for (int i = 0; i < 3; i++) {
			flipper.onTouchEvent(MotionEvent.obtain(t, t + 300 + 10 * i, MotionEvent.ACTION_MOVE, 170 + 30 * i, 100, 0));
		}
		flipper.onTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, 260, 100, 0));
		assertEquals(70, flipper.getScrollX());
		idleFor(1000);
		flipper.computeScroll();
		assertEquals(0, flipper.getScrollX());
	}

	@Test
	public void specificationToggleShowsAndHidesTheTable() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		View first = screen(content, 0);
		View toggle = first.findViewById(ViewIds.toggleButton);
		View specLayout = first.findViewById(ViewIds.specificationLayout);
		toggle.performClick();
		assertEquals(View.VISIBLE, specLayout.getVisibility());
		// Three table rows, one for each of N1's three specifications.
		assertEquals(3, ((TableLayout) first.findViewById(ViewIds.specificationData)).getChildCount());
		toggle.performClick();
		assertEquals(View.GONE, specLayout.getVisibility());

		View second = screen(content, 1);
		// The second item's feed data turns off its toggle, price layout and header bar, while the
		// first item keeps its price layout.
		assertEquals(View.GONE, second.findViewById(ViewIds.toggleButton).getVisibility());
		assertEquals(View.GONE, second.findViewById(ViewIds.priceLayout).getVisibility());
		assertEquals(View.GONE, second.findViewById(ViewIds.headerBar).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(ViewIds.priceLayout).getVisibility());
	}

	@Test
	public void youTubeButtonOpensTheItemsLink() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		View youTube = screen(content, 0).findViewById(ViewIds.youTube);
		// The second item has no link, so its button is invisible but still keeps its space.
		assertEquals(View.INVISIBLE, screen(content, 1).findViewById(ViewIds.youTube).getVisibility());
		youTube.performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.youtube.com/watch?v=n1sample", intent.getDataString());

		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the same button shows no_connectivity instead of starting an
		// activity.
		shadowOf(manager).setActiveNetworkInfo(null);
		youTube.performClick();
		assertEquals(content.getString(StringIds.no_connectivity), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void productImageZoomsInADialog() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		screen(content, 0).findViewById(ViewIds.contentImage).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ScaleImageView zoom = (ScaleImageView) dialog.findViewById(ViewIds.touchImageZoom);
		// The zoom dialog shows the 40-pixel-wide mdpi image of the item.
		assertEquals(40, zoom.getDrawable().getIntrinsicWidth());
		assertEquals(1f, drawnScale(zoom), 0.01f);

		long t = SystemClock.uptimeMillis();
		// Two taps 100 ms apart zoom in, and 2000 ms of idling lets the zoom run to maxScale 3.
		tap(zoom, t);
		tap(zoom, t + 100);
		idleFor(2000);
		assertEquals(3f, drawnScale(zoom), 0.01f);
		// These taps come well after the first pair, so they form a new double tap that zooms back
		// to 1.
		tap(zoom, t + 3000);
		tap(zoom, t + 3100);
		idleFor(2000);
		assertEquals(1f, drawnScale(zoom), 0.01f);

		dialog.findViewById(ViewIds.cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void buyOpensTheOrderFormOrOffersACall() throws Exception {
		Content content = openMobiles(agreeAndDownload());
		View buy = screen(content, 0).findViewById(ViewIds.buyButton);
		buy.performClick();
		Intent order = nextStarted();
		assertEquals(Order.class.getName(), order.getComponent().getClassName());
		assertEquals("Nokia N1", order.getStringExtra("requested_phone_name"));
		assertEquals("1,299", order.getStringExtra("price"));
		assertEquals("Black,Red", order.getStringExtra("color_list"));
		// Only the presence of random_id is checked, not its value.
		assertTrue(order.hasExtra("random_id"));

		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, buy opens a Message screen whose action button places a call to the order
		// number; AppTestSupport granted CALL_PHONE.
		shadowOf(manager).setActiveNetworkInfo(null);
		buy.performClick();
		Message message = open(Message.class);
		assertEquals(Message.TYPE_ORDER_NO_CONNECTIVITY, message.getIntent().getIntExtra("message_type", 0));
		message.findViewById(ViewIds.actionButton).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + content.getString(StringIds.orderPhoneNumber), call.getDataString());
	}

	@Test
	public void updateCheckMarksTheIconWhenTheServerHasNewerFiles() throws Exception {
		MainMenu menu = agreeAndDownload();
		// Touches the cached mobiles.xml before Content opens; the check started by Content then
		// marks the icon as update available.
		new File(AppConfig.getCacheDirectory(), "mobiles.xml").setLastModified(System.currentTimeMillis());
		Content content = openMobiles(menu);
		ImageView icon = (ImageView) content.findViewById(ViewIds.connectivityStatus);
		// Polls up to 100 times, 50 ms apart, idling the main looper each time so a result posted
		// from another thread can reach the icon.
		for (int i = 0; i < 100 && shadowOf(icon.getDrawable()).getCreatedFromResId() != DrawableIds.update_available_btn; i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(DrawableIds.update_available_btn, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}
}
