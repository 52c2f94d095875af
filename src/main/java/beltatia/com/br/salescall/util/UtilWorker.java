/*
 * Schedules and inspects background jobs through WorkManager. iniciarWorkersBackground reads the
 * user's group level from preferences and enqueues periodic requests built from TimersPeriodic
 * entries. Each request is tagged so that cancelAllBackground and per-class replacement can find
 * it. One-time requests are enqueued as unique work named after the worker class. Workers call
 * validarWorker to decide whether to proceed: one-time runs pass, and periodic runs pass only once
 * the stored last-execution time is older than the entry's period. The other helpers filter
 * WorkStatus lists by state, id or output keys, and read or write a short message kept in a
 * worker's output data.
 */
package beltatia.com.br.salescall.util;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.State;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;
import androidx.work.WorkStatus;
import androidx.work.Worker;

import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.enums.ENivelGrupo;
import beltatia.com.br.salescall.worker.EnvioNegociacaoWorker;
import beltatia.com.br.salescall.worker.EnvioTabulacaoWorker;
import beltatia.com.br.salescall.worker.ObtemTabulacaoAgendamentoWorker;
import beltatia.com.br.salescall.worker.ObtemTratamentoWorker;
import beltatia.com.br.salescall.worker.VerificaAtualizacaoPacoteWorker;

public class UtilWorker {

    /**
     * Shared tag on every periodic request; cancelAllBackground cancels by it and isPeriodico
     * looks for it, and with the class name appended it forms the per-class tag used for
     * replacement.
     */
    private static final String PERIODIC_REQUEST_TAG = "PERIODIC_REQUEST_TAG";
    /**
     * Tag on every one-time request; isOneTime looks for it so that validarWorker lets one-time
     * runs through without the period check.
     */
    private static final String ONE_TIME_REQUEST_TAG = "ONE_TIME_REQUEST_TAG";
    /**
     * Output-data key holding the short message written by setSimpleMessage and read by both
     * getSimpleMessage overloads.
     */
    private static final String SIMPLE_MESSAGE_DATA = "SIMPLE_MESSAGE_DATA";
    /**
     * Prefix of the unique-work name; with the class name appended, all one-time enqueues of one
     * worker class share one name.
     */
    private static final String ONE_TIME_UNIQUE = "ONE_TIME_";

    /**
     * Each entry pairs a worker class with its period and the preference key that holds its last
     * execution time, which periodoMinimo compares against.
     */
    private enum TimersPeriodic {

        ENVIO_TABULACAO(EnvioTabulacaoWorker.class, 15, TimeUnit.MINUTES,
                AppPreferencesKey.ENVIO_TABULACAO_WORKER_ULTIMA_EXECUCAO),
        ENVIO_NEGOCIACAO(EnvioNegociacaoWorker.class, 15, TimeUnit.MINUTES,
                AppPreferencesKey.ENVIO_NEGOCIACAO_WORKER_ULTIMA_EXECUCAO),
        OBTER_AGENDAMENTO(ObtemTabulacaoAgendamentoWorker.class, 15,
                TimeUnit.MINUTES, AppPreferencesKey.OBTER_AGENDAMENTO_WORKER_ULTIMA_EXECUCAO),
        OBTER_TRATAMENTO(ObtemTratamentoWorker.class, 15, TimeUnit.MINUTES,
                AppPreferencesKey.OBTER_TRATAMENTO_WORKER_ULTIMA_EXECUCAO),
        VERIFICAR_ATT_BOOK(VerificaAtualizacaoPacoteWorker.class, 15, TimeUnit.MINUTES,
                AppPreferencesKey.VERIFICAR_ATT_BOOK_WORKER_ULTIMA_EXECUCAO);

        private Class<? extends Worker> clazz;
        private int valor;
        private TimeUnit timeUnit;
        private Enum<? extends AppPreferences.Key> keyUltimaExecucao;

        TimersPeriodic(Class<? extends Worker> clazz, int valor, TimeUnit timeUnit,
                       Enum<? extends AppPreferences.Key> keyUltimaExecucao) {
            this.clazz = clazz;
            this.valor = valor;
            this.timeUnit = timeUnit;
            this.keyUltimaExecucao = keyUltimaExecucao;
        }

        /**
         * Converts the period to milliseconds, for example 15 MINUTES gives 900000.
         */
        public Long getMilis() {
            return this.timeUnit.toMillis(valor);
        }

        public Class<? extends Worker> getClazz() {
            return clazz;
        }

        public Enum<? extends AppPreferences.Key> getKey() {
            return keyUltimaExecucao;
        }

