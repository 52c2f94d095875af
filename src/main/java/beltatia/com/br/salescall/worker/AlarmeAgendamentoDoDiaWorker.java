/*
 * Background job that rebuilds today's appointment notifications. It first cancels the existing
 * appointment alarms and then creates the ones for today's appointments. The order matters,
 * because creation runs against the cleared state. Any failure is logged and shown as a short
 * toast, and the job still reports success.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.task.Task;
import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.util.UtilAlarmManager;

public class AlarmeAgendamentoDoDiaWorker extends Worker {

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            // Removendo notificações de agendamento
            UtilAlarmManager.cancelarTodosDeAgendamento(getApplicationContext());

            // Cria as notificações dos agendamentos de hoje
            UtilAlarmManager.criarDosAgendamtosDeHoje(getApplicationContext());

        } catch (Exception e) {
            // A failure in either step lands here, so the creation step never runs if the
            // cancellation throws.
            Log.e("ERRO", e.getMessage(), e);
            showToastErro();
        }
        // Returning SUCCESS even after an error means WorkManager does not retry or back off this
        // run.
        return WorkerResult.SUCCESS;
    }

    /**
     * WorkManager runs doWork off the main thread, and a toast needs the main looper, so the call
     * is posted through a main-thread Handler.
     */
    private void showToastErro() {
        // The context travels into the runnable through initData, and run reads it back with
        // getData.
        new Handler(Looper.getMainLooper()).post(new Task.RunnableData<Context>() {
            @Override
            public void run() {
                UtilActivity.makeShortToast(getData(), R.string.erro_criar_notificacoes_agendamentos);
            }
        }.initData(getApplicationContext()));
    }
}
