/*
 * Pairs a user with a sales team. The pair can be built from both objects, from a user alone, from
 * another instance or from a Room join row.
 */
package beltatia.com.br.salescall.modelo.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;

/**
 * Esse DTO tem por objetivo formar relação entre os usuários e suas respectivas equipes.
 */
@Accessors(prefix = "")
@NoArgsConstructor
public class GestorAtribuicaoNegociacaoDTO {

    @Getter
    @Setter
    private EquipeVenda equipeVenda;

    @Getter
    @Setter
    private Usuario usuario;

    public GestorAtribuicaoNegociacaoDTO(EquipeVenda equipeVenda, Usuario usuario) {
        this.equipeVenda = equipeVenda;
        this.usuario = usuario;
    }

    /**
     * Shallow copy: both references are shared with the source, and a null source leaves both
     * fields null.
     */
    public GestorAtribuicaoNegociacaoDTO(GestorAtribuicaoNegociacaoDTO dto) {
        if (dto != null) {
            this.equipeVenda = dto.getEquipeVenda();
            this.usuario = dto.getUsuario();
        }
    }

    /**
     * The team stays null here.
     */
    public GestorAtribuicaoNegociacaoDTO(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Takes both references from the joined row read with the u_ and ev_ column prefixes.
     */
    public GestorAtribuicaoNegociacaoDTO(EquipeUsuarioDTO dto) {
        this.usuario = dto.getUsuario();
        this.equipeVenda = dto.getEquipeVenda();
    }
}
