/*
 * Screen for creating, editing or viewing a locally stored Tabulacao that carries a callback date,
 * or for opening a new one from an existing schedule. onCreate sets up the fields and an empty
 * reason spinner, then loads active reasons on a DBTask. Only after they arrive does
 * validarVisualizacao either open a blank form or load the record named by the intent id, so the
 * spinner can already select the stored reason. The loaded record passes through an origin check,
 * fills the form and sets `podeSalvar`, which the options menu reads after invalidateOptionsMenu.
 * Saving validates on the UI thread, copies the fields into `tabulacao` on a DBTask, inserts it,
 * sets an alarm, then queues EnvioTabulacaoWorker with the new id.
 */
package beltatia.com.br.salescall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.ui.adapter.GenericSpinnerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.UtilValidacao;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.componente.OpcoesTabulacaoBottomSheetFragment;
import beltatia.com.br.salescall.activity.componente.SimpleDialog;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Hp;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.TabulacaoAgendamento;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioTabulacaoWorker;

public class AgendamentoCadastroActivity extends ProgressActivity {

    private EditText nomeClienteET;
    private EditText telCelularET;
    private EditText telResidencialET;
    private EditText telComercialET;
    private EditText observacaoET;

    private Spinner motivoAgendamentoSP;
    private EditText dataRetorno;
    private EditText horaRetorno;

    /**
     * Stays null for a new entry until the first save creates it, and is replaced when a record is
     * loaded or when the AGENDAMENTO origin starts a fresh one.
     */
    private Tabulacao tabulacao;
    /**
     * Set only when the tabulation sheet is opened from the menu, so onPause can dismiss it.
     */
    private OpcoesTabulacaoBottomSheetFragment opcoesTabulacaoBottomSheetFragment;
    /**
     * Starts false so the save item stays hidden while reasons and the record load, and also if
     * either load fails.
     */
    private boolean podeSalvar = false;

    /**
     * Carries no extras, so getBundleId returns 0 and validarVisualizacao opens a blank, savable
     * form.
     */
    public static Intent novo(Context context){
        return new Intent(context, AgendamentoCadastroActivity.class);
    }

