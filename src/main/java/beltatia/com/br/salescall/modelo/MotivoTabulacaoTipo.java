/*
 * Room entity for table motivo_tabulacao_tipo holding id, descricao, label and situacao, each
 * mapped for Gson under its column name, with Lombok getters and setters. MotivoTabulacao refers
 * to it by id. Without an equals override, instances compare by identity.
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

@Setter
@Getter
@BasicEntity(tableName = "motivo_tabulacao_tipo")
@Entity(tableName = "motivo_tabulacao_tipo", indices = {})
public class MotivoTabulacaoTipo
{

    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    @SerializedName("id")
    private Integer id;

    @ColumnInfo(name = "descricao")
    @SerializedName("descricao")
    private String descricao;

    @ColumnInfo(name = "label")
    @SerializedName("label")
    private String label;

    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;

}
