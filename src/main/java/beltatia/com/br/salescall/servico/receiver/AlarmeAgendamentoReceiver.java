/*
 * Turns an alarm broadcast into a user notification for a scheduled follow-up. When the user is
 * logged in, onReceive reads a local id from the intent, buscarAgendamento loads the full
 * Tabulacao off the main thread, and the task's onPostExecute builds and posts the notification
 * and then clears the context reference. The context passes between these steps through the
 * weakContext field, so it is set before buscarAgendamento runs and cleared only after the
 * notification step.
 */
package beltatia.com.br.salescall.servico.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import java.lang.ref.WeakReference;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.AgendamentoCadastroActivity;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ENotificacaoCodigo;

public class AlarmeAgendamentoReceiver extends BroadcastReceiver {

    /**
     * Carries the receiver's context from onReceive into the background task and its callbacks.
     * Because the reference is weak, get() returns null once the context has been collected.
     */
    WeakReference<Context> weakContext;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarms that fire while the user is not logged in are ignored, so nothing is loaded or
        // shown.
        if (AppPreferences.get(context).isLogado()) {
            try {
                // The extra holds the local id as text. A missing or empty value skips the lookup.
                String bundleId = intent.getStringExtra("UtilAlarmManager.bundleid");
                if (!TextUtils.isEmpty(bundleId)) {
                    // A non-numeric id makes Long.valueOf throw NumberFormatException, which the
                    // catch below logs, so no notification is made.
                    Long tabulacaoAgendamentoLocalId = Long.valueOf(bundleId);
                    // Must be set before buscarAgendamento, because the task reads the context
                    // from this field.
                    weakContext = new WeakReference<>(context);

                    buscarAgendamento(tabulacaoAgendamentoLocalId);
                }
            } catch (Exception e) {
                Log.e("ERRO", "Erro ao obter alarme do agendamento", e);
            }
        }
    }

    private void buscarAgendamento(final Long tabulacaoAgendamentoLocalId) {
        new DBTask<Void, Tabulacao>() {
            // Any exception from the lookup is logged and turned into an error Retorno, so
            // onPostExecute still runs and clears the context.
            protected Retorno<Tabulacao> doInBackground(Void... params) {
                try {
                    return Retorno.success(
                            AppDB.get(weakContext.get()).tabulacaoDao().obterCompletoPorLocalId(weakContext.get(), tabulacaoAgendamentoLocalId)
                    );
                } catch (Exception e) {
                    Log.e("ERRO", "Nao foi possivel criar a notificacao para o agendamento!", e);
                    return Retorno.error();
                }
            }

            protected void onPostExecute(Retorno<Tabulacao> retorno) {
                // A failed lookup or a missing record produces no notification, but the context is
                // still cleared below.
                if (retorno.isSuccess() && retorno.getData() != null) {
                    criarNotificacao(retorno.getData());
                }
                limparContexto();
            }
        }.execute();
    }

    private void criarNotificacao(Tabulacao tabulacao) {
        // Adds the record's local id to the value from getCodigoAleatorio, so different records
        // get different notification ids. For example, a code of 1000 and a local id of 7 give id
        // 1007.
        Integer notificationId = ENotificacaoCodigo.AGENDAMENTO.getCodigoAleatorio().intValue() + tabulacao.getLocalId().intValue();
        // The Intent is built by AgendamentoCadastroActivity for this record's local id and is
        // handed to the notification below.
        Intent intent = AgendamentoCadastroActivity.visualizarNotificacao(weakContext.get(), tabulacao.getLocalId());

        StringBuilder builder = new StringBuilder();
        builder.append(weakContext.get().getString(R.string.label_cliente));
        builder.append(": ");

        // The text reads "label: name". When the name is null or empty, TextUtils.isEmpty makes it
        // fall back to the unidentified-client label.
        if (!TextUtils.isEmpty(tabulacao.getHp().getNome())) {
            builder.append(tabulacao.getHp().getNome());
        } else {
            builder.append(weakContext.get().getString(R.string.label_cliente_nao_identificado_parenteses));
        }

        UtilActivity.makeNotification(
                weakContext.get(),
                R.string.app_name,
                R.string.notification_channel_descricao,
                notificationId,
                R.drawable.ic_stat_notify_app,
                weakContext.get().getString(R.string.msg_agendamento_vencido_notificacao_titulo),
                builder.toString(),
                null,
                intent,
                false
        );
    }

    /**
     * Called after every completed lookup, whatever its outcome, so the field no longer points at
     * the context.
     */
    private void limparContexto() {
        weakContext.clear();
    }
}
