/*
 * Loads a negotiation and its form values in the background for one of six screen actions, and
 * later validates and saves them, reporting each stage to a NegociacaoListener. Loading creates
 * one INegociavelValor per form field in the shared valores list. In treatment mode it also adds
 * synthetic interaction and treatment fields. It then runs a value strategy over each value, drops
 * the disabled ones and files the rest into their form blocks. The loaded Negociacao is stored
 * only on success, and saving, validarAbas and isBlocoValido all read it, so they need a finished,
 * successful load first.
 */
package beltatia.com.br.salescall.dao.repository;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.UtilValidacao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.exception.NegociacaoException;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.enums.ENegociacaoFormularioTipoDadoCampo;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioNegociacaoWorker;
import beltatia.com.br.salescall.activity.NegociacaoCadastroActivity;

/**
 * Instances are built only through inicializar, which starts the asynchronous load at once; each
 * instance holds a single negotiation and its values.
 */
public class NegociacaoCadastroDelegate {

    private final Context contex;
    private final AppDB mDatabase;
    private final NegociacaoListener listener;

    /**
     * Every value made by criaValor lands here, both real form fields and synthetic interaction or
     * treatment fields; disabled ones are removed after loading, and the whole list is passed to
     * the insert on save.
     */
    private final List<INegociavelValor> valores = new ArrayList<>();
    /**
     * Run against each value by isBlocoValido so the value's validity is refreshed before isValido
     * is read.
     */
    private final IValorStrategy validacaoStrategy;

    /**
     * Set only for ACTION_TRABALHAR_AGENDAMENTO. A null or zero id makes salvarNegociacao do a plain
     * insert.
     */
    private Long idAgendamento;

    private Negociacao negociacao;
    /**
     * Changed only by the treatment actions, which read it from the bundle with a default of true;
     * every other action leaves it true.
     */
    private boolean podeTratar = true;

    /**
     * Set and cleared in the save task's main-thread callbacks, so a second salvarNegociacao while
     * a save is in flight does nothing.
     */
    private boolean isRunning = false;

    private NegociacaoCadastroDelegate(final Context context, final NegociacaoListener listener) {
        this.contex = context;
        this.mDatabase = AppDB.get(contex);
        this.listener = listener;

        validacaoStrategy = new NegociacaoValidacaoDelegate(contex);
    }

    public boolean isPodeTratar() {
        return podeTratar;
    }

    public IValorStrategy getValidacaoStrategy() {
        return validacaoStrategy;
    }

    public Negociacao getNegociacao() {
        return negociacao;
    }

    public List<INegociavelValor> getValores() {
        return valores;
    }

    /**
     * Returns before loading ends; getNegociacao stays null until onLoad delivers a successful
     * result.
     */
    public static NegociacaoCadastroDelegate inicializar(final Context context, Bundle args, final NegociacaoListener listener) {
        final NegociacaoCadastroDelegate negociacaoDelegate = new NegociacaoCadastroDelegate(context, listener);
        negociacaoDelegate.carregarNegociacao(args);
        return negociacaoDelegate;
    }

    private Retorno<Negociacao> novaNegociacao(final Bundle args) throws FormularioException.NotFoundException {
        // For new negotiations BUNDLE_ID carries the int form id, while the edit and treatment
        // paths read the same key as the long negotiation id; an absent key gives 0.
        final int idFormulario = args.getInt("BUNDLE_ID");

        Negociacao _negociacao = new Negociacao();
        _negociacao.setCamposHabilitados(true);
        _negociacao.setupFormulario(mDatabase.negociacaoFormularioDao().obterFormularioComBloco(mDatabase, idFormulario));

        // Values must exist in valores before the strategy pass, because carregarNegociavelvalor
        // only walks what is already in the list.
        this.criarNEgociavelValorPorCamposFormulario(_negociacao);
        carregarNegociavelvalor(_negociacao, new SimpleNegociacaoValorStrategy(_negociacao, valores));

        return Retorno.success(_negociacao);
    }

    private Retorno<Negociacao> novaNegociacaoAgendamento(final Bundle args) throws FormularioException.NotFoundException {
        final int idFormulario = args.getInt("BUNDLE_ID");

        Negociacao _negociacao = new Negociacao();
        _negociacao.setCamposHabilitados(true);
        _negociacao.setupFormulario(mDatabase.negociacaoFormularioDao().obterFormularioComBloco(mDatabase, idFormulario));

        this.criarNEgociavelValorPorCamposFormulario(_negociacao);
        carregarNegociavelvalor(_negociacao, new SimpleNegociacaoValorStrategy(_negociacao, valores));

        // getLong gives 0 when the key is absent, so a missing scheduling id turns the later save
        // into a plain insert.
        this.idAgendamento = args.getLong("BUNDLE_ID_AGENDAMENTO");

        return Retorno.success(_negociacao);
    }

