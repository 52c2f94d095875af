/*
 * Stands for a form field answer that carries no value. It only links a negotiation and a field,
 * always reports itself filled and ignores clearing. It has no Room table, and both links are
 * transient, so Gson leaves them out of JSON. getView and execute pass it to the overload for this
 * concrete type.
 */
package beltatia.com.br.salescall.modelo;

import java.util.Objects;

import lombok.Setter;
import lombok.ToString;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;

@Setter
@ToString
public class NegociacaoValorDesconhecido extends AbstractNegociacaoValor {
    private transient Negociacao negociacao;
    private transient NegociacaoFormularioCampo campo;

    public NegociacaoValorDesconhecido() {
    }

    public NegociacaoValorDesconhecido(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        // The Lombok setNegociacao has the same effect here as setupNegociacao, which only assigns
        // the field.
        this.setNegociacao(negociacao);
        this.campo = campo;
    }

    @Override
    public NegociacaoFormularioCampo getCampo() {
        return campo;
    }

    @Override
    public Negociacao getNegociacao() {
        return this.negociacao;
    }

    @Override
    public boolean isPreenchido() {
        // Always true, so a filled check on this answer never fails.
        return true;
    }

    @Override
    public void limparValor() {

    }

    @Override
    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
    }

    @Override
    public int getView(IFormularioViewFactory factory) {
        return factory.getViewType(this);
    }

    @Override
    public void execute(IValorStrategy strategy) {
        strategy.execute(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than getClass, so a subclass instance can be equal; the
        // comparison goes through the linked objects' own equals.
        if (!(o instanceof NegociacaoValorDesconhecido)) {
            return false;
        }
        NegociacaoValorDesconhecido that = (NegociacaoValorDesconhecido) o;
        return Objects.equals(this.negociacao, that.negociacao)
                && Objects.equals(this.campo, that.campo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.negociacao, this.campo);
    }
}
