/*
 * Room row holding a user and a sales team read together from one query.
 */
package beltatia.com.br.salescall.modelo.dto;

import android.arch.persistence.room.Embedded;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;

@NoArgsConstructor
public class EquipeUsuarioDTO {

    /**
     * Room fills Usuario from columns prefixed u_ and EquipeVenda from those prefixed ev_.
     */
    @Embedded(prefix = "u_")
    @Getter
    @Setter
    private Usuario usuario;

    @Embedded(prefix = "ev_")
    @Getter
    @Setter
    private EquipeVenda equipeVenda;
}
