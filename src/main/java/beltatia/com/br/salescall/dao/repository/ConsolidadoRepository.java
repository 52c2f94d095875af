/*
 * Keeps one shared MediatorLiveData of consolidated tabulation rows, wrapped in Retorno loading,
 * success and error states, and feeds it from a web request through MobileEnvioServico and from a
 * Room query in AppDB. The dated fetch sends filtered web results straight to observers. The
 * undated fetch first writes them to the database, and the reattached query then republishes them.
 * Both paths pass through filtrarConsolidado, which drops TELEFONIA rows. At most one database
 * query is attached at a time.
 */
package beltatia.com.br.salescall.dao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacaoConsolidado;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacaoConsolidado;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;

public class ConsolidadoRepository {

    private static ConsolidadoRepository mInstance = null;

    /**
     * Single stream for every caller, returned by getConsolidado for this instance's whole life,
     * so observers attached before a fetch see its loading, success and error values.
     */
    private final MediatorLiveData<Retorno<List<TabulacaoConsolidado>>> consolidado = new MediatorLiveData<>();

    private final Context applicationContext;

    private final AppDB mDatabase;
    /**
     * Query currently attached to consolidado, or null before the first refresh; it is kept so it
     * can be detached before a new query or a database write.
     */
    private LiveData<List<TabulacaoConsolidado>> databaseSource;


    public MediatorLiveData<Retorno<List<TabulacaoConsolidado>>> getConsolidado() {
        return consolidado;
    }

    private ConsolidadoRepository(Context context) {
        applicationContext = context.getApplicationContext();
        mDatabase = AppDB.get(applicationContext);
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from building two instances. Context arguments on later calls are
     * ignored.
     */
    public static ConsolidadoRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ConsolidadoRepository.class) {
                if (mInstance == null) {
                    mInstance = new ConsolidadoRepository(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * After this, getInstance builds a fresh repository with a new consolidado, and observers of
     * the old stream receive nothing further.
     */
    public static void destroyInstance() {
        synchronized (ConsolidadoRepository.class) {
            mInstance = null;
        }
    }

    /**
     * Online, it uses the dated fetch with no dates, whose result is published directly and not
     * stored. Offline, it shows loading until the local table emits.
     */
    public void inicializar() {
        if (UtilActivity.isOnline(applicationContext)) {
            fetchFromWeb(null, null);
        } else {
            consolidado.setValue(Retorno.<List<TabulacaoConsolidado>>loading());
            refreshDatabaseSource();
        }
    }

    /**
     * Removing the previous query before adding a new one keeps a single database observer, so an
     * older query cannot publish over the newer one.
     */
    private void refreshDatabaseSource() {
        if (databaseSource != null) {
            consolidado.removeSource(databaseSource);
        }
        databaseSource = mDatabase.tabulacaoConsolidadoDao().obterConsolidadoListagem();
        consolidado.addSource(databaseSource, new Observer<List<TabulacaoConsolidado>>() {
            @Override
            public void onChanged(@Nullable List<TabulacaoConsolidado> consolidados) {
                consolidado.setValue(Retorno.success(filtrarConsolidado(consolidados)));
            }
        });
    }

    /**
     * Filtro para não mostrar registros de <b>TELEFONIA</b>.
     *
     * @return lista de consolidados
     */
    private List<TabulacaoConsolidado> filtrarConsolidado(List<TabulacaoConsolidado> consolidados) {
        // Removes matching rows in place through the iterator, which avoids a
        // ConcurrentModificationException. Example: rows of types A, TELEFONIA and B leave A and
        // B. If iteration throws, for example on a null list, the error is logged and the argument
        // is returned as it stands.
        try {
            Iterator<TabulacaoConsolidado> consolidadoIterator = consolidados.iterator();

            while (consolidadoIterator.hasNext()) {
                TabulacaoConsolidado tabulacaoConsolidado = consolidadoIterator.next();
                if ("TELEFONIA".equals(tabulacaoConsolidado.getMotivoTabulacaoTipo())) {
                    consolidadoIterator.remove();
                }
            }
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
        }
        return consolidados;
    }

    /**
     * Nothing is saved to the database or to preferences. A database source that is already
     * attached stays attached, and it can overwrite this result when the table changes.
     */
    public void fetchFromWeb(final Calendar dataInicio, final Calendar dataFim) {
        new MobileEnvioServico<MobileRetornoTabulacaoConsolidado>(applicationContext) {

            @Override
            protected MobileEnvio criarEnvio(Context context) {
                consolidado.setValue(Retorno.<List<TabulacaoConsolidado>>loading());
                //gera envio
                return new MobileEnvioTabulacaoConsolidado(context, dataInicio, dataFim);
            }

            @Override
            protected void processarRetorno(MobileRetornoTabulacaoConsolidado retorno) {
                if (retorno.isSucesso()) {
                    consolidado.setValue(Retorno.success(filtrarConsolidado(retorno.getConsolidados())));
                } else {
                    consolidado.setValue(Retorno.<List<TabulacaoConsolidado>>error(retorno.getMensagem()));
                }
            }
        }.executar();
    }

    /**
     * On success it records the update time under DATA_ATUALIZACAO_CONSOLIDADO and hands the rows
     * to updateDatabase. Observers then get them from the reattached query, not from the response.
     */
    public void fetchFromWeb() {
        new MobileEnvioServico<MobileRetornoTabulacaoConsolidado>(applicationContext) {

            @Override
            protected MobileEnvio criarEnvio(Context context) {
                consolidado.setValue(Retorno.<List<TabulacaoConsolidado>>loading());

                //gera envio
                return new MobileEnvioTabulacaoConsolidado(context);
            }

            @Override
            protected void processarRetorno(MobileRetornoTabulacaoConsolidado retorno) {
                if (retorno.isSucesso()) {
                    AppPreferences.get(applicationContext).put(AppPreferencesKey.DATA_ATUALIZACAO_CONSOLIDADO, UtilData.getCalendarInstance());
                    updateDatabase(retorno.getConsolidados());
                } else {
                    consolidado.setValue(Retorno.<List<TabulacaoConsolidado>>error(retorno.getMensagem()));
                    // After the error is shown, the local query is reattached, so its next
                    // emission replaces the error with the stored rows.
                    refreshDatabaseSource();
                }
            }
        }.executar();
    }

    private void updateDatabase(final List<TabulacaoConsolidado> consolidados) {
        new AsyncTask<Void, Void, Retorno<List<TabulacaoConsolidado>>>() {

            // Detaching before the write keeps the query from publishing the table while
            // atualizarConsolidado is still updating it.
            @Override
            protected void onPreExecute() {
                //desliga a atualização automática e prepara para atualizar
                consolidado.removeSource(databaseSource);
            }

            @Override
            protected Retorno<List<TabulacaoConsolidado>> doInBackground(Void... voids) {
                try {
                    mDatabase.tabulacaoConsolidadoDao().atualizarConsolidado(consolidados);
                    // This success value is not published; the query that onPostExecute reattaches
                    // carries the new rows to observers.
                    return Retorno.success();
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.<List<TabulacaoConsolidado>>error(applicationContext.getString(R.string.erro_atualizar_tabulacao_consolidado));
                }
            }

            // The source is reattached whether the write succeeded or failed. On failure, the error
            // Retorno from doInBackground is sent to observers first.
            @Override
            protected void onPostExecute(Retorno<List<TabulacaoConsolidado>> listRetorno) {
                if (listRetorno.isError()) {
                    consolidado.setValue(listRetorno);
                }
                //liga novamente a ligação com o banco
                refreshDatabaseSource();
            }
        }.execute();
    }
}
