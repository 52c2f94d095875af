/*
 * Loads one complete negotiation from a remote service and publishes the outcome through a single
 * MediatorLiveData held by a process-wide singleton. fetch(Long) builds an anonymous
 * MobileEnvioServico. Its criarEnvio sets a loading state and then builds the request. Its
 * processarRetorno sets either a success carrying the first returned negotiation or an error
 * carrying the server message. getInstance creates the instance lazily, and destroyInstance drops
 * it so the next getInstance builds a new one.
 */
package beltatia.com.br.salescall.dao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioObter;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoObter;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class NegociacaoRepository {

    /**
     * Shared instance; null until the first getInstance call and again after destroyInstance.
     */
    private static NegociacaoRepository mInstance;

    private final AppDB mDatabase;
    private final Context applicationContext;

    private LiveData<List<TabulacaoConsolidado>> databaseSource;

    /**
     * One stream is reused by every fetch call, so observers subscribe once and see each loading,
     * success or error state in turn.
     */
    private final MediatorLiveData<Retorno<Negociacao>> negociacaoData = new MediatorLiveData<>();


    private NegociacaoRepository(Context context){
        // The application context is kept instead of the caller's, so this long-lived singleton
        // does not hold on to an Activity.
        this.applicationContext = context.getApplicationContext();

        mDatabase = AppDB.get(applicationContext);
    }

    public MediatorLiveData<Retorno<Negociacao>> getNegociacaoData() {
        return negociacaoData;
    }

    public void fetch(Long negociacaoId) {

        new MobileEnvioServico<MobileRetornoObter>(applicationContext){

            @Override
            protected MobileEnvio criarEnvio(Context context) {
                // The loading state is set while the request is being built, before any response
                // exists.
                negociacaoData.setValue(Retorno.<Negociacao>loading());

                return MobileEnvioObter.obterNegociacaoCompleta(context, negociacaoId);
            }

            @Override
            protected void processarRetorno(MobileRetornoObter mobileRetorno) {
                // Success needs both the success flag and a non-empty list; a response with two
                // negotiations publishes only the first, and an empty list counts as an error.
                if(mobileRetorno.isSucesso() && UtilCollection.isNotEmpty(mobileRetorno.getNegociacoes())){
                    negociacaoData.setValue(Retorno.success(mobileRetorno.getNegociacoes().get(0)));
                } else{
                    negociacaoData.setValue(Retorno.<Negociacao>error(mobileRetorno.getMensagem()));
                }
            }
        }.executar();

    }

    public void fetch(List<Long> tabulacaoNaoEnviadaIds) {
    }

    /**
     * Double-checked creation: the outer check avoids locking once built, and the inner check
     * stops two threads that both saw null from building two instances. The context given on later
     * calls is ignored.
     */
    public static NegociacaoRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NegociacaoRepository.class) {
                if (mInstance == null) {
                    mInstance = new NegociacaoRepository(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The next getInstance builds a fresh repository with a new LiveData, so observers of the old
     * one receive no further updates.
     */
    public static void destroyInstance(){
        mInstance = null;
    }
}
