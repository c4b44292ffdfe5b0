package app.tls.cleaner;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import app.network.tls.TlsPlatform;

import v40.f_2;
import v40.l_2;

public abstract class CertificateChainCleaner {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored. This only forwards to the private constructor.
         */
        public Companion(f_2 marker) {
            this();
        }

        /**
         * The cleaner comes from whichever TLS platform is current, so its concrete type varies by
         * platform.
         */
        public final CertificateChainCleaner create(X509TrustManager trustManager) {
            l_2.k(trustManager, "trustManager");
            return TlsPlatform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }

    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
