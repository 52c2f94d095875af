/*
 * A form that records a Tabulacao with its Hp contact and address data and a MotivoTabulacao. The
 * record can be new, loaded from the local database, or started from an agendamento. On creation a
 * chain of background DBTask loads runs in order: active states, then motivos, then, when the
 * intent carries a positive id, the stored Tabulacao, whose values fill the form. The progress
 * dialog opened at the start of the chain is closed at its end or at the first failure. Records
 * marked ENVIADO or BAIXADO are shown read-only. Saving validates the form, copies it into the
 * shared tabulacao field, inserts it locally and queues EnvioTabulacaoWorker to send it.
 */
package beltatia.com.br.salescall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;
import br.com.nx.mobile.library.ui.component.SelectDialog;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.UtilValidacao;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.componente.SimpleDialog;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Cidade;
import beltatia.com.br.salescall.modelo.Estado;
import beltatia.com.br.salescall.modelo.Hp;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioTabulacaoWorker;

public class SemAcordoCadastroActivity extends ProgressActivity {

    private EditText nomeClienteET;
    private EditText telCelularET;
    private EditText telResidencialET;
    private EditText telComercialET;
    private EditText emailET;
    private EditText tipoLogradouroET;
    private EditText logradouroET;
    private EditText numeroET;
    private EditText complementoET;
    private EditText cepET;
    private EditText bairroET;
    /**
     * Choosing a state loads that state's cities into cidadeSD. Only the city is stored on the Hp;
     * when a record is loaded, the state is recovered through the city's getEstado().
     */
    private SelectDialog estadoSD;
    private SelectDialog cidadeSD;
    private EditText observacaoET;
    /**
     * Holds the required MotivoTabulacao. Its options come from obterMotivosSemAcordoAtivos.
     */
    private SelectDialog motivoSP;

    /**
     * Stays null until a stored record finishes loading or the first save creates one. While it is
     * null, somenteVisualizacao() is false, so the form counts as editable.
     */
    private Tabulacao tabulacao;

    /**
     * Keeps the save menu item hidden until the load chain ends on an editable record. After a
     * failed load or on a read-only record it stays false.
     */
    private boolean podeSalvar = false;


    /**
     * The intent carries no id, so getBundleId() returns 0 and validarVisualizacao opens an empty
     * form.
     */
    public static Intent novo(Context context) {
        return new Intent(context, SemAcordoCadastroActivity.class);
    }

