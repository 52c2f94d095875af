/*
 * Room entity and JSON model for a notification message, with flags for showing it as an alert or
 * as a notification and a read date kept only on the device.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.EBoolean;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@BasicEntity(tableName = "mensagem_notificacao")
@Entity(tableName = "mensagem_notificacao")
public class MensagemNotificacao {

    @Setter
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private Integer id;

    @Setter
    @ColumnInfo(name = "mensagem")
    @SerializedName("mensagem")
    private String mensagem;

    @Setter
    @ColumnInfo(name = "exibir_alerta")
    @SerializedName("exibir_alerta")
    private EBoolean exibirAlerta;

    @Setter
    @ColumnInfo(name = "exibir_notificacao")
    @SerializedName("exibir_notificacao")
    private EBoolean exibirNotificacao;

    /**
     * Transient and without a serialized name, so Gson never fills it from server JSON; it is set
     * only through the setter or loaded by Room from data_leitura.
     */
    @Setter
    @ColumnInfo(name = "data_leitura")
    private transient Calendar dataLeitura;
}
