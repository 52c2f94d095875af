/*
 * Deprecated job that asks the server for manager negotiation data over a date range and then
 * refreshes negotiation form definitions in the local database. Missing or non-positive range
 * inputs fall back to the first day of the current month and to now. A failed negotiation call, a
 * failed form call or a failed local save each raise a CustomException. The message of that
 * exception becomes the worker's message. Other errors produce a generic one, a successful run
 * sets a success message, and every path returns SUCCESS.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.util.UtilData;

import java.util.Calendar;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.exception.CustomException;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioGestorObterNegociacaoTratamento;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioObterNegociacaoFormulario;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoObterNegociacaoFormulario;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;

@Deprecated
public class ObtemNegociacaoGestorWorker extends Worker {

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Consultar negociacoes gestor ***");

            // Example: if BUNDLE_DATA_INICIAL is absent, getLong returns 0, and obterDataInicial
            // substitutes the first day of the current month.
            Calendar dataInicial = obterDataInicial(getInputData().getLong("BUNDLE_DATA_INICIAL", 0));
            Calendar dataFinal = obterDataFinal(getInputData().getLong("BUNDLE_DATA_FINAL", 0));

            // The range is fixed at construction, so each service instance serves a single request
            // range.
            MobileRetornoGestorObterNegociacaoTratamento mobileRetorno = new ObterNegociacoesServico(getApplicationContext(), dataInicial, dataFinal).executar();
            processarRetorno(mobileRetorno);

            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.msg_obter_negociacoes_servidor));

        } catch (CustomException e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            UtilWorker.setSimpleMessage(this, e.getMessage());

        } catch (Exception e) {
            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.erro_obter_negociacoes_servidor));
            Log.e("ERRO", e.getMessage(), e);
        }
        return WorkerResult.SUCCESS;
    }

    private Calendar obterDataInicial(long dataInicial) {
        // Zero and negative values both count as "not supplied". Anything positive is treated as
        // epoch milliseconds.
        return dataInicial <= 0 ? UtilData.getPrimeiroDiaMes() : UtilData.toCalendar(dataInicial);
    }

    private Calendar obterDataFinal(long dataFinal) {
        // Zero or negative falls back to the current instant, so the default range runs from the
        // start of this month until now.
        return dataFinal <= 0 ? UtilData.getCalendarInstance() : UtilData.toCalendar(dataFinal);
    }

    /**
     * The forms are fetched only after the negotiation call succeeds. A failed negotiation
     * response throws before any form request or database write.
     */
    private void processarRetorno(MobileRetornoGestorObterNegociacaoTratamento mobileRetorno) throws CustomException {
        if (!mobileRetorno.isSucesso()) {
            throw new CustomException(getApplicationContext().getString(R.string.erro_obter_negociacoes_servidor));
        }

        atualizarFormularios();
        processarNegociacoes(mobileRetorno);
    }

    /**
     * This makes two separate failure points: an unsuccessful server response, and an exception
     * while saving. Each maps to its own message string.
     */
    private void atualizarFormularios() throws CustomException {
        MobileRetornoObterNegociacaoFormulario mobileRetorno = new ObterNegociacaoFormularioServico(getApplicationContext()).executar();
        if (!mobileRetorno.isSucesso()) {
            throw new CustomException(getApplicationContext().getString(R.string.erro_obter_negociacao_formularios_servidor));
        }

        try {
            // Salva os formulários obtidos
            AppDB.get(getApplicationContext()).negociacaoFormularioDao().inserirCompleto(getApplicationContext(), mobileRetorno.getFormularios());
        } catch (Exception e) {
            // The database exception is wrapped as the cause, so the log at the CustomException
            // catch keeps the original stack trace.
            throw new CustomException(getApplicationContext().getString(R.string.erro_salvar_negociacao_formularios_local), e);
        }
    }

    private void processarNegociacoes(MobileRetornoGestorObterNegociacaoTratamento mobileRetorno) throws CustomException {
        // Nenhum processamento das negociações recebidas
    }

    /**
     * Request adapter whose payload carries the date range captured in the constructor.
     */
    private static class ObterNegociacoesServico extends MobileEnvioServicoSincrono<MobileRetornoGestorObterNegociacaoTratamento> {

        private Calendar dataInicial;
        private Calendar dataFinal;

        public ObterNegociacoesServico(Context context, Calendar dataInicial, Calendar dataFinal) {
            super(context);
            this.dataInicial = dataInicial;
            this.dataFinal = dataFinal;
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioGestorObterNegociacaoTratamento(getContext(), dataInicial, dataFinal);
        }
    }

    /**
     * Request adapter with no parameters, whose payload is built from the context alone.
     */
    private static class ObterNegociacaoFormularioServico extends MobileEnvioServicoSincrono<MobileRetornoObterNegociacaoFormulario> {
        public ObterNegociacaoFormularioServico(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioObterNegociacaoFormulario(context);
        }
    }
}