    /**
     * The id is later read by getBundleId() and passed to buscarTabulacaoLocal as a local
     * Tabulacao id. With no BUNDLE_ORIGEM extra, the loaded record is edited in place, not copied.
     */
    public static Intent editarVisualizar(Context context, Long idAgendamento) {
        Intent intent = new Intent(context, SemAcordoCadastroActivity.class);
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idAgendamento);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sem_acordo_cadastro);
        inflarComponentes();
        // Done once on creation, so coming back to the foreground keeps the user's unsaved edits.
        iniciarComponentes();
        // Starts the load chain. Its last success step or any failure is what hides the progress
        // dialog and can reveal the save item.
        carregarEstados();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sem_acordo_cadastro, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu() calls elsewhere re-run this method, so flipping podeSalvar takes
        // effect only after such a call.
        menu.findItem(R.id.menu_salvar).setVisible(podeSalvar);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Saving is asynchronous; the screen closes only from the save task's success branch.
        if (id == R.id.menu_salvar) {
            validarSalvarLocal();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Editable forms ask for confirmation before leaving, because unsaved edits would be lost.
        // Before the record loads, tabulacao is null, so this branch is taken.
        if (!somenteVisualizacao()) {

            SimpleDialog.createDialog(getSupportFragmentManager(), getString(R.string.label_atencao), getString(R.string.msg_negociacao_confirmar_sair), new SimpleDialog.SimpleOnClickListener() {
                @Override
                public void onClickOK() {
                    // Qualified super call, so confirming runs the default back behaviour and does
                    // not reopen this dialog.
                    SemAcordoCadastroActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run after setContentView, because every lookup depends on the inflated layout.
     */
    private void inflarComponentes() {
        nomeClienteET = (EditText) findViewById(R.id.nomeClienteET);
        telCelularET = (EditText) findViewById(R.id.telCelularET);
        telResidencialET = (EditText) findViewById(R.id.telResidencialET);
        telComercialET = (EditText) findViewById(R.id.telComercialET);
        emailET = (EditText) findViewById(R.id.emailET);
        tipoLogradouroET = (EditText) findViewById(R.id.tipoLogradouroET);
        logradouroET = (EditText) findViewById(R.id.logradouroET);
        numeroET = (EditText) findViewById(R.id.numeroET);
        complementoET = (EditText) findViewById(R.id.complementoET);
        cepET = (EditText) findViewById(R.id.cepET);
        bairroET = (EditText) findViewById(R.id.bairroET);
        estadoSD = (SelectDialog) findViewById(R.id.estadoSD);
        cidadeSD = (SelectDialog) findViewById(R.id.cidadeSD);
        observacaoET = (EditText) findViewById(R.id.observacaoET);
        motivoSP = (SelectDialog) findViewById(R.id.motivoSP);
    }

    private void iniciarComponentes() {

        // Masks are attached before any text is set, so values loaded later by popularCamposHp are
        // shown formatted.
        UtilMask.configurarMascaraTelefoneNoveDigitos(telCelularET);
        UtilMask.configurarMascaraTelefoneOitoDigitos(telResidencialET);
        UtilMask.configurarMascaraTelefoneGenerico(telComercialET);
        UtilMask.configurarMascaraCep(cepET);

        // Adapters start empty. The DBTask loads fill them later through getAdapter().addAll.
        estadoSD.setAdapter(new ListSeachAdapter<Estado>(this, new ArrayList<Estado>()) {
            @Override
            public String getItemLabel(@NonNull Estado item) {
                return item.getNome();
            }
        });

        estadoSD.setOnItemSelectedListener(new SelectDialog.OnItemSelectedListener<Estado>() {
            @Override
            public void onItemSelected(Estado estado) {
                // The previous city is cleared on every state change, so a city from another state
                // can never stay selected.
                cidadeSD.clear();
                if (estado != null) {
                    carregarCidades(estado, false);
                } else {
                    // With no state there is no city list, so the city picker stays locked.
                    cidadeSD.setEnabled(false);
                }
            }
        });

        cidadeSD.setAdapter(new ListSeachAdapter<Cidade>(this, new ArrayList<Cidade>()) {
            @Override
            public String getItemLabel(@NonNull Cidade item) {
                return item.getNome();
            }
        });

        // Cities can be picked only after carregarCidades has filled the list for a chosen state.
        cidadeSD.setEnabled(false);

        motivoSP.setAdapter(new ListSeachAdapter<MotivoTabulacao>(this, new ArrayList<MotivoTabulacao>()) {
            @Override
            public String getItemLabel(@NonNull MotivoTabulacao item) {
                return item.getDescricao();
            }
        });

    }

    /**
     * Stops at the first failed check with a toast and writes nothing. Otherwise it saves on a
     * background task and leaves the screen on success.
     */
    private void validarSalvarLocal() {

        if (validarCamposObrigatorios()) {
            mostrarProgerssDialog();

            new DBTask<Void, Long>() {

                @Override
                protected Retorno<Long> doInBackground(Void... params) {
                    try {
                        // Form values are copied into tabulacao on each attempt. After a failed
                        // insert the same object is reused when the user tries again.
                        popularDadosTabulacao();
                        popularDadosHp();

                        Long id;

                        // When the intent origin is AGENDAMENTO, the intent id is the
                        // agendamento's id. It is passed so the DAO can inactivate that
                        // agendamento in the same insert call.
                        if (isOrigemTabulacaoAgendamento()) {
                            id = AppDB.get(getApplicationContext()).tabulacaoDao().inserirCompletoInativarAgendamento(getApplicationContext(), getBundleId(), tabulacao);
                            // The alarm is addressed by the int value of the same id, so it no
                            // longer fires for an agendamento already worked.
                            UtilAlarmManager.cancelar(getApplicationContext(), getBundleId().intValue());
                        } else {
                            id = AppDB.get(getApplicationContext()).tabulacaoDao().inserirCompleto(getApplicationContext(), tabulacao);
                        }

                        return Retorno.success(id);

                    } catch (Exception ex) {
                        Log.e("ERRO", getString(R.string.erro_salvar_tabulacaoo_local), ex);
                        return Retorno.error(getString(R.string.erro_salvar_tabulacaoo_local));
                    }
                }

                @Override
                protected void onPostExecute(Retorno<Long> response) {
                    if (response.isSuccess()) {
                        // The newly inserted local id is handed to the worker, which sends this
                        // record in the background. The local insert already succeeded, so the
                        // screen closes without waiting for the send.
                        UtilWorker.executeUniqueWorkBundleId(EnvioTabulacaoWorker.class, response.getData());

                        UtilActivity.makeShortToast(getApplicationContext(), getString(R.string.msg_salvar_local_sincronizar_segundo_plano_coringa, "Tabulação"));
                        esconderProgressDialog();
                        // The progress dialog is hidden before voltar() finishes the activity.
                        voltar();
                    } else {
                        UtilActivity.makeShortToast(getApplicationContext(), response.getMessage());
                        esconderProgressDialog();
                    }
                }
            }.execute();
        }
    }

    /**
     * Checks run in order: residential, commercial and mobile phones, then optional email and CEP,
     * then city, then motivo. Only the first failure is reported.
     */
    private boolean validarCamposObrigatorios() {

        if (UtilValidacao.isNotTelefone(telResidencialET.getText().toString())) {
            UtilActivity.makeShortToast(this, "Telefone inválido.");
            return false;
        }

        if (UtilValidacao.isNotTelefone(telComercialET.getText().toString())) {
            UtilActivity.makeShortToast(this, "Telefone comercial inválido.");
            return false;
        }

        if (UtilValidacao.isNotTelefoneCelular(telCelularET.getText().toString())) {
            UtilActivity.makeShortToast(this, "Telefone celular inválido.");
            return false;
        }

        if (UtilValidacao.isNotEmailNaoObrigatorio(emailET)) {
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_email_invalido);
            return false;
        }

        if (UtilValidacao.isNotCepNaoObrigatorio(cepET)) {
            UtilActivity.makeShortToast(getApplicationContext(), R.string.msg_cep_invalido);
            return false;
        }

        // A city is required only when a state was chosen. Example: state chosen but no city gives
        // "Informe a cidade." and false; no state and no city passes this check.
        if (estadoSD.getValue() != null && cidadeSD.getValue() == null) {
            UtilActivity.makeShortToast(this, "Informe a cidade.");
            return false;
        }

        // The motivo is the only selection that is always required.
        if (motivoSP.getValue() == null) {
            UtilActivity.makeShortToast(this, "Informe o motivo.");
            return false;
        }

        return true;
    }

    /**
     * A new record is stamped with origin ANDROID and the current date only once. An existing or
     * loaded record keeps its own origin and date, and only its motivo is overwritten.
     */
    private void popularDadosTabulacao() {
        if (tabulacao == null) {
            tabulacao = new Tabulacao();
            tabulacao.setTabulacaoOrigem(ETabulacaoOrigem.ANDROID);
            tabulacao.setDataCadastro(UtilData.getCalendarInstance());
        }

        tabulacao.setMotivoTabulacao((MotivoTabulacao) motivoSP.getValue());
    }

    private void popularCamposTabulacao() {
        if (tabulacao.getMotivoTabulacao() != null) {
            motivoSP.setValue(tabulacao.getMotivoTabulacao());
        }
    }

    /**
     * Phones and CEP are stored without their masks, and the other fields as typed. The city is
     * whatever cidadeSD holds, which is null when no state was chosen.
     */
    private void popularDadosHp() {
        if (tabulacao.getHp() == null) {
            tabulacao.setHp(new Hp());
        }
        tabulacao.getHp().setNome(UtilString.toString(nomeClienteET));
        tabulacao.getHp().setTelefone1(UtilString.toStringSemMascara(telCelularET));
        tabulacao.getHp().setTelefone2(UtilString.toStringSemMascara(telResidencialET));
        tabulacao.getHp().setTelefone3(UtilString.toStringSemMascara(telComercialET));
        tabulacao.getHp().setEmail(UtilString.toString(emailET));
        tabulacao.getHp().setTipoLogradouro(UtilString.toString(tipoLogradouroET));
        tabulacao.getHp().setLogradouro(UtilString.toString(logradouroET));
        tabulacao.getHp().setNumero(UtilString.toString(numeroET));
        tabulacao.getHp().setComplemento(UtilString.toString(complementoET));
        tabulacao.getHp().setCep(UtilString.toStringSemMascara(cepET));
        tabulacao.getHp().setBairro(UtilString.toString(bairroET));
        tabulacao.getHp().setCidade((Cidade) cidadeSD.getValue());
        tabulacao.getHp().setObservacao(UtilString.toString(observacaoET));
    }

    /**
     * Does nothing when the loaded record has no Hp, leaving the form blank.
     */
    private void popularCamposHp() {
        if (tabulacao.getHp() != null) {
            nomeClienteET.setText(tabulacao.getHp().getNome());
            telCelularET.setText(tabulacao.getHp().getTelefone1());
            telResidencialET.setText(tabulacao.getHp().getTelefone2());
            telComercialET.setText(tabulacao.getHp().getTelefone3());
            emailET.setText(tabulacao.getHp().getEmail());
            tipoLogradouroET.setText(tabulacao.getHp().getTipoLogradouro());
            logradouroET.setText(tabulacao.getHp().getLogradouro());
            numeroET.setText(tabulacao.getHp().getNumero());
            complementoET.setText(tabulacao.getHp().getComplemento());
            cepET.setText(tabulacao.getHp().getCep());
            bairroET.setText(tabulacao.getHp().getBairro());
            observacaoET.setText(tabulacao.getHp().getObservacao());

            // The state is set first and the city after it. The city list is then loaded in edit
            // mode, so the selected city stays in place.
            if (tabulacao.getHp().getCidade() != null) {
                estadoSD.setValue(tabulacao.getHp().getCidade().getEstado());

                cidadeSD.setValue(tabulacao.getHp().getCidade());
                // Edit mode skips the progress dialog. The load chain's own dialog is hidden by
                // popularDadosCamposTabulacao right after this call, without waiting for the
                // cities.
                carregarCidades(tabulacao.getHp().getCidade().getEstado(), true);
            }
        }
    }

    /**
     * First step of the load chain. The dialog shown here stays open through carregarMotivos and
     * the record load. Any failure hides it and stops the chain, leaving the save item hidden.
     */
    private void carregarEstados() {
        mostrarProgerssDialog();

        new DBTask<Void, List<Estado>>() {

            @Override
            protected Retorno<List<Estado>> doInBackground(Void... params) {
                try {
                    return Retorno.success(AppDB.get(getApplicationContext()).estadoDao().obterTodosPorSituacao(ESituacao.ATIVO));
                } catch (Exception ex) {
                    Log.e("ERRO", getString(R.string.erro_obter_estados_local), ex);
                    return Retorno.error(getString(R.string.erro_obter_estados_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<Estado>> response) {
                if (response.isSuccess()) {
                    // Motivos load only after states succeed, which keeps the steps in sequence on
                    // a single progress dialog.
                    estadoSD.getAdapter().addAll(response.getData());
                    carregarMotivos();
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), response.getMessage());
                    esconderProgressDialog();
                }
            }
        }.execute();
    }

    /**
     * edicao is true only when called from popularCamposHp while a stored record is being shown.
     * In that case the method neither shows nor hides the progress dialog.
     */
    private void carregarCidades(final Estado estado, final boolean edicao) {

        if (!edicao) {
            mostrarProgerssDialog();
        }

        new DBTask<Estado, List<Cidade>>() {
            @Override
            protected Retorno<List<Cidade>> doInBackground(Estado... params) {
                try {
                    // The state is passed as the task parameter, and cities are looked up by its
                    // UF and ACTIVE situation.
                    return Retorno.success(AppDB.get(getApplicationContext()).cidadeDao().obterPorSituacaoEEstado(params[0].getUf(), ESituacao.ATIVO));
                } catch (Exception ex) {
                    Log.e("ERRO", getString(R.string.erro_obter_cidades_local), ex);
                    return Retorno.error(getString(R.string.erro_obter_cidades_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<Cidade>> response) {
                if (response.isSuccess()) {
                    cidadeSD.getAdapter().addAll(response.getData());

                    // On a read-only record the city picker stays locked even after its list
                    // loads.
                    if (!somenteVisualizacao()) {
                        cidadeSD.setEnabled(true);
                    }
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), response.getMessage());
                }
                if (!edicao) {
                    esconderProgressDialog();
                }
            }
        }.execute(estado);
    }

    /**
     * Second step of the load chain. It decides between an empty form and loading a stored record.
     */
    private void carregarMotivos() {
        new DBTask<Void, List<MotivoTabulacao>>() {

            @Override
            protected Retorno<List<MotivoTabulacao>> doInBackground(Void... params) {
                try {
                    return Retorno.success(AppDB.get(getApplicationContext()).motivoTabulacaoDao().obterMotivosSemAcordoAtivos());
                } catch (Exception ex) {
                    Log.e("ERRO", getString(R.string.erro_obter_motivo_tabulacao_local), ex);
                    return Retorno.error(getString(R.string.erro_obter_motivo_tabulacao_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<MotivoTabulacao>> response) {
                if (response.isSuccess()) {
                    motivoSP.getAdapter().addAll(response.getData());

                    // The chain continues only when motivos loaded. On failure the dialog is
                    // hidden and the form stays unsavable.
                    validarVisualizacao();
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), response.getMessage());
                    esconderProgressDialog();
                }
            }
        }.execute();
    }

    private void validarVisualizacao() {
        Long idTabulacao = getBundleId();

        // Example: novo() carries no id, so 0 falls to the else branch, and the empty form becomes
        // savable at once. editarVisualizar(ctx, 7L) loads local record 7.
        if (idTabulacao > 0) {
            buscarTabulacaoLocal(idTabulacao);
        } else {
            esconderProgressDialog();
            podeSalvar = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * Third step of the load chain. If the record is missing or fails to load, the screen closes
     * instead of showing an empty form.
     */
    private void buscarTabulacaoLocal(final Long localId) {

        new DBTask<Long, Tabulacao>() {

            @Override
            protected Retorno<Tabulacao> doInBackground(Long... params) {
                try {
                    Tabulacao tabulacaoTemp = AppDB.get(getApplicationContext()).tabulacaoDao().obterCompletoPorLocalId(getApplicationContext(), params[0]);
                    // A null result counts as an error, so the success branch always receives a
                    // record.
                    if (tabulacaoTemp != null) {
                        return Retorno.success(tabulacaoTemp);
                    } else {
                        return Retorno.error(getString(R.string.erro_obter_tabulacao_local));
                    }
                } catch (Exception ex) {
                    Log.e("ERRO", getString(R.string.erro_obter_tabulacao_local), ex);
                    return Retorno.error(getString(R.string.erro_obter_tabulacao_local));
                }
            }

            @Override
            protected void onPostExecute(Retorno<Tabulacao> response) {
                if (response.isSuccess()) {
                    tabulacao = response.getData();
                    validarOrigemTabulacaoAgendamento();
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), response.getMessage());
                    esconderProgressDialog();
                    // The screen closes because the requested record could not be shown.
                    finish();
                }
            }
        }.execute(localId);
    }

    // Vindo de um agendamento, uma nova tabulação é criada mantendo apenas o Hp
    private void validarOrigemTabulacaoAgendamento() {
        if (isOrigemTabulacaoAgendamento()) {
            Hp hpTemp = tabulacao.getHp();

            // The replacement object is built only with origin ANDROID, so the loaded record's
            // motivo and sync state are dropped. The loaded Hp object is reused, so saving writes
            // the form into that same Hp instance.
            tabulacao = new Tabulacao(ETabulacaoOrigem.ANDROID);
            tabulacao.setHp(hpTemp);
        }

        popularDadosCamposTabulacao();
    }

    /**
     * Last step of the load chain. It fills the form, decides between read-only and savable,
     * refreshes the menu and hides the dialog.
     */
    private void popularDadosCamposTabulacao() {
        popularCamposTabulacao();
        popularCamposHp();

        // Checked after tabulacao has been set, so the sync state of the shown record decides
        // whether the form is read-only.
        if (somenteVisualizacao()) {
            bloquearCamposEdicao();
        } else {
            podeSalvar = true;
        }

        invalidateOptionsMenu();
        esconderProgressDialog();
    }

    /**
     * A record already ENVIADO or BAIXADO is treated as view-only. Any other sync state, or no
     * record yet, counts as editable.
     */
    private boolean somenteVisualizacao() {
        return tabulacao != null && (ESincronizacao.ENVIADO == tabulacao.getSincronizacao() || ESincronizacao.BAIXADO == tabulacao.getSincronizacao());
    }

    /**
     * Every input is disabled, the pickers included, so nothing a user sees can be changed. With
     * podeSalvar still false, the save item stays hidden as well.
     */
    private void bloquearCamposEdicao() {
        nomeClienteET.setEnabled(false);
        telCelularET.setEnabled(false);
        telResidencialET.setEnabled(false);
        telComercialET.setEnabled(false);
        emailET.setEnabled(false);
        tipoLogradouroET.setEnabled(false);
        logradouroET.setEnabled(false);
        numeroET.setEnabled(false);
        complementoET.setEnabled(false);
        cepET.setEnabled(false);
        bairroET.setEnabled(false);
        observacaoET.setEnabled(false);
        estadoSD.setEnabled(false);
        cidadeSD.setEnabled(false);
        motivoSP.setEnabled(false);
    }

    /**
     * The null check comes first because the extra is set only by trabalharAgendamento. Intents
     * from novo() and editarVisualizar() make this false.
     */
    private boolean isOrigemTabulacaoAgendamento() {
        return getIntent().getStringExtra("BUNDLE_ORIGEM") != null && getIntent().getStringExtra("BUNDLE_ORIGEM").equals("AGENDAMENTO");
    }

    /**
     * After working an agendamento, the listing screen is opened before this one finishes, so the
     * user returns to it.
     */
    private void voltar() {
        if (isOrigemTabulacaoAgendamento()) {
            startActivity(new Intent(this, AgendamentoListagemActivity.class));
        }
        finish();
    }

    /**
     * The default of 0 marks a new record. This one id is the agendamento id on save and the local
     * Tabulacao id on load.
     */
    private Long getBundleId() {
        return getIntent().getLongExtra("BUNDLE_ID_AGENDAMENTO", 0L);
    }

    /**
     * Sets both the id and the AGENDAMENTO origin. The record is then loaded by id, copied into a
     * new Tabulacao keeping only its Hp, and the save inactivates the agendamento and cancels its
     * alarm.
     */
    public static Intent trabalharAgendamento(Context context, Long idAgendamento) {
        Intent intent = new Intent(context, SemAcordoCadastroActivity.class);
        intent.setAction("AGENDAMENTO");
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idAgendamento);
        intent.putExtra("BUNDLE_ORIGEM", "AGENDAMENTO");
        return intent;
    }

}
