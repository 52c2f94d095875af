/*
 * Room entity and JSON model linking a user to a sales team and keyed by both ids, where JSON
 * carries the nested user and team and the id getters fall back to them.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import beltatia.com.br.salescall.util.annotations.BasicEntity;

@Getter
@Setter
@BasicEntity(tableName = "equipe_usuario")
@Entity(tableName = "equipe_usuario", primaryKeys = {"_usuario", "_equipe_venda"})
public class EquipeUsuario {
    // Both key fields are transient, so Gson ignores them; they come from Room or the setters, and
    // the getters cover the gap from the nested objects.
    @NonNull
    @ColumnInfo(name = "_usuario", index = true)
    @ForeignKey(entity = Usuario.class, parentColumns = "id", childColumns = "_usuario")
    private transient Integer usuarioId;

    @Ignore
    @SerializedName("usuario")
    private Usuario usuario;

    @NonNull
    @ColumnInfo(name = "_equipe_venda", index = true)
    @ForeignKey(entity = EquipeVenda.class, parentColumns = "id", childColumns = "_equipe_venda")
    private transient Integer equipeVendaId;

    @Ignore
    @SerializedName("equipe_venda")
    private EquipeVenda equipeVenda;

    @ColumnInfo(name = "situacao")
    @SerializedName("situacao")
    private ESituacao situacao;

    public EquipeUsuario() {
    }

    public Integer getUsuarioId() {
        // The column value wins when not null, then the nested user's id, else null; for example,
        // usuarioId null with a nested user of id 5 gives 5.
        return this.usuarioId == null && this.usuario != null ? this.usuario.getId() : this.usuarioId;
    }

    public Integer getEquipeVendaId() {
        return this.equipeVendaId == null && this.equipeVenda != null ? this.equipeVenda.getId() : this.equipeVendaId;
    }
}
