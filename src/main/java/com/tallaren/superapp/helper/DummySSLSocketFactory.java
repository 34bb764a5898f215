/*
 * Wraps the socket factory of a TLS SSLContext and forwards each createSocket call to it. The
 * context is initialized with null key and trust managers, which under JSSE selects the installed
 * default ones, plus a new SecureRandom.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class DummySSLSocketFactory extends SSLSocketFactory {
    private static final String TAG = DummySSLSocketFactory.class.getSimpleName();
    private SSLSocketFactory factory;

    /**
     * If getInstance or init throws, the error is only logged and factory stays null, so every
     * later createSocket or cipher-suite call throws NullPointerException.
     */
    public DummySSLSocketFactory() {
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, (TrustManager[]) null, new SecureRandom());
            this.factory = sslcontext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "DummySSLSocketFactory", e);
        } catch (KeyManagementException e) {
            Log.e(TAG, "DummySSLSocketFactory", e);
        }

    }

    /**
     * Hides the static SSLSocketFactory.getDefault and builds a fresh context on each call rather
     * than sharing one.
     */
    public static SocketFactory getDefault() {
        return new DummySSLSocketFactory();
    }

    /**
     * Layers TLS over an already connected socket to host s and port i. The flag tells the
     * returned socket whether closing it also closes the underlying one.
     */
    public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException {
        return this.factory.createSocket(socket, s, i, flag);
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.factory.createSocket(address, port, localAddress, localPort);
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.factory.createSocket(host, port);
    }

    public Socket createSocket(String host, int port, InetAddress localhost, int localPort) throws IOException {
        return this.factory.createSocket(host, port, localhost, localPort);
    }

    public Socket createSocket(String host, int port) throws IOException {
        return this.factory.createSocket(host, port);
    }

    public String[] getDefaultCipherSuites() {
        return this.factory.getSupportedCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return this.factory.getSupportedCipherSuites();
    }
}
