/*
 * A security provider named HarmonyJSSE, version 1.0. It maps the TLS SSLContext (with TLSv1 as an
 * alias) and the X509 key and trust manager factories to implementation class names.
 * MailSender.setCredentials installs it.
 */
package com.seldelix.discount.util;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;

public final class JsseProvider extends Provider {

    final MailSender mailSender;

    public JsseProvider(MailSender sender) {

        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        mailSender = sender;

        // The entries are put with this class's own privileges, so the calling code needs no
        // permission of its own to set provider properties.
        AccessController.doPrivileged(
            new PrivilegedAction<Object>() {
                public Object run() {
                    put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
                    put("Alg.Alias.SSLContext.TLSv1", "TLS");
                    put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
                    put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
                    return null;
                }
            }
        );
    }

}
