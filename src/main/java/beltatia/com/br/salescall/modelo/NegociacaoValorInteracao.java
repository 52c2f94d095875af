/*
 * Links a negotiation and a form field to a NegociacaoInteracao value and has no Room table.
 * Lombok's @Data adds accessors and toString, while the explicit equals and hashCode take the
 * place of generated ones. It always reports itself filled, and clearing changes nothing, so valor
 * stays as set. hasObservacao tests valor for a non-empty observacao, and getView and execute
 * dispatch to the overload for this concrete type.
 */
package beltatia.com.br.salescall.modelo;

import br.com.nx.mobile.library.util.UtilString;

import java.util.Objects;

import lombok.Data;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@Data
public class NegociacaoValorInteracao extends AbstractNegociacaoValor {
    /**
     * Static, so Gson skips it.
     */
    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.INTERACAO;

    @Setter
    private Negociacao negociacao;
    @Setter
    private NegociacaoFormularioCampo campo;
    @Setter
    private NegociacaoInteracao valor;

    public NegociacaoValorInteracao() {
    }

    public NegociacaoValorInteracao(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        this.setupNegociacao(negociacao);
        this.campo = campo;
    }

    @Override
    public boolean isPreenchido() {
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

    public boolean hasObservacao() {
        // False when valor is null or when UtilString.isNotEmpty rejects its observacao.
        return this.valor != null && UtilString.isNotEmpty(this.valor.getObservacao());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NegociacaoValorInteracao)) {
            return false;
        }
        NegociacaoValorInteracao interacao = (NegociacaoValorInteracao) o;
        // valor is left out, so two instances for the same negotiation and field are equal
        // whatever interaction they hold.
        return Objects.equals(this.negociacao, interacao.negociacao)
                && Objects.equals(this.campo, interacao.campo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.negociacao, this.campo);
    }
}
