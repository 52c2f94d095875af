/*
 * Filter holding a sales team and a user. Lombok adds only setters, and callers read back just the
 * selected ids.
 */
package beltatia.com.br.salescall.modelo.dto;

import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;

@Accessors(prefix = "")
@NoArgsConstructor
@Setter
public class FiltroGestorUsuarioListagemDTO {

    private EquipeVenda equipeVenda;

    private Usuario usuario;

    /**
     * Returns null when no team is set instead of failing; getUsuarioId below follows the same
     * rule.
     */
    public Integer getEquipeVendaId() {
        return (equipeVenda != null) ? equipeVenda.getId() : null;
    }

    public Integer getUsuarioId() {
        return (usuario != null) ? usuario.getId() : null;
    }
}
