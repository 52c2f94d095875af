/*
 * Records one file type accepted by a negotiation form campo. It is linked to the campo by
 * negociacaoFormularioCampoId and carries the accepted file extension type. Equality and hashing
 * use only the id.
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

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import beltatia.com.br.salescall.modelo.enums.EArquivoExtensaoTipo;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "negociacao_formulario_campo_arquivo_tipo")
@Entity(tableName = "negociacao_formulario_campo_arquivo_tipo")
@NoArgsConstructor
@ToString
@Getter
@Setter
public class NegociacaoFormularioCampoArquivoTipo {
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @SerializedName("descricao")
    private String descricao;

    @SerializedName("situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    @SerializedName("sequencia")
    private Integer sequencia;

    @ForeignKey(entity = NegociacaoFormularioCampo.class, childColumns = "_formulario_negociacao_campo", parentColumns = "id")
    @SerializedName("negociacao_formulario_campo_id")
    @ColumnInfo(name = "_formulario_negociacao_campo", index = true)
    private Integer negociacaoFormularioCampoId;

    /**
     * This parent object comes from JSON and is ignored by Room. The stored link is the id above.
     */
    @SerializedName("negociacao_formulario_campo")
    @Ignore
    private NegociacaoFormularioCampo negociacaoFormularioCampo;

    @ColumnInfo(name = "arquivo_extensao_tipo")
    @SerializedName("arquivo_extensao_tipo")
    private EArquivoExtensaoTipo arquivoExtensaoTipo;

    /**
     * Room ignores this constructor. It builds an instance holding only the id.
     */
    @Ignore
    public NegociacaoFormularioCampoArquivoTipo(final Integer id) {
        this.id = id;
    }

    /**
     * Instances are equal by id alone, so two with null ids are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NegociacaoFormularioCampoArquivoTipo that = (NegociacaoFormularioCampoArquivoTipo) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
