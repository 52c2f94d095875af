/*
 * A stored and JSON-mapped catalog entry for an occurrence: its id, description, color, status and
 * enum flags for editing, default and file attachment. Levels and destination occurrences arrive
 * only in JSON and are not columns. Equality and hashing use the id alone.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "ocorrencia")
@Entity(tableName = "ocorrencia")
@Getter
@Setter
public class Ocorrencia {
    /**
     * The id serves as both the primary key and the JSON id; it is supplied by the data, not
     * generated.
     */
    @PrimaryKey
    @ColumnInfo(name = "id", index = true)
    @SerializedName("id")
    @NonNull
    private Integer id;

    @ColumnInfo(name = "descricao")
    @SerializedName("descricao")
    private String descricao;
    @ColumnInfo(name = "cor")
    @SerializedName("cor")
    private String cor;
    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;
    @ColumnInfo(name = "editar")
    @SerializedName("editar")
    private EBoolean editar;
    @ColumnInfo(name = "padrao")
    @SerializedName("padrao")
    private EBoolean padrao;
    @ColumnInfo(name = "anexar_arquivo")
    @SerializedName("anexar_arquivo")
    private EBoolean anexarArquivo;

    @Ignore
    @SerializedName("niveis")
    private List<Nivel> niveis;
    @Ignore
    @SerializedName("destinos")
    private List<Ocorrencia> destinos;

    public Ocorrencia() {

    }

    public Ocorrencia(final Integer id, final String descricao, final String cor) {
        this.id = id;
        this.descricao = descricao;
        this.cor = cor;
    }

    @Ignore
    public Ocorrencia(final Integer ocorrenciaId) {
        this.id = ocorrenciaId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Ocorrencia that = (Ocorrencia) o;
        // Description, color and flags are ignored, so two records with the same id are equal even
        // if their contents differ.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