        /**
         * Linear scan over the entries; returns null when the class is not listed.
         */
        public static TimersPeriodic getByClass(Class<? extends Worker> clazz) {
            for (TimersPeriodic t : TimersPeriodic.values()) {
                if (t.getClazz().equals(clazz)) {
                    return t;
                }
            }

            return null;
        }
    }

    private UtilWorker() {

    }

    /**
     * Returns false for an empty states array; otherwise returns true as soon as any status is in
     * one of the given states.
     */
    public static boolean hasAnyState(final List<WorkStatus> workStatusList, final State... states) {
        if (UtilCollection.isEmpty(states)) {
            return false;
        }
        return UtilCollection.has(workStatusList, new UtilCollection.Predicate<WorkStatus>() {
            @Override
            public boolean test(WorkStatus workStatus) {
                return Arrays.asList(states).contains(workStatus.getState());
            }
        });
    }

    public static boolean isRunning(List<WorkStatus> workStatusList) {
        return hasAnyState(workStatusList, State.RUNNING);
    }

    public static boolean isSucceeded(List<WorkStatus> workStatusList) {
        return hasAnyState(workStatusList, State.SUCCEEDED);
    }

    /**
     * A null status counts as not running instead of throwing.
     */
    public static boolean isRunning(final WorkStatus workStatus) {
        if (workStatus == null) {
            return false;
        }
        return State.RUNNING.equals(workStatus.getState());
    }

    /**
     * Matches on the WorkManager request id; the String-first overload below matches on the
     * DATA_UUID output key instead, and argument order is what picks the overload.
     */
    public static WorkStatus getByUUID(List<WorkStatus> workStatusList, final UUID uuid) {
        return UtilCollection.first(workStatusList, new UtilCollection.Predicate<WorkStatus>() {
            @Override
            public boolean test(WorkStatus workStatus) {
                return workStatus.getId().equals(uuid);
            }
        });
    }

    public static WorkStatus getByUUID(final String uuid, List<WorkStatus> workStatusList) {
        return UtilCollection.first(workStatusList, new UtilCollection.Predicate<WorkStatus>() {
            @Override
            public boolean test(WorkStatus workStatus) {
                // Status sem DATA_UUID na saída (ex.: ainda em execução) não corresponde
                String dataUuid = workStatus.getOutputData().getString("DATA_UUID", null);
                return dataUuid != null && dataUuid.equals(uuid);
            }
        });
    }

    /**
     * Finished covers the terminal states SUCCEEDED, FAILED and CANCELLED, so this also returns a
     * failed or cancelled status.
     */
    public static WorkStatus firstFinished(List<WorkStatus> workStatusList) {
        return UtilCollection.first(workStatusList, new UtilCollection.Predicate<WorkStatus>() {
            @Override
            public boolean test(WorkStatus workStatus) {
                return workStatus.getState().isFinished();
            }
        });
    }

    /**
     * Copies the current output data before adding the message, so keys the worker already wrote
     * are kept; a null or empty message or a null worker leaves the output untouched.
     */
    public static void setSimpleMessage(Worker worker, String simpleMessage) {
        if (worker == null || !UtilString.isNotEmpty(simpleMessage)) {
            return;
        }
        Data data = worker.getOutputData();
        Data updatedData = new Data.Builder().putAll(data)
                .putString(SIMPLE_MESSAGE_DATA, simpleMessage)
                .build();
        worker.setOutputData(updatedData);
    }

    /**
     * A null status returns an empty string, while a status without the message key returns null.
     */
    public static String getSimpleMessage(WorkStatus workStatus) {
        if (workStatus == null) {
            return "";
        }
        WorkManager.getInstance().cancelWorkById(workStatus.getId());
        return workStatus.getOutputData().getString(SIMPLE_MESSAGE_DATA, null);
    }

    /**
     * Returns an empty string when no status has the id, but null when the status is found and
     * carries no message.
     */
    public static String getSimpleMessage(List<WorkStatus> workStatusList, UUID uuid) {
        for (WorkStatus workStatus : UtilCollection.safeForEach(workStatusList)) {
            if (workStatus.getId().equals(uuid)) {
                return workStatus.getOutputData().getString(SIMPLE_MESSAGE_DATA, null);
            }
        }
        return "";
    }

