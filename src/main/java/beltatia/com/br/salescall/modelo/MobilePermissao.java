/*
 * Room entity for table mobile_permissao whose fields Gson also reads and writes under the same
 * names as their columns, with Lombok generating getters and setters. A new instance starts with
 * situacao set to ESituacao.ATIVO, and equality and hashing depend on id alone.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "mobile_permissao")
@Entity(tableName = "mobile_permissao", indices = {})
@Setter
@Getter
public class MobilePermissao {

    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "id")
    private Integer id;

    @SerializedName("descricao")
    @ColumnInfo(name = "descricao")
    private String descricao;

    @SerializedName("icone")
    @ColumnInfo(name = "icone")
    private String icone;

    @SerializedName("label")
    @ColumnInfo(name = "label")
    private String label;

    @SerializedName("activity")
    @ColumnInfo(name = "activity")
    private String activity;

    @SerializedName("sequencia")
    @ColumnInfo(name = "sequencia")
    private Integer sequencia;

    @SerializedName("situacao")
    @ColumnInfo(name = "situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    // Two instances are equal when their ids match, so two objects whose id is still null also
    // compare equal; hashCode uses the same single field to stay consistent.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        MobilePermissao that = (MobilePermissao) o;

        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
