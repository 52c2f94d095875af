/*
 * Links an Ocorrencia to a Nivel as one Room row in ocorrencia_nivel, keyed by a generated
 * local_id. JSON carries the two nested objects, which Room does not store, while the table keeps
 * only their integer ids. The two id getters bridge these by falling back to the nested object's
 * id while the column field is still null. As a result, an instance built from JSON or from the
 * two-argument constructor already reports both ids before any setter runs.
 */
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

@BasicEntity(tableName = "ocorrencia_nivel")
@Entity(tableName = "ocorrencia_nivel")
@Getter
@Setter
public class OcorrenciaNivel {

    @SerializedName("ocorrencia")
    @Ignore
    private Ocorrencia ocorrencia;

    @SerializedName("nivel")
    @Ignore
    private Nivel nivel;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    @NonNull
    private transient Long localId;

    @ForeignKey(entity = Ocorrencia.class, childColumns = "_ocorrencia", parentColumns = "id")
    @ColumnInfo(name = "_ocorrencia", index = true)
    private transient Integer ocorrenciaId;

    @ColumnInfo(name = "_nivel")
    private transient Integer nivelId;

    public OcorrenciaNivel() {
    }

    public OcorrenciaNivel(Ocorrencia ocorrencia, Nivel nivel) {
        this.ocorrencia = ocorrencia;
        this.nivel = nivel;
    }

    public Integer getOcorrenciaId() {
        // An id that was set explicitly wins over the nested object's id, even when the two
        // differ.
        if(ocorrenciaId == null && ocorrencia != null) {
            return ocorrencia.getId();
        }
        return this.ocorrenciaId;
    }

    public Integer getNivelId() {
        if(nivelId == null && nivel != null) {
            return nivel.getId();
        }

        return this.nivelId;
    }
}
