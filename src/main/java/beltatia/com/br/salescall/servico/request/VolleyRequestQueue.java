/*
 * Keeps one process-wide Volley RequestQueue, created lazily from the application context on first
 * use; services add requests through addToRequestQueue. A helper can also load a BKS key store
 * from a raw resource and wrap it in AdditionalKeyStoresSSLSocketFactory.
 */
package beltatia.com.br.salescall.servico.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;

import beltatia.com.br.salescall.R;

public class VolleyRequestQueue {

    private static RequestQueue requestQueue;

    /**
     * Synchronised so that concurrent first calls create only one queue.
     */
    public static synchronized RequestQueue getInstance(Context context) {

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return requestQueue;
    }

    private static SSLSocketFactory createAdditionalCertsSSLSocketFactory(Context context) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("BKS");

            // The password comes from a string resource. The finally block closes the stream even
            // when load fails.
            final InputStream in = context.getResources().openRawResource(R.raw.mystore);

            try {
                keyStore.load(in, context.getString(R.string.mystore_password).toCharArray());
            } finally {
                in.close();
            }

            return new AdditionalKeyStoresSSLSocketFactory(keyStore);

        } catch (Exception e) {
            // Any failure while loading or building is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static <T> void addToRequestQueue(Context context, Request<T> req) {
        getInstance(context).add(req);
    }
}
