/*
 * Shared base for the request services. It holds the application context and the current
 * GenericRequest, hands requests to VolleyRequestQueue, and builds failure results. getReturnType
 * reads T from the subclass's generic superclass. gerarRetornoFalha uses it to create a
 * MobileRetorno with code ERROR and a message chosen by parseError.
 */
package beltatia.com.br.salescall.servico.request;

import android.content.Context;
import android.util.Log;

import br.com.nx.mobile.library.model.enums.ED2DCodigoResponse;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.lang.reflect.ParameterizedType;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.retorno.MobileRetorno;

public class MobileEnvioVolley<T> {

    private final Context context;
    protected GenericRequest<T> request;

    public MobileEnvioVolley(Context context) {
        // Keeps the application context, so a service never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }

        // Runs even when no request was pending.
        posExecucao();
    }

    public void posExecucao() {
    }

    protected Class<T> getReturnType() {
        // Works only when the runtime class directly extends a parameterised parent with a
        // concrete argument. For example, for class A extends MobileEnvioServico<R> it returns R.
        // Any other shape makes the cast throw ClassCastException.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Adiciona uma requisição assincrona na fila de processamento.
     */
    protected void adicionarRequestNaFila(Request<T> requestNovo) {
        VolleyRequestQueue.addToRequestQueue(context, requestNovo);
    }

    protected T gerarRetornoFalha(VolleyError volleyError) {
        try {
            // Assumes T is a MobileRetorno subtype. A missing or inaccessible no-arg constructor
            // is logged and yields null.
            MobileRetorno mobileRetorno = (MobileRetorno) getReturnType().newInstance();
            mobileRetorno.setCodigoRetorno(ED2DCodigoResponse.ERROR);
            mobileRetorno.setMensagem(parseError(context, volleyError));
            return (T) mobileRetorno;
        } catch (IllegalAccessException e) {
            Log.e("ERRO", "É necessário implementar o construtor padrão em " + getReturnType().getName(), e);
        } catch (InstantiationException e) {
            Log.e("ERRO", "É necessário implementar o construtor padrão em " + getReturnType().getName(), e);
        }

        return null;
    }

    public String parseError(Context context, VolleyError volleyError) {
        // The default message, used for a plain VolleyError and for any subclass not listed below.
        int errorMessageId = R.string.erro_requisicao_default;

        // NoConnectionError is a NetworkError subclass, so it is excluded here and gets its own
        // branch below. Any other NetworkError gets the network message.
        if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
            errorMessageId = R.string.erro_requisicao_rede;
        } else if (volleyError instanceof ServerError) {
            errorMessageId = R.string.erro_requisicao_indisponivel;
        } else if (volleyError instanceof AuthFailureError) {
            errorMessageId = R.string.erro_requisicao_autenticacao;
        } else if (volleyError instanceof ParseError) {
            errorMessageId = R.string.erro_requisicao_parser;
        } else if (volleyError instanceof NoConnectionError) {
            errorMessageId = R.string.erro_requisicao_sem_internet;
        } else if (volleyError instanceof TimeoutError) {
            errorMessageId = R.string.erro_requisicao_timeout;
        }

        return context.getString(errorMessageId);
    }

    public final Context getContext() {
        return context;
    }
}
