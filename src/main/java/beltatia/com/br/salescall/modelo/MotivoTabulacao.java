/*
 * Room entity for table motivo_tabulacao that Gson also maps, keeping each relation twice. One
 * copy is an Integer id column, marked transient so Gson's default settings skip it. The other is
 * a nested object that Gson fills while Room ignores it. The explicit id getters bridge the two,
 * so an object parsed from JSON still yields the related ids before they are stored. Equality and
 * hashing use only id.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "motivo_tabulacao")
@Entity(tableName = "motivo_tabulacao")
@Getter
@Setter
@EqualsAndHashCode(of = "id")
public class MotivoTabulacao {

    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    @SerializedName("id")
    private Integer id;

    @ColumnInfo(name = "label")
    @SerializedName("label")
    private String label;

    @ColumnInfo(name = "descricao")
    @SerializedName("descricao")
    private String descricao;

    @ColumnInfo(name = "_motivo_tabulacao_tipo")
    @ForeignKey(entity = MotivoTabulacaoTipo.class, parentColumns = "id", childColumns = "_motivo_tabulacao_tipo")
    private transient Integer motivoTabulacaoTipoId;

    @SerializedName("motivo_tabulacao_tipo")
    @Ignore
    private MotivoTabulacaoTipo motivoTabulacaoTipo;

    /**
     * References another row of this same table.
     */
    @ColumnInfo(name = "_motivo_tabulacao_pai")
    @ForeignKey(entity = MotivoTabulacao.class, parentColumns = "id", childColumns = "_motivo_tabulacao_pai")
    private transient Integer motivotabulacaoPaiId;

    @SerializedName("motivo_tabulacao_pai")
    @Ignore
    private MotivoTabulacao motivotabulacaoPai;

    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;

    @ColumnInfo(name = "padrao_lead")
    @SerializedName("padrao_lead")
    private EBoolean padraoLead;

    /**
     * Returns an instance carrying only the given id, with every other field null, or returns null
     * when id is null.
     */
    public static MotivoTabulacao criarComId(final Integer id) {
        if (id != null) {
            final MotivoTabulacao motivoTabulacao = new MotivoTabulacao();
            motivoTabulacao.id = id;
            return motivoTabulacao;
        }

        return null;
    }

    /**
     * The stored id wins; only when it is null does the nested object's id fill in, e.g. a null
     * column plus a nested type with id 3 gives 3.
     */
    public Integer getMotivoTabulacaoTipoId() {
        return motivoTabulacaoTipoId == null && motivoTabulacaoTipo != null ? motivoTabulacaoTipo.getId() : motivoTabulacaoTipoId;
    }

    public Integer getMotivotabulacaoPaiId() {
        return motivotabulacaoPaiId == null && motivotabulacaoPai != null ? motivotabulacaoPai.getId() : motivotabulacaoPaiId;
    }

}
