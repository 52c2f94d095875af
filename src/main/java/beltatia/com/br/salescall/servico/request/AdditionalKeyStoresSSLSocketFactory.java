/*
 * Builds a TLS socket factory whose server check accepts a certificate chain if the platform's
 * default trust store or any supplied key store validates it. AdditionalKeyStoresTrustManager
 * collects the X509 trust managers from one TrustManagerFactory per store, with the default store
 * first. The outer factory initialises a TLS SSLContext with that manager, and hands the
 * layered-socket and unconnected-socket calls to the context's own socket factory.
 */
package beltatia.com.br.salescall.servico.request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AdditionalKeyStoresSSLSocketFactory extends SSLSocketFactory {
    /**
     * Initialised at its declaration, so the NoSuchAlgorithmException from getInstance must be
     * declared by the constructor.
     */
    protected SSLContext sslContext = SSLContext.getInstance("TLS");

    public AdditionalKeyStoresSSLSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super();
        // Null key managers and a null random source leave those to the installed providers; only
        // the trust side is replaced.
        sslContext.init(null, new TrustManager[]{new AdditionalKeyStoresTrustManager(keyStore)}, null);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }


    public static class AdditionalKeyStoresTrustManager implements X509TrustManager {

        /**
         * Filled once in the constructor: the default store's managers first, then one group per
         * additional store in argument order. This order decides which manager handles client
         * checks and the order in which server checks are tried.
         */
        protected ArrayList<X509TrustManager> x509TrustManagers = new ArrayList<X509TrustManager>();

        protected AdditionalKeyStoresTrustManager(KeyStore... additionalkeyStores) {
            final ArrayList<TrustManagerFactory> factories = new ArrayList<TrustManagerFactory>();

            try {
                // The default Trust Manager:
                TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());


                // A null KeyStore makes the factory use the platform's default trust anchors.
                original.init((KeyStore) null);
                factories.add(original);

                // Each additional store gets its own factory, so its certificates are checked
                // separately from the defaults.
                for (KeyStore keyStore : additionalkeyStores) {
                    TrustManagerFactory additionalCerts = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    additionalCerts.init(keyStore);
                    factories.add(additionalCerts);
                }

            } catch (Exception e) {
                // Checked exceptions from factory setup are rethrown unchecked, so a bad store
                // fails construction instead of leaving a partial list.
                throw new RuntimeException(e);
            }


            // Only X509 managers are kept; any other kind a factory returns is dropped.
            for (TrustManagerFactory tmf : factories)
                for (TrustManager tm : tmf.getTrustManagers())
                    if (tm instanceof X509TrustManager)
                        x509TrustManagers.add((X509TrustManager) tm);


            // With an empty list, the get(0) call in checkClientTrusted would throw, so
            // construction fails here first.
            if (x509TrustManagers.size() == 0)
                throw new RuntimeException("Couldn't find any X509TrustManagers");

        }


        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client chains are checked only against the first collected manager, which comes from
            // the default store when that factory yields one.
            x509TrustManagers.get(0).checkClientTrusted(chain, authType);
        }


        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Here, instead of trying the first TrustManager (first KeyStore), we will try each one
            // in the order they were inserted, if they don't validate, we'll throw an exception


            for (X509TrustManager tm : x509TrustManagers) {
                try {
                    tm.checkServerTrusted(chain, authType);
                    return; // this one validated the certificate chain, return the method without throwing
                } catch (CertificateException e) {
                    // keep trying
                }
            }

            // Reached only when every manager rejected the chain, or when the list holds none. The
            // individual causes are not kept.
            throw new CertificateException();
        }


        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Joins the issuers of all managers in list order. Duplicates across stores are not
            // removed.
            final ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
            for (X509TrustManager tm : x509TrustManagers)
                list.addAll(Arrays.asList(tm.getAcceptedIssuers()));
            return list.toArray(new X509Certificate[list.size()]);
        }
    }
}
