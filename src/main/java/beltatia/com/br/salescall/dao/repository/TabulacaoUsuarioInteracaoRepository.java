/*
 * Loads a report for a date range from the server and publishes it through one shared LiveData
 * holder. fetchFromWeb sends the request through an anonymous MobileEnvioServico, which posts a
 * loading state when it builds the request and then a success or error state when the answer is
 * processed. On success the flat DTO list is grouped by Ocorrencia, so observers of getRelatorio
 * receive a map rather than the raw list.
 */
package beltatia.com.br.salescall.dao.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacaoUsuarioInteracao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacaoUsuarioInteracao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class TabulacaoUsuarioInteracaoRepository {
    private static TabulacaoUsuarioInteracaoRepository mInstance;
    private final Context applicationContext;
    /**
     * Single holder for every report state, so observers keep one stream across repeated fetches
     * and each fetch only replaces its value.
     */
    private final MediatorLiveData<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>> relatorio;

    private TabulacaoUsuarioInteracaoRepository(@NonNull Context applicationContext) {
        this.relatorio = new MediatorLiveData<>();
        this.applicationContext = applicationContext;
    }

    public MediatorLiveData<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>> getRelatorio() {
        return relatorio;
    }

    public static synchronized TabulacaoUsuarioInteracaoRepository getInstance(@NonNull Context context) {
        if (mInstance == null) {
            synchronized (ConsolidadoRepository.class) {
                if (mInstance == null)
                    mInstance = new TabulacaoUsuarioInteracaoRepository(context.getApplicationContext());
            }
        }
        return mInstance;
    }

    public void destroyIntance() {
        // The next getInstance then builds a fresh repository with a new relatorio, while callers
        // still holding the old instance keep observing the old holder.
        mInstance = null;
    }

    public void fetchFromWeb(final Calendar dataInicio, final Calendar dataFim) {
        new MobileEnvioServico<MobileRetornoTabulacaoUsuarioInteracao>(applicationContext) {
            @Override
            protected MobileEnvio criarEnvio(Context context) {
                // Loading is set while the request is being built, so observers see it before any
                // success or error value.
                relatorio.setValue(Retorno.<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>loading());
                return new MobileEnvioTabulacaoUsuarioInteracao(context, dataInicio, dataFim);
            }

            @Override
            protected void processarRetorno(MobileRetornoTabulacaoUsuarioInteracao retorno) {
                if (retorno.isSucesso())
                    relatorio.setValue(Retorno.success(consolidarRelatorio(retorno.getUsuariosInteracoes())));
                else
                    relatorio.setValue(Retorno.<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>error(retorno.getMensagem()));
            }
        }.executar();
    }

    private Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>> consolidarRelatorio(List<TabulacaoUsuarioInteracaoDTO> inicial) {
        Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>> retorno = new HashMap<>();
        for (TabulacaoUsuarioInteracaoDTO item : inicial) {
            final Ocorrencia ocorrencia = new Ocorrencia(item.getOcorrenciaId(), item.getOcorrenciaDescricao(), item.getOcorrenciaCor());
            // Items whose built Ocorrencia keys are equal share one TreeSet, which orders DTOs by
            // their natural ordering and keeps only one of any that compare equal; for example,
            // items with occurrence ids 1, 1 and 2 give two keys holding two and one items. An
            // empty list gives an empty map.
            if (!retorno.containsKey(ocorrencia))
                retorno.put(ocorrencia, new TreeSet<TabulacaoUsuarioInteracaoDTO>());
            retorno.get(ocorrencia).add(item);
        }
        return retorno;
    }

}
