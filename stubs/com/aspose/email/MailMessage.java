package com.aspose.email;

import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.poi.hsmf.MAPIMessage;
import org.apache.poi.poifs.filesystem.FileMagic;

/**
 * Stand-in for the e-mail library's message: reads Outlook .msg files (Apache POI) and MIME .eml
 * files (Jakarta Mail), and writes the message as an HTML page.
 */
public class MailMessage {

	private String from;
	private String to;
	private String cc;
	private String subject;
	private Date date;
	/** HTML of the body */
	private String body;

	public static MailMessage load(String path) throws Exception {
		MailMessage mail = new MailMessage();
		try (InputStream in = FileMagic.prepareToCheckMagic(new FileInputStream(path))) {
			if (FileMagic.valueOf(in) == FileMagic.OLE2) {
				try (MAPIMessage message = new MAPIMessage(new File(path))) {
					message.setReturnNullOnMissingChunk(true);
					mail.from = message.getDisplayFrom();
					mail.to = message.getDisplayTo();
					mail.cc = message.getDisplayCC();
					mail.subject = message.getSubject();
					mail.date = message.getMessageDate() == null ? null : message.getMessageDate().getTime();
					mail.body = pre(message.getTextBody());
				}
			} else {
				// Every file that is not OLE2 is read as MIME here, while Aspose.Email also
				// detects other formats.
				MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), in);
				mail.from = InternetAddress.toUnicodeString(message.getFrom());
				mail.to = InternetAddress.toUnicodeString(message.getRecipients(Message.RecipientType.TO));
				mail.cc = InternetAddress.toUnicodeString(message.getRecipients(Message.RecipientType.CC));
				mail.subject = message.getSubject();
				mail.date = message.getSentDate();
				mail.body = body(message);
			}
		}
		return mail;
	}

	/**
	 * @return the HTML of the part's text, the first text of a multipart, or null when it has none
	 */
	private static String body(Part part) throws Exception {
		if (part.isMimeType("text/plain")) {
			return pre((String) part.getContent());
		}
		if (part.isMimeType("text/html")) {
			return (String) part.getContent();
		}
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				String text = body(multipart.getBodyPart(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	private static String pre(String text) {
		return text == null ? null : "<pre>" + StringEscapeUtils.escapeHtml4(text) + "</pre>";
	}

	/**
	 * Writes the message as an HTML page: sender, recipients, subject and date, then the body.
	 */
	public void save(OutputStream outputStream, SaveOptions saveOptions) throws Exception {
		// saveOptions is ignored and HTML is always written, unlike Aspose.Email, which writes the
		// format the options choose.
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>")
				.append(StringEscapeUtils.escapeHtml4(subject)).append("</title></head><body><table>");
		row(html, "From", from);
		row(html, "To", to);
		row(html, "Cc", cc);
		row(html, "Subject", subject);
		row(html, "Date", date == null ? null : date.toString());
		html.append("</table><hr>").append(body == null ? "" : body).append("</body></html>");
		outputStream.write(html.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void row(StringBuilder html, String name, String value) {
		if (value != null && !value.isEmpty()) {
			html.append("<tr><th align=\"left\">").append(name).append(":</th><td>")
					.append(StringEscapeUtils.escapeHtml4(value)).append("</td></tr>");
		}
	}
}
