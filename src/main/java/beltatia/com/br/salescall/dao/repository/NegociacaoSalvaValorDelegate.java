/*
 * Saves the filled form values of one negotiation. Each execute overload skips an empty value,
 * links the value to the negotiation through setupNegociacao, and inserts it with the matching DAO
 * from AppDB. Text values also decide the negotiation's name. Treatment values are copied onto the
 * negotiation instead of being inserted, and unknown values are only logged. hasNome carries over
 * between calls, so one instance covers one pass over one negotiation's values.
 */
package beltatia.com.br.salescall.dao.repository;

import android.util.Log;

import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoSalvaValorDelegate implements IValorStrategy {

    /**
     * Becomes true once a field described with NOME has supplied the name; after that, no later
     * field replaces the name through the NOME rule.
     */
    private boolean hasNome = false;

    private final AppDB database;
    private final Negociacao negociacao;

    public NegociacaoSalvaValorDelegate(AppDB database, Negociacao negociacao) {
        this.database = database;
        this.negociacao = negociacao;
    }

    @Override
    public void execute(NegociacaoValorTexto valorTexto) {
        if (UtilString.isEmpty(valorTexto.getValor())) {
            return;
        }
        valorTexto.setupNegociacao(negociacao);
        verificarNome(valorTexto);

        database.negociacaoValorTextDao().inserir(valorTexto);
    }

    /**
     * The first non-empty text becomes the name while none is set; after that, only the first
     * field whose description contains NOME replaces it. For example, texts 'ACME' (Empresa), then
     * 'Ana' (Nome), then 'Bob' (Nome completo) leave the name as 'Ana'.
     */
    private void verificarNome(NegociacaoValorTexto valorTexto){
        if(UtilString.isEmpty(negociacao.getNome())){
            negociacao.setNome(valorTexto.getValor());
        }

        else if(isCampoNome(valorTexto.getCampo())){
            hasNome = true;
            negociacao.setNome(valorTexto.getValor());
        }
    }

    private boolean isCampoNome(NegociacaoFormularioCampo campo){
        // The description is upper-cased, so the match ignores case; a null campo never matches.
        return !hasNome && (campo != null) && campo.getDescricao().toUpperCase().contains("NOME");
    }

    @Override
    public void execute(NegociacaoValorData valorData) {
        if (valorData.getValor() == null) {
            return;
        }
        valorData.setupNegociacao(negociacao);

        database.negociacaoValorDataDao().inserir(valorData);
    }

    @Override
    public void execute(NegociacaoValorBigDecimal valorBigDecimal) {
        if (valorBigDecimal.getValor() == null) {
            return;
        }
        valorBigDecimal.setupNegociacao(negociacao);

        database.negociacaoValorBigDecimalDao().inserir(valorBigDecimal);
    }

    @Override
    public void execute(NegociacaoValorLista valorLista) {
        // An empty selection stores nothing; otherwise the list is converted into item rows before
        // insertion.
        if (UtilCollection.isEmpty(valorLista.getValor())) {
            return;
        }
        valorLista.setupNegociacao(negociacao);

        database.negociacaoValorItemDao().inserir(valorLista.converterParaNegociacaoValorItem());
    }

    @Override
    public void execute(NegociacaoValorArquivoLista valorArquivoLista) {
        if (UtilCollection.isEmpty(valorArquivoLista.getValor())) {
            return;
        }
        valorArquivoLista.setupNegociacao(negociacao);

        // This DAO also receives the database, along with the converted file rows.
        database.negociacaoValorArquivoDao().inserir(database, valorArquivoLista.converterParaNegociacaoValorArquivo());
    }

    @Override
    public void execute(NegociacaoValorTratamento valorTratamento) {
        // The treatment is stored on the negotiation, not through a DAO. The observation is copied
        // even when null, but the occurrence id is set only when an occurrence exists, so an
        // earlier id otherwise stays.
        negociacao.setTratamentoObservacao(valorTratamento.getObservacao());

        if (valorTratamento.getOcorrencia() != null) {
            negociacao.setTratamentoOcorrenciaId(valorTratamento.getOcorrencia().getId());
        }
    }

    @Override
    public void execute(NegociacaoValorInteracao valorInteracao) {
    }

    @Override
    public void execute(NegociacaoValorDesconhecido valorDesconhecido) {
        // Unknown fields are neither saved nor rejected; only their log form is recorded.
        Log.w(Constantes.LOG_WARN(getClass()), String.format("CAMPO DESCONHECIDO - %s", valorDesconhecido.toLog()));
    }
}
