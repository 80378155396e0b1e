package com.norrivio.baselib.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for the HTTP clients and the type helper of the call adapters.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * A socket factory that trusts what the platform trusts; its fields stay null when TLS can't
     * be set up, and the client then keeps its own.
     */
    public static SSLParams getSslSocketFactory() {
        SSLParams params = new SSLParams();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[]{manager}, null);
                    params.trustManager = (X509TrustManager) manager;
                    params.sSLSocketFactory = context.getSocketFactory();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The upper bound of type argument index of type: Call<? extends Foo> gives Foo.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[index];
        if (argument instanceof WildcardType) {
            return ((WildcardType) argument).getUpperBounds()[0];
        }
        return argument;
    }
}
