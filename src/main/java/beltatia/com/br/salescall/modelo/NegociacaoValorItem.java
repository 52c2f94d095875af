/*
 * Stores a NegociacaoFormularioCampoItem as an answer to a negotiation form field. Room keeps it
 * under a three-part key of negotiation local id, field id and item id, so one field can have
 * several rows, one per item. It implements NegociavelValor directly, with getValor and setValor
 * mapped onto the linked item. Each setup method stores a linked object and copies its id into the
 * matching key column. The field id and item id getters fall back to the linked object while the
 * column is null. Equality and hashing use only the three id columns.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Setter;

@Entity(tableName = "negociacao_valor_item",
        primaryKeys = {"_negociacao_local", "_negociacao_formulario_campo", "_negociacao_formulario_campo_item"},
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
                ),
                @ForeignKey(
                        entity = NegociacaoFormularioCampoItem.class,
                        parentColumns = "id",
                        childColumns = "_negociacao_formulario_campo_item",
                        onDelete = ForeignKey.NO_ACTION
                )
        }
)
@Setter
public class NegociacaoValorItem implements NegociavelValor<NegociacaoFormularioCampoItem> {

    // Room ignores the three linked objects, while Gson still maps them by their serialized names.
    @Ignore
    @SerializedName("negociacao_formulario_campo")
    private NegociacaoFormularioCampo negociacaoFormularioCampo;
    @Ignore
    @SerializedName("negociacao")
    private Negociacao negociacao;
    @Ignore
    @SerializedName("negociacao_formulario_campo_item")
    private NegociacaoFormularioCampoItem negociacaoFormularioCampoItem;
    // Transient, so absent from JSON; it is set only by setupNegociacao or the Lombok setter.
    @ColumnInfo(name = "_negociacao_local", index = true)
    @NonNull
    private transient Long negociacaoLocalId;
    @ColumnInfo(name = "_negociacao_formulario_campo", index = true)
    @NonNull
    @SerializedName("negociacao_formulario_campo_id")
    private Integer negociacaoFormularioCampoId;
    // Part of the key, so several rows may share a negotiation and field as long as their item ids
    // differ.
    @ColumnInfo(name = "_negociacao_formulario_campo_item", index = true)
    @NonNull
    @SerializedName("negociacao_formulario_campo_item_id")
    private Integer negociacaoFormularioCampoItemId;

    public NegociacaoValorItem() {
    }

    public NegociacaoValorItem(Negociacao negociacao, NegociacaoFormularioCampo campo) {
        // The two setup calls touch separate fields, so their order does not change the result.
        this.setupCampo(campo);
        this.setupNegociacao(negociacao);
    }

    // @Ignore keeps Room from using this constructor when building rows.
    @Ignore
    public NegociacaoValorItem(Negociacao negociacao, NegociacaoFormularioCampo campo, NegociacaoFormularioCampoItem item) {
        this(negociacao, campo);
        this.setupCampoItem(item);
    }

    @NonNull
    public Long getNegociacaoLocalId() {
        // Unlike the other id getters, this one has no fallback. It stays null until
        // setupNegociacao sees a negotiation with a local id.
        return negociacaoLocalId;
    }

    public Negociacao getNegociacao() {
        return negociacao;
    }

    public NegociacaoFormularioCampo getNegociacaoFormularioCampo() {
        return negociacaoFormularioCampo;
    }

    public NegociacaoFormularioCampoItem getNegociacaoFormularioCampoItem() {
        return negociacaoFormularioCampoItem;
    }

    // Returns the column if set, else the linked field's id, else null.
    public Integer getNegociacaoFormularioCampoId() {
        if (this.negociacaoFormularioCampoId == null
                && this.negociacaoFormularioCampo != null) {
            return this.getNegociacaoFormularioCampo().getId();
        }
        return this.negociacaoFormularioCampoId;
    }

    @NonNull
    public Integer getNegociacaoFormularioCampoItemId() {
        // Uses the same fallback as the field id. For example, with the column null and an item of
        // id 7 linked, it returns 7.
        if (this.negociacaoFormularioCampoItemId == null
                && this.negociacaoFormularioCampoItem != null) {
            return this.getNegociacaoFormularioCampoItem().getId();
        }
        return this.negociacaoFormularioCampoItemId;
    }

    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        // Copied only when present, so a negotiation without a local id leaves any earlier id.
        if (negociacao != null && negociacao.getLocalId() != null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    public void setupCampo(NegociacaoFormularioCampo negociacaoFormularioCampo) {
        this.negociacaoFormularioCampo = negociacaoFormularioCampo;
        // Copies getId() even if it is null, while a null field object leaves the old id
        // untouched.
        if (negociacaoFormularioCampo != null) {
            this.negociacaoFormularioCampoId = negociacaoFormularioCampo.getId();
        }
    }

    public void setupCampoItem(NegociacaoFormularioCampoItem negociacaoFormularioCampoItem) {
        this.negociacaoFormularioCampoItem = negociacaoFormularioCampoItem;
        if (negociacaoFormularioCampoItem != null) {
            this.negociacaoFormularioCampoItemId = negociacaoFormularioCampoItem.getId();
        }
    }

    @Override
    public NegociacaoFormularioCampoItem getValor() {
        return this.negociacaoFormularioCampoItem;
    }

    @Override
    public void setValor(NegociacaoFormularioCampoItem valor) {
        // Routing through setupCampoItem keeps the item id column in step. setValor(null) clears
        // the item but keeps the old id, which getNegociacaoFormularioCampoItemId then still
        // returns.
        this.setupCampoItem(valor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NegociacaoValorItem item = (NegociacaoValorItem) o;
        // Compares the three key columns directly, not through the fallback getters.
        return Objects.equals(this.negociacaoLocalId, item.negociacaoLocalId)
                && Objects.equals(this.negociacaoFormularioCampoId, item.negociacaoFormularioCampoId)
                && Objects.equals(this.negociacaoFormularioCampoItemId, item.negociacaoFormularioCampoItemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.negociacaoLocalId, this.negociacaoFormularioCampoId,
                this.negociacaoFormularioCampoItemId);
    }
}
