/*
 * Downloads the basic data package from the server, replaces the local basic tables with it, and
 * then records the new package version and update time in preferences. processar drives the flow:
 * sincronizarDadosBasicos sends the stored version and gets the reply, and inserirDadosBasicos
 * rewrites the tables. Only after both return are the preferences written and the listener told of
 * success. A failure surfaces as an exception, and onErro hands it to the same listener, so
 * progress, success and errors all reach the caller through one callback object.
 */
package beltatia.com.br.salescall.task;

import android.content.Context;
import android.text.TextUtils;

import br.com.nx.mobile.library.task.Task;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.Calendar;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.VersaoPacote;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioPacote;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoPacote;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

public class SincronizacaoPacoteTask extends Task<Context, Void> {

    public interface NotificacaoSincronizacao {
        void onNotificarProgresso(String mensagem);
        void onSucesso(boolean sincronizacaoCompleta);
        void onErro(Exception ex);
    }

    private NotificacaoSincronizacao listenerNotificacao;

    /**
     * Rejecting a null listener here lets every later callback use it without a check.
     */
    public SincronizacaoPacoteTask(NotificacaoSincronizacao listenerNotificacao) {
        if (listenerNotificacao != null) {
            this.listenerNotificacao = listenerNotificacao;
        }
        else {
            throw new IllegalArgumentException("Necessário informar o listener!");
        }
    }

    @Override
    protected Void processar(Context context) throws Exception {

        // If this throws, none of the preference writes below run, so the stored version stays the
        // one just sent and the pending-update entry is kept.
        Float versaoPacote = sincronizarDadosBasicos(context);

        AppPreferences
                .get(context)
                .put(AppPreferences.DefautKey.VERSAO_PACOTE, versaoPacote);

        AppPreferences
                .get(context)
                .put(AppPreferences.DefautKey.DATA_ULTIMA_ATUALIZACAO, Calendar.getInstance());

        AppPreferences
                .get(context)
                .remove(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE);

        // The flag is true on the only success path this task has.
        listenerNotificacao.onSucesso(true);

        return null;
    }

    @Override
    protected void onErro(Exception e) {
        listenerNotificacao.onErro(e);
    }

    /**
     * Sends the currently stored package version with the request. On success it stores the
     * returned data and returns the returned version. Otherwise it throws, adding the server
     * message when there is one, e.g. "Erro ao obter dados iniciais do pacote - <mensagem>".
     */
    private Float sincronizarDadosBasicos(Context context) throws Exception {

        notificarProgresso(context.getString(R.string.msg_sinc_dados_basicos));

        // The anonymous subclass only supplies the request body through criarEnvio; executar
        // performs the request and returns the reply.
        MobileRetornoPacote retorno = new MobileEnvioServicoSincrono<MobileRetornoPacote>(context) {

            @Override
            protected MobileEnvio criarEnvio(Context context) {
                return new MobileEnvioPacote(
                        context,
                        AppPreferences
                                .get(context)
                                .getFloat(AppPreferences.DefautKey.VERSAO_PACOTE));
            }
        }.executar();

        if (retorno.isSucesso()) {

            inserirDadosBasicos(context, retorno.getVersaoPacote());

            return retorno.getVersaoPacote().getVersao();
        }

        StringBuilder sb = new StringBuilder("Erro ao obter dados iniciais do pacote");

        if (retorno != null && !TextUtils.isEmpty(retorno.getMensagem())) {
            sb.append(" - ");
            sb.append(retorno.getMensagem());
        }

        throw new Exception(sb.toString());
    }

    /**
     * Clears the basic tables first, then inserts each package list that UtilCollection.isNotEmpty
     * accepts. A skipped list leaves its table empty rather than keeping older rows.
     */
    private void inserirDadosBasicos(Context context, VersaoPacote versaoPacote) {

        AppDB.get(context).clearBasicTables();

        if (UtilCollection.isNotEmpty(versaoPacote.getMobilePermissaoList())) {
            AppDB.get(context).mobilePermissaoDao().inserir(versaoPacote.getMobilePermissaoList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getNegociacaoFormularioList())) {
            // Forms, ocorrencias and sales teams go through inserirCompleto, which also receives
            // the context, unlike the plain inserir used for the other lists.
            AppDB.get(context).negociacaoFormularioDao().inserirCompleto(context, versaoPacote.getNegociacaoFormularioList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getEstadoList())) {
            AppDB.get(context).estadoDao().inserir(versaoPacote.getEstadoList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getCidadeList())) {
            AppDB.get(context).cidadeDao().inserir(versaoPacote.getCidadeList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getMotivoTabulacaoTipoList())) {
            AppDB.get(context).motivoTabulacaoTipoDao().inserir(versaoPacote.getMotivoTabulacaoTipoList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getMotivoTabulacaoList())) {
            AppDB.get(context).motivoTabulacaoDao().inserir(versaoPacote.getMotivoTabulacaoList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getOcorrenciaList())) {
            AppDB.get(context).ocorrenciaDao().inserirCompleto(context, versaoPacote.getOcorrenciaList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getUsuarioEquipeVendaList())) {
            AppDB.get(context).usuarioDao().inserir(versaoPacote.getUsuarioEquipeVendaList());
        }

        if (UtilCollection.isNotEmpty(versaoPacote.getEquipeVendaList())) {
            AppDB.get(context).equipeVendaDao().inserirCompleto(context, versaoPacote.getEquipeVendaList());
        }
    }

    private void notificarProgresso(String mensagem) {
        listenerNotificacao.onNotificarProgresso(mensagem);
    }
}
