package beltatia.com.br.salescall.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.componente.OpcoesTabulacaoBottomSheetFragment;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Tabulacao;

/**
 * Holds the user while a scheduled call-back is overdue. On every resume the oldest active
 * schedule whose return date has passed is looked up; if there is one, a dialog that cannot be
 * dismissed names it and opens the tabulation options (negotiation, no agreement, new schedule)
 * as a sheet that cannot be dismissed either. Working the schedule inactivates it, so the next
 * resume looks for the following one.
 */
public class BloqueioAgendamentoActivity extends AppCompatActivity {

    private AlertDialog dialogBloqueio;
    private boolean emPrimeiroPlano = false;

    @Override
    protected void onResume() {
        super.onResume();
        emPrimeiroPlano = true;
        verificarAgendamentoVencido();
    }

    @Override
    protected void onPause() {
        emPrimeiroPlano = false;
        // The dialog is built again on the next resume if the schedule is still overdue.
        if (dialogBloqueio != null) {
            dialogBloqueio.dismiss();
            dialogBloqueio = null;
        }
        super.onPause();
    }

    private void verificarAgendamentoVencido() {
        new DBTask<Void, Tabulacao>() {
            @Override
            protected Retorno<Tabulacao> doInBackground(Void... voids) {
                try {
                    return Retorno.success(AppDB.get(getApplicationContext()).tabulacaoDao().obterUltimoAgendamentoVencido(getApplicationContext()));
                } catch (Exception e) {
                    Log.e("ERRO", getString(R.string.erro_obter_agendamento_local), e);
                    return Retorno.error(getString(R.string.erro_obter_agendamento_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<Tabulacao> retorno) {
                if (!retorno.isSuccess()) {
                    UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                } else if (retorno.getData() != null) {
                    bloquear(retorno.getData());
                }
            }
        }.execute();
    }

    private void bloquear(final Tabulacao agendamento) {
        // The answer may come after the screen left, or while the block is already shown.
        if (!emPrimeiroPlano || isFinishing() || dialogBloqueio != null || isOpcoesTabulacaoAberto()) {
            return;
        }

        String cliente = agendamento.getHp() != null && !TextUtils.isEmpty(agendamento.getHp().getNome())
                ? agendamento.getHp().getNome()
                : getString(R.string.label_cliente_nao_identificado);
        String dataRetorno = UtilData.toString(agendamento.getTabulacaoAgendamento().getDataRetorno(), EFormatoData.BRASILEIRO_DATA_HORA);

        dialogBloqueio = new AlertDialog.Builder(this)
                .setTitle(R.string.label_atencao)
                .setMessage(getString(R.string.msg_bloqueio_agendamento_vencido, cliente, dataRetorno))
                .setCancelable(false)
                .setPositiveButton(R.string.botao_bloqueio_agendamento_tratar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogBloqueio = null;
                        OpcoesTabulacaoBottomSheetFragment.create(getSupportFragmentManager(), agendamento.getLocalId(), false);
                    }
                })
                .show();
    }

    private boolean isOpcoesTabulacaoAberto() {
        return getSupportFragmentManager().findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName()) != null;
    }
}
