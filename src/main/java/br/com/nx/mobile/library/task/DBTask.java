package br.com.nx.mobile.library.task;

import android.os.AsyncTask;

import br.com.nx.mobile.library.model.dto.Retorno;

/**
 * AsyncTask for database work: doInBackground runs off the main thread and wraps its outcome in a
 * Retorno, which onPostExecute receives on the main thread.
 *
 * @param <P> parameter type of execute
 * @param <R> data type of the Retorno
 */
public abstract class DBTask<P, R> extends AsyncTask<P, Void, Retorno<R>> {
}
