/*
 * Room entity and JSON model for a sales team that holds a default form and a seller list from
 * JSON, compares teams by id, and turns team lists into id lists or arrays.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilCollection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@ToString
@BasicEntity(tableName = "equipe_venda")
@Entity(tableName = "equipe_venda")
public class EquipeVenda {
    @Setter
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "id", index = true)
    private Integer id;

    @Setter
    @ColumnInfo(name = "descricao")
    @SerializedName("descricao")
    private String descricao;

    @Setter
    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;

    /**
     * Ignored by Room, like vendedores; only the form id column is stored, and
     * getFormularioPadraoId reads the nested form's id when that column is null.
     */
    @Ignore
    @Setter
    @SerializedName("formulario_padrao")
    private NegociacaoFormulario formularioPadrao;

    @Setter
    @ColumnInfo(name = "_formulario_padrao")
    @ForeignKey(entity = NegociacaoFormulario.class, parentColumns = "id", childColumns = "_formulario_padrao")
    private transient Integer formularioPadraoId;

    @Ignore
    @Setter
    @SerializedName("vendedores")
    private List<EquipeUsuario> vendedores;

    public EquipeVenda() {
    }

    public Integer getFormularioPadraoId() {
        return this.formularioPadraoId == null && this.formularioPadrao != null ? this.formularioPadrao.getId() : this.formularioPadraoId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance equal a team with the same id, and two teams with
        // null ids are equal as well.
        if (!(o instanceof EquipeVenda)) {
            return false;
        }
        EquipeVenda venda = (EquipeVenda) o;
        return Objects.equals(id, venda.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public static List<Integer> converterParaListaID(List<EquipeVenda> equipes) {
        List<Integer> id = new ArrayList<>();
        // Each team's id goes through addIfNotNull in list order; for example, teams with ids 3
        // and 7 give [3, 7].
        for (EquipeVenda item : UtilCollection.safeForEach(equipes))
            UtilCollection.addIfNotNull(id, item.getId());
        return id;
    }

    public static Integer[] converterParaArrayID(List<EquipeVenda> equipes) {
        List<Integer> listaID = converterParaListaID(equipes);
        // The array is sized from the list, so it has the same length and order as the list.
        return listaID.toArray(new Integer[listaID.size()]);
    }
}
