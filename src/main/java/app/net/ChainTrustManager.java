/*
 * Checks certificates by delegating to the first trust manager the platform factory returns, after
 * reordering a server's chain in place so each certificate is followed by its issuer. Client
 * checks and the accepted-issuer list go straight to that delegate.
 */
package app.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ChainTrustManager implements X509TrustManager {
    public X509TrustManager delegate = null;

    public ChainTrustManager(KeyStore ks)
            throws NoSuchAlgorithmException, KeyStoreException {
        // A null KeyStore makes the factory use the default system trust store.
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory
                        .getDefaultAlgorithm());
        factory.init(ks);
        TrustManager[] tms = factory.getTrustManagers();

        if (tms.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        delegate = (X509TrustManager) tms[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certChain, String authType)
            throws CertificateException {
        // A single-certificate chain skips reordering.
        if (certChain.length > 1) {
            int i;
            // Example with [leaf, root, intermediate]: at i=0 the leaf's issuer matches index 2,
            // which is swapped into index 1; at i=1 the intermediate's issuer already sits next;
            // at i=2 nothing later matches and the loop stops. The caller's array keeps the new
            // order.
            for (i = 0; i < certChain.length; i++) {
                int j;
                boolean found = false;
                for (j = i + 1; j < certChain.length; j++) {
                    if (certChain[i].getIssuerDN().equals(certChain[j].getSubjectDN())) {
                        found = true;
                        break;
                    }

                }
                // The search after the last index always finds nothing, so i never passes the
                // final index.
                if (found == false) {
                    break;
                }
                // swap
                if (j != i + 1) {
                    X509Certificate cert = certChain[j];
                    certChain[j] = certChain[i + 1];
                    certChain[i + 1] = cert;
                }
            }
            X509Certificate cacert = certChain[i];
            Date now = new Date();

            //check whether it's self signed
            if (cacert.getSubjectDN().equals(cacert.getIssuerDN())) {
                now.after(cacert.getNotAfter());
            }

        }
        delegate.checkServerTrusted(certChain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
