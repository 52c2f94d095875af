/*
 * Base for calls whose reply is handled by callback. A subclass builds the MobileEnvio in
 * criarEnvio and handles the reply in processarRetorno, while this class posts it as a
 * GenericRequest on the shared Volley queue. executar builds the envio on the calling thread;
 * executarAssincrono builds it in an AsyncTask and posts it from onPostExecute. Both success and
 * network failure end in processarRetorno followed by posExecucao, because errors are first
 * converted into a failure result of type T.
 */
package beltatia.com.br.salescall.servico.request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.util.Constantes;

public abstract class MobileEnvioServico<T> extends MobileEnvioVolley<T> {

    public MobileEnvioServico(Context context) {
        super(context);
    }

    public void executar() {
        MobileEnvio mobileEnvio = criarEnvio(getContext());
        post(mobileEnvio);
    }

    public void executarAssincrono() {
        new AsyncTask<Void, Void, Retorno<MobileEnvio>>() {

            @Override
            protected void onPreExecute() {
                // Hook that runs on the thread calling executarAssincrono, before criarEnvio
                // starts in the background.
                MobileEnvioServico.this.onPreExecute();
            }

            @Override
            protected Retorno<MobileEnvio> doInBackground(Void... voids) {
                try {
                    MobileEnvio mobileEnvio = criarEnvio(getContext());
                    return Retorno.success(mobileEnvio);
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    // A failure while building the envio is logged and no request is sent. In that
                    // case neither processarRetorno nor posExecucao is called.
                    return Retorno.error(getContext().getString(R.string.erro_requisicao_default));
                }
            }

            @Override
            protected void onPostExecute(Retorno<MobileEnvio> retorno) {
                if (retorno.isSuccess()) {
                    MobileEnvioServico.this.post(retorno.getData());
                }
            }
        }.execute();
    }

    public void onPreExecute() {
    }

    private final Response.ErrorListener errorResponse = new Response.ErrorListener() {
        public void onErrorResponse(VolleyError error) {
            // Errors are routed through the success listener with a failure object from
            // gerarRetornoFalha, so processarRetorno handles a single result type. That object is
            // null when T cannot be instantiated.
            response.onResponse(gerarRetornoFalha(error));
            posExecucao();
        }
    };

    private final Response.Listener<T> response = new Response.Listener<T>() {
        public void onResponse(T response) {
            processarRetorno(response);
            posExecucao();
        }
    };


    protected void post(MobileEnvio mobileEnvio) {
        // Cancels this instance's earlier request first, so Volley delivers only the latest reply.
        // cancel also runs posExecucao, even when no request existed.
        cancel();

        request = new GenericRequest<>(getReturnType(), mobileEnvio, this.errorResponse, this.response);

        try {
            //DEBUG
            for (String key : request.getHeaders().keySet()) {
                Log.d("HEADER", key);
                Log.d("VALOR", request.getHeaders().get(key));
            }
        } catch (AuthFailureError error) {
            error.printStackTrace();
        }

        adicionarRequestNaFila(request);
    }

    protected abstract MobileEnvio criarEnvio(Context context);

    protected abstract void processarRetorno(T response);
}
