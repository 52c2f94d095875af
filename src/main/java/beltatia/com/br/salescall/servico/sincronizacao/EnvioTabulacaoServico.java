/*
 * Sends locally stored tabulations to the server one by one and records the outcome in the local
 * database. executar builds a fresh request object, then sends either the single given id or the
 * pending ids from two queries combined, and turns any failure into an error Retorno. Each
 * tabulation is marked ENVIANDO before its request and FALHA on any failure, while a success
 * stores the ids returned by the server. cancelar works through the same shared request field, so
 * it affects only the request object created by the latest executar.
 */
package beltatia.com.br.salescall.servico.sincronizacao;

import android.content.Context;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.exception.CustomException;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

/**
 * Imp que enviar a tabulação ao serviço.
 */
public class EnvioTabulacaoServico {

    private Context appContext;
    // Objeto de envio de tabulacao. Usado para poder cancelar a requisicao.
    private MobileEnvioTabulacaoImp mobileEnvioTabulacaoServico;

    public EnvioTabulacaoServico(Context context){
        // Keeps the application context rather than the given context, so this object does not
        // hold on to the caller's context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Envia a tabulacao informada ou, sem id valido, as tabulacoes pendentes.
     */
    public Retorno executar(Long tabulacaoLocalId) {
        try {
            // Creates a new request object on every call, replacing any earlier one that cancelar
            // could have reached.
            mobileEnvioTabulacaoServico = new MobileEnvioTabulacaoImp(this.appContext);

            // A null, zero or negative id falls back to the pending lists, so executar(0L) sends
            // every pending tabulation.
            if(tabulacaoLocalId != null && tabulacaoLocalId > 0) {
                this.enviarTabulacao(tabulacaoLocalId);
            } else {
                List<Long> ids =
                        AppDB.get(this.appContext).tabulacaoDao().obterLocalIdAgendamentosPendenteEnvio();

                // The second list is appended to the first, so scheduling ids are sent before ids
                // without an agreement.
                ids.addAll(AppDB.get(this.appContext).tabulacaoDao().obterLocalIdSemAcordoPendenteEnvio());

                // The first id that fails throws out of the loop, so the ids after it are not
                // attempted in this call.
                for (Long id : ids) {
                    this.enviarTabulacao(id);
                }
            }

            return Retorno.success("SUCESSO AO ENVIAR TABULACOES!");
        } catch (CustomException e) {
            // Failures from enviarTabulacao arrive here, so the caller gets the message "FALHA AO
            // ENVIAR".
            return Retorno.error(e.getMessage());
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            return Retorno.error("FALHA AO ENVIAR TABULACOES");
        }
    }

    /**
     * Cancels the current request and clears the field, so a second call does nothing until
     * executar runs again.
     */
    public void cancelar() {
        if(mobileEnvioTabulacaoServico != null) {
            mobileEnvioTabulacaoServico.cancel();
            mobileEnvioTabulacaoServico = null;
        }
    }

    private void enviarTabulacao(Long tabulacaoLocalId) throws CustomException {
        try {
            Tabulacao tabulacao =
                    AppDB.get(this.appContext).tabulacaoDao().obterParaEnvioPorLocalId(this.appContext, tabulacaoLocalId);

            // A tabulation already marked ENVIANDO is skipped without a request, and the call
            // counts as a success.
            if(ESincronizacao.ENVIANDO != tabulacao.getSincronizacao()) {

                // Atualiza o status de envio da tabulação como ENVIANDO.
                AppDB.get(this.appContext).tabulacaoDao().atualizarStatusSincronizacao(tabulacaoLocalId,
                        ESincronizacao.ENVIANDO);

                // Envia a tabulação ao servico
                MobileRetornoTabulacao mobileRetornoTabulacao = mobileEnvioTabulacaoServico.enviar(tabulacao);

                // A negative server reply marks FALHA and throws; the catch below then marks FALHA
                // again and throws a new CustomException with the same message.
                if(!mobileRetornoTabulacao.isSucesso()) {
                    AppDB.get(this.appContext).tabulacaoDao().atualizarStatusSincronizacao(tabulacaoLocalId,
                            ESincronizacao.FALHA);

                    throw new CustomException("FALHA AO ENVIAR");
                }

                // Atualiza no banco o tabulação id que veio na resposta.
                AppDB.get(this.appContext)
                        .tabulacaoDao()
                        .atualizarIdsRetornoServico(this.appContext,
                                tabulacao,
                                mobileRetornoTabulacao.getTabulacaoId(),
                                mobileRetornoTabulacao.getHpId());
            }
        } catch (Exception e) {
            // Every exception ends up here, including the one thrown just above and a null
            // tabulation from the lookup.
            Log.e("ERRO", e.getMessage(), e);

            AppDB.get(this.appContext).tabulacaoDao().atualizarStatusSincronizacao(tabulacaoLocalId,
                    ESincronizacao.FALHA);

            throw new CustomException("FALHA AO ENVIAR");
        }
    }

    /**
     * Imp para envio da tabulação.
     */
    private static class MobileEnvioTabulacaoImp extends MobileEnvioServicoSincrono<MobileRetornoTabulacao> {
        /**
         * Filled in by enviar just before executar runs, so that criarEnvio builds the payload
         * from the current tabulation.
         */
        private Tabulacao tabulacao;

        public MobileEnvioTabulacaoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioTabulacao(context, tabulacao);
        }

        public MobileRetornoTabulacao enviar(Tabulacao tabulacao) {
            this.tabulacao = tabulacao;
            return this.executar();
        }
    }
}