    private Negociacao carregarNegociacaoBase(final Bundle args) throws FormularioException.NotFoundException, NegociacaoException.NotFoundException {
        final long idNegociacao = args.getLong("BUNDLE_ID");
        return mDatabase.negociacaoDao().obterNegociacaoParaEdicao(mDatabase, idNegociacao);
    }

    private Retorno<Negociacao> retornarNegociacaoCarregada(Negociacao _negociacao) {
        this.criarNEgociavelValorPorCamposFormulario(_negociacao);
        // Unlike the new-negotiation paths, this strategy restores each saved value from the
        // database and decides per value whether it stays enabled.
        carregarNegociavelvalor(_negociacao, new NegociacaoRecuperaValorDelegate(mDatabase, _negociacao, valores));

        return Retorno.success(_negociacao);
    }

    private Retorno<Negociacao> carregarNegociacao(final Bundle args, boolean habilitados) throws FormularioException.NotFoundException, NegociacaoException.NotFoundException {
        Negociacao _negociacao = carregarNegociacaoBase(args);
        _negociacao.setCamposHabilitados(habilitados);

        return retornarNegociacaoCarregada(_negociacao);
    }

    private Retorno<Negociacao> carregarTratamento(final Bundle args, boolean soLeitura) throws FormularioException.NotFoundException, NegociacaoException.NotFoundException {
        // Read before any database work so the flag is set even if loading later fails.
        this.podeTratar = args.getBoolean("BUNDLE_PODE_TRATAR", true);
        Negociacao _negociacao = carregarNegociacaoBase(args);
        // The two synthetic blocks are built before the form values, so their values sit first in
        // valores and also go through the restoring strategy in retornarNegociacaoCarregada.
        gerarBlocoListagemInteracoes(_negociacao);
        // With no last interaction this throws a NullPointerException, which the load task's
        // generic catch turns into the general load error.
        gerarBlocoCadastroInteracao(_negociacao, mDatabase.ocorrenciaDestinoDao().obterOcorrenciaDestino(_negociacao.getUltimaInteracao().getOcorrenciaId()));

        // Read-only treatment disables every field whatever the occurrence allows; otherwise the
        // last interaction's occurrence decides.
        if (soLeitura) {
            _negociacao.setCamposHabilitados(false);
        } else {
            _negociacao.setCamposHabilitados(podeEditarTratamento(_negociacao));
        }

        return retornarNegociacaoCarregada(_negociacao);
    }

    private boolean podeEditarTratamento(Negociacao negociacao) {
        try {
            // A missing last interaction or occurrence raises the NullPointerException below and
            // is treated as not editable; a null editar flag simply compares unequal to TRUE.
            return EBoolean.TRUE == negociacao.getUltimaInteracao().getOcorrencia().getEditar();
        } catch (NullPointerException e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            return false;
        }
    }

    private void carregarNegociacao(final Bundle arguments) {

        new AsyncTask<Void, Void, Retorno<Negociacao>>() {

            int acao;

            @Override
            protected void onPreExecute() {
                listener.onLoad(Retorno.loading());
                // Read in onPreExecute on the main thread, so doInBackground sees a fixed action.
                acao = arguments.getInt("BUNDLE_ACAO", 0);
            }

            @Override
            protected Retorno<Negociacao> doInBackground(Void... voids) {
                try {
                    // EDITAR and VISUALIZAR load the same saved negotiation and differ only in
                    // enabled fields; the treatment pair adds the interaction and treatment
                    // blocks; scheduling work is a new negotiation tied to a scheduling id; any
                    // other action yields a generic error.
                    switch (acao) {
                        case NegociacaoCadastroActivity.ACTION_NOVO:
                            return novaNegociacao(arguments);
                        case NegociacaoCadastroActivity.ACTION_EDITAR:
                            return carregarNegociacao(arguments, true);
                        case NegociacaoCadastroActivity.ACTION_VISUALIZAR:
                            return carregarNegociacao(arguments, false);
                        case NegociacaoCadastroActivity.ACTION_EDITAR_TRATAMENTO:
                            return carregarTratamento(arguments, false);
                        case NegociacaoCadastroActivity.ACTION_VISUALIZAR_TRATAMENTO:
                            return carregarTratamento(arguments, true);
                        case NegociacaoCadastroActivity.ACTION_TRABALHAR_AGENDAMENTO:
                            return novaNegociacaoAgendamento(arguments);
                        default:
                            return Retorno.error(getString(R.string.erro_obter_negociacoes_local));
                    }
                } catch (FormularioException.NotFoundException e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(getString(R.string.erro_carregar_formulario_nao_encontrado));
                } catch (NegociacaoException.NotFoundException e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(getString(R.string.erro_carregar_negociacao_nao_encontrado));
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(getString(R.string.erro_carregar_negociacao));
                }
            }

            @Override
            protected void onPostExecute(Retorno<Negociacao> result) {
                if (result.isSuccess()) {
                    // On failure the field keeps its previous value, which is null after the first
                    // load.
                    negociacao = result.getData();
                }

                listener.onLoad(result);
            }
        }.execute();
    }

