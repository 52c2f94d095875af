/*
 * Room entity and JSON model for a city linked to its state by UF, where JSON supplies a nested
 * Estado and Room stores only the UF column.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@Setter
@BasicEntity(tableName = "cidade")
@Entity(tableName = "cidade")
public class Cidade {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private Integer id;

    @ColumnInfo(name = "nome")
    @SerializedName("nome")
    private String nome;

    @ColumnInfo(name = "codigo")
    @SerializedName("codigo")
    private String codigo;

    @ColumnInfo(name = "sigla")
    @SerializedName("sigla")
    private String sigla;

    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;

    /**
     * Ignored by Room, so it is only set from the JSON estado object or through its setter.
     */
    @Ignore
    @SerializedName("estado")
    private Estado estado;

    @ColumnInfo(name = "_estado", index = true)
    @ForeignKey(entity = Estado.class, parentColumns = "uf", childColumns = "_estado")
    private transient String estadoUf;

    public Cidade() {
    }

    /**
     * Returns a city holding only the id, with every other field null, and returns null rather
     * than an empty city when the id is null.
     */
    public static Cidade criarComId(Integer id) {
        if (id == null) {
            return null;
        }
        Cidade cidade = new Cidade();
        cidade.id = id;
        return cidade;
    }

    // Falls back to the UF of the nested state when the column value is not set
    public String getEstadoUf() {
        // For example, an empty column with a nested state whose uf is "SP" returns "SP", while a
        // column already holding "RJ" returns "RJ" whatever the nested state says.
        return TextUtils.isEmpty(this.estadoUf) && this.estado != null ? this.estado.getUf() : this.estadoUf;
    }
}
