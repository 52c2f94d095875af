/*
 * Singleton that loads manager negotiation treatments page by page from the web service and
 * publishes them on one MediatorLiveData as Retorno loading, success or error. Callers fill a
 * Filtros with dates, flags, lists and a paginator, pass it to fetchFromWeb, and observe
 * getNegociacoes. The response's paginator is merged back into that Filtros, so reusing the same
 * object carries the paging state into the next request. Nothing is stored locally.
 */
package beltatia.com.br.salescall.dao.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;

import java.util.Calendar;
import java.util.List;

import lombok.Data;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.PaginadorMobile;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioGestorObterNegociacaoTratamento;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class GestorNegociacaoTratamentoRepository {

    private static GestorNegociacaoTratamentoRepository mInstance = null;

    /**
     * Shared by every holder of the instance, and each fetch overwrites its value.
     */
    private final MediatorLiveData<Retorno<PaginadorMobile<GestorNegociacaoTratamentoDTO>>> negociacoes = new MediatorLiveData<>();

    private final Context context;

    public MediatorLiveData<Retorno<PaginadorMobile<GestorNegociacaoTratamentoDTO>>> getNegociacoes() {
        return negociacoes;
    }

    /**
     * filtros must be non-null, because both the envio and the paginator update read it.
     */
    public void fetchFromWeb(final Filtros filtros) {
        new MobileEnvioServico<MobileRetornoGestorObterNegociacaoTratamento>(context) {

            @Override
            protected MobileEnvio criarEnvio(Context context) {
                // Loading is published when the service builds the envio, so observers see it
                // before any response.
                negociacoes.setValue(Retorno.<PaginadorMobile<GestorNegociacaoTratamentoDTO>>loading());
                //gera envio
                return new MobileEnvioGestorObterNegociacaoTratamento(context, filtros);
            }

            @Override
            protected void processarRetorno(MobileRetornoGestorObterNegociacaoTratamento retorno) {
                // The caller's paginator is updated before the response page is published, so
                // observers and the next request use the same page state.
                if (retorno.isSucesso()) {
                    //atualiza o atual paginador
                    filtros.getPaginadorMobile().update(retorno.getPaginador());
                    negociacoes.setValue(Retorno.success(retorno.getPaginador()));
                } else {
                    negociacoes.setValue(Retorno.<PaginadorMobile<GestorNegociacaoTratamentoDTO>>error(retorno.getMensagem()));
                }
            }

        }.executar();
    }

    /**
     * Stores only the application context, so the singleton does not hold the caller's Activity.
     */
    private GestorNegociacaoTratamentoRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GestorNegociacaoTratamentoRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (GestorNegociacaoTratamentoRepository.class) {
                if (mInstance == null) {
                    mInstance = new GestorNegociacaoTratamentoRepository(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The next getInstance call creates a new instance with an empty negociacoes stream, and old
     * observers stay on the previous one.
     */
    public void destroyInstance() {
        mInstance = null;
    }

    private void verificarTratamentos() {
    }

    @Data
    public static class Filtros {
        private PaginadorMobile paginadorMobile = new PaginadorMobile<>();
        private Calendar dataInicio;
        private Calendar dataFim;
        private EBoolean somenteNegociacaoUsuario;
        private List<Ocorrencia> ocorrencias;
        private List<EquipeVenda> equipeVendas;
        private List<Usuario> vendedores;
        private List<Integer> tratamentosLocais;
    }
}
