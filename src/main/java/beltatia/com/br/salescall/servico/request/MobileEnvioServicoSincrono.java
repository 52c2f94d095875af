/*
 * Blocking variant: post queues a GenericRequest whose success and error listeners are both a
 * single RequestFuture, then waits in future.get() and returns the parsed T. Any exception,
 * including a Volley error wrapped in ExecutionException or an interrupt, becomes a failure result
 * from gerarRetornoFalha instead of being thrown. Because Volley delivers results on the main
 * thread, calling this there would block forever.
 */
package beltatia.com.br.salescall.servico.request;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;

import beltatia.com.br.salescall.modelo.envio.MobileEnvio;

public abstract class MobileEnvioServicoSincrono<T> extends MobileEnvioVolley<T> {
    public MobileEnvioServicoSincrono(Context context) {
        super(context);
    }

    public T executar() {
        MobileEnvio mobileEnvio = criarEnvio(getContext());
        return post(mobileEnvio);
    }

    public T post(MobileEnvio mobileEnvio) {
        try {
            RequestFuture<T> future = RequestFuture.newFuture();

            request = new GenericRequest<>(this.getReturnType(), mobileEnvio, future, future);
            adicionarRequestNaFila(request);

            return future.get();
        } catch (InterruptedException e) {
            return gerarRetornoFalha(new VolleyError(e));
        } catch (ExecutionException e) {
            // The cause is wrapped in a plain VolleyError, so parseError matches none of its
            // subclasses and yields the default message.
            return gerarRetornoFalha(new VolleyError(e));
        } catch (Exception e) {
            return gerarRetornoFalha(new VolleyError(e));
        }

    }

    protected abstract MobileEnvio criarEnvio(Context context);
}
