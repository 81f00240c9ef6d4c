package openvpn.core;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Vector;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import profile.VpnProfile;

public final class CertificateLoader {
    public static final CertificateLoader INSTANCE = new CertificateLoader();

    /**
     * Load one or multiple certificates from a PEM file or a String
     *
     * @pre certfilename points to a PEM file or contains all certificates (if multiple) as String
     */
    public final Certificate[] loadCertificates(String certfilename) throws FileNotFoundException, CertificateException {
        // This throws CertificateException if no X.509 factory is available.
        CertificateFactory certFact = CertificateFactory.getInstance("X.509");

        Vector<Certificate> certs = new Vector<Certificate>();

        if (VpnProfile.Companion.isEmbedded(certfilename)) {
            // Parse every certificate block found in the string, starting at each BEGIN marker
            int pos = StringsKt.indexOf(certfilename, "-----BEGIN CERTIFICATE-----", 0, false);
            do {
                // A negative pos is clamped to 0, so parsing then starts at the beginning of the
                // string.
                int startPos = Math.max(0, pos);
                String substr = certfilename.substring(startPos);
                byte[] certbytes = substr.getBytes(Charsets.UTF_8);
                // A malformed block throws CertificateException, and the whole call fails with no
                // partial array returned.
                certs.add(certFact.generateCertificate(new ByteArrayInputStream(certbytes)));
                // The next search starts at startPos + 1, and the loop ends once pos is 0 or
                // negative.
                pos = StringsKt.indexOf(certfilename, "-----BEGIN CERTIFICATE-----", startPos + 1, false);
            } while (pos > 0);
            return certs.toArray(new Certificate[0]);
        } else {
            FileInputStream fileInputStream = new FileInputStream(certfilename);
            // generateCertificate reads one certificate, so only the file's first certificate is
            // returned.
            Certificate c = certFact.generateCertificate(fileInputStream);
            return new Certificate[] { c };
        }
    }

    private CertificateLoader() {}
}