    public void salvarNegociacao() {
        // A repeated call returns silently, with no onSave callback.
        if (isRunning) {
            return;
        }

        new AsyncTask<Void, Void, Retorno<Integer>>() {

            private Integer abaErro = 0;

            @Override
            protected void onPreExecute() {
                isRunning = true;
                listener.onSave(Retorno.<Integer>loading());
                // Validation runs on the main thread before the background step and walks every
                // block of the loaded negotiation.
                abaErro = validarAbas();
            }

            @Override
            protected Retorno<Integer> doInBackground(Void... params) {
                try {
                    if (isInvalido()) {
                        // The error carries the first invalid tab index, e.g. validarAbas
                        // returning 2 gives an error whose data is 2.
                        return Retorno.error(abaErro, getString(R.string.erro_campos_invalidos));
                    }

                    if (isAgendamento()) {

                        mDatabase.negociacaoDao().inserirNegociacaoCadastroAgendamento(mDatabase, negociacao, idAgendamento, valores);
                        // The pending alarm is cancelled by the int value of the scheduling id,
                        // after the insert succeeds.
                        UtilAlarmManager.cancelar(contex, idAgendamento.intValue());

                    } else {

                        mDatabase.negociacaoDao().inserirNegociacaoCadastro(mDatabase, negociacao, valores);
                    }

                    return Retorno.success();
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(getString(R.string.erro_salvar_negociacao));
                }
            }

            private boolean isInvalido() {
                return this.abaErro != -1;
            }

            private boolean isAgendamento() {
                return UtilValidacao.isNotZero(idAgendamento);
            }

            @Override
            protected void onPostExecute(Retorno<Integer> result) {

                if (result.isSuccess()) {
                    // The upload worker is queued only after a successful insert, keyed by the
                    // negotiation's local id.
                    UtilWorker.executeUniqueWorkBundleId(EnvioNegociacaoWorker.class, negociacao.getLocalId());
                }

                listener.onSave(result);
                // Cleared after the listener runs, so a save started from inside onSave is
                // ignored.
                isRunning = false;
            }

        }.execute();
    }

    private void criarNEgociavelValorPorCamposFormulario(Negociacao _negociacao) {
        // Fields are looked up by the negotiation's form id; each call appends to valores, so
        // calling it twice would duplicate values.
        final List<NegociacaoFormularioCampo> campos = mDatabase.negociacaoFormularioCampoDao().obterCamposCompleto(mDatabase, _negociacao.getNegociacaoFormularioId());
        for (NegociacaoFormularioCampo campo : campos) {
            // Cria o INegociavelValor e realiza a associação com o campo do formulário e com a negociacao
            criaValor(_negociacao, campo).setupNegociacao(_negociacao);
        }
    }

