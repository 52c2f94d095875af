/*
 * A form answer that pairs a chosen occurrence with an observation text for a negotiation field,
 * and it is not persisted as an entity. It counts as filled only when both parts are present.
 * Validation keeps a separate flag and message for each part: the setErro methods mark the whole
 * value invalid and flag one part, and setValido resets both.
 */
package beltatia.com.br.salescall.modelo;

import br.com.nx.mobile.library.util.UtilString;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@ToString
@Getter
public class NegociacaoValorTratamento extends AbstractNegociacaoValor {
    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.TRATAMENTO;
    @Setter
    private Negociacao negociacao;
    @Setter
    private NegociacaoFormularioCampo campo;
    @Setter
    private Ocorrencia ocorrencia;
    @Setter
    private String observacao;

    /**
     * Starts true, so a new value shows no occurrence error until setErroOcorrencia is called.
     */
    @Setter
    private boolean isOcorrenciaValida = true;
    @Setter
    private String mensagemOcorrencia;

    @Setter
    private boolean isObservacaoValida = true;
    @Setter
    private String mensagemObservacao;

    public NegociacaoValorTratamento() {
    }

    @Override
    public void limparValor() {

    }

    public NegociacaoValorTratamento(final Negociacao negociacao, final NegociacaoFormularioCampo campo) {
        setupNegociacao(negociacao);
        // The field is assigned directly, and no field id is cached here.
        this.campo = campo;
    }

    @Override
    public void setupNegociacao(final Negociacao negociacao) {
        this.negociacao = negociacao;
    }

    @Override
    public boolean isPreenchido() {
        return this.ocorrencia != null && UtilString.isNotEmpty(this.observacao);
    }

    @Override
    public int getView(final IFormularioViewFactory viewFactory) {
        return viewFactory.getViewType(this);
    }

    @Override
    public void execute(IValorStrategy strategy) {
        strategy.execute(this);
    }

    @Override
    public void setValido() {
        // The base state is reset first, then both part flags; the messages become empty strings,
        // not null.
        super.setValido();

        this.isObservacaoValida = true;
        this.isOcorrenciaValida = true;
        this.mensagemObservacao = "";
        this.mensagemOcorrencia = "";
    }

    public void setErroObservacao(final String mensagem) {
        // Only the observation flag is changed, so an occurrence error set earlier remains and
        // both errors can show at once.
        this.setInvalido();
        this.isObservacaoValida = false;
        this.mensagemObservacao = mensagem;

    }

    public void setErroOcorrencia(final String mensagem) {
        this.setInvalido();
        this.isOcorrenciaValida = false;
        this.mensagemOcorrencia = mensagem;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can compare equal; identity comes from the negotiation
        // and field objects' own equals.
        if (!(o instanceof NegociacaoValorTratamento)) return false;
        final NegociacaoValorTratamento that = (NegociacaoValorTratamento) o;
        return Objects.equals(negociacao, that.negociacao) &&
                Objects.equals(campo, that.campo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(negociacao, campo);
    }
}
