/*
 * Schedules and cancels exact wake-up broadcasts for scheduled tabulations, one per local id.
 * Every alarm uses the same broadcast Intent action, with the local id as the PendingIntent
 * request code, so that pair identifies the alarm for both creation and cancelling.
 * validarCriarPeriodoHoje combines both paths. It drops any existing alarm for the id, then
 * recreates it only when the time lies between UtilData.getCalendarInstance() and
 * UtilData.getFinalHoje().
 */
package beltatia.com.br.salescall.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilData;

import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Tabulacao;

public class UtilAlarmManager {

    public final static String BUNDLE_ID = "UtilAlarmManager.bundleid";

    public static void cancelarTodosDeAgendamento(final Context context) {
        cancelar(context, AppDB.get(context).tabulacaoDao().obterLocalIdAgendamentosExistentes());
    }

    public static void cancelar(final Context context, final List<Long> ids) {

        AlarmManager alarmManager = getAlarmManager(context);

        if (alarmManager != null && UtilCollection.isNotEmpty(ids)) {

            Intent intentReceiver = getIntentReceiver();

            // Each Long id is narrowed with intValue to match the int request code used when the
            // alarm was created.
            for (Long id : ids) {
                cancelarSeExiste(context, id.intValue(), intentReceiver, alarmManager);
            }
        }
    }

    public static void cancelar(final Context context, int idAgendamentoLocal) {
        cancelarSeExiste(context, idAgendamentoLocal, getIntentReceiver(), getAlarmManager(context));
    }

    public static AlarmManager getAlarmManager(final Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static Intent getIntentReceiver() {
        return new Intent("null.alarmeagendamentoreceiver");
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches, so ids
     * without an alarm are skipped and the lookup registers nothing new.
     */
    public static void cancelarSeExiste(final Context context, int idAgendamentoLocal, final Intent intentReceiver, final AlarmManager alarmManager) {

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, idAgendamentoLocal, intentReceiver, PendingIntent.FLAG_NO_CREATE);

        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void criarDosAgendamtosDeHoje(final Context context) {

        List<Tabulacao> tabulacoes = AppDB.get(context).tabulacaoDao().obterAgendamentosAtivosNaoVencidosDeHoje(context);

        for (Tabulacao tabulacao : tabulacoes) {
            criar(context, tabulacao.getLocalId().intValue(), tabulacao.getTabulacaoAgendamento().getDataRetorno());
        }
    }

    public static void criar(final Context context, int idAgendamentoLocal, final Calendar data) {
        criar(context, idAgendamentoLocal, getIntentReceiver(), getAlarmManager(context), data);
    }

    private static void criar(final Context context, int idAgendamentoLocal, final Intent intent, final AlarmManager alarmManager, final Calendar data) {

        Bundle bundle = new Bundle();
        // The id travels as a String extra. Extras take no part in PendingIntent matching, so only
        // the request code keeps alarms for different ids apart.
        bundle.putString(BUNDLE_ID, String.valueOf(idAgendamentoLocal));
        intent.putExtras(bundle);

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras. setExact
        // with the same PendingIntent replaces the earlier alarm, so calling criar twice for one
        // id leaves a single alarm at the latest time.
        PendingIntent pendingAlarme = PendingIntent.getBroadcast(context, idAgendamentoLocal, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, data.getTimeInMillis(), pendingAlarme);
    }

    public static void validarCriarPeriodoHoje(final Context context, int idAgendamentoLocal, final Calendar data) {

        Intent intentReceiver = getIntentReceiver();

        AlarmManager alarmManager = getAlarmManager(context);

        // Cancelling before the range check means a time outside the range removes any earlier
        // alarm for this id instead of leaving it in place.
        cancelarSeExiste(context, idAgendamentoLocal, intentReceiver, alarmManager);

        if (data.before(UtilData.getFinalHoje()) && data.after(UtilData.getCalendarInstance())) {
            criar(context, idAgendamentoLocal, intentReceiver, alarmManager, data);
        }
    }
}
