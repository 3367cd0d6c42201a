/*
 * Sends authenticated mail over SMTP. The constructor builds a mail session using SSL on port 465,
 * with this object as its authenticator. setCredentials sets the host, user name and password, and
 * the two send methods build a MimeMessage and pass it to Transport. The session reads the
 * credentials through getPasswordAuthentication only during a send, so setCredentials must be
 * called before sending.
 */
package com.seldelix.discount.util;

import java.io.File;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailSender extends Authenticator {

	/**
	 * Default host, replaced by setCredentials.
	 */
	private String smtpHost = "smtp.gmail.com";
	private String username = "";
	private String password = "";
	private Session session;

	public MailSender() {

		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.host", smtpHost);
		props.put("mail.smtp.auth", "true");
		// Port 465 with the SSL socket factory and no fallback means the connection uses TLS from
		// the start and is never retried as plain SMTP.
		props.put("mail.smtp.port", "465");
		props.put("mail.smtp.socketFactory.port", "465");
		props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
		props.put("mail.smtp.socketFactory.fallback", "false");
		// The client does not wait for the server's reply to QUIT after sending.
		props.setProperty("mail.smtp.quitwait", "false");

		// getDefaultInstance returns the shared default session, which is created with these
		// properties only on the first call.
		session = Session.getDefaultInstance(props, this);
	}

	public void setCredentials(String host,String userName,String password) {
		smtpHost = host;
		// The host is changed in the session's own properties, which the transport reads when it
		// connects.
		session.getProperties().setProperty("mail.host", smtpHost);
		this.username = userName;
		this.password = password;
		// Custom JSSEProvider
		Security.addProvider(new JsseProvider(new MailSender()));
	}
	
	
	public void sendHtmlMail(String subject, String body,
			String recipients,File filePath)
			throws MessagingException {
		MimeMessage msg = new MimeMessage(session);
		msg.setSender(new InternetAddress(username));
		msg.setSubject(subject);
		CommonUtils.logDebug("sender : "+this.username+" recp : "+ recipients);
		if (recipients.indexOf(',') > 0) {
			CommonUtils.logDebug("lll : inside pare");
			msg.setRecipients(Message.RecipientType.TO, InternetAddress
					.parse(recipients));
		}
		else
			msg.setRecipient(Message.RecipientType.TO, new InternetAddress(
					recipients));
		
		// With a file, the message is multipart: the HTML body comes first, then the file as an
		// attachment named after the file.
		if (filePath != null) {
		    MimeBodyPart messageBodyPart = new MimeBodyPart();
		    Multipart multipart = new MimeMultipart();

		    messageBodyPart.setContent(body,"text/html");
		    multipart.addBodyPart(messageBodyPart);
		    messageBodyPart = new MimeBodyPart();
		    FileDataSource source =  new FileDataSource(filePath);
		    messageBodyPart.setDataHandler(new DataHandler(source));
		    messageBodyPart.setFileName(filePath.getName());
		    multipart.addBodyPart(messageBodyPart);
		    msg.setContent(multipart);
		} else {
			// Without a file, the body alone is the HTML content.
			msg.setContent(body,"text/html");
		}
		// Transport.send connects using the session settings, sends the message and closes the
		// connection.
		Transport.send(msg);
	}
	/**
	 * Synchronized, so calls on one sender run one at a time. Unlike sendHtmlMail, the sender
	 * address comes from the argument rather than the stored user name.
	 */
	public synchronized void sendPlainTextMail(String subject, String body,
			String sender, String recipients)
			throws MessagingException {
		
		MimeMessage msg = new MimeMessage(session);
		// getBytes uses the platform default charset, while the declared type is only text/plain.
		DataHandler handler = new DataHandler(new ByteArrayDataSource(this, body
				.getBytes(), "text/plain"));
		msg.setSender(new InternetAddress(sender));
		msg.setSubject(subject);
		msg.setDataHandler(handler);
		CommonUtils.logDebug("sender : "+sender+" recp : "+ recipients);
		if (recipients.indexOf(',') > 0) {
			CommonUtils.logDebug("lll : inside pare");
			msg.setRecipients(Message.RecipientType.TO, InternetAddress
					.parse(recipients));
		}
		else
			msg.setRecipient(Message.RecipientType.TO, new InternetAddress(
					recipients));

		Transport.send(msg);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// Returns whatever credentials are set at the time of the request, which are empty strings
		// before setCredentials.
		return new PasswordAuthentication(username, password);
	}

}
