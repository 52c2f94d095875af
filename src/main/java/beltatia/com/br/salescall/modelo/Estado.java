/*
 * Room entity and JSON model for a state, keyed by its UF string, which Cidade points to through
 * its _estado column.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@Setter
@BasicEntity(tableName = "estado")
@Entity(tableName = "estado")
public class Estado {
    /**
     * Declared non-null; this text is the key that Cidade rows point at.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "uf")
    @SerializedName("uf")
    private String uf;

    @ColumnInfo(name = "nome")
    @SerializedName("nome")
    private String nome;


    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;
}
