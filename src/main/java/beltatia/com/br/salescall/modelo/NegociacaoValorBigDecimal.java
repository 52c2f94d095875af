/*
 * Holds one numeric answer to a negotiation form field, stored by Room in a table keyed by the
 * pair of negotiation local id and form field id, and mapped to JSON by Gson. The two-argument
 * constructor links the negotiation and field objects through setupNegociacao and setupCampo,
 * which copy their ids into the key columns. The key getters fall back to those linked objects
 * while the columns are still null. isPreenchido checks the raw input text while isDeveAtualizar
 * is true, and the stored number otherwise. getView and execute pass this object to the overload
 * for this concrete type.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilString;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;

@Entity(tableName = "negociacao_valor_bigdecimal",
        primaryKeys = {"_negociacao_local", "_negociacao_formulario_campo"},
        foreignKeys = {
                @ForeignKey(
                        entity = Negociacao.class,
                        parentColumns = "local_id",
                        childColumns = "_negociacao_local",
                        onDelete = ForeignKey.NO_ACTION
                ),
                @ForeignKey(
                        entity = NegociacaoFormularioCampo.class,
                        parentColumns = "id",
                        childColumns = "_negociacao_formulario_campo",
                        onDelete = ForeignKey.NO_ACTION
                )
        }
)
@Getter
@Setter
public class NegociacaoValorBigDecimal extends AbstractNegociacaoValor {
    // Static, so Room does not map it as a column and Gson skips it.
    private static final transient ETipoNegociacaoValor TIPO_VALOR = ETipoNegociacaoValor.NUMERICO;

    // Null means no number is stored; limparValor sets it back to null.
    @ColumnInfo(name = "valor")
    @SerializedName("valor")
    private BigDecimal valor;
    // Room skips this object and keeps only its id in the key column, while Gson still reads and
    // writes it under its serialized name.
    @Ignore
    @SerializedName("negociacao_formulario_campo")
    private NegociacaoFormularioCampo campo;
    @Ignore
    @SerializedName("negociacao")
    private Negociacao negociacao;

    // Transient keeps it out of Gson JSON, so a deserialized instance has it null until
    // setupNegociacao supplies it or the getter falls back.
    @ColumnInfo(name = "_negociacao_local", index = true)
    @NonNull
    private transient Long negociacaoLocalId;
    @ColumnInfo(name = "_negociacao_formulario_campo", index = true)
    @NonNull
    @SerializedName("negociacao_formulario_campo_id")
    private Integer negociacaoFormularioCampoId;
    // Raw input text consulted by isPreenchido while isDeveAtualizar is true; transient, so it
    // never appears in JSON.
    private transient String inputString;

    public NegociacaoValorBigDecimal() {
    }

    public NegociacaoValorBigDecimal(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        this.setupNegociacao(negociacao);
        this.setupCampo(campo);
    }

    @Override
    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        // The id is copied only when present, so a negotiation without a local id leaves any
        // earlier id in place.
        if (negociacao != null && negociacao.getLocalId() != null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    @Override
    public boolean isPreenchido() {
        // For example, with isDeveAtualizar true and an empty inputString this returns false even
        // if valor holds 10.
        if (this.isDeveAtualizar()) {
            return UtilString.isNotEmpty(this.inputString);
        }
        return this.valor != null;
    }

    public String valorToString() {
        return UtilActivity.bigDecimalToString(this.valor);
    }

    @Override
    public void limparValor() {
        this.valor = null;
    }

    @Override
    public int getView(IFormularioViewFactory factory) {
        return factory.getViewType(this);
    }

    @Override
    public void execute(IValorStrategy strategy) {
        strategy.execute(this);
    }

    public void setupCampo(NegociacaoFormularioCampo campo) {
        this.campo = campo;
        // Copies campo.getId() even when it is null, which replaces an id set earlier with null.
        if (campo != null) {
            this.negociacaoFormularioCampoId = campo.getId();
        }
    }

    @NonNull
    public Long getNegociacaoLocalId() {
        // Falls back to the linked negotiation's id, and returns null if neither the column nor
        // the negotiation is set.
        if (this.negociacaoLocalId == null
                && this.negociacao != null) {
            return this.getNegociacao().getLocalId();
        }
        return this.negociacaoLocalId;
    }

    @NonNull
    public Integer getNegociacaoFormularioCampoId() {
        if (this.negociacaoFormularioCampoId == null
                && this.campo != null) {
            return this.getCampo().getId();
        }
        return this.negociacaoFormularioCampoId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NegociacaoValorBigDecimal decimal = (NegociacaoValorBigDecimal) o;
        // Only the key ids are compared, never valor, so two answers to the same field of the same
        // negotiation are equal whatever their numbers.
        return Objects.equals(this.negociacaoLocalId, decimal.negociacaoLocalId)
                && Objects.equals(this.negociacaoFormularioCampoId, decimal.negociacaoFormularioCampoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.negociacaoLocalId, this.negociacaoFormularioCampoId);
    }
}
