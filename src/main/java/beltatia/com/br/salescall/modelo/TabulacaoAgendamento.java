/*
 * A scheduled follow-up for a tabulation, stored by Room in tabulacao_agendamento with a generated
 * local_id; the server id, situation and return date are also mapped to JSON.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Entity(tableName = "tabulacao_agendamento")
@Getter
@Setter(AccessLevel.PUBLIC)
public class TabulacaoAgendamento {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id", index = true)
    @NonNull
    private transient Long localId;

    @SerializedName("id")
    @ColumnInfo(name = "id")
    private Long id;

    @SerializedName("situacao")
    @ColumnInfo(name = "situacao")
    private ESituacao situacao;

    @SerializedName("data_retorno")
    @ColumnInfo(name = "data_retorno")
    private Calendar dataRetorno;

    public TabulacaoAgendamento() {
    }

    @Ignore
    public TabulacaoAgendamento(ESituacao situacao) {
        this.situacao = situacao;
    }
}
