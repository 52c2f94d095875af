/*
 * Prepares form values for display. Each execute overload enables or disables a value according to
 * whether its field's situation is active. Enabled selection-list values that report a parent also
 * get their parent value, looked up among all the negotiation's values by matching the field's
 * campoPaiId to another field's id. The fields are protected so subclasses can reuse them,
 * together with two logging helpers that describe a value's field and negotiation.
 */
package beltatia.com.br.salescall.dao.repository;

import android.util.Log;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;
import beltatia.com.br.salescall.util.Constantes;

public class SimpleNegociacaoValorStrategy implements IValorStrategy {

    protected final Negociacao negociacao;
    /**
     * The full set of the negotiation's values, searched whenever a list's parent must be
     * resolved.
     */
    protected final List<INegociavelValor> negociavelValorList;

    public SimpleNegociacaoValorStrategy(Negociacao negociacao, List<INegociavelValor> negociavelValorList) {
        this.negociacao = negociacao;
        this.negociavelValorList = negociavelValorList;
    }

    @Override
    public void execute(NegociacaoValorTexto valorTexto) {
        valorTexto.setHabilitado(valorTexto.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorData valorData) {
        valorData.setHabilitado(valorData.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorBigDecimal valorBigDecimal) {
        valorBigDecimal.setHabilitado(valorBigDecimal.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorLista valorLista) {
        valorLista.setHabilitado(valorLista.getCampo().getSituacao().isAtivo());

        // Disabled lists skip parent linking, and lists without a parent never trigger the search.
        if (valorLista.isHabilitado() && valorLista.hasValorPai()) {
            valorLista.setValorPai((NegociacaoValorLista) obterCampoPai(valorLista));
        }
    }

    @Override
    public void execute(NegociacaoValorArquivoLista valorArquivoLista) {
        valorArquivoLista.setHabilitado(valorArquivoLista.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorInteracao valorInteracao) {
        valorInteracao.setHabilitado(valorInteracao.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorTratamento valorTratamento) {
        valorTratamento.setHabilitado(valorTratamento.getCampo().getSituacao().isAtivo());
    }

    @Override
    public void execute(NegociacaoValorDesconhecido valorDesconhecido) {
        valorDesconhecido.setHabilitado(valorDesconhecido.getCampo().getSituacao().isAtivo());
    }

    /**
     * Returns the first value whose field id equals the child's campoPaiId; equals is called on
     * the child's id, so ids are compared by value. For example, a child with campoPaiId 7 links
     * to the value whose field id is 7.
     */
    private INegociavelValor obterCampoPai(final INegociavelValor valorFilho){
        return UtilCollection.first(negociavelValorList, new UtilCollection.Predicate<INegociavelValor>() {
            @Override
            public boolean test(INegociavelValor negociavelValorPai) {
                return valorFilho.getCampo().getCampoPaiId().equals(negociavelValorPai.getCampo().getId());
            }
        });
    }

    /**
     * Builds one warning line from the log forms of the field and the negotiation, with CAMPO NULL
     * or NEGOCIACAO NULL written in place of a missing part.
     */
    protected void logValorNaoEncontrado(INegociavelValor valor){
        StringBuilder message = new StringBuilder(" NAO ENCONTRADO - ")
                .append(valor.getCampo() == null ? "CAMPO NULL" : valor.getCampo().toLog())
                .append(valor.getNegociacao() == null ? "NEGOCIACAO NULL" : valor.getNegociacao().toLog());


        Log.w(Constantes.LOG_WARN(getClass()), message.toString());
    }

    /**
     * Same message shape as logValorNaoEncontrado, but written under the error tag with the
     * throwable attached, so its stack trace goes to the log.
     */
    protected void logErroInesperado(INegociavelValor valor, Throwable erro){
        StringBuilder message = new StringBuilder(" ERRO INESPERADO - ")
                .append(valor.getCampo() == null ? "CAMPO NULL" : valor.getCampo().toLog())
                .append(valor.getNegociacao() == null ? "NEGOCIACAO NULL" : valor.getNegociacao().toLog());

        Log.w(Constantes.LOG_ERRO(getClass()), message.toString(), erro);
    }
}
