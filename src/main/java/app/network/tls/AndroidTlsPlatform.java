/*
 * Supplies Android-specific TLS handling by picking, for each socket, an adapter that can
 * configure it. The constructor builds candidate adapters in a fixed order (standard, Conscrypt,
 * JDK 9, BouncyCastle) and keeps those that report support. configureTls and selectProtocol each
 * delegate to the first kept adapter whose matchesSocket accepts the socket. Cleartext permission
 * comes from Android's network security policy, and the certificate chain cleaner comes from a
 * factory, with the superclass method as fallback. Companion.createIfSupported returns an instance
 * only when supported is true, and null otherwise.
 */
package app.network.tls;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import app.network.tls.adapter.BouncyCastleSocketAdapter;
import app.network.tls.adapter.CertificateChainCleanerFactory;
import app.network.tls.adapter.ConscryptSocketAdapterFactory;
import app.network.tls.adapter.Jdk9SocketAdapter;
import app.network.tls.adapter.SocketAdapter;
import app.network.tls.adapter.SocketAdapterWrapper;
import app.network.tls.adapter.StandardSocketAdapter;
import app.tls.cleaner.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

public final class AndroidTlsPlatform extends TlsPlatform {
    /**
     * Fixed after construction; its order decides which adapter wins when several match a socket.
     */
    private final List<SocketAdapter> socketAdapters;

    public AndroidTlsPlatform() {
        // listOfNotNull removes only a null standard adapter. The other three are always wrapped,
        // so an absent inner adapter has to show up through isSupported in the filter below.
        List<SocketAdapter> listOf = CollectionsKt.listOfNotNull(new SocketAdapter[]{StandardSocketAdapter.Companion.buildIfSupported(), new SocketAdapterWrapper(ConscryptSocketAdapterFactory.instance.build()), new SocketAdapterWrapper(Jdk9SocketAdapter.Companion.buildIfSupported()), new SocketAdapterWrapper(BouncyCastleSocketAdapter.Companion.buildIfSupported())});
        ArrayList arrayList = new ArrayList();
        for (Object obj : listOf) {
            if (((SocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.socketAdapters = arrayList;
    }

    @Override // TlsPlatform
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner build = CertificateChainCleanerFactory.instance.build(trustManager);
        // Uses the factory's cleaner and falls back to the superclass only when the factory
        // returns null.
        return build != null ? build : super.buildCertificateChainCleaner(trustManager);
    }

    @Override // TlsPlatform
    public void configureTls(SSLSocket sslSocket, String str, List<? extends Protocol> protocolList) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocolList, "protocols");
        Iterator<SocketAdapter> iterator = this.socketAdapters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            // The first match wins, so when the standard and Conscrypt adapters both accept a
            // socket, the standard one configures it.
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // With no matching adapter, the socket is left unchanged and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.configureTls(sslSocket, str, protocolList);
        }
    }

    @Override // TlsPlatform
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Looks up the policy on every call rather than caching it.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override // TlsPlatform
    public String selectProtocol(SSLSocket sslSocket) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterator<SocketAdapter> iterator = this.socketAdapters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // Also null when the adapter list is empty.
        return null;
    }

    /**
     * supported is fixed when the class loads: it is true only on Android at SDK level 29 or
     * higher, so SDK 28 gives false and createIfSupported returns null.
     */
    public static final boolean isSupported() {
        return supported;
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TlsPlatform createIfSupported() {
            if (isSupported()) {
                return new AndroidTlsPlatform();
            }
            return null;
        }

        public final boolean isSupported() {
            return AndroidTlsPlatform.isSupported();
        }
    }

    public static final Companion companion = new Companion(null);

    // Only available on Android 10 (API 29) and newer
    private static final boolean supported = TlsPlatform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
}
