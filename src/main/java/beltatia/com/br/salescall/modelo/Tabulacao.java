/*
 * Holds one tabulation record, stored by Room in tabulacao under a generated local_id and
 * exchanged as JSON with a separate server id. The related MotivoTabulacao, Hp and
 * TabulacaoAgendamento objects travel nested in JSON but are not columns; the table keeps their
 * keys instead. Each key getter falls back to the nested object's key while its own field is null.
 * Transient fields are skipped under Gson's default settings, so the local keys and sync state
 * stay on the device.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Entity(tableName = "tabulacao")
@Getter
@Setter(AccessLevel.PUBLIC)
public class Tabulacao {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id", index = true)
    private transient Long localId;

    @SerializedName("id")
    @ColumnInfo(name = "id")
    private Long id;

    @SerializedName("motivo_tabulacao")
    @Ignore
    private MotivoTabulacao motivoTabulacao;

    @ForeignKey(entity = MotivoTabulacao.class, childColumns = "_motivo_tabulacao", parentColumns = "id")
    @ColumnInfo(name = "_motivo_tabulacao", index = true)
    private transient Integer motivoTabulacaoId;

    @SerializedName("data_cadastro")
    @ColumnInfo(name = "data_cadastro")
    private Calendar dataCadastro;;

    @SerializedName("hp")
    @Ignore
    private Hp hp;

    @ForeignKey(entity = Hp.class, childColumns = "_hp_local", parentColumns = "local_id")
    @ColumnInfo(name = "_hp_local")
    private transient Long hpLocalId;

    @SerializedName("tabulacao_origem")
    @ColumnInfo(name = "tabulacTabulacaoao_origem")
    private ETabulacaoOrigem tabulacaoOrigem;

    /**
     * Every instance starts as NAO_ENVIADO through either constructor, until a setter or a loaded
     * value replaces it.
     */
    @ColumnInfo(name = "sincronizacao")
    private transient ESincronizacao sincronizacao = ESincronizacao.NAO_ENVIADO;

    @SerializedName("tabulacao_agendamento")
    @Ignore
    private TabulacaoAgendamento tabulacaoAgendamento;

    @ForeignKey(entity = TabulacaoAgendamento.class, childColumns = "_tabulacao_agendamento_local", parentColumns = "local_id")
    @ColumnInfo(name = "_tabulacao_agendamento_local")
    private transient Long tabulacaoAgendamentoLocalId;

    public Tabulacao() {
    }

    public Tabulacao(ETabulacaoOrigem tabulacaoOrigem) {
        this.tabulacaoOrigem = tabulacaoOrigem;
    }

    public ESincronizacao getSincronizacao() {
        return sincronizacao;
    }

    public Integer getMotivoTabulacaoId() {
        if(motivoTabulacaoId == null && motivoTabulacao != null) {
            return motivoTabulacao.getId();
        }
        return this.motivoTabulacaoId;
    }

    /**
     * The motivo key takes the nested object's id, but this key and the agendamento key take the
     * nested object's local_id, which matches the parent column named in each foreign key.
     */
    public Long getHpLocalId() {
        if(hpLocalId == null && hp != null) {
            return hp.getLocalId();
        }
        return this.hpLocalId;
    }

    public Long getTabulacaoAgendamentoLocalId() {
        if(tabulacaoAgendamentoLocalId == null && tabulacaoAgendamento != null) {
            return tabulacaoAgendamento.getLocalId();
        }
        return this.tabulacaoAgendamentoLocalId;
    }

    /**
     * Sets the object and its key together so the two stay in step, and passing null clears both,
     * whereas the fallback in getHpLocalId only covers a null key. For example, if hp has local_id
     * 7, the column becomes 7 even if it held 3 before.
     */
    public void setupHp(Hp hp) {
        this.hp = hp;
        if(hp != null) {
            this.hpLocalId = hp.getLocalId();
        } else {
            this.hpLocalId = null;
        }
    }
}