    /**
     * WORKERS_RODANDO becomes true only when every enqueue below completes; any exception sets it
     * to false, logs the error and shows a toast, though workers enqueued before the failure stay
     * scheduled.
     */
    public static void iniciarWorkersBackground(final Context context) {
        try {
            ENivelGrupo nivelGrupo = ENivelGrupo.obterPorId(AppPreferences.get(context)
                    .getInt(AppPreferences.DefautKey.ID_NIVEL_GRUPO));

            // Only VENDEDOR starts the tabulação upload, the agendamento download and the tratamento
            // download. If the level is null, the switch throws, and the catch below handles it.
            switch (nivelGrupo) {
                case VENDEDOR:
                    iniciarWorkerPeriodico(TimersPeriodic.ENVIO_TABULACAO);
                    iniciarWorkerPeriodico(TimersPeriodic.OBTER_AGENDAMENTO);
                    iniciarWorkerPeriodico(TimersPeriodic.OBTER_TRATAMENTO);
                    break;
            }

            // Every level gets these two workers.
            iniciarWorkerPeriodico(TimersPeriodic.ENVIO_NEGOCIACAO);
            iniciarWorkerPeriodico(TimersPeriodic.VERIFICAR_ATT_BOOK);

            // Atualizar preferencia
            AppPreferences.get(context.getApplicationContext()).put(AppPreferencesKey.WORKERS_RODANDO, true);
        } catch (Exception e) {
            // Atualizar preferencia
            AppPreferences.get(context.getApplicationContext()).put(AppPreferencesKey.WORKERS_RODANDO, false);

            Log.e("ERRO", e.getMessage(), e);

            UtilActivity.makeLongToast(context, R.string.erro_iniciar_workers);
        }
    }

