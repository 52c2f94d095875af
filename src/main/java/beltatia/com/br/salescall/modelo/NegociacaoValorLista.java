/*
 * A form value for a negotiation field whose answer is a list of selected field items. It keeps
 * the linked negotiation and field and copies their ids into its own fields, and equality and
 * hashing use those ids. Views and strategies are chosen by passing this object back to the
 * factory or strategy. Observer registration and removal also run on the parent value, when one is
 * set, before they run on this object.
 */
package beltatia.com.br.salescall.modelo;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IObservavel;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@Getter
@Setter
public class NegociacaoValorLista extends AbstractNegociacaoValor {
    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.LISTA;

    /**
     * A primitive, so it stays 0 while no negotiation with a local id has been linked, and
     * equality compares it that way.
     */
    private long negociacaoLocalId;

    private Integer negociacaoFormularioCampoId;

    private Negociacao negociacao;

    private NegociacaoFormularioCampo campo;

    private List<NegociacaoFormularioCampoItem> valor;

    private NegociacaoValorLista valorPai;

    public NegociacaoValorLista() {
    }

    /**
     * The setup methods fill the cached ids from the objects, so a value built here is keyed as
     * soon as it is constructed.
     */
    public NegociacaoValorLista(final Negociacao negociacao, final NegociacaoFormularioCampo campo) {
        setupNegociacao(negociacao);
        setupCampo(campo);
    }

    @Override
    public void setupNegociacao(final Negociacao negociacao) {
        this.negociacao = negociacao;

        if (this.negociacao != null) {
            // A null local id leaves the previously cached id unchanged instead of clearing it.
            if (this.negociacao.getLocalId() != null)
                this.negociacaoLocalId = this.negociacao.getLocalId();
        }
    }

    @Override
    public boolean isPreenchido() {
        // Reads the field directly, so a null list and an empty list both count as not filled, and
        // checking does not create the list.
        return UtilCollection.isNotEmpty(this.valor);
    }

    @Override
    public int getView(final IFormularioViewFactory viewFactory) {
        return viewFactory.getViewType(this);
    }

    @Override
    public void limparValor() {

    }

    @Override
    public void execute(IValorStrategy strategy) {
        strategy.execute(this);
    }

    public void setupCampo(final NegociacaoFormularioCampo campo) {
        this.campo = campo;
        if (this.campo != null) {
            if (this.campo.getId() != null)
                this.negociacaoFormularioCampoId = this.campo.getId();
        }
    }

    public List<NegociacaoFormularioCampoItem> getValor() {
        // The list is created on first access, so callers can add items without a null check;
        // after that the same list is returned each time.
        if (this.valor == null)
            this.valor = new ArrayList<>();
        return valor;
    }

    /**
     * Builds one NegociacaoValorItem per selected item, in list order, each sharing this value's
     * negotiation and field, and returns a new list on every call.
     */
    public List<NegociacaoValorItem> converterParaNegociacaoValorItem() {
        List<NegociacaoValorItem> valores = new ArrayList<>();
        for (NegociacaoFormularioCampoItem valorItem : UtilCollection.safeForEach(this.valor)) {
            valores.add(new NegociacaoValorItem(this.negociacao, this.campo, valorItem));
        }
        return valores;
    }

    public boolean hasValorPai() {
        // Decided by the field's parent-field id only, so it can be true while valorPai is still
        // null.
        return this.campo != null && this.campo.getCampoPaiId() != null;
    }

    @Override
    public boolean registrarObserver(final IObservavel.IObserver observer) {

        if (this.valorPai != null) {
            // The parent's own override forwards again, so the observer is registered up the whole
            // chain of ancestors; the returned flag reflects only this object's registration.
            this.valorPai.registrarObserver(observer);
        }

        return super.registrarObserver(observer);
    }

    @Override
    public boolean removerObserver(final IObservavel.IObserver observer) {

        if (this.valorPai != null) {
            // Mirrors registration, so an observer removed here is also removed from every
            // ancestor.
            this.valorPai.removerObserver(observer);
        }

        return super.removerObserver(observer);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NegociacaoValorLista that = (NegociacaoValorLista) o;
        // The selected items are ignored, so two values for the same negotiation and field are
        // equal whatever they contain.
        return negociacaoLocalId == that.negociacaoLocalId &&
                Objects.equals(negociacaoFormularioCampoId, that.negociacaoFormularioCampoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(negociacaoLocalId, negociacaoFormularioCampoId);
    }
}
