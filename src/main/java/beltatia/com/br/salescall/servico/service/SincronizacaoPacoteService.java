package beltatia.com.br.salescall.servico.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import br.com.nx.mobile.library.task.HandlerTaskManager;
import br.com.nx.mobile.library.task.Task;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.SincronizacaoPacoteActivity;
import beltatia.com.br.salescall.application.App;
import beltatia.com.br.salescall.modelo.enums.ENotificacaoCodigo;
import beltatia.com.br.salescall.modelo.enums.EStatusSincronizacaoPacote;
import beltatia.com.br.salescall.task.SincronizacaoPacoteTask;

/**
 * Runs SincronizacaoPacoteTask and reports its state through a notification and local broadcasts.
 * The stage extra is 1 for progress, 2 for success and 3 for error.
 */
public class SincronizacaoPacoteService extends Service implements SincronizacaoPacoteTask.NotificacaoSincronizacao {
    /**
     * Extra passado ao servico indicando qual a origem da sincronização.
     */
    public static final String ORIGEM_SINCRONIZACAO_EXTRAS = "SincronizacaoPacoteService.origemsincronizacaoextras";
    /**
     * Broadcast enviado pelo serviço de sincronização de dados.
     */
    public static final String SINCRONIZACAO_BROADCAST = "SincronizacaoPacoteService.sincbroadcast";
    /**
     * Extra que possui a etapa da sincronização enviada pelo serviço.
     */
    public static final String SINCRONIZACAO_ETAPA_EXTRAS = "SincronizacaoPacoteService.sincetapaextras";
    /**
     * Extra que possui a mensagem da sincronização enviada pelo serviço
     */
    public static final String SINCRONIZACAO_MSG_EXTRAS = "SincronizacaoPacoteService.sincmsgextras";
    /**
     * Handler das tasks do service.
     */
    private HandlerTaskManager handlerTaskManager;
    /**
     * A notificacao informativa.
     */
    private NotificationCompat.Builder mNotificationBuilder;
    /**
     * A value of 1 means the sync started from the start flow. Any other value means it started as
     * an update. See isOrigemInicio.
     */
    private int origemSincronizacao;


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service cannot be bound. It only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerTaskManager = new HandlerTaskManager(getClass().getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because of START_STICKY, the system can restart the service with a null intent. That
        // restart is treated as origin 1, and a new sync runs.
        if (intent == null) {
            origemSincronizacao = 1;
        } else {
            origemSincronizacao = intent.getIntExtra(ORIGEM_SINCRONIZACAO_EXTRAS, 1);
        }

        // Removes any failure notification left by an earlier run, so it does not stay next to the
        // new progress notification.
        UtilActivity.cancelNotification(getApplicationContext(), ENotificacaoCodigo.SINCRONIZACAO_PACOTE_FALHA.getCodigo());

        // Seta o status que o servico foi iniciado.
        AppPreferences.get(getApplicationContext()).put(AppPreferences.DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.RODANDO);

        // Cria a notificacao inicial.
        criarNotificacao();

        // Inicia o servico em foreground para Android versão < 8.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android 8 the service goes to the foreground here. On 8 and later
            // startForeground is never called, and the notification only appears through
            // notificar.
            startForeground(ENotificacaoCodigo.SINCRONIZACAO_PACOTE.getCodigo(), mNotificationBuilder.build());
        }

        // Inicia a sincronização da base de dados
        iniciarSincronizacao();

