/*
 * A persisted free-text answer to a negotiation form field, stored in a table keyed by negotiation
 * local id plus field id, with foreign keys to both parents. The typed text is kept in inputString
 * apart from the stored valor, and isPreenchido picks between the two depending on whether an
 * update is pending. The linked negotiation and field come from JSON or the constructor, and the
 * setup methods and the id getters keep the key columns in step with them. Equality combines the
 * base class check with the two key ids.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.util.UtilString;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@Entity(tableName = "negociacao_valor_texto"
        , primaryKeys = {"_negociacao_local","_negociacao_formulario_campo"},
        foreignKeys = {
                @ForeignKey(entity = Negociacao.class
                            , parentColumns = "local_id"
                            , childColumns = "_negociacao_local"),
                @ForeignKey(entity = NegociacaoFormularioCampo.class
                            , parentColumns = "id"
                            , childColumns = "_negociacao_formulario_campo")
        })
@Getter
@Setter
public class NegociacaoValorTexto extends AbstractNegociacaoValor {
    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.TEXTO;

    // Transient, so Gson neither writes nor reads it; the key part is filled from the linked
    // negotiation instead.
    @ColumnInfo(name = "_negociacao_local", index = true)
    @NonNull
    private transient Long negociacaoLocalId;
    @ColumnInfo(name = "_negociacao_formulario_campo", index = true)
    @SerializedName("negociacao_formulario_campo_id")
    @NonNull
    private Integer negociacaoFormularioCampoId;
    // Not a column; it arrives in JSON and is used to derive negociacaoLocalId.
    @SerializedName("negociacao")
    @Ignore
    private Negociacao negociacao;

    @ColumnInfo(name = "valor")
    @SerializedName("valor")
    private String valor;
    @Ignore
    @SerializedName("negociacao_formulario_campo")
    private NegociacaoFormularioCampo campo;

    // Transient text being typed, kept apart from valor; isPreenchido reads it only while
    // isDeveAtualizar is true.
    private transient String inputString;

    public NegociacaoValorTexto() {
    }

    public NegociacaoValorTexto(final Negociacao negociacao, final NegociacaoFormularioCampo campo) {
        setupNegociacao(negociacao);
        setupCampo(campo);
    }

    @Override
    public void setupNegociacao(final Negociacao negociacao) {
        this.negociacao = negociacao;

        if (this.negociacao != null) {
            if (this.negociacao.getLocalId() != null)
                this.negociacaoLocalId = this.negociacao.getLocalId();
        }
    }

    @Override
    public boolean isPreenchido() {
        // While an update is pending, the typed text decides the answer: for example, a stored
        // valor "abc" with an empty inputString counts as not filled.
        if (isDeveAtualizar()) {
            return UtilString.isNotEmpty(this.inputString);
        }

        return UtilString.isNotEmpty(this.valor);
    }

    @Override
    public void limparValor() {
        // Clears only the stored text; inputString keeps whatever was typed.
        this.valor = null;
    }

    @Override
    public int getView(final IFormularioViewFactory viewFactory) {
        return viewFactory.getViewType(this);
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

    public @NonNull Long getNegociacaoLocalId() {
        // Falls back to the linked negotiation's id when the column was never set, for example on
        // an object read from JSON, since the field is transient.
        if (this.negociacaoLocalId == null && this.negociacao != null) {
            return this.negociacao.getLocalId();
        }
        return this.negociacaoLocalId;
    }

    public @NonNull Integer getNegociacaoFormularioCampoId() {
        // Same fallback as for the negotiation id, using the linked field's id.
        if (this.negociacaoFormularioCampoId == null && this.campo != null) {
            return this.campo.getId();
        }
        return this.negociacaoFormularioCampoId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both the base class check and both key ids must match for two values to be equal.
        if (!super.equals(o)) return false;
        final NegociacaoValorTexto that = (NegociacaoValorTexto) o;
        return Objects.equals(negociacaoLocalId, that.negociacaoLocalId) &&
                Objects.equals(negociacaoFormularioCampoId, that.negociacaoFormularioCampoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), negociacaoLocalId, negociacaoFormularioCampoId);
    }

}
