/*
 * Test screen that exercises the mobile send service and the platform alarm manager. The floating
 * button runs the send service and shows its reply. Three buttons read an alarm id and a minute
 * from text fields to schedule, look up or cancel a broadcast alarm. The alarm intents and the
 * receiver share one action string, so a fired alarm reaches receiverAlarme, which logs the id
 * carried in its extra. This works only between onStart and onStop, while the receiver is
 * registered.
 */
package beltatia.com.br.salescall.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioPacote;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoPacote;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class TesteActivity extends AppCompatActivity {

    private MobileEnvioServico<MobileRetornoPacote> envioservico;
    private EditText versao;
    private TextView message;

    /**
     * Serves both as the receiver's filter and as each alarm intent's action, so the two must stay
     * equal for fired alarms to be heard.
     */
    private String RECEIVER_ALARME = "teste.receiveralarme";

    private BroadcastReceiver receiverAlarme = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Reads the id that criarAlarmes placed under the same key.
            Log.e("ALARME","RECEBEU O BROADCAS! RECEBIDO:"+bundle.getString("EXTRA"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teste);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        versao = (EditText) findViewById(R.id.editText);
        message = (TextView) findViewById(R.id.textView2);

        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // envioservico is assigned further down in onCreate, but clicks cannot arrive
                // before onCreate returns, so it is set by then.
                envioservico.executar();
            }
        });

        envioservico = new MobileEnvioServico<MobileRetornoPacote>(getApplicationContext()) {
            @Override
            protected void processarRetorno(MobileRetornoPacote pacote) {
                // A success shows the message in the text view. Independently, any message is also
                // shown as a toast, so a successful reply that carries a message appears in both
                // places.
                if (pacote.isSucesso()) {
                    message.setText(pacote.getMensagem());
                }
                if (pacote.hasMenssagem()) {
                    Toast.makeText(TesteActivity.this, pacote.getMensagem(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected MobileEnvioPacote criarEnvio(Context context) {
                return null;
            }
        };

        findViewById(R.id.criarAlarmes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf throws NumberFormatException on an empty or non-numeric field.
                Integer minuto = Integer.valueOf(((EditText)TesteActivity.this.findViewById(R.id.minutoAlarme)).getText().toString());
                Integer id = Integer.valueOf(((EditText)TesteActivity.this.findViewById(R.id.idAlarme)).getText().toString());
                TesteActivity.this.criarAlarmes(id, minuto);
            }
        });

        findViewById(R.id.verificarExiste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer id = Integer.valueOf(((EditText)TesteActivity.this.findViewById(R.id.idAlarme)).getText().toString());
                TesteActivity.this.verificarAlarmeExiste(id);
            }
        });

        findViewById(R.id.cancelarAlarme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer id = Integer.valueOf(((EditText)TesteActivity.this.findViewById(R.id.idAlarme)).getText().toString());
                TesteActivity.this.cancelarAlarme(id);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiverAlarme, new IntentFilter(RECEIVER_ALARME));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiverAlarme);
    }

    /**
     * The id is the PendingIntent request code, so each id is a separate alarm. Scheduling the
     * same id again replaces the earlier alarm, and through FLAG_UPDATE_CURRENT it also replaces
     * the extra.
     */
    private void criarAlarmes(int id, int minuto) {
        Intent it = new Intent(RECEIVER_ALARME);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA", String.valueOf(id));
        it.putExtras(bundle);

        Calendar instance = Calendar.getInstance();
        // Only the minute and seconds change, so the alarm stays in the current hour. At 14:50
        // with minuto 10 the time becomes 14:10:00, which is already past, so the alarm manager
        // fires it right away. Milliseconds are left as they were. RTC does not wake a sleeping
        // device.
        instance.set(Calendar.MINUTE, minuto);
        instance.set(Calendar.SECOND, 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC,
                instance.getTimeInMillis(), PendingIntent.getBroadcast(getApplicationContext(), id, it, PendingIntent.FLAG_UPDATE_CURRENT));

        Log.e("ALARME", "ALARME CRIADO PARA:"+instance.getTime());
    }

    private void cancelarAlarme(int id) {
        // Extras are ignored when PendingIntents are matched, so this intent finds the alarm even
        // though it lacks the id extra.
        Intent it = new Intent(RECEIVER_ALARME);
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), id, it, PendingIntent.FLAG_NO_CREATE);
        // Nothing to cancel when no alarm exists for this id
        if (broadcast != null) {
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
            // Cancelling the PendingIntent as well makes later FLAG_NO_CREATE lookups return null,
            // so verificarAlarmeExiste reports the alarm as gone.
            broadcast.cancel();
        }
    }

    private void verificarAlarmeExiste(int id) {
        Intent it = new Intent(RECEIVER_ALARME);
        // FLAG_NO_CREATE only looks up. A match can outlive a fired alarm, because firing does
        // not cancel the PendingIntent itself.
        boolean existe = PendingIntent.getBroadcast(getApplicationContext(), id, it, PendingIntent.FLAG_NO_CREATE) != null;
        Log.e("ALARME", "ALARME EXISTE:"+id+" "+(existe?"sim":"nao"));
    }
}
