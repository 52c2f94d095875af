package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

/**
 * User of the package (sellers of the manager's teams); used both as a Room row and as a Gson
 * payload.
 */
@Getter
@Setter
@BasicEntity(tableName = "usuario")
@Entity(tableName = "usuario")
public class Usuario {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id", index = true)
    @SerializedName("id")
    private Integer id;

    @ColumnInfo(name = "nome")
    @SerializedName("nome")
    private String nome;

    @ColumnInfo(name = "cpf")
    @SerializedName("cpf")
    private String cpf;

    @ColumnInfo(name = "email")
    @SerializedName("email")
    private String email;

    public Usuario() {
    }

    /**
     * Builds a reference holding only the id, as sent to the server.
     */
    @Ignore
    public Usuario(Integer id) {
        this.id = id;
    }
}