    /**
     * Cancels only requests carrying the shared periodic tag, so one-time unique work already
     * queued keeps running.
     */
    public static void cancelAllBackground(final Context context) {
        try {
            WorkManager.getInstance().cancelAllWorkByTag(PERIODIC_REQUEST_TAG);

            // Atualizar preferencia
            AppPreferences.get(context.getApplicationContext()).put(AppPreferencesKey.WORKERS_RODANDO, false);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    /**
     * Always uses REPLACE, so calling iniciarWorkersBackground again swaps each schedule for a new
     * one instead of adding a duplicate.
     */
    public static void iniciarWorkerPeriodico(TimersPeriodic timersPeriodic) {
        enqueueUniquePeriodicWork(timersPeriodic.getClazz(), timersPeriodic.getMilis(), ExistingWorkPolicy.REPLACE);
    }

    public static OneTimeWorkRequest createOneTimeRequest(Class<? extends Worker> worker) {
        return createOneTimeRequest(worker, Data.EMPTY);
    }

    /**
     * keepResultsForAtLeast keeps finished statuses and their output queryable for the configured
     * time, which the status and message helpers depend on.
     */
    public static OneTimeWorkRequest createOneTimeRequest(Class<? extends Worker> worker, Data dataBundleId) {
        return new OneTimeWorkRequest.Builder(worker)
                .keepResultsForAtLeast(Constantes.Worker.WORK_KEEP_RESULT_DURATION, Constantes.Worker.WORK_KEEP_RESULT_TIME_UNIT)
                .addTag(worker.getName())
                .addTag(ONE_TIME_REQUEST_TAG)
                .setInputData(dataBundleId)
                .build();
    }

    /**
     * Adds three tags: the class name, the shared periodic tag, and the shared tag with the class
     * name appended, for example PERIODIC_REQUEST_TAG followed by the full EnvioTabulacaoWorker
     * class name.
     */
    public static PeriodicWorkRequest createPeriodicWorkRequest(Class<? extends Worker> worker,
                                                                Long millis) {
        return new PeriodicWorkRequest.Builder(worker, millis, TimeUnit.MILLISECONDS)
                .keepResultsForAtLeast(Constantes.Worker.WORK_KEEP_RESULT_DURATION, Constantes.Worker.WORK_KEEP_RESULT_TIME_UNIT)
                .addTag(worker.getName())
                .addTag(PERIODIC_REQUEST_TAG)
                .addTag(PERIODIC_REQUEST_TAG.concat(worker.getName()))
                .build();
    }

    /**
     * With any policy other than REPLACE nothing is cancelled, so a second call adds another
     * schedule alongside the existing one.
     */
    public static void enqueueUniquePeriodicWork(Class<? extends Worker> worker, Long millis, ExistingWorkPolicy policy) {
        // WorkManager 1.0.0-alpha02 has no unique periodic work: REPLACE cancels the schedule under
        // the class's periodic tag before the new one is enqueued.
        if (policy == ExistingWorkPolicy.REPLACE) {
            WorkManager.getInstance().cancelAllWorkByTag(PERIODIC_REQUEST_TAG.concat(worker.getName()));
        }
        WorkManager.getInstance().enqueue(createPeriodicWorkRequest(worker, millis));
    }

    /**
     * Under KEEP, if a unique chain with this name is still pending or running, the new request is
     * dropped rather than queued.
     */
    public static void executeUniqueWork(Class<? extends Worker> worker) {
        WorkManager.getInstance()
                .beginUniqueWork(ONE_TIME_UNIQUE.concat(worker.getName()), ExistingWorkPolicy.KEEP, createOneTimeRequest(worker))
                .enqueue();
    }

    /**
     * The id travels as input data under BUNDLE_ID_AGENDAMENTO; a null localId throws when unboxed
     * for putLong, and the call is ignored while another run of the same class is pending, because
     * it shares that class's unique name.
     */
    public static void executeUniqueWorkBundleId(Class<? extends Worker> worker, Long localId) {
        WorkManager.getInstance()
                .beginUniqueWork(ONE_TIME_UNIQUE.concat(worker.getName()), ExistingWorkPolicy.KEEP, createOneTimeRequest(worker,
                        new Data.Builder().putLong("BUNDLE_ID_AGENDAMENTO", localId).build()))
                .enqueue();
    }

    /**
     * Shares the unique name of the other overloads, so passing different data while a run is
     * pending does not start a second run.
     */
    public static void executeUniqueWork(Class<? extends Worker> worker, Data data) {
        WorkManager.getInstance()
                .beginUniqueWork(ONE_TIME_UNIQUE.concat(worker.getName()), ExistingWorkPolicy.KEEP, createOneTimeRequest(worker, data))
                .enqueue();
    }

    /**
     * Nothing runs until the caller calls enqueue on the returned continuation, and requests can
     * be chained onto it first.
     */
    public static WorkContinuation beginUniqueWork(Class<? extends Worker> worker, OneTimeWorkRequest request) {
        return WorkManager.getInstance()
                .beginUniqueWork(ONE_TIME_UNIQUE.concat(worker.getName()), ExistingWorkPolicy.KEEP, request);
    }

    public static Data createDataUUID(String uuid, Worker worker) {
        return new Data.Builder().putString("DATA_UUID", uuid).build();
    }

    /**
     * Returns LiveData, so the status arrives through an observer and not as a direct value.
     */
    public static LiveData<WorkStatus> getStatusById(UUID uuid) {
        return WorkManager.getInstance().getStatusById(uuid);
    }

    /**
     * Accepts any tag, such as a worker's class name or one of the shared tags set by the request
     * builders.
     */
    public static LiveData<List<WorkStatus>> getStatusByTag(String id) {
        return WorkManager.getInstance().getStatusesByTag(id);
    }

    /**
     * Returns false when no tag equals the one-time tag.
     */
    public static boolean isOneTime(Set<String> tags) {
        for (String t : UtilCollection.safeForEach(tags)) {
            if (ONE_TIME_REQUEST_TAG.equals(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when no tag equals the shared periodic tag.
     */
    public static boolean isPeriodico(Set<String> tags) {
        for (String t : UtilCollection.safeForEach(tags)) {
            if (PERIODIC_REQUEST_TAG.equals(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One-time workers pass at once; periodic workers must also pass the elapsed-time check in
     * periodoMinimo.
     */
    public static boolean validarWorker(Worker worker) {
        return isOneTime(worker.getTags()) || periodoMinimo(worker.getTags(), worker.getClass(), worker.getApplicationContext());
    }

    /**
     * Returns false for non-periodic tags; a periodic worker with no stored last execution passes.
     * Otherwise the elapsed time must strictly exceed the period: with a 900000 ms period, a last
     * run 600000 ms ago returns false, and so does a run exactly 900000 ms ago.
     */
    public static boolean periodoMinimo(Set<String> tags, Class clazz, Context context) {
        if (isPeriodico(tags)) {
            TimersPeriodic timersPeriodic = TimersPeriodic.getByClass(clazz);

            // Vai buscar a última execução no appReferences
            Calendar ultimaExecucao = AppPreferences.get(context).getDate(timersPeriodic.getKey());

            if (ultimaExecucao == null) {
                return true;
            }

            Long millis = Calendar.getInstance().getTimeInMillis() - ultimaExecucao.getTimeInMillis();

            if (millis > timersPeriodic.getMilis()) {
                return true;
            }

        }
        return false;
    }

    /**
     * Cancels a single request by its WorkManager id, leaving other requests with the same tags
     * untouched.
     */
    public static void cancelWorkById(UUID uuid) {
        WorkManager.getInstance().cancelWorkById(uuid);
    }
}
