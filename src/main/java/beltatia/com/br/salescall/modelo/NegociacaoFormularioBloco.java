/*
 * Holds one bloco of a negotiation form. Its order, description and status are Room columns, while
 * its campos and the negotiable values grouped into it live only in memory. Blocos sort by
 * sequencia with nulls last and are equal by id. Each instance also carries a random UUID, used
 * for lookups that must not depend on the id.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "negociacao_formulario_bloco")
@Entity(tableName = "negociacao_formulario_bloco")
@Getter
@Setter
@NoArgsConstructor
public class NegociacaoFormularioBloco implements Comparable<NegociacaoFormularioBloco> {
    @PrimaryKey
    @SerializedName("id")
    private Integer id;

    @SerializedName("sequencia")
    @ColumnInfo(name = "sequencia")
    private Integer sequencia;

    @SerializedName("descricao")
    @ColumnInfo(name = "descricao")
    private String descricao;

    @SerializedName("situacao")
    @ColumnInfo(name = "situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    /**
     * This parent object comes from JSON and is ignored by Room. The stored link is
     * negociacaoFormularioId.
     */
    @Ignore
    @SerializedName("negociacao_formulario")
    private NegociacaoFormulario negociacaoFormulario;

    @ForeignKey(entity = NegociacaoFormulario.class, childColumns = "_negociacao_formulario", parentColumns = "id")
    @SerializedName("negociacao_formulario_id")
    @ColumnInfo(name = "_negociacao_formulario", index = true)
    private Integer negociacaoFormularioId;

    @SerializedName("negociacao_formulario_campos")
    @Ignore
    private List<NegociacaoFormularioCampo> negociacaoFormularioCampos;

    /**
     * Gson skips transient fields by default, so this list is filled at runtime by
     * NegociacaoFormulario.adicionarNegociavelValorSeparandoPorBloco.
     */
    private transient List<INegociavelValor> negociavelValorList;

    /**
     * A new random value is made for each instance. It only means something within the running
     * process, and two copies of the same bloco get different values.
     */
    private transient UUID uuid = UUID.randomUUID();

    @Ignore
    public NegociacaoFormularioBloco(final Integer id) {
        this.id = id;
    }

    public List<NegociacaoFormularioCampo> getNegociacaoFormularioCampos() {
        if (negociacaoFormularioCampos == null) {
            negociacaoFormularioCampos = new ArrayList<>();
        }
        return negociacaoFormularioCampos;
    }

    public List<INegociavelValor> getNegociavelValorList() {
        if (negociavelValorList == null) {
            negociavelValorList = new ArrayList<>();
        }
        return negociavelValorList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NegociacaoFormularioBloco that = (NegociacaoFormularioBloco) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Unboxing a null sequencia throws NullPointerException. The catch below turns that into the
     * null ordering rules.
     */
    @Override
    public int compareTo(@NonNull final NegociacaoFormularioBloco o) {
        try {
            return Integer.compare(sequencia, o.getSequencia());
        } catch (NullPointerException ignored) {
        }
        // Reached only when at least one sequencia is null. Both null gives 0, only this one null
        // gives 1, and only the other null gives -1, so a bloco with sequencia 2 sorts before one
        // with a null sequencia.
        return sequencia == null ? (o.getSequencia() == null ? 0 : 1) : -1;
    }
}
