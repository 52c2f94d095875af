/*
 * Restores a saved negotiation's field values, one handler per value type, by asking the matching
 * DAO for the stored value. A stored value keeps its field enabled if it is filled or its field is
 * still active. NegociacaoCadastroDelegate later drops values left disabled. Interaction and
 * treatment values are always enabled and are filled from the field or the negotiation rather than
 * from value tables.
 */
package beltatia.com.br.salescall.dao.repository;

import java.util.List;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public class NegociacaoRecuperaValorDelegate extends SimpleNegociacaoValorStrategy {


    /**
     * Source of the DAOs used to read stored values.
     */
    private final AppDB mDatabase;

    public NegociacaoRecuperaValorDelegate(AppDB database, Negociacao negociacao, List<INegociavelValor> valores) {
        super(negociacao, valores);
        this.mDatabase = database;
    }

    @Override
    public void execute(NegociacaoValorTexto valorTexto) {
        try {
            final NegociacaoValorTexto valorSalvo = mDatabase.negociacaoValorTextDao().obterParaInicializacao(valorTexto);
            // Enabled when data was saved or the field is still active, e.g. an inactive field
            // with nothing saved is disabled.
            valorTexto.setHabilitado(valorSalvo.isPreenchido() || valorTexto.getCampo().getSituacao().isAtivo());
            valorTexto.setValor(valorSalvo.getValor());
        } catch (NullPointerException e) {
            // A null stored value shows up as a NullPointerException and is logged as not found;
            // the value's enabled flag and content are left as they were.
            logValorNaoEncontrado(valorTexto);
        } catch (Exception e) {
            // Any other failure is logged and leaves the value unchanged, so one bad field does
            // not stop the rest from loading.
            logErroInesperado(valorTexto, e);
        }
    }

    @Override
    public void execute(NegociacaoValorData valorData) {
        try {
            final NegociacaoValorData valorSalvo = mDatabase.negociacaoValorDataDao().obterParaInicializacao(valorData);
            valorData.setHabilitado(valorSalvo.isPreenchido() || valorData.getCampo().getSituacao().isAtivo());
            valorData.setValor(valorSalvo.getValor());
        } catch (NullPointerException e) {
            logValorNaoEncontrado(valorData);
        } catch (Exception e) {
            logErroInesperado(valorData, e);
        }
    }

    @Override
    public void execute(NegociacaoValorBigDecimal valorBigDecimal) {
        try {
            final NegociacaoValorBigDecimal valorSalvo = mDatabase.negociacaoValorBigDecimalDao().obterParaInicializacao(valorBigDecimal);
            valorBigDecimal.setHabilitado(valorSalvo.isPreenchido() || valorBigDecimal.getCampo().getSituacao().isAtivo());
            valorBigDecimal.setValor(valorSalvo.getValor());
        } catch (NullPointerException e) {
            logValorNaoEncontrado(valorBigDecimal);
        } catch (Exception e) {
            logErroInesperado(valorBigDecimal, e);
        }
    }

    @Override
    public void execute(NegociacaoValorLista valorLista) {
        try {
            // The base handling runs first, then the stored selection overwrites the value.
            super.execute(valorLista);
            final NegociacaoValorLista valorSalvo = mDatabase.negociacaoValorItemDao().obterParaInicializacao(mDatabase, valorLista);
            valorLista.setHabilitado(valorSalvo.isPreenchido() || valorLista.getCampo().getSituacao().isAtivo());
            valorLista.setValor(valorSalvo.getValor());
        } catch (NullPointerException e) {
            logValorNaoEncontrado(valorLista);
        } catch (Exception e) {
            logErroInesperado(valorLista, e);
        }
    }

    @Override
    public void execute(NegociacaoValorArquivoLista valorLista) {
        try {
            // File lists need the database handle too, which the simple value DAOs above do not.
            final NegociacaoValorArquivoLista valorSalvo = mDatabase.negociacaoValorArquivoDao().obterParaInicializacao(mDatabase, valorLista);
            valorLista.setHabilitado(valorSalvo.isPreenchido() || valorLista.getCampo().getSituacao().isAtivo());
            valorLista.setValor(valorSalvo.getValor());
        } catch (NullPointerException e) {
            logValorNaoEncontrado(valorLista);
        } catch (Exception e) {
            logErroInesperado(valorLista, e);
        }
    }

    @Override
    public void execute(NegociacaoValorInteracao valor) {

        try {
            // Interaction rows are always kept, and their value is the interaction already
            // attached to the synthetic field.
            valor.setHabilitado(true);
            valor.setValor(valor.getCampo().getInteracao());
        } catch (NullPointerException e) {
            logValorNaoEncontrado(valor);
        }
    }

    @Override
    public void execute(NegociacaoValorTratamento valor) {
        try {
            valor.setHabilitado(true);
            // Observation and occurrence come from the negotiation itself; the occurrence lookup
            // is skipped when no occurrence id was saved.
            valor.setObservacao(negociacao.getTratamentoObservacao());

            if (negociacao.getTratamentoOcorrenciaId() != null) {
                valor.setOcorrencia(mDatabase.ocorrenciaDao().obterPorId(negociacao.getTratamentoOcorrenciaId()));
            }

        } catch (NullPointerException e) {
            logValorNaoEncontrado(valor);
        }
    }

    @Override
    public void execute(NegociacaoValorDesconhecido valor) {
        // Não executa nada
    }


}
