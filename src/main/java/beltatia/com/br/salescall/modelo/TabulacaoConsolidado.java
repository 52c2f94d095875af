/*
 * A per-user summary of tabulation counts for one reason type, stored by Room in
 * tabulacao_consolidado with day and month totals as BigDecimal. The colour string comes from JSON
 * only and is not stored. The transient usuario reference is skipped under Gson's default
 * settings, so only usuarioId links the row to a user.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter(AccessLevel.PUBLIC)
@Entity(tableName = "tabulacao_consolidado")
public class TabulacaoConsolidado {

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    @SerializedName("usuario_id")
    @ForeignKey(entity = Usuario.class, childColumns = "_usuario", parentColumns = "id")
    @ColumnInfo(name = "_usuario")
    private Integer usuarioId;

    @SerializedName("motivo_tabulacao_tipo_cor")
    @Ignore
    private String motivoTabulacaoTipoCor;

    @SerializedName("motivo_tabulacao_tipo")
    @ColumnInfo(name = "motivo_tabulacao_tipo")
    private String motivoTabulacaoTipo;

    @SerializedName("tabulacao_dia")
    @ColumnInfo(name = "tabulacao_dia")
    private BigDecimal tabulacaoDia;

    @SerializedName("tabulacao_mes")
    @ColumnInfo(name = "tabulacao_mes")
    private BigDecimal tabulacaoMes;

    private transient Usuario usuario;

    /**
     * Equality uses only the generated id, so two unsaved rows whose ids are both null compare
     * equal. Because the check uses instanceof, an instance of a subclass can also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabulacaoConsolidado)) return false;
        TabulacaoConsolidado that = (TabulacaoConsolidado) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent in
        // hash-based collections.
        return Objects.hash(id);
    }
}