        // The service is kept sticky, so the system may restart it with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the task manager before the service is destroyed. stopSelf in finalizarServico
        // leads here.
        handlerTaskManager.finalizar();
        super.onDestroy();
    }

    /**
     * Monta a notificacao inicial.
     */
    private void criarNotificacao() {
        mNotificationBuilder = UtilActivity.getNotificationBuilder(getApplicationContext());
        // Only the start-origin notification opens SincronizacaoPacoteActivity when tapped. The
        // update origin sets no content intent.
        if (isOrigemInicio()) {
            mNotificationBuilder.setContentTitle(getApplicationContext().getString(R.string.msg_tit_notificacao_sinc_pacote))
                    .setContentText(getApplicationContext().getString(R.string.msg_contx_notificacao_sinc_pacote_inicio));

            Intent intent = new Intent(getApplicationContext(), SincronizacaoPacoteActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call
            // instead of creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            mNotificationBuilder.setContentIntent(pendingIntent);
        } else {
            mNotificationBuilder
                    .setContentTitle(getApplicationContext().getString(R.string.msg_tit_notificacao_sinc_pacote_atualizacao))
                    .setContentText(getApplicationContext().getString(R.string.msg_contx_notificacao_sinc_pacote_atualizacao));
        }

        // The progress bar is indeterminate (max 100, current 0, indeterminate true). The
        // notification is ongoing, so the user cannot swipe it away while the sync runs.
        mNotificationBuilder
                .setSmallIcon(R.drawable.ic_stat_notify_app)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_app))
                .setProgress(100, 0, true)
                .setAutoCancel(true)
                .setOngoing(true);
    }

    /**
     * Inicia a sincronização de pacotes.
     */
    private void iniciarSincronizacao() {
        // The task reports back through this service's onNotificarProgresso, onSucesso and onErro.
        SincronizacaoPacoteTask sincronizacaoPacoteTask = new SincronizacaoPacoteTask(this);
        handlerTaskManager.executeTask(sincronizacaoPacoteTask, getApplicationContext());
    }

    @Override
    public void onErro(Exception e) {
        e.printStackTrace();

        // On the update origin an error still records CONCLUIDO. The user only sees the error as a
        // toast.
        EStatusSincronizacaoPacote statusSincronizacaoPacote = EStatusSincronizacaoPacote.CONCLUIDO;

        // Se for a origem inicial, o erro deve ser tratado criando a notificação de erro.
        if (isOrigemInicio()) {
            // Reseta o status de logoff do app.
            ((App) getApplicationContext()).resetarLogoff();

            statusSincronizacaoPacote = EStatusSincronizacaoPacote.FALHA;
        } else {
            // Toasts must be shown from the main thread, so the message is posted there.
            handlerTaskManager.postOnMain(new Task.RunnableData<String>() {
                @Override
                public void run() {
                    UtilActivity.makeLongToast(SincronizacaoPacoteService.this.getApplicationContext(), getData());
                }
            }.initData(e.getMessage()));
        }

        // Finaliza o serviço.
        finalizarServico(3, e.getMessage(), statusSincronizacaoPacote);

        // On the start origin the builder is rebuilt and the error is posted under the progress
        // notification id after that notification was removed, so the error stays visible.
        if (isOrigemInicio()) {
            criarNotificacaoErro();
        }
    }

    @Override
    public void onSucesso(boolean sincronizacaoCompleta) {
        // Finaliza o serviço.
        finalizarServico(2,
                getString(sincronizacaoCompleta ? R.string.msg_sinc_completa : R.string.msg_sinc_parcial),
                EStatusSincronizacaoPacote.CONCLUIDO);
    }

    /**
     * The status is saved before the broadcast, so receivers that read STATUS_SINC_PACOTE see the
     * final value. The notification is removed and the service stopped last.
     */
    private void finalizarServico(int sicronizacaoPacoteEtapa, String msg, EStatusSincronizacaoPacote statusSincronizacaoPacote) {
        // Seta o status de sincronização.
        AppPreferences.get(getApplicationContext()).put(AppPreferences.DefautKey.STATUS_SINC_PACOTE, statusSincronizacaoPacote);

        // Envia broadcast
        enviarBroadcast(sicronizacaoPacoteEtapa, msg);

        // Verifica a versão do android para finalizar o servico.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Removes the foreground notification together with the foreground state.
            stopForeground(true);
        } else {
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(ENotificacaoCodigo.SINCRONIZACAO_PACOTE.getCodigo());
        }

        stopSelf();
    }

    /**
     * Every progress message updates the notification and is also broadcast as stage 1.
     */
    @Override
    public void onNotificarProgresso(String progress) {
        // Atualiza a notificação
        atualizarNotificacao(progress);

        // Envia broadcast
        enviarBroadcast(1, progress);
    }

    /**
     * Atualiza a notificacao com a mensagem informada.
     *
     * @param msg Mensagem a ser exibida.
     */
    private void atualizarNotificacao(String msg) {
        // Reuses the current builder, so the title, icons and progress bar stay as they were and
        // only the text changes.
        mNotificationBuilder.setContentText(msg);
        notificar(mNotificationBuilder.build());
    }

    private void criarNotificacaoErro() {
        // Starts from a new builder so the title follows the origin. The notification then loses
        // its progress bar and becomes dismissible.
        criarNotificacao();

        mNotificationBuilder.setContentText(getApplicationContext().getString(R.string.msg_contx_notificacao_sinc_pacote_erro))
                .setProgress(0, 0, false)
                .setAutoCancel(false)
                .setOngoing(false);

        notificar(mNotificationBuilder.build());
    }

    /**
     * Apresenta a notificação de acordo com a versão do android.
     *
     * @param notification Notificação a ser apresentada.
     */
    private void notificar(Notification notification) {
        // Android 8 and later require a channel. Calling createNotificationChannel again with the
        // same id does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel(
                    "NOTIFI_CHANNEL_" + getApplicationContext().getPackageName(),
                    getApplicationContext().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription(getApplicationContext().getString(R.string.descricao_canal_notificacoes));

            mNotificationManager.createNotificationChannel(notificationChannel);

            mNotificationManager.notify(ENotificacaoCodigo.SINCRONIZACAO_PACOTE.getCodigo(), notification);
        } else {
            UtilActivity.notify(getApplicationContext(), R.string.app_name, R.string.descricao_canal_notificacoes, ENotificacaoCodigo.SINCRONIZACAO_PACOTE.getCodigo(), notification);
        }
    }

    /**
     * Envia o broadcast informando a etapa da sincronização de pacotes para Activity que esteja interessada.
     *
     * @param sicronizacaoPacoteEtapa Etapa da sincronização do serviço
     * @param msg                     Mensagem de acordo com a etapa.
     */
    private void enviarBroadcast(int sicronizacaoPacoteEtapa, String msg) {
        Intent intent = new Intent(SINCRONIZACAO_BROADCAST);
        intent.putExtra(SINCRONIZACAO_ETAPA_EXTRAS, sicronizacaoPacoteEtapa);
        // The message extra is left out when msg is null, for example when an exception has no
        // message. Receivers must allow for it being absent.
        if (msg != null) {
            intent.putExtra(SINCRONIZACAO_MSG_EXTRAS, msg);
        }

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Indica que a sincronização foi iniciada na origem indicada.
     *
     * @return True = Origem início sincronização. False = Origem atualização sincronização.
     */
    private boolean isOrigemInicio() {
        return origemSincronizacao == 1;
    }
}
