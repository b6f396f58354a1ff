/*
 * Builds and sends one plain text mail. It reads the SMTP host, port and sender from the cached
 * parameter settings, makes a fresh mail session, and hands the message to Transport.send, which
 * throws on failure.
 */
package com.ixnetra.essp.common;

import com.ixnetra.essp.common.util.Config;

import java.util.Properties;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain text mail through the SMTP server named in parameter.properties
 * (mail.smtp.host, mail.smtp.port, mail.from).
 */
public class Message {

    public static void sendMail(String to, String subject, String body) throws Exception {
        Config cfg = new Config("parameter");
        Properties props = new Properties();
        // A key missing from the file gives null, which Properties.put rejects with a
        // NullPointerException.
        props.put("mail.smtp.host", cfg.getValue("mail.smtp.host"));
        props.put("mail.smtp.port", cfg.getValue("mail.smtp.port"));
        Session session = Session.getInstance(props);
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(cfg.getValue("mail.from")));
        // to may hold several comma-separated addresses.
        msg.setRecipients(javax.mail.Message.RecipientType.TO, InternetAddress.parse(to));
        msg.setSubject(subject);
        msg.setText(body);
        msg.setSentDate(new java.util.Date());
        Transport.send(msg);
    }
}
