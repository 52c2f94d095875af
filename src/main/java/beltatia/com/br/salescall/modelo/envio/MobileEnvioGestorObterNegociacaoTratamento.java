/*
 * Request for the OBTER_NEGOCIACAO_GESTOR query, filtered by date range, Ocorrencia, EquipeVenda
 * and Usuario lists, a somente_negociacao_usuario flag, local treatment ids and a PaginadorMobile.
 * One constructor sets only the dates, and the other copies every filter from a repository Filtros
 * object. The setters can adjust any filter afterwards, and each field is serialized under its
 * snake_case key.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import br.com.nx.mobile.library.model.enums.EBoolean;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.dao.repository.GestorNegociacaoTratamentoRepository;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.PaginadorMobile;
import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioGestorObterNegociacaoTratamento extends MobileEnvio {
    @SerializedName("data_inicial")
    private Calendar dataInicial;
    @SerializedName("data_final")
    private Calendar dataFinal;
    @SerializedName("ocorrencias")
    private List<Ocorrencia> ocorrencias;
    @SerializedName("equipe_vendas")
    private List<EquipeVenda> equipeVendas;
    @SerializedName("vendedores")
    private List<Usuario> vendedores;
    /**
     * Held as a nullable EBoolean rather than a primitive, so it stays null unless set.
     */
    @SerializedName("somente_negociacao_usuario")
    private EBoolean somenteNegociacaoUsuario;
    @SerializedName("paginador_mobile")
    private PaginadorMobile paginadorMobile;

    /**
     * Plain Integer ids, unlike the three lists above, which carry whole Ocorrencia, EquipeVenda
     * and Usuario objects.
     */
    @SerializedName("tratamentos_locais")
    private List<Integer> tratamentosLocais;

    public void setDataFinal(Calendar dataFinal) {
        this.dataFinal = dataFinal;
    }

    public void setDataInicial(Calendar dataInicial) {
        this.dataInicial = dataInicial;
    }

    public void setEquipeVendas(List<EquipeVenda> equipeVendas) {
        this.equipeVendas = equipeVendas;
    }

    public void setOcorrencias(List<Ocorrencia> ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    public void setPaginadorMobile(PaginadorMobile paginadorMobile) {
        this.paginadorMobile = paginadorMobile;
    }

    public void setSomenteNegociacaoUsuario(EBoolean somenteNegociacaoUsuario) {
        this.somenteNegociacaoUsuario = somenteNegociacaoUsuario;
    }

    public void setTratamentosLocais(List<Integer> tratamentosLocais) {
        this.tratamentosLocais = tratamentosLocais;
    }

    public void setVendedores(List<Usuario> vendedores) {
        this.vendedores = vendedores;
    }

    /**
     * Date-range form: every other filter, including the paginator, stays null unless set through
     * the setters.
     */
    public MobileEnvioGestorObterNegociacaoTratamento(Context context, Calendar dataInicial, Calendar dataFinal) {
        super(context, EMobileRecursoCodigo.OBTER_NEGOCIACAO_GESTOR);
        this.dataInicial = dataInicial;
        this.dataFinal = dataFinal;
    }

    /**
     * Filtros form: copies all eight filter values, including paging, so filtros must be non-null.
     * Its getDataInicio and getDataFim feed dataInicial and dataFinal.
     */
    public MobileEnvioGestorObterNegociacaoTratamento(Context context, GestorNegociacaoTratamentoRepository.Filtros filtros) {
        super(context, EMobileRecursoCodigo.OBTER_NEGOCIACAO_GESTOR);
        this.paginadorMobile = filtros.getPaginadorMobile();
        this.somenteNegociacaoUsuario = filtros.getSomenteNegociacaoUsuario();
        this.dataInicial = filtros.getDataInicio();
        this.dataFinal = filtros.getDataFim();
        this.ocorrencias = filtros.getOcorrencias();
        this.equipeVendas = filtros.getEquipeVendas();
        this.vendedores = filtros.getVendedores();
        this.tratamentosLocais = filtros.getTratamentosLocais();

    }

}
