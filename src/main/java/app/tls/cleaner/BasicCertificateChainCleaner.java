/*
 * Indexes CA certificates by their subject principal so that, given a certificate, the CA that
 * issued and signed it can be found. The constructor groups the CAs once into a map;
 * findTrustedCertificate then narrows candidates by the certificate's issuer principal and checks
 * each candidate's public key against the signature. equals and hashCode depend only on that map.
 */
package app.tls.cleaner;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class BasicCertificateChainCleaner implements TrustRootIndex {
    /**
     * Keys are CA subject principals; each set holds every CA passed under that subject, in the
     * order given, with equal certificates kept once.
     */
    private final Map<X500Principal, Set<X509Certificate>> trustedCertificatesByPrincipal;

    /**
     * Groups the given CAs by subject in one pass; an empty array gives an empty index, and every
     * lookup then returns null.
     */
    public BasicCertificateChainCleaner(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object certificates = linkedHashMap.get(subjectX500Principal);
            if (certificates == null) {
                certificates = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, certificates);
            }
            ((Set) certificates).add(caCert);
        }
        this.trustedCertificatesByPrincipal = linkedHashMap;
    }

    @Override
    public X509Certificate findTrustedCertificate(X509Certificate cert) {
        Object candidate;
        Intrinsics.checkNotNullParameter(cert, "cert");
        Set<X509Certificate> set = this.trustedCertificatesByPrincipal.get(cert.getIssuerX500Principal());
        if (set != null) {
            Iterator<X509Certificate> iterator = set.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // Running off the end means no candidate verified; clearing candidate stops
                    // the last CA tried from being returned.
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                // The first CA whose public key verifies the certificate's signature is the issuer
                try {
                    cert.verify(((X509Certificate) candidate).getPublicKey());
                    break;
                } catch (Exception ignored) {
                }
            }
            X509Certificate trusted = (X509Certificate) candidate;
            if (trusted != null) {
                return trusted;
            }
        }
        return null;
    }

    /**
     * Two indexes are equal when their maps hold the same principals with equal certificate sets;
     * Map and Set equality ignore insertion order.
     */
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof BasicCertificateChainCleaner) && Intrinsics.areEqual(((BasicCertificateChainCleaner) obj).trustedCertificatesByPrincipal, this.trustedCertificatesByPrincipal));
    }

    public int hashCode() {
        return this.trustedCertificatesByPrincipal.hashCode();
    }
}
