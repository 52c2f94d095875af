/*
 * Background job that asks the server whether a newer package version exists, sending the version
 * stored on the device. It uses the same one-time or minimum-period gate as the other workers. A
 * new version starts the pending-update date, and each completed check records its run time.
 * Errors are only logged, and success is reported in every case.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.util.AppPreferences;

import java.util.Calendar;

import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioVersaoPacote;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoVersaoPacote;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;

public class VerificaAtualizacaoPacoteWorker extends Worker {

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Atualizaçao Pacote ***");
            if (UtilWorker.isOneTime(getTags()) || UtilWorker.periodoMinimo(getTags(), getClass(), getApplicationContext())) {
                MobileRetornoVersaoPacote mobileRetornoVersaoPacote = new MobileVersaoPacoteImp(getApplicationContext()).executar();
                // The pending-update date is set only on a successful reply that reports a new
                // version, and only when none is pending: Home counts its 2 hours from it.
                if (mobileRetornoVersaoPacote.isSucesso() && mobileRetornoVersaoPacote.isNovaVersao()
                        && AppPreferences.get(getApplicationContext()).notContainsKey(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE)) {
                    AppPreferences.get(getApplicationContext()).put(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE, Calendar.getInstance());
                }
                // Written after every completed check, whether or not a new version was found;
                // skipped only if the request throws.
                AppPreferences.get(this.getApplicationContext()).put(AppPreferencesKey.VERIFICAR_ATT_BOOK_WORKER_ULTIMA_EXECUCAO, Calendar.getInstance());
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
        // Success is returned even after an exception, so a failed check waits for the next
        // scheduled run instead of being retried.
        return WorkerResult.SUCCESS;
    }

    private static class MobileVersaoPacoteImp extends MobileEnvioServicoSincrono<MobileRetornoVersaoPacote> {

        public MobileVersaoPacoteImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            // The request carries the package version saved on the device as a float, which the
            // server compares to decide whether a new version exists.
            return new MobileEnvioVersaoPacote(context, AppPreferences.get(context).getFloat(AppPreferences.DefautKey.VERSAO_PACOTE));
        }
    }
}
