/*
 * Reply that carries reference lists for the package complement. It holds occurrences, cities,
 * states, tabulation reasons and tabulation reason types, and each list is read from its own JSON
 * array.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.Cidade;
import beltatia.com.br.salescall.modelo.Estado;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.MotivoTabulacaoTipo;
import beltatia.com.br.salescall.modelo.Ocorrencia;

public class MobileRetornoComplementoPacote extends MobileRetorno {

    /**
     * Each list stays null when the server leaves out its key, so callers must check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("ocorrencias")
    private List<Ocorrencia> ocorrenciaList;

    @SerializedName("cidades")
    private List<Cidade> cidadeList;

    @SerializedName("estados")
    private List<Estado> estadoList;

    @SerializedName("motivos_tabulacao")
    private List<MotivoTabulacao> motivoTabulacaoList;

    @SerializedName("motivos_tabulacao_tipos")
    private List<MotivoTabulacaoTipo> motivoTabulacaoTipoList;

    public List<MotivoTabulacaoTipo> getMotivoTabulacaoTipoList() {
        return motivoTabulacaoTipoList;
    }

    public List<MotivoTabulacao> getMotivoTabulacaoList() {
        return motivoTabulacaoList;
    }

    public List<Estado> getEstadoList() {
        return estadoList;
    }

    public List<Cidade> getCidadeList() {
        return cidadeList;
    }

    public List<Ocorrencia> getOcorrenciaList() {
        return ocorrenciaList;
    }
}
