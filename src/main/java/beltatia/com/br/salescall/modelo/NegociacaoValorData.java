/*
 * Holds one date, time or date-time answer to a negotiation form field, stored by Room in a table
 * keyed by negotiation local id plus form field id and mapped to JSON by Gson. setupNegociacao and
 * setupCampo link the parent objects and copy their ids into the key columns, and the key getters
 * fall back to those objects while the columns are null. The linked field's data type selects both
 * the display format and the input mask. For that reason campo must be set before
 * obterFormatoData, obterFormatoMascara or valorToString is called. getView and execute pass this
 * object to the overload for this concrete type.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IFormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;

@Entity(tableName = "negociacao_valor_data",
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
@Setter
@Getter
public class NegociacaoValorData extends AbstractNegociacaoValor {

    // Null means no date is stored; limparValor resets it, and isPreenchido then reports false
    // unless isDeveAtualizar is true.
    @ColumnInfo(name = "valor")
    @SerializedName("valor")
    private Calendar valor;
    @Ignore
    @SerializedName("negociacao_formulario_campo")
    private NegociacaoFormularioCampo campo;
    @Ignore
    @SerializedName("negociacao")
    private Negociacao negociacao;
    // Transient, so absent from JSON; filled by setupNegociacao or read through the getter
    // fallback.
    @ColumnInfo(name = "_negociacao_local", index = true)
    @NonNull
    private transient Long negociacaoLocalId;
    @ColumnInfo(name = "_negociacao_formulario_campo", index = true)
    @NonNull
    @SerializedName("negociacao_formulario_campo_id")
    private Integer negociacaoFormularioCampoId;
    // Raw input text, checked instead of valor while isDeveAtualizar is true; transient, so it is
    // not serialized.
    private transient String inputString;

    public NegociacaoValorData() {

    }

    public NegociacaoValorData(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        this.setupNegociacao(negociacao);
        this.setupCampo(campo);
    }

    @Override
    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        // The id is copied only when present, which keeps any earlier id if the negotiation has no
        // local id yet.
        if (negociacao != null && negociacao.getLocalId() != null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    @Override
    public boolean isPreenchido() {
        if (this.isDeveAtualizar()) {
            return UtilString.isNotEmpty(this.inputString);
        }
        return this.valor != null;
    }

    public EFormatoData obterFormatoData() {
        // A null campo, or a null tipoDado, makes this switch throw NullPointerException.
        // DATA_HORA gives BRASILEIRO_DATA_HORA, HORA gives TEMPO_HORA_MINUTO, and any other type
        // gives BRASILEIRO_DATA.
        switch (this.campo.getTipoDado()) {
            case DATA_HORA:
                return EFormatoData.BRASILEIRO_DATA_HORA;
            case HORA:
                return EFormatoData.TEMPO_HORA_MINUTO;
            default:
                return EFormatoData.BRASILEIRO_DATA;
        }
    }

    public String obterFormatoMascara() {
        // Matches obterFormatoData case for case, so a DATA_HORA field gets the 16-character mask
        // alongside the date-time format. Keep both switches in step when adding a type.
        switch (this.campo.getTipoDado()) {
            case DATA_HORA:
                return "##/##/#### ##:##";
            case HORA:
                return "##:##";
            default:
                return "##/##/####";
        }
    }

    public String valorToString() {
        // Formats valor with the format picked by the field type, for example TEMPO_HORA_MINUTO
        // for a HORA field.
        return UtilData.toString(this.valor, this.obterFormatoData());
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
    public void limparValor() {
        this.valor = null;
    }

    public void setupCampo(NegociacaoFormularioCampo campo) {
        this.campo = campo;
        // Unlike setupCampo in the numeric value class, a null field id never overwrites an id
        // that is already set.
        if (campo != null && campo.getId() != null) {
            this.negociacaoFormularioCampoId = campo.getId();
        }
    }

    @NonNull
    public Long getNegociacaoLocalId() {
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
        NegociacaoValorData data = (NegociacaoValorData) o;
        // Equality uses only the key ids, not valor, and reads the fields directly, so the getter
        // fallbacks do not apply here.
        return Objects.equals(this.negociacaoLocalId, data.negociacaoLocalId)
                && Objects.equals(this.negociacaoFormularioCampoId, data.negociacaoFormularioCampoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.negociacaoLocalId, this.negociacaoFormularioCampoId);
    }
}
