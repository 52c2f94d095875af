/*
 * Reply that lists per-user interaction records, parsed from usuarios_interacoes into
 * TabulacaoUsuarioInteracaoDTO objects. The list is null when that key is absent.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;

public class MobileRetornoTabulacaoUsuarioInteracao extends MobileRetorno {

    @SerializedName("usuarios_interacoes")
    private List<TabulacaoUsuarioInteracaoDTO> usuariosInteracoes;

    public List<TabulacaoUsuarioInteracaoDTO> getUsuariosInteracoes() {
        return usuariosInteracoes;
    }
}
