package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Customer contact of a tabulação. The row keeps a local key (local_id) and the server id, which
 * stays null until the server assigns it; the nested cidade travels in JSON and only its id is
 * stored.
 */
@Entity(tableName = "hp")
@Getter
@Setter(AccessLevel.PUBLIC)
public class Hp {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id", index = true)
    @NonNull
    private transient Long localId;

    @SerializedName("id")
    @ColumnInfo(name = "id")
    private Long id;

    @SerializedName("nome")
    @ColumnInfo(name = "nome")
    private String nome;

    @SerializedName("telefone1")
    @ColumnInfo(name = "telefone1")
    private String telefone1;

    @SerializedName("telefone2")
    @ColumnInfo(name = "telefone2")
    private String telefone2;

    @SerializedName("telefone3")
    @ColumnInfo(name = "telefone3")
    private String telefone3;

    @SerializedName("telefone4")
    @ColumnInfo(name = "telefone4")
    private String telefone4;

    @SerializedName("observacao")
    @ColumnInfo(name = "observacao")
    private String observacao;

    @SerializedName("cep")
    @ColumnInfo(name = "cep")
    private String cep;

    @SerializedName("bairro")
    @ColumnInfo(name = "bairro")
    private String bairro;

    @SerializedName("complemento")
    @ColumnInfo(name = "complemento")
    private String complemento;

    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @SerializedName("tipo_logradouro")
    @ColumnInfo(name = "tipo_logradouro")
    private String tipoLogradouro;

    @SerializedName("logradouro")
    @ColumnInfo(name = "logradouro")
    private String logradouro;

    @SerializedName("numero")
    @ColumnInfo(name = "numero")
    private String numero;

    @SerializedName("cidade")
    @Ignore
    private Cidade cidade;

    @ForeignKey(entity = Cidade.class, childColumns = "_cidade", parentColumns = "id")
    @ColumnInfo(name = "_cidade", index = true)
    private transient Integer cidadeId;

    public Hp() {
    }

    /**
     * The stored key wins; the nested cidade only fills in when the column is null, such as just
     * after JSON parsing.
     */
    public Integer getCidadeId() {
        if (cidadeId == null && cidade != null) {
            return cidade.getId();
        }
        return this.cidadeId;
    }

    /**
     * Sets the object and its key together, so a cidade picked on screen replaces the stored one.
     * Passing null clears both.
     */
    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
        this.cidadeId = cidade != null ? cidade.getId() : null;
    }
}
