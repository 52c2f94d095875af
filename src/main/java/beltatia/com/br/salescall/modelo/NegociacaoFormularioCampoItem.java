/*
 * Describes one selectable item of a negotiation form field as a Room table row that Gson also
 * maps to and from JSON. Scalar columns hold the item's text, order and status. Id columns link it
 * to its field, a parent item, a city and a state. The object fields beside those ids are plain
 * in-memory references, and nothing in this class keeps them in step with the ids. Identity rests
 * on id alone.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@NoArgsConstructor
@BasicEntity(tableName = "negociacao_formulario_campo_item")
@Entity(tableName = "negociacao_formulario_campo_item")
public class NegociacaoFormularioCampoItem {

    @Getter
    @SerializedName("id")
    @PrimaryKey
    @Setter(value = AccessLevel.PUBLIC)
    private Integer id;

    @Getter
    @SerializedName("descricao")
    @ColumnInfo(name = "descricao")
    @Setter(value = AccessLevel.PUBLIC)
    private String descricao;

    @Getter
    @SerializedName("sequencia")
    @ColumnInfo(name = "sequencia")
    @Setter(value = AccessLevel.PUBLIC)
    private Integer sequencia;

    @Getter
    @SerializedName("situacao")
    @ColumnInfo(name = "situacao")
    @Setter(value = AccessLevel.PUBLIC)
    private ESituacao situacao = ESituacao.ATIVO;

    @Getter
    @SerializedName("formulario_negociacao_campo_id")
    @ColumnInfo(name = "_formulario_negociacao_campo", index = true)
    @ForeignKey(entity = NegociacaoFormularioCampo.class, parentColumns = "id", childColumns = "_formulario_negociacao_campo")
    @Setter(value = AccessLevel.PUBLIC)
    private transient Integer formularioNegociacaoCampoId;

    @Getter
    @SerializedName("negociacao_formulario_campo_item_pai_id")
    @ColumnInfo(name = "_campo_item_pai", index = true)
    @ForeignKey(entity = NegociacaoFormularioCampoItem.class, parentColumns = "id", childColumns = "_campo_item_pai")
    @Setter(value = AccessLevel.PUBLIC)
    private Integer campoItemPaiId;

    @Getter
    @SerializedName("cidade_id")
    @ColumnInfo(name = "_cidade", index = true)
    @ForeignKey(entity = Cidade.class, parentColumns = "id", childColumns = "_cidade")
    @Setter(value = AccessLevel.PUBLIC)
    private Integer cidadeId;

    @Getter
    @SerializedName("estado_uf")
    @ColumnInfo(name = "_estado", index = true)
    @ForeignKey(entity = Estado.class, parentColumns = "uf", childColumns = "_estado")
    @Setter(value = AccessLevel.PUBLIC)
    private String estadoUf;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    private transient NegociacaoFormularioCampo formularioNegociacaoCampo;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    private transient Cidade cidade;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    private transient Estado estado;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    private transient NegociacaoFormularioCampoItem campoItemPai;

    /**
     * Room is told to ignore this constructor and build rows through the no-argument one. This one
     * yields an instance whose only filled field is id, and that is enough for equals and
     * hashCode.
     */
    @Ignore
    public NegociacaoFormularioCampoItem(Integer id) {
        this.id = id;
    }

    /**
     * Equality and hash look only at id. Two items whose ids are both null are equal, and both
     * hash to Objects.hash(null), which is 31.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NegociacaoFormularioCampoItem that = (NegociacaoFormularioCampoItem) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
