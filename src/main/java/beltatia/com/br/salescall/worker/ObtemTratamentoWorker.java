/*
 * Background job that asks the server for negotiation treatments, saves them on the device and
 * turns the notification messages in the reply into stored alerts or system notifications. doWork
 * runs only when UtilWorker reports a one-time tag or that the minimum period has passed. The
 * nested service builds the request from locally stored negotiation ids and runs it synchronously.
 * processarRetorno then saves the treatments before the notifications, and shows any server
 * message. Failures become a user message and a log entry, and the worker still reports success.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.Calendar;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.MensagemNotificacao;
import beltatia.com.br.salescall.modelo.enums.ENotificacaoCodigo;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioObterNegociacaoTratamento;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoObterNegociacaoTratamento;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;

public class ObtemTratamentoWorker extends Worker {

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Consultar tratamentos ***");
            // The one-time check comes first, so the period check runs only for work not tagged
            // one-time.
            if (UtilWorker.isOneTime(getTags()) || UtilWorker.periodoMinimo(getTags(), getClass(), getApplicationContext())) {
                MobileRetornoObterNegociacaoTratamento mobileRetorno = new ObterTratamentoServico(getApplicationContext()).executar();
                processarRetorno(mobileRetorno);
                // Save failures are caught inside processarTratamentos, so this timestamp is
                // written even when saving fails; it is skipped only when the request or the reply
                // handling throws here.
                AppPreferences.get(this.getApplicationContext()).put(AppPreferencesKey.OBTER_TRATAMENTO_WORKER_ULTIMA_EXECUCAO, Calendar.getInstance());
            }
        } catch (Exception e) {
            UtilWorker.setSimpleMessage(this, this.getApplicationContext().getString(R.string.erro_obter_tratamentos));
            Log.e("ERRO", e.getMessage(), e);
        }
        // Success is returned in every path, including after an exception, so WorkManager does not
        // retry this run.
        return WorkerResult.SUCCESS;
    }

    private void processarRetorno(MobileRetornoObterNegociacaoTratamento mobileRetornoObterNegociacaoTratamento) {
        if (mobileRetornoObterNegociacaoTratamento.isSucesso()) {
            processarTratamentos(mobileRetornoObterNegociacaoTratamento);
        }
        // Runs whether or not the reply succeeded, so a server message is shown on failure too.
        if (mobileRetornoObterNegociacaoTratamento.hasMenssagem()) {
            UtilWorker.setSimpleMessage(this, mobileRetornoObterNegociacaoTratamento.getMensagem());
        }
    }

    private void processarTratamentos(MobileRetornoObterNegociacaoTratamento mobileRetornoObterNegociacaoTratamento) {
        try {
            AppDB.get(getApplicationContext()).negociacaoDao().inserirTratamentoCompleto(getApplicationContext(), mobileRetornoObterNegociacaoTratamento.getNegociacaoList());
            // Notifications are handled only after the treatments insert returns; if the insert
            // throws, they are skipped and only the save error is shown.
            processarNotificacoes(mobileRetornoObterNegociacaoTratamento);
        } catch (Exception e) {
            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.erro_salvar_tratamento));
            Log.e(Constantes.LOG_ERRO(getClass()), getApplicationContext().getString(R.string.erro_salvar_tratamento), e);
        }
    }

    private void processarNotificacoes(MobileRetornoObterNegociacaoTratamento mobileRetornoObterNegociacaoTratamento) {
        try {
            for (MensagemNotificacao notificacao : UtilCollection.safeForEach(mobileRetornoObterNegociacaoTratamento.getMensagensNotificacao())) {
                // The alert and notification flags are independent, so one message can be both
                // stored and shown. An exception stops the loop, and later messages are left
                // unprocessed.
                if (EBoolean.TRUE.equals(notificacao.getExibirAlerta()))
                    AppDB.get(getApplicationContext()).mensagemNotificacaoDao().inserir(notificacao);
                if (EBoolean.TRUE.equals(notificacao.getExibirNotificacao()))
                    gerarNotificacao(notificacao);
            }
        } catch (Exception e) {
            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.erro_salvar_tratamento_notificacao));
            Log.e(Constantes.LOG_ERRO(getClass()), getApplicationContext().getString(R.string.erro_salvar_tratamento_notificacao), e);
        }
    }

    private void gerarNotificacao(MensagemNotificacao notificacao) {
        if (notificacao != null) {
            // Notification id is the VENDAS_TRATAMENTO code plus the message id; with a code of
            // 1000 and message id 7 it is 1007, so different messages get different ids.
            UtilActivity.makeNotification(this.getApplicationContext(), R.string.app_name, R.string.notification_channel_descricao, (ENotificacaoCodigo.VENDAS_TRATAMENTO.getCodigoAleatorio().intValue() + notificacao.getId().intValue()), R.drawable.ic_stat_notify_app, getApplicationContext().getResources().getString(R.string.app_name) + " - Tratamento de negociação", notificacao.getMensagem(), notificacao.getMensagem(), null, false);
        }
    }

    private static class ObterTratamentoServico extends MobileEnvioServicoSincrono<MobileRetornoObterNegociacaoTratamento> {

        public ObterTratamentoServico(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            // Passing every ESincronizacao value asks for negotiation ids in all sync states, not
            // just one.
            return new MobileEnvioObterNegociacaoTratamento(this.getContext(), AppDB.get(this.getContext()).negociacaoDao().obterIdsNegociacaoTratamentoPorSincronizacao(ESincronizacao.values()));
        }
    }
}