    /**
     * Uses the iterator so disabled values can be removed while walking the list; removed values
     * are neither shown in a block nor saved.
     */
    private void carregarNegociavelvalor(Negociacao _negociacao, IValorStrategy strategy) {
        Iterator<INegociavelValor> iterator = valores.iterator();
        while (iterator.hasNext()) {

            INegociavelValor negociavelValor = iterator.next();
            negociavelValor.execute(strategy);

            if (negociavelValor.isHabilitado()) {
                // Adiciona o INegociavelValor em uma lista dentro do bloco correspondente ao campo
                _negociacao.getNegociacaoFormulario().adicionarNegociavelValorSeparandoPorBloco(negociavelValor);
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the index of the first invalid block, or -1 when all pass; e.g. blocks valid,
     * invalid, invalid give 1. The loop does not stop early, so every block's values get
     * validated.
     */
    public int validarAbas() {
        int indice, ret = -1;
        for (indice = 0; indice < negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().size(); indice++) {
            if (!isBlocoValido(negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().get(indice))) {
                if (ret == -1) {
                    ret = indice;
                }
            }
        }
        return ret;
    }

    public boolean isBlocoValido(final NegociacaoFormularioBloco bloco) {
        boolean isValido = true;

        // When fields are disabled the block counts as valid without running the strategy.
        if (negociacao.isCamposHabilitados()) {
            for (final INegociavelValor valor : bloco.getNegociavelValorList()) {
                // Every value is validated even after one fails, so each one's own validity state
                // is refreshed.
                valor.execute(validacaoStrategy);

                if (!valor.isValido()) {
                    isValido = false;
                }
            }
        }

        return isValido;
    }

    public void gerarBlocoListagemInteracoes(Negociacao negociacao) {

        final List<INegociavelValor> valores = geraraNegociavelValorListagemInteracao(negociacao);

        final NegociacaoFormularioBloco bloco = new NegociacaoFormularioBloco();
        bloco.setDescricao(getString(R.string.label_aba_interacoes));
        // The lowest possible sequence, placing this block before every form block in sequence
        // order.
        bloco.setSequencia(Integer.MIN_VALUE);
        bloco.setNegociavelValorList(valores);

        negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().add(bloco);
    }

    private List<INegociavelValor> geraraNegociavelValorListagemInteracao(final Negociacao negociacao) {
        // Sorts the negotiation's own interaction list in place by its natural ordering, so index
        // i below matches that order.
        Collections.sort(negociacao.getNegociacaoInteracoes());

        final List<INegociavelValor> valores = new ArrayList<>();

        for (int i = 0; i < negociacao.getNegociacaoInteracoes().size(); i++) {
            final NegociacaoFormularioCampo campo = new NegociacaoFormularioCampo();
            campo.setTipoDado(ENegociacaoFormularioTipoDadoCampo.INTERACAO);
            campo.setInteracao(negociacao.getNegociacaoInteracoes().get(i));
            // Each interaction becomes an optional synthetic field whose sequence is its position
            // after sorting.
            campo.setSequencia(i);
            campo.setObrigatorio(EBoolean.FALSE);

            valores.add(criaValor(negociacao, campo));
        }

        return valores;
    }

    public void gerarBlocoCadastroInteracao(Negociacao negociacao, List<Ocorrencia> ocorrenciaList) {

        final INegociavelValor valor = geraraNegociavelValorCadastroInteracao(negociacao, ocorrenciaList);

        final NegociacaoFormularioBloco bloco = new NegociacaoFormularioBloco();
        bloco.setDescricao(getString(R.string.title_tratamento));
        // The highest possible sequence, placing this block after every form block in sequence
        // order.
        bloco.setSequencia(Integer.MAX_VALUE);
        bloco.getNegociavelValorList().add(valor);

        negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().add(bloco);
    }

    private INegociavelValor geraraNegociavelValorCadastroInteracao(final Negociacao negociacao, List<Ocorrencia> list) {
        final NegociacaoFormularioCampo campo = new NegociacaoFormularioCampo();
        campo.setTipoDado(ENegociacaoFormularioTipoDadoCampo.TRATAMENTO);
        campo.setOcorrenciaList(list);
        campo.setSequencia(0);
        // The only required synthetic field, so an unfilled treatment fails validation when fields
        // are enabled.
        campo.setObrigatorio(EBoolean.TRUE);

        return criaValor(negociacao, campo);
    }

    private INegociavelValor criaValor(final Negociacao negociacao, final NegociacaoFormularioCampo campo) {
        // The field's value type builds the matching INegociavelValor; appending it here is what
        // lets the load strategy and the save see it.
        final INegociavelValor valor = campo.getTipoValor().criarNovoValor(negociacao, campo);
        valores.add(valor);
        return valor;
    }

    /**
     * Each operation first gets a loading Retorno, then exactly one success or error; a failed
     * save may carry the invalid tab index as data.
     */
    public interface NegociacaoListener {
        void onLoad(Retorno<Negociacao> result);

        void onSave(Retorno<Integer> result);
    }

    public void setUsuarioAtribuido(Usuario usuarioAtribuido) {
        // Ignored before a successful load or when the negotiation is a treatment (or its flag is
        // not FALSE).
        if (null != negociacao && EBoolean.FALSE.equals(negociacao.getTratamento())) {
            negociacao.setUsuarioAtribuido(usuarioAtribuido);
        }
    }

    public Usuario getUsuarioAtribuido() {
        // Returns null in the same cases the setter ignores.
        if (null != negociacao && EBoolean.FALSE.equals(negociacao.getTratamento())) {
            return negociacao.getUsuarioAtribuido();
        } else {
            return null;
        }
    }

    private final String getString(@StringRes int idRecurso) {
        return contex.getString(idRecurso);
    }

    /**
     * Formats the string resource with args.
     */
    private final String getString(@StringRes int idRecurso, Object... args) {
        return contex.getString(idRecurso, args);
    }
}
