package in.belverio.seldelix.poojara.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldelix.discount.content.Content;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.order.Order;

import java.util.Arrays;
import java.util.List;

import javax.mail.Message.RecipientType;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTestSupport {

	private MailStandIn mailServer;

	@Before
	public void startMailServer() throws Exception {
		mailServer = new MailStandIn(app);
	}

	@After
	public void stopMailServer() throws Exception {
		mailServer.stop();
	}

	/**
	 * colours is a comma-separated list, and an empty string hides the colour choice. The idle
	 * after setup lets work that the form posts while opening run before a test reads the form.
	 */
	private Order openOrder(String price, String colours) {
		Intent intent = new Intent(app, Order.class).putExtra("requested_phone_name", "Nokia N1")
				.putExtra("price", price).putExtra("random_id", 4242).putExtra("color_list", colours);
		Order order = Robolectric.buildActivity(Order.class, intent).setup().get();
		idle();
		return order;
	}

	private static EditText field(Order order, int id) {
		return (EditText) order.findViewById(id);
	}

	/**
	 * The idle after the selection lets work started by the change, such as the new total, run
	 * before the next assertion.
	 */
	private static void choose(Spinner spinner, int position) {
		spinner.setSelection(position);
		idle();
	}

	@Test
	public void formOpensFromBuyWithTheItemAndTotalsTheQuantity() throws Exception {
		// Buy on the first product screen passes the item's name, price and colours. The colour
		// spinner then holds two entries with Red at position 1.
		Content content = openMobiles(agreeAndDownload());
		((com.seldelix.discount.flipper.Flipper) content.findViewById(ViewIds.flipper)).getChildAt(0)
				.findViewById(ViewIds.buyButton).performClick();
		Order order = open(Order.class);

		assertEquals("Nokia N1", field(order, ViewIds.model).getText().toString());
		Spinner colours = (Spinner) order.findViewById(ViewIds.colorList);
		assertEquals(2, colours.getAdapter().getCount());
		assertEquals("Red", colours.getAdapter().getItem(1));
		// Quantity position 2 gives Rs 3,897.00, which is 3 × 1,299, so that position stands for a
		// quantity of three.
		choose((Spinner) order.findViewById(ViewIds.quantity), 2);
		assertEquals("Rs 3,897.00", field(order, ViewIds.totalAmount).getText().toString());

		// With an empty colour list, both the spinner and its label are hidden.
		Order plain = openOrder("1,299", "");
		assertEquals(View.GONE, plain.findViewById(ViewIds.colorList).getVisibility());
		assertEquals(View.GONE, plain.findViewById(ViewIds.colorListText).getVisibility());
	}

	@Test
	public void theFirstBlankFieldShowsItsErrorAndNothingIsSent() throws Exception {
		// With only the email filled, the name field gets blank_name, and phone, though also
		// blank, gets no error: only the first blank field is marked.
		Order order = openOrder("1,299", "Black,Red");
		fill(order, "buyer@example.com", "", "", "");
		order.findViewById(ViewIds.orderButton).performClick();
		assertEquals(order.getString(StringIds.blank_name), field(order, ViewIds.name).getError().toString());
		assertNull(field(order, ViewIds.phone).getError());

		// fill takes email, name, phone and address in that order, so blanking only the email
		// moves the error to the mail field.
		fill(order, "", "Asha", "98765", "Main Road");
		order.findViewById(ViewIds.orderButton).performClick();
		assertEquals(order.getString(StringIds.blank_email), field(order, ViewIds.mailList).getError().toString());
		// A second of idle time gives a send the chance to happen; the empty inbox and the form
		// that is not finishing show that the check stopped it.
		idleFor(1000);
		assertEquals(0, mailServer.received().size());
		assertFalse(order.isFinishing());
	}

	@Test
	public void aCompleteOrderIsMailedAndConfirmed() throws Exception {
		Order order = openOrder("1,299", "Black,Red");
		fill(order, "buyer@example.com", "Asha", "98765", "Main Road");
		choose((Spinner) order.findViewById(ViewIds.quantity), 2);
		order.findViewById(ViewIds.orderButton).performClick();
		idleFor(600);

		// The total is again three times 1,299, and the colour is Black because the colour spinner
		// was left at its first entry.
		assertTrue(mailServer.await(3));
		List<MimeMessage> mails = mailServer.received();
		MimeMessage mail = mails.get(0);
		// one mail, delivered to each of its three recipients
		for (MimeMessage copy : mails) {
			assertEquals(mail.getMessageID(), copy.getMessageID());
		}
		// The subject is email_subject with the order id appended. The TO list holds the app's own
		// email_username account, then email_to_address, then the buyer, in that order.
		assertEquals(order.getString(StringIds.email_subject) + 4242, mail.getSubject());
		assertEquals("[" + order.getString(StringIds.email_username) + ", " + order.getString(StringIds.email_to_address)
				+ ", buyer@example.com]", Arrays.toString(mail.getRecipients(RecipientType.TO)));
		String body = mail.getContent().toString();
		assertTrue(body.contains("Order ID : 4242"));
		assertTrue(body.contains("Model : Nokia N1"));
		assertTrue(body.contains("Colour : Black"));
		assertTrue(body.contains("Total Price : Rs 3,897.00"));
		assertTrue(body.contains("Name : Asha"));

		// The confirmation dialog ends with the order id, and its positive button closes the form.
		AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirmation).getMessage().toString().endsWith(" 4242"));
		confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(order.isFinishing());
	}

	@Test
	public void aFailedSendReportsTheErrorAndClosesTheForm() throws Exception {
		mailServer.stop();
		Order order = openOrder("1,299", "Black,Red");
		fill(order, "buyer@example.com", "Asha", "98765", "Main Road");
		order.findViewById(ViewIds.orderButton).performClick();
		idleFor(600);
		assertEquals(order.getString(StringIds.orderSent_error), ShadowToast.getTextOfLatestToast());
		assertTrue(order.isFinishing());
	}

	@Test
	public void cancelClosesTheForm() {
		Order order = openOrder("1,299", "Black,Red");
		order.findViewById(ViewIds.cancelButton).performClick();
		assertTrue(order.isFinishing());
	}

	@Test
	public void aPriceThatDoesNotParseShowsTheErrorDialog() {
		// A price text that cannot be parsed opens the error dialog as soon as the form starts.
		// For this text the trace reports ERROR INDEX : 0, the error row is hidden, and the
		// dialog's own cancel button dismisses it.
		openOrder("price on request", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String trace = ((TextView) dialog.findViewById(ViewIds.stacktrace_message)).getText().toString();
		assertTrue(trace.contains("ERROR INDEX : 0"));
		assertEquals(View.GONE, dialog.findViewById(ViewIds.error_row).getVisibility());
		dialog.findViewById(ViewIds.cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
