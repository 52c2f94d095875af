/*
 * On the broadcast it receives, schedules AlarmeAgendamentoDoDiaWorker as unique work through
 * UtilWorker, but only when AppPreferences reports a valid session. Otherwise it does nothing.
 */
package beltatia.com.br.salescall.servico.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.nx.mobile.library.util.AppPreferences;

import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.AlarmeAgendamentoDoDiaWorker;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPreferences.get(context).isSessaoValida()) {
            UtilWorker.executeUniqueWork(AlarmeAgendamentoDoDiaWorker.class);
        }
    }
}
