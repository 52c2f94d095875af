/*
 * Holds the files attached to one list-type field of a negotiation form while the form is filled
 * in. It hands itself to view factories and value strategies by double dispatch. It is not a Room
 * entity. converterParaNegociacaoValorArquivo splits it into one NegociacaoValorArquivo row per
 * file, and all of those rows share the same negotiation and field.
 */
package beltatia.com.br.salescall.modelo;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@Getter
@Setter
@ToString
@NoArgsConstructor
public class NegociacaoValorArquivoLista extends AbstractNegociacaoValor {

    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.LISTA;

    private long negociacaoLocalId;

    private Integer negociacaoFormularioCampoId;

    private Negociacao negociacao;

    private NegociacaoFormularioCampo campo;

    private List<ValorArquivo> valor;

    public NegociacaoValorArquivoLista(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        setupNegociacao(negociacao);
        setupCampo(campo);
    }

    @Override
    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        if (negociacao != null && negociacao.getLocalId() != null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    public void setupCampo(NegociacaoFormularioCampo campo) {
        this.campo = campo;
        // Unlike NegociacaoValorArquivo.setupCampo, a field with a null id leaves the previous id
        // in place.
        if (campo != null && campo.getId() != null) {
            this.negociacaoFormularioCampoId = campo.getId();
        }
    }

    /**
     * Creates the list on first call so callers can add to it directly. isPreenchido reads the
     * field itself, so it never triggers this creation.
     */
    public List<ValorArquivo> getValor() {
        if (this.valor == null) {
            this.valor = new ArrayList<>();
        }

        return this.valor;
    }

    /**
     * Each ValorArquivo goes through the three-argument NegociacaoValorArquivo constructor. Two
     * files give two rows with the same negotiation and field ids, told apart by their file UUIDs.
     */
    public List<NegociacaoValorArquivo> converterParaNegociacaoValorArquivo() {

        List<NegociacaoValorArquivo> resultado = new ArrayList<>();
        for (ValorArquivo valorArquivo : UtilCollection.safeForEach(this.valor)) {
            resultado.add(new NegociacaoValorArquivo(this.negociacao, this.campo, valorArquivo));
        }

        return resultado;
    }

    @Override
    public boolean isPreenchido() {
        return UtilCollection.isNotEmpty(this.valor);
    }

    /**
     * Passing this from inside the subclass lets overload resolution on the factory see
     * NegociacaoValorArquivoLista as the argument type; execute works the same way with the
     * strategy.
     */
    @Override
    public int getView(IFormularioViewFactory factory) {
        return factory.getViewType(this);
    }

    @Override
    public void execute(IValorStrategy strategy) {
        strategy.execute(this);
    }

    /**
     * Equality uses only the negotiation local id and the field id, so the attached files are
     * ignored. Two fresh instances (local id 0, field id null) are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NegociacaoValorArquivoLista that = (NegociacaoValorArquivoLista) o;
        return negociacaoLocalId ==
                that.negociacaoLocalId &&
                Objects.equals(negociacaoFormularioCampoId, that.negociacaoFormularioCampoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(negociacaoLocalId, negociacaoFormularioCampoId);
    }

    @Override
    public void limparValor() {
    }
}
