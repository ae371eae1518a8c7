/*
 * Supplies TLS sockets to the Apache HttpClient connection layer. One SSLContext per instance,
 * built on first use with ChainTrustManager over the default trust store, backs both new socket
 * creation and layering TLS over an existing socket. connectSocket binds and connects a socket
 * using the timeouts read from HttpParams.
 */
package app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory implements SocketFactory, LayeredSocketFactory {

    public TlsSocketFactory() {

    }

    private static final X509HostnameVerifier HOSTNAME_VERIFIER =
            new BrowserCompatHostnameVerifier();

    private static void verifyHostname(SSLSocket sslsock, String host) throws IOException {
        try {
            HOSTNAME_VERIFIER.verify(host, sslsock);
        } catch (IOException e) {
            try {
                sslsock.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    /**
     * Any failure, such as no TLS provider or no trust manager, is rethrown as an IOException
     * carrying only the original message.
     */
    public static SSLContext createSslContext() throws IOException {
        try {
            SSLContext context = null;
            context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new ChainTrustManager(null)}, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    public SSLContext sslContext = null;

    public final SSLContext getSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress,
            int localPort, HttpParams params) throws IOException, UnknownHostException,
            ConnectTimeoutException {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket passed in is reused, otherwise one comes from the lazily built context; either
        // way it must be an SSLSocket or the cast throws ClassCastException.
        SSLSocket sslsock = (SSLSocket) ((sock != null) ? sock : createSocket());

        try {
            // Binding happens only when a local address or a positive port is given; a negative
            // port then becomes 0 so the system chooses a free one.
            if ((localAddress != null) || (localPort > 0)) {
                // we need to bind explicitly
                if (localPort < 0) {
                    localPort = 0; // indicates "any"
                }
                InetSocketAddress isa =
                        new InetSocketAddress(localAddress, localPort);
                sslsock.bind(isa);
            }

            sslsock.connect(remoteAddress, connTimeout);
            sslsock.setSoTimeout(soTimeout);
            verifyHostname(sslsock, host);
        } catch (IOException e) {
            if (sock == null) {
                try {
                    sslsock.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        return sslsock;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, matching hashCode below, so connection code treats
        // them as one factory.
        return ((obj != null) && obj.getClass().equals(TlsSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket sock) throws IllegalArgumentException {
        return true;
    }

    @Override
    public Socket createSocket(Socket socket, String target, int port, boolean autoClose)
            throws IOException, UnknownHostException {
        // Wraps an already connected socket in TLS for target and port; with autoClose, closing
        // the TLS socket also closes the underlying one.
        SSLSocket sslsock = (SSLSocket) getSslContext().getSocketFactory()
                .createSocket(socket, target, port, autoClose);
        verifyHostname(sslsock, target);
        return sslsock;

    }

}
