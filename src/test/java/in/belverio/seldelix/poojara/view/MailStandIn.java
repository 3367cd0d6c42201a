package in.belverio.seldelix.poojara.view;

import android.content.Context;

import com.seldelix.discount.main.StringIds;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * GreenMail, the stand-in for the SMTP server that MailSender sends orders through, serving SMTPS
 * on port 465 of the app's mail host. It is loaded apart from the app's classes: GreenMail and the app
 * would otherwise share javax.mail's one default session, which the app holds with its own
 * authenticator.
 */
final class MailStandIn {

	static {
		// the client's side trusts the stand-in's certificate; the app's code is left as it is
		Security.setProperty("ssl.SocketFactory.provider", "com.icegreen.greenmail.util.DummySSLSocketFactory");
	}

	private final ClassLoader loader;
	private final Object greenMail;

	/** Serves on the app's email_mailhost, with the app's email_username account. */
	MailStandIn(Context app) throws Exception {
		String user = app.getString(StringIds.email_username);
		List<URL> urls = new ArrayList<URL>();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(path).toURI().toURL());
		}
		loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		Class<?> setup = loader.loadClass("com.icegreen.greenmail.util.ServerSetup");
		Object smtps = setup.getConstructor(int.class, String.class, String.class).newInstance(465,
				app.getString(StringIds.email_mailhost), "smtps");
		greenMail = loader.loadClass("com.icegreen.greenmail.util.GreenMail").getConstructor(setup).newInstance(smtps);
		// the server's threads take this loader for javax.mail's service lookups
		ClassLoader caller = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(loader);
		try {
			greenMail.getClass().getMethod("start").invoke(greenMail);
		} finally {
			Thread.currentThread().setContextClassLoader(caller);
		}
		greenMail.getClass().getMethod("setUser", String.class, String.class, String.class)
				.invoke(greenMail, user, user, app.getString(StringIds.email_password));
	}

	void stop() throws Exception {
		greenMail.getClass().getMethod("stop").invoke(greenMail);
	}

	/** Waits up to five seconds for the given number of received mails. */
	boolean await(int count) throws Exception {
		return (Boolean) greenMail.getClass().getMethod("waitForIncomingEmail", long.class, int.class)
				.invoke(greenMail, 5000L, count);
	}

	/** The mails received so far, read back into the test's own javax.mail. */
	List<MimeMessage> received() throws Exception {
		Object[] messages = (Object[]) greenMail.getClass().getMethod("getReceivedMessages").invoke(greenMail);
		Class<?> part = loader.loadClass("javax.mail.Part");
		List<MimeMessage> mails = new ArrayList<MimeMessage>();
		for (Object message : messages) {
			String whole = (String) loader.loadClass("com.icegreen.greenmail.util.GreenMailUtil")
					.getMethod("getWholeMessage", part).invoke(null, message);
			mails.add(new MimeMessage(Session.getInstance(new Properties()),
					new ByteArrayInputStream(whole.getBytes(StandardCharsets.UTF_8))));
		}
		return mails;
	}
}
