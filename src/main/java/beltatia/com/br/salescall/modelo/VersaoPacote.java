/*
 * A Gson target for a versioned reference-data package. One JSON object carries an id, a version
 * number, a registration date, a description and lists of forms, mobile permissions, tabulation
 * reason types and reasons, states, cities, occurrences, sales-team users and sales teams. It is
 * not a Room entity, and Lombok supplies a public getter and setter for every field.
 */
package beltatia.com.br.salescall.modelo;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter(AccessLevel.PUBLIC)
public class VersaoPacote {

    @SerializedName("id")
    private Integer id;

    @SerializedName("versao")
    private Float versao;

    @SerializedName("data_cadastro")
    private Calendar dataCadastro;

    @SerializedName("descricao")
    private String descricao;

    @SerializedName("negociacao_formularios")
    private List<NegociacaoFormulario> negociacaoFormularioList;

    @SerializedName("mobile_permissoes")
    private List<MobilePermissao> mobilePermissaoList;

    @SerializedName("motivos_tabulacao_tipos")
    private List<MotivoTabulacaoTipo> motivoTabulacaoTipoList;

    @SerializedName("motivos_tabulacao")
    private List<MotivoTabulacao> motivoTabulacaoList;

    @SerializedName("estados")
    private List<Estado> estadoList;

    @SerializedName("cidades")
    private List<Cidade> cidadeList;

    @SerializedName("ocorrencias")
    private List<Ocorrencia> ocorrenciaList;

    @SerializedName("usuarios_equipe_venda")
    private List<Usuario> usuarioEquipeVendaList;

    @SerializedName("equipes_venda")
    private List<EquipeVenda> equipeVendaList;

    /**
     * Equality and hash use only id, so two packages with the same id match even when versao or
     * their lists differ. The getClass check keeps subclasses from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VersaoPacote that = (VersaoPacote) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
