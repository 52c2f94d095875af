/*
 * Login reply. On top of the base code and message, it carries the user's id and name, a flag
 * asking for a password change, and ids for the authorized agent, the group level and the linked
 * seller user.
 */
package beltatia.com.br.salescall.modelo.retorno;

import br.com.nx.mobile.library.model.enums.EBoolean;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoLogin extends MobileRetorno {

    @SerializedName("id_usuario")
    private Integer idUsuario;

    @SerializedName("nome_usuario")
    private String nomeUsuario;

    /**
     * Defaults to FALSE, so a reply without alterar_senha reads as no forced change. An explicit
     * JSON null still replaces the default with null.
     */
    @SerializedName("alterar_senha")
    private EBoolean alterarSenha = EBoolean.FALSE;

    @SerializedName("id_agente_autorizado")
    private Integer idAgenteAutorizado;

    @SerializedName("id_nivel_grupo")
    private Integer idNivelGrupo;

    @SerializedName("id_usuario_vendedor_associado")
    private Integer idUsuarioVendedorAssociado;

    public Integer getIdAgenteAutorizado() {
        return idAgenteAutorizado;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public EBoolean getAlterarSenha() {
        return alterarSenha;
    }

    public Integer getIdNivelGrupo() {
        return idNivelGrupo;
    }

    public Integer getIdUsuarioVendedorAssociado() {
        return idUsuarioVendedorAssociado;
    }
}