    /**
     * Carries only the id with no origin, so whether the loaded record is editable depends on its
     * sincronizacao alone.
     */
    public static Intent editarVisualizar(Context context, Long idAgendamento){
        Intent intent = new Intent(context, AgendamentoCadastroActivity.class);
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idAgendamento);
        return intent;
    }

    /**
     * Origin AGENDAMENTO makes the loaded record act as a source: only its Hp is kept, and saving
     * inserts a new record while inactivating the one with this id and cancelling its alarm.
     */
    public static Intent trabalharAgendamento(Context context, Long idAgendamento){
        Intent intent = new Intent(context, AgendamentoCadastroActivity.class);
        intent.setAction("AGENDAMENTO");
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idAgendamento);
        intent.putExtra("BUNDLE_ORIGEM", "AGENDAMENTO");
        return intent;
    }

    /**
     * Origin NOTIFICACAO makes somenteVisualizacao true whatever the record holds, and makes back
     * navigation open HomeActivity.
     */
    public static Intent visualizarNotificacao(Context context, Long idAgendamento){
        Intent intent = editarVisualizar(context, idAgendamento);
        intent.putExtra("BUNDLE_ORIGEM", "NOTIFICACAO");
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agendamento);
        this.inflarComponentes();
        this.iniciarComponentes();
        this.carregarMotivos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menuGerado) {
        getMenuInflater().inflate(R.menu.menu_agendamento_cadastro, menuGerado);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menuGerado) {
        MenuItem item;
        item = menuGerado.findItem(R.id.menu_agendamento_salvar);
        item.setVisible(this.podeSalvar());
        item = menuGerado.findItem(R.id.menu_agendamento_tabular);
        item.setVisible(this.somenteVisualizacao());
        return super.onPrepareOptionsMenu(menuGerado);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_agendamento_salvar:
                this.validarSalvarLocal();
                break;
            case R.id.menu_agendamento_tabular:
                this.criarOpcoesTabulacao();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opcoesTabulacaoBottomSheetFragment = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (opcoesTabulacaoBottomSheetFragment != null) {
            opcoesTabulacaoBottomSheetFragment.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.isOrigemNotificacao()) {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            super.onBackPressed();
        } else if (!this.somenteVisualizacao()) {
            SimpleDialog.createDialog(getSupportFragmentManager(),
                    getString(R.string.label_atencao),
                    getString(R.string.msg_negociacao_confirmar_sair),
                    new SimpleDialog.SimpleOnClickListener() {
                        @Override
                        public void onClickOK() {
                            // Calls the superclass directly so this override's confirmation is not
                            // shown again.
                            AgendamentoCadastroActivity.super.onBackPressed();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    private void inflarComponentes(){
        this.nomeClienteET = findViewById(R.id.nomeClienteET);
        this.telCelularET = findViewById(R.id.telCelularET);
        this.telResidencialET = findViewById(R.id.telResidencialET);
        this.telComercialET = findViewById(R.id.telComercialET);
        this.observacaoET = findViewById(R.id.observacaoET);

        this.motivoAgendamentoSP = findViewById(R.id.motivoAgendamentoSP);
        this.dataRetorno = findViewById(R.id.dataRetornoET);
        this.horaRetorno = findViewById(R.id.horaRetorno);
    }

    private void iniciarComponentes(){
        // Each phone field gets its own mask, so the cellphone, residential and commercial inputs
        // accept different lengths.
        UtilMask.configurarMascaraTelefoneNoveDigitos(this.telCelularET);
        UtilMask.configurarMascaraTelefoneOitoDigitos(this.telResidencialET);
        UtilMask.configurarMascaraTelefoneGenerico(this.telComercialET);
        UtilMask.configurarMascaraData(this.dataRetorno);
        UtilMask.configurarMascaraHora(this.horaRetorno);
        // An empty adapter is set once when the screen is created and then filled by
        // `carregarMotivos`.
        this.motivoAgendamentoSP.setAdapter(new GenericSpinnerAdapter<MotivoTabulacao>(this, new ArrayList<MotivoTabulacao>()) {
            @Override
            public String getItemLabel(@NonNull MotivoTabulacao motivoTabulacao) {
                return motivoTabulacao.getDescricao();
            }
        });
    }

    /**
     * A query failure becomes Retorno.error in the background. On failure the screen stays open
     * with an empty spinner and no save item, because `podeSalvar` is never set.
     */
    private void carregarMotivos(){
        new DBTask<Void, List<MotivoTabulacao>>() {

            @Override
            protected Retorno<List<MotivoTabulacao>> doInBackground(Void... voids) {
                try{
                    return Retorno.success(AppDB.get(getApplicationContext()).motivoTabulacaoDao().obterMotivosAgendamentoAtivos());
                } catch (Exception e){
                    Log.e("ERRO", getString(R.string.erro_obter_motivo_tabulacao_local), e);
                    return Retorno.error(getString(R.string.erro_obter_motivo_tabulacao_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<MotivoTabulacao>> retorno) {
                if (retorno.isSuccess()){
                    ((GenericSpinnerAdapter)motivoAgendamentoSP.getAdapter()).addAll(retorno.getData());
                    validarVisualizacao();
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                    esconderProgressDialog();
                }
            }
        }.execute();
    }

    private void validarVisualizacao(){
        // getBundleId yields 0 when the extra is absent, so any id above 0 means an existing
        // record.
        Long id = this.getBundleId();
        if (id > 0){
            this.buscarAgendamentoLocal(id);
        } else {
            this.esconderProgressDialog();
            this.podeSalvar = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * A null result is turned into the same error as an exception. Either way the screen shows a
     * toast and finishes, since there is nothing to show.
     */
    private void buscarAgendamentoLocal(Long id){
        new DBTask<Long, Tabulacao>(){

            @Override
            protected Retorno<Tabulacao> doInBackground(Long... longs) {
                try{
                    Tabulacao tabulacao = AppDB.get(getApplicationContext()).tabulacaoDao().obterCompletoPorLocalId(getApplicationContext(), longs[0]);
                    if (tabulacao != null){
                        return Retorno.success(tabulacao);
                    } else {
                        return Retorno.error(getString(R.string.erro_obter_agendamento_local));
                    }
                } catch (Exception e){
                    Log.e("ERRO", getString(R.string.erro_obter_agendamento_local), e);
                    return Retorno.error(getString(R.string.erro_obter_agendamento_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<Tabulacao> retorno) {
                if (retorno.isSuccess()){
                    tabulacao = retorno.getData();
                    validarOrigemTabulacaoAgendamento();
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                    esconderProgressDialog();
                    finish();
                }
            }
        }.execute(id);
    }

    private void validarOrigemTabulacaoAgendamento(){
        // A notification for a schedule already marked INATIVO shows a message, opens HomeActivity
        // and finishes the screen.
        if (this.isOrigemNotificacao() && this.tabulacao != null
                && ESituacao.INATIVO == tabulacao.getTabulacaoAgendamento().getSituacao()){
            UtilActivity.makeLongToast(getApplicationContext(), getString(R.string.msg_agendamento_ja_tratado));
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            this.esconderProgressDialog();
            this.finish();
        }
        if (this.isOrigemTabulacaoAgendamento()){
            // For AGENDAMENTO origin only the customer Hp is carried into a new ANDROID Tabulacao,
            // so the old reason and callback date are not prefilled.
            Hp hp = this.tabulacao.getHp();
            this.tabulacao = new Tabulacao(ETabulacaoOrigem.ANDROID);
            this.tabulacao.setHp(hp);
        }
        this.popularDadosCamposTabulacao();
    }

    private void popularDadosCamposTabulacao(){
        // Runs after the reasons are loaded. View-only records get their inputs disabled and keep
        // `podeSalvar` false; others become savable. The menu is then rebuilt to match.
        this.popularCamposTabulacao();
        this.popularCamposHp();
        this.popularCamposTabulacaoAgendamento();
        if (this.somenteVisualizacao()){
            this.bloquearCamposEdicao();
        } else {
            this.podeSalvar = true;
        }
        this.invalidateOptionsMenu();
        this.esconderProgressDialog();
    }

    private void validarSalvarLocal(){
        // Only the first failing check shows its toast, and nothing is saved until all checks
        // pass.
        if (this.validarCamposObrigatorios()){
            this.mostrarProgerssDialog();
            new DBTask<Void, Long>(){

                @Override
                protected Retorno<Long> doInBackground(Void... voids) {
                    try{
                        // popularDadosTabulacao must run first because it creates `tabulacao` when
                        // it is null, and the next two calls dereference it.
                        popularDadosTabulacao();
                        popularDadosHp();
                        popularDadosTabulacaoAgendamento();
                        Long id;
                        if (isOrigemTabulacaoAgendamento()){
                            // The old schedule, given by the intent id, is inactivated in the same
                            // DAO call that inserts the new record. Its alarm is then cancelled
                            // under that id as an int.
                            id = AppDB.get(getApplicationContext()).tabulacaoDao()
                                    .inserirCompletoInativarAgendamento(getApplicationContext(), getBundleId(), tabulacao);
                            UtilAlarmManager.cancelar(getApplicationContext(), getBundleId().intValue());
                        } else {
                            id = AppDB.get(getApplicationContext()).tabulacaoDao()
                                    .inserirCompleto(getApplicationContext(), tabulacao);
                        }
                        // The alarm is keyed by the new record's id narrowed to int, the same id
                        // later used to cancel it when this record is turned into a new one.
                        UtilAlarmManager.validarCriarPeriodoHoje(getApplicationContext(), id.intValue(), tabulacao.getTabulacaoAgendamento().getDataRetorno());
                        return Retorno.success(id);
                    } catch (Exception e){
                        Log.e("ERRO", getString(R.string.erro_salvar_agendamento_local), e);
                        return Retorno.error(getString(R.string.erro_salvar_agendamento_local));
                    }
                }

                @Override
                protected void onPostExecute(Retorno<Long> retorno) {
                    if (retorno.isSuccess()){
                        // The worker is queued only after a successful insert, with the new local
                        // id. On failure the screen stays open so the user can retry.
                        UtilWorker.executeUniqueWorkBundleId(EnvioTabulacaoWorker.class, retorno.getData());
                        UtilActivity.makeShortToast(getApplicationContext(), getString(R.string.msg_salvar_local_sincronizar_segundo_plano_coringa, "Agendamento"));
                        esconderProgressDialog();
                        finish();
                    } else {
                        UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                        esconderProgressDialog();
                    }
                }
            }.execute();
        }
    }

    private boolean validarCamposObrigatorios(){
        // Checks run in a fixed order: name, each phone's format, at least one phone, reason,
        // date, hour, then the combined date and time, which must not be before now.
        if (UtilString.isEmpty(this.nomeClienteET)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_informe_nome);
            return false;
        }
        if (!UtilValidacao.isTelefone(this.telCelularET)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_telefone_celular_invalido);
            return false;
        }
        if (!UtilValidacao.isTelefone(this.telResidencialET)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_telefone_residencial_invalido);
            return false;
        }
        if (!UtilValidacao.isTelefone(this.telComercialET)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_telefone_comercial_invalido);
            return false;
        }
        // Each phone can pass its own check, yet the form still needs at least one of the three to
        // be non-empty.
        if (UtilString.isEmpty(this.telCelularET) && UtilString.isEmpty(this.telResidencialET)
                && UtilString.isEmpty(this.telComercialET)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_informe_um_telefone);
            return false;
        }
        // Rejects both no selection (-1) and position 0.
        if (this.motivoAgendamentoSP.getSelectedItemPosition() <= 0){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_informe_motivo_agendamento);
            return false;
        }
        if (UtilString.isEmpty(this.dataRetorno)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_informe_data_retorno);
            return false;
        } else if (UtilValidacao.isNotData(this.dataRetorno, EFormatoData.BRASILEIRO_DATA)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_data_invalida);
            return false;
        }
        if (UtilString.isEmpty(this.horaRetorno)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_informe_hora_retorno);
            return false;
        } else if (UtilValidacao.isNotData(this.horaRetorno, EFormatoData.TEMPO_HORA_MINUTO)){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_hora_invalida);
            return false;
        }
        // The date and hour are combined only after each passed its own format check, so
        // getDataAgendamento gets parseable text.
        if (UtilValidacao.isDataMenorAgora(this.getDataAgendamento())){
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_data_hora_maior_atual);
            return false;
        }
        return true;
    }

    private void popularDadosHp(){
        // A new entry has no Hp yet, so one is created before the fields are copied in.
        if (this.tabulacao.getHp() == null){
            this.tabulacao.setHp(new Hp());
        }
        this.tabulacao.getHp().setNome(UtilString.toString(this.nomeClienteET));
        // Phones are stored without their mask, while the name and observacao are stored as typed.
        this.tabulacao.getHp().setTelefone1(UtilString.toStringSemMascara(this.telCelularET));
        this.tabulacao.getHp().setTelefone2(UtilString.toStringSemMascara(this.telResidencialET));
        this.tabulacao.getHp().setTelefone3(UtilString.toStringSemMascara(this.telComercialET));
        this.tabulacao.getHp().setObservacao(UtilString.toString(this.observacaoET));
    }

    private void popularCamposHp(){
        if (this.tabulacao.getHp() != null){
            this.nomeClienteET.setText(this.tabulacao.getHp().getNome());
            this.telCelularET.setText(this.tabulacao.getHp().getTelefone1());
            this.telResidencialET.setText(this.tabulacao.getHp().getTelefone2());
            this.telComercialET.setText(this.tabulacao.getHp().getTelefone3());
            this.observacaoET.setText(this.tabulacao.getHp().getObservacao());
        }
    }

    private void popularDadosTabulacao(){
        // A new entry gets a fresh ANDROID Tabulacao. The registration date is reset to now on
        // every save, edits included.
        if (this.tabulacao == null){
            this.tabulacao = new Tabulacao(ETabulacaoOrigem.ANDROID);
        }
        this.tabulacao.setDataCadastro(UtilData.getCalendarInstance());
        this.tabulacao.setMotivoTabulacao((MotivoTabulacao)this.motivoAgendamentoSP.getSelectedItem());
    }

    private void popularCamposTabulacao(){
        // If the stored reason is not among the loaded active ones, getPosition is negative, so it
        // is appended and selected. With 3 active reasons it lands at position 3 (getCount() - 1).
        if (this.tabulacao.getMotivoTabulacao() != null){
            GenericSpinnerAdapter adapter = (GenericSpinnerAdapter)this.motivoAgendamentoSP.getAdapter();
            int posicao = adapter.getPosition(this.tabulacao.getMotivoTabulacao());
            if (posicao < 0){
                adapter.add(this.tabulacao.getMotivoTabulacao());
                posicao = adapter.getCount() - 1;
            }
            this.motivoAgendamentoSP.setSelection(posicao);
        }
    }

    private void popularDadosTabulacaoAgendamento(){
        // A record without schedule data gets a new ATIVO TabulacaoAgendamento before the callback
        // date is written.
        if (this.tabulacao.getTabulacaoAgendamento() == null){
            this.tabulacao.setTabulacaoAgendamento(new TabulacaoAgendamento(ESituacao.ATIVO));
        }
        this.tabulacao.getTabulacaoAgendamento().setDataRetorno(this.getDataAgendamento());
    }

    private void popularCamposTabulacaoAgendamento(){
        // Records without schedule data leave the date and hour fields blank.
        if (this.tabulacao.getTabulacaoAgendamento() != null){
            this.setDataAgendamento(tabulacao.getTabulacaoAgendamento().getDataRetorno());
        }
    }

    /**
     * Joins the two inputs with a space before parsing, e.g. date text "25/12/2030" and hour
     * "14:30" become "25/12/2030 14:30", parsed with the date-time format.
     */
    private Calendar getDataAgendamento(){
        String data = new StringBuilder(this.dataRetorno.getText().toString()).append(" ").append(this.horaRetorno.getText().toString()).toString();
        return UtilData.toCalendar(data, EFormatoData.BRASILEIRO_DATA_HORA);
    }

    /**
     * The inverse of getDataAgendamento: it splits one Calendar back into the separate date and
     * hour fields.
     */
    private void setDataAgendamento(Calendar data){
        this.dataRetorno.setText(UtilData.toString(data, EFormatoData.BRASILEIRO_DATA));
        this.horaRetorno.setText(UtilData.toString(data, EFormatoData.TEMPO_HORA_MINUTO));
    }

    /**
     * Only the inputs are disabled. The save item stays hidden because this path never sets
     * `podeSalvar`.
     */
    private void bloquearCamposEdicao(){
        this.nomeClienteET.setEnabled(false);
        this.telCelularET.setEnabled(false);
        this.telResidencialET.setEnabled(false);
        this.telComercialET.setEnabled(false);
        this.observacaoET.setEnabled(false);

        this.motivoAgendamentoSP.setEnabled(false);
        this.dataRetorno.setEnabled(false);
        this.horaRetorno.setEnabled(false);
    }

    private boolean somenteVisualizacao(){
        // && binds tighter than ||, so this is true when a loaded record is ENVIADO or BAIXADO, or
        // when the origin is NOTIFICACAO. A new entry with null `tabulacao` is editable unless
        // opened from a notification.
        return this.tabulacao != null &&
                (ESincronizacao.ENVIADO == tabulacao.getSincronizacao()
                        || ESincronizacao.BAIXADO == tabulacao.getSincronizacao())
                || this.isOrigemNotificacao();
    }

    private boolean podeSalvar(){
        return this.podeSalvar;
    }

    private Long getBundleId(){
        // Defaults to 0 when the extra is missing. The same value serves as the record id, the id
        // of the schedule to inactivate, and the alarm id to cancel.
        return this.getIntent().getLongExtra("BUNDLE_ID_AGENDAMENTO", 0L);
    }

    private boolean isOrigemTabulacaoAgendamento(){
        // The null check comes first, so an intent without an origin returns false instead of
        // failing on equals.
        return this.getIntent().getStringExtra("BUNDLE_ORIGEM") != null &&
                this.getIntent().getStringExtra("BUNDLE_ORIGEM").equals("AGENDAMENTO");
    }

    private boolean isOrigemNotificacao(){
        return this.getIntent().getStringExtra("BUNDLE_ORIGEM") != null &&
                this.getIntent().getStringExtra("BUNDLE_ORIGEM").equals("NOTIFICACAO");
    }

    private void criarOpcoesTabulacao() {
        // Looks up the sheet by class-name tag so a second tap does not stack another one while it
        // is visible. It is created with the intent id and true.
        Fragment fragmentDialog = getSupportFragmentManager()
                .findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName());
        if (fragmentDialog == null || !fragmentDialog.isVisible()) {
            this.opcoesTabulacaoBottomSheetFragment = OpcoesTabulacaoBottomSheetFragment
                    .create(this.getSupportFragmentManager(), this.getBundleId(), true);
        }
    }
}
