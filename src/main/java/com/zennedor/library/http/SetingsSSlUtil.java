/*
 * Builds a TLS socket factory whose trust decisions rest on certificates read from an asset file.
 * The nested trust manager loads every certificate in that file into an empty in-memory key store.
 * It then lets the platform TrustManagerFactory build an X509 trust manager over that store and
 * forwards all three checks to it. createSSLSocketFactory plugs it into a TLS context, and a
 * failure in either step surfaces as IllegalStateException.
 */
package com.zennedor.library.http;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用 assets 中的证书做 SSL 验证
 */
public class SetingsSSlUtil {

    /**
     * @param certAsset assets 中的证书文件名
     */
    public static SSLSocketFactory createSSLSocketFactory(Context context, String certAsset) {
        try {
            // "TLS" lets the provider negotiate the protocol version with the server.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered; only server trust
            // is customized.
            sslContext.init(null, new TrustManager[]{new MyX509TrustManager(context, certAsset)}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException("SSL 初始化失败", e);
        }
    }

    /**
     * 只信任 assets 中证书的 TrustManager
     */
    public static class MyX509TrustManager implements X509TrustManager {

        private final X509TrustManager delegate;

        public MyX509TrustManager(Context context, String certAsset) {
            try (InputStream in = context.getAssets().open(certAsset)) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty store, which is required before
                // entries can be set.
                keyStore.load(null, null);
                int i = 0;
                // generateCertificates reads every certificate in the stream, so a file with
                // several works; each gets its own alias ca0, ca1 and so on, so later ones do not
                // overwrite earlier ones.
                for (Certificate certificate : cf.generateCertificates(in)) {
                    keyStore.setCertificateEntry("ca" + (i++), certificate);
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                X509TrustManager found = null;
                // The first X509TrustManager the factory returns becomes the delegate.
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        found = (X509TrustManager) tm;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalStateException("没有可用的 X509TrustManager");
                }
                delegate = found;
            } catch (IllegalStateException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("证书加载失败: " + certAsset, e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A server chain passes only if it validates against a certificate from the asset
            // file; otherwise CertificateException aborts the handshake.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
