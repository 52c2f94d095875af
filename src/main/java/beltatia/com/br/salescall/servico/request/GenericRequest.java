/*
 * Volley POST request that sends a MobileEnvio as a UTF-8 JSON body to the URL of its resource
 * code, and turns the JSON reply into an instance of the given class with Gson. Volley calls
 * getHeaders and getBody when sending. It then calls parseNetworkResponse with the raw reply
 * bytes, and deliverResponse with the parsed object, which goes to the success listener. Malformed
 * JSON becomes a ParseError for the error listener. The timeout comes from the resource code.
 */
package beltatia.com.br.salescall.servico.request;

import br.com.nx.mobile.library.util.UtilGson;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import beltatia.com.br.salescall.modelo.envio.MobileEnvio;

public class GenericRequest<O> extends Request<O> {
    private final MobileEnvio mobileEnvio;
    private final Response.Listener<O> listener;
    /**
     * The class Gson builds the reply into. It is passed explicitly because O is erased at
     * runtime.
     */
    private final Class<O> respostaTipo;

    public GenericRequest(Class<O> respostaTipo, MobileEnvio mobileEnvio, Response.ErrorListener errorListener, Response.Listener<O> responseListener) {
        super(Method.POST, mobileEnvio.getMobileRecursoCodigo().getUrl(), errorListener);

        this.respostaTipo = respostaTipo;
        this.mobileEnvio = mobileEnvio;
        this.listener = responseListener;

        // No retries and no backoff
        setRetryPolicy(
                new DefaultRetryPolicy(
                        mobileEnvio.getMobileRecursoCodigo().getTimeout().intValue(),
                        0,
                        0.0F)
        );
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();

        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        return headers;
    }

    @Override
    public String getBodyContentType() {
        return null;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // The whole envio is serialised with the shared Gson instance. UTF-8 here matches the
            // reader used in parseNetworkResponse.
            return ("" + UtilGson.getInstance().toJson(mobileEnvio)).getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of 'envio' using %s", "UTF-8");
            return null;
        }
    }

    @Override
    protected Response<O> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded as UTF-8 whatever charset the server declares.
            return Response.success(
                    UtilGson.getInstance().fromJson(new InputStreamReader(new ByteArrayInputStream(response.data), "UTF-8"), this.respostaTipo),
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (UnsupportedEncodingException uee) {
            return Response.error(new ParseError(uee));
        } catch (JsonSyntaxException jse) {
            // A JSON syntax failure becomes a ParseError, which MobileEnvioVolley.parseError maps
            // to the parser message.
            return Response.error(new ParseError(jse));
        }
    }

    /**
     * Volley calls this with the parsed result, and the success listener receives it unchanged.
     */
    protected void deliverResponse(O resposta) {
        listener.onResponse(resposta);
    }
}
