/*
 * Models a negotiation form as a Room entity that Gson also fills from JSON. Its list of blocos
 * lives only in memory. Callers route each negotiable value into the bloco whose id matches the
 * bloco id of the value's campo, and can look blocos up by their per-instance UUID. The lazy
 * getter means the bloco list read through it is never null, and identity rests on the id alone.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilCollection;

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

@BasicEntity(tableName = "negociacao_formulario")
@Entity(tableName = "negociacao_formulario")
@Getter
@Setter
@NoArgsConstructor
public class NegociacaoFormulario {
    @PrimaryKey
    @SerializedName("id")
    private Integer id;

    @Ignore
    @SerializedName("negociacao_formulario_blocos")
    private List<NegociacaoFormularioBloco> negociacaoFormularioBlocos;

    @ColumnInfo(name = "descricao")
    private String descricao;

    @ColumnInfo(name = "situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    /**
     * Room ignores this constructor. It builds an instance holding only the id, with situacao left
     * at ATIVO.
     */
    @Ignore
    public NegociacaoFormulario(final Integer id) {
        this.id = id;
    }

    public List<NegociacaoFormularioBloco> getNegociacaoFormularioBlocos() {
        if (negociacaoFormularioBlocos == null) {
            negociacaoFormularioBlocos = new ArrayList<>();
        }
        return negociacaoFormularioBlocos;
    }

    /**
     * A value whose campo has no bloco id is dropped. Otherwise the bloco is matched by id, so a
     * campo with bloco id 3 goes to the bloco with id 3. If no bloco matches, the result is null
     * and nothing is added, and the contains check stops a value from being added twice to the
     * same bloco.
     */
    public void adicionarNegociavelValorSeparandoPorBloco(final INegociavelValor negociavelValor) {
        if (negociavelValor.getCampo().getNegociacaoFormularioBlocoId() == null) return;
        NegociacaoFormularioBloco bloco = UtilCollection.first(getNegociacaoFormularioBlocos(), findByCampo(negociavelValor.getCampo()));

        if (bloco != null && !bloco.getNegociavelValorList().contains(negociavelValor)) {
            bloco.getNegociavelValorList().add(negociavelValor);
        }
    }

    /**
     * Matches on the transient UUID rather than the id, so blocos that share a null id can still
     * be told apart.
     */
    public NegociacaoFormularioBloco getBlocoByUUID(final UUID uuid) {
        return UtilCollection.first(getNegociacaoFormularioBlocos(), findByUUID(uuid));
    }

    private UtilCollection.Predicate<NegociacaoFormularioBloco> findByUUID(final UUID uuid) {
        return new UtilCollection.Predicate<NegociacaoFormularioBloco>() {
            @Override
            public boolean test(final NegociacaoFormularioBloco negociacaoFormularioBloco) {
                return Objects.equals(negociacaoFormularioBloco.getUuid(), uuid);
            }
        };
    }

    private UtilCollection.Predicate<NegociacaoFormularioBloco> findByCampo(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
        return new UtilCollection.Predicate<NegociacaoFormularioBloco>() {
            @Override
            public boolean test(final NegociacaoFormularioBloco negociacaoFormularioBloco) {
                return Objects.equals(negociacaoFormularioCampo.getNegociacaoFormularioBlocoId(), negociacaoFormularioBloco.getId());
            }
        };
    }

    /**
     * Forms are equal when their ids are equal, and that includes the case where both ids are
     * null.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NegociacaoFormulario that = (NegociacaoFormulario) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
