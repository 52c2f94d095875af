package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@Setter
@BasicEntity(tableName = "ocorrencia_destino")
@Entity(tableName = "ocorrencia_destino")
public class OcorrenciaDestino {

    /**
     * Generated on insert, and transient so it is never sent or read as JSON.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    @NonNull
    private transient Long localId;

    /**
     * Holds the origin occurrence's id; it is transient, so it comes from the linked object rather
     * than from JSON.
     */
    @ColumnInfo(name = "_ocorrencia", index = true)
    @ForeignKey(entity = Ocorrencia.class, parentColumns = "id", childColumns = "_ocorrencia")
    private transient Integer ocorrenciaId;

    @ColumnInfo(name = "_ocorrencia_destino")
    @ForeignKey(entity = Ocorrencia.class, parentColumns = "id", childColumns = "_ocorrencia_destino")
    private transient Integer ocorrenciaDestinoId;

    @Ignore
    @SerializedName("ocorrencia")
    private Ocorrencia ocorrencia;
    @Ignore
    @SerializedName("ocorrencia_destino")
    private Ocorrencia ocorrenciaDestino;

    public OcorrenciaDestino() {
    }

    /**
     * Sets only the objects; the id fields stay null and the getters derive them.
     */
    public OcorrenciaDestino(final Ocorrencia ocorrencia, final Ocorrencia ocorrenciaDestino) {
        this.ocorrencia = ocorrencia;
        this.ocorrenciaDestino = ocorrenciaDestino;
    }

    public Integer getOcorrenciaId() {
        // A stored id takes priority over the linked object's id; when both are absent, null is
        // returned.
        if (this.ocorrenciaId == null && this.ocorrencia != null)
            return this.ocorrencia.getId();
        return this.ocorrenciaId;
    }

    public Integer getOcorrenciaDestinoId() {
        if (this.ocorrenciaDestinoId == null && this.ocorrenciaDestino != null)
            return this.ocorrenciaDestino.getId();
        return this.ocorrenciaDestinoId;
    }
}
