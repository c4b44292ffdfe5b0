/*
 * Maps a certificate to the trusted CA certificate that issued it.
 */
package app.tls.cleaner;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findTrustedCertificate(X509Certificate cert);
}
