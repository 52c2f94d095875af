/*
 * Home screen of the app, built on a drawer layout. The left drawer lists the functions the user
 * may open, and the right drawer shows a TabulacaoConsolidadoListagemFragment only while it is
 * open. onCreate binds the views and wires the adapter, the two buttons and the drawer listener
 * once. onStart refreshes the date and user name. onResume reloads permissions, unread
 * notifications and the pending package-update check each time the screen comes back. Permissions
 * read in the background both fill the left menu and decide which of the three shortcut image
 * buttons appear. Back and the exit button both lead to a confirmation dialog that logs off and
 * finishes the activity.
 */
package beltatia.com.br.salescall.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.MenuFuncionalidadesViewFactory;
import beltatia.com.br.salescall.application.App;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.MensagemNotificacao;
import beltatia.com.br.salescall.modelo.MobilePermissao;
import beltatia.com.br.salescall.util.Constantes;

/**
 * Implements the adapter's item-click listener so that a tap on a left-menu row reaches
 * onItemClick.
 */
public class HomeActivity extends BloqueioAgendamentoActivity implements SimpleRecyclerAdapter.OnItemClickListener<MenuFuncionalidadesViewFactory.OpcaoMenu> {

    private DrawerLayout mDrawerLayout;
    private NavigationView menuEsquerdo;
    private NavigationView menuDireito;
    private TextView nomeUsuarioTV;
    /**
     * Created once in onCreate, then given a fresh item list by consultarMobilePermissao on every
     * resume.
     */
    private SimpleRecyclerAdapter<MenuFuncionalidadesViewFactory.OpcaoMenu> recyclerAdapter;
    private RecyclerView recyclerView;
    private TextView txtClockMainData;
    private AppCompatImageView botaoImagemNegociacao;
    private AppCompatImageView botaoImagemAgendamento;
    private AppCompatImageView botaoImagemSemAcordo;
    private Button botaoSair;
    private Button botaoOpcoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.getSupportActionBar().hide();

        setContentView(R.layout.activity_home);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        menuEsquerdo = findViewById(R.id.layout_menu_esquerdo);
        menuDireito = findViewById(R.id.layout_menu_direito);
        nomeUsuarioTV = findViewById(R.id.nomeUsuarioTV);
        recyclerView = findViewById(R.id.recycler_view);
        txtClockMainData = findViewById(R.id.txtClockMainData);
        botaoImagemNegociacao = findViewById(R.id.botao_imagem_negociacao);
        botaoImagemAgendamento = findViewById(R.id.botao_imagem_agendamento);
        botaoImagemSemAcordo = findViewById(R.id.botao_imagem_sem_acordo);
        botaoSair = findViewById(R.id.botao_sair);
        botaoOpcoes = findViewById(R.id.botao_opcoes);

        // These calls must come after the findViewById calls, since each one uses the fields bound
        // above.
        registrarRecyclerView();
        configurarBotaoOpcoes();
        configurarBotaoSair();
        // Registered once: a listener added on every start would pile up and load the right menu
        // once per listener.
        adicionarMenuDireito();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three run on every resume, so the menu, the buttons, unread messages and the update
        // reminder are read from the database again whenever the user returns to this screen.
        verificarNotificoes();
        consultarMobilePermissao();
        verificarAtualizacaoPacote();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Date and user name are refreshed on every start, not only on creation, so they are
        // current after the activity comes back from the background.
        popularComponentesTela();
    }

    @Override
    public void onItemClick(MenuFuncionalidadesViewFactory.OpcaoMenu itemEscolhido) {
        // Closes the left drawer first so it is not still open when the user returns.
        mDrawerLayout.closeDrawer(menuEsquerdo);
        try {
            // The row's intent action is the permission's activity value (see getMenuItem). If no
            // activity handles that action, the exception is caught and a toast reports the
            // function as unavailable instead of crashing.
            startActivity(new Intent(itemEscolhido.getIntentAction()));
        } catch (ActivityNotFoundException ex) {
            Log.w(Constantes.LOG_WARN(getClass()), ex.getMessage());
            Toast.makeText(this, R.string.erro_funcionalidade_nao_disponivel, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes whichever drawer is open, checking the left one first. Only with both
        // drawers closed does it ask to log off, so back never leaves this screen without the
        // dialog.
        if (mDrawerLayout.isDrawerOpen(menuEsquerdo)) {
            mDrawerLayout.closeDrawer(menuEsquerdo);
        } else if (mDrawerLayout.isDrawerOpen(menuDireito)) {
            mDrawerLayout.closeDrawer(menuDireito);
        } else {
            logoff();
        }
    }

    /**
     * Método necessário no layout, ficará na barra superior esquerda.
     */
    public void abrirMenuEsquuerdo(View view) {
        if (mDrawerLayout.isDrawerOpen(menuEsquerdo)) {
            mDrawerLayout.closeDrawer(menuEsquerdo);
        } else {
            mDrawerLayout.openDrawer(menuEsquerdo);
        }
    }

    /**
     * Método necessário no layout, ficará na barra superior direito.
     */
    public void abrirMenuDireito(View view) {
        if (mDrawerLayout.isDrawerOpen(menuDireito)) {
            mDrawerLayout.closeDrawer(menuDireito);
        } else {
            mDrawerLayout.openDrawer(menuDireito);
        }
    }

    private void popularComponentesTela() {
        // EEE gives the short weekday name and MMM the short month name in the device's default
        // locale and time zone, joined by the literal 'de'.
        String clock = new SimpleDateFormat("EEE, dd 'de' MMM")
                .format(Calendar.getInstance().getTime());
        txtClockMainData.setText(clock);
        // The user name is read from preferences under NOME_USUARIO.
        nomeUsuarioTV.setText(AppPreferences.get(getApplicationContext()).getString(AppPreferences.DefautKey.NOME_USUARIO));
    }

    private void registrarRecyclerView() {
        recyclerAdapter = new SimpleRecyclerAdapter<>(this, new MenuFuncionalidadesViewFactory());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UtilActivity.addDividerItemDecorator(this, recyclerView);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * When allowed, this shows the button and attaches its click action. Otherwise it hides the
     * button with GONE, which frees its layout space, and drops the listener so the hidden button
     * holds no action. Called after every permission load with the latest result; the two methods
     * below work the same way.
     */
    private void registrarAcaoBotaoNegociacao(boolean mostrarBotao) {
        if (mostrarBotao) {
            botaoImagemNegociacao.setVisibility(View.VISIBLE);
            botaoImagemNegociacao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActivity.this, NegociacaoListagemActivity.class));
                }
            });
        } else {
            botaoImagemNegociacao.setVisibility(View.GONE);
            botaoImagemNegociacao.setOnClickListener(null);
        }
    }

    private void registrarAcaoBotaoAgendamento(boolean mostrarBotao) {
        if (mostrarBotao) {
            botaoImagemAgendamento.setVisibility(View.VISIBLE);
            botaoImagemAgendamento.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agendamento listing is opened through the intent that
                    // AgendamentoListagemActivity.lista builds.
                    startActivity(AgendamentoListagemActivity.lista(getApplicationContext()));
                }
            });
        } else {
            botaoImagemAgendamento.setVisibility(View.GONE);
            botaoImagemAgendamento.setOnClickListener(null);
        }
    }

    private void registrarAcaoBotaoSemAcordo(boolean mostrarBotao) {
        if (mostrarBotao) {
            botaoImagemSemAcordo.setVisibility(View.VISIBLE);
            botaoImagemSemAcordo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActivity.this, SemAcordoListagemActivity.class));
                }
            });
        } else {
            botaoImagemSemAcordo.setVisibility(View.GONE);
            botaoImagemSemAcordo.setOnClickListener(null);
        }
    }

    /**
     * Reads all permissions, ordered by sequence, on a background thread and turns each one into a
     * menu row. While doing so it notes whether the three shortcut activity codes are among them.
     * Back on the UI thread it fills the left menu, or toasts the error, and then sets the three
     * buttons in either case.
     */
    public void consultarMobilePermissao() {
        new AsyncTask<Void, Void, Retorno<List<MenuFuncionalidadesViewFactory.OpcaoMenu>>>() {

            // These flags live on the task instance. doInBackground writes them and onPostExecute
            // reads them, and AsyncTask runs onPostExecute after doInBackground. They start false,
            // and if a failure happens partway through, any flag already set stays true.
            private boolean hasAgendamento = false;
            private boolean hasSemAcordo = false;
            private boolean hasNegociacao = false;

            @Override
            protected Retorno<List<MenuFuncionalidadesViewFactory.OpcaoMenu>> doInBackground(Void... voids) {
                try {
                    List<MenuFuncionalidadesViewFactory.OpcaoMenu> mobilePermissoes = new ArrayList<>();

                    for (MobilePermissao mobilePermissao :
                           UtilCollection.safeForEach(AppDB.get(getApplicationContext()).mobilePermissaoDao().obterTodosOrdenadoPorSequencia())) {
                        // Codes are matched exactly. Every permission, including these three, also
                        // becomes a left-menu row.
                        if ("AGENDAMENTO_LISTAGEM".equals(mobilePermissao.getActivity())) {
                            hasAgendamento = true;
                        }
                        if ("SEM_ACORDO_LISTAGEM".equals(mobilePermissao.getActivity())) {
                            hasSemAcordo = true;
                        }
                        if ("NEGOCIACAO".equals(mobilePermissao.getActivity())) {
                            hasNegociacao = true;
                        }
                        mobilePermissoes.add(getMenuItem(mobilePermissao));
                    }
                    return Retorno.success(mobilePermissoes);
                } catch (Exception ex) {
                    Log.e("ERRO", getString(R.string.erro_obter_lista_mobile_permissoes), ex);
                    return Retorno.error(getString(R.string.erro_obter_lista_mobile_permissoes));
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<MenuFuncionalidadesViewFactory.OpcaoMenu>> retornoDaTarefa) {
                if (retornoDaTarefa.isSuccess()) {
                    recyclerAdapter.update(retornoDaTarefa.getData());
                } else {
                    UtilActivity.makeShortToast(getBaseContext(), retornoDaTarefa.getMessage());
                }
                // Runs after either branch, so on failure the buttons follow whatever flags were
                // set before the error.
                registrarAcaoBotaoAgendamento(hasAgendamento);
                registrarAcaoBotaoNegociacao(hasNegociacao);
                registrarAcaoBotaoSemAcordo(hasSemAcordo);
            }
        }.execute();
    }

    /**
     * The icon is resolved by its drawable resource name at runtime; getIdentifier returns 0 when
     * no drawable has that name. The activity code is passed on as the row's intent action.
     */
    private MenuFuncionalidadesViewFactory.OpcaoMenu getMenuItem(MobilePermissao mobilePermissao) {
        return new MenuFuncionalidadesViewFactory.OpcaoMenu(mobilePermissao.getLabel(),
                getResources().getIdentifier(mobilePermissao.getIcone(), "drawable", getPackageName()),
                mobilePermissao.getActivity());
    }

    /**
     * The reminder shows only when a pending-update timestamp is stored and the hour difference
     * UtilData computes from it exceeds two. For example, 3 triggers the alert and 2 does not.
     */
    private void verificarAtualizacaoPacote() {
        String dataLocal = AppPreferences.get(getApplicationContext()).getString(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE);
        if (UtilString.isNotEmpty(dataLocal)) {
            long horas = UtilData.getDiferencaDeHoras(UtilData.toCalendar(dataLocal, EFormatoData.BRASILEIRO_DATA_HORA));
            if (horas > 2) {
                gerarAlertaAtualizacaoPacote();
            }
        }
    }

    private void gerarAlertaAtualizacaoPacote() {
        AppPreferences preferences = AppPreferences.get(getApplicationContext());
        // The timestamp is reset before the dialog is shown, so another resume within the next two
        // hours does not show it again, whatever the user answers.
        preferences.put(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE, Calendar.getInstance());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_atencao);
        builder.setMessage(UtilString.converteHtmlEmString(getString(R.string.msg_atualizacao_pacote)));
        // Not cancelable, so the user must choose yes, which opens settings, or no.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.label_sim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(HomeActivity.this, ConfiguracoesActivity.class));
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.label_nao, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Loads unread messages in the background and opens one dialog per message, stacked on top of
     * each other. Each message is marked read only when its own OK is pressed. A failed query
     * shows a toast instead.
     */
    private void verificarNotificoes() {
        new DBTask<Void, List<MensagemNotificacao>>() {
            @Override
            protected Retorno<List<MensagemNotificacao>> doInBackground(Void... voids) {
                Retorno.Builder<List<MensagemNotificacao>> retorno = new Retorno.Builder<>();
                try {
                    retorno.success(AppDB.get(getApplicationContext()).mensagemNotificacaoDao().obterTodosNaoLidos());
                } catch (Exception ex) {
                    Log.e("ERRO", "Erro ao consultar mensagens notificação: ", ex);
                    retorno.error("Erro ao consultar mensagens notificação");
                }
                return retorno.build();
            }

            @Override
            protected void onPostExecute(Retorno<List<MensagemNotificacao>> retornoDaTarefa) {
                if (retornoDaTarefa.isSuccess()) {
                    if (UtilCollection.isNotEmpty(retornoDaTarefa.getData())) {
                        for (MensagemNotificacao mensagemNotificacao : retornoDaTarefa.getData()) {
                            gerarAlertaMensagemNotificacao(mensagemNotificacao);
                        }
                    }
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), retornoDaTarefa.getMessage());
                }
            }
        }.execute();
    }

    private void gerarAlertaMensagemNotificacao(final MensagemNotificacao mensagemNotificacao) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_atencao);
        builder.setMessage(mensagemNotificacao.getMensagem());
        // Not cancelable, so pressing OK is the only way to close the dialog, and that press marks
        // the message read.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.botao_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The message is marked read before the dialog is dismissed. The update runs in
                // the background, so the dialog closes without waiting for the write.
                atualizarMensagemNotificacao(mensagemNotificacao);
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private void atualizarMensagemNotificacao(final MensagemNotificacao mensagemNotificacao) {
        new DBTask<Void, Void>() {
            @Override
            protected Retorno<Void> doInBackground(Void... voids) {
                Retorno.Builder<Void> retorno = new Retorno.Builder<>();
                try {
                    // The read time is set on the same object the dialog held and then saved
                    // through the DAO. A failure is only reported by a toast.
                    mensagemNotificacao.setDataLeitura(Calendar.getInstance());
                    AppDB.get(getApplicationContext()).mensagemNotificacaoDao().atualizar(mensagemNotificacao);
                    retorno.success();
                } catch (Exception ex) {
                    Log.e("ERRO", "Erro ao atualizar mensagens notificação: ", ex);
                    retorno.error("Erro ao atualizar mensagens notificação");
                }
                return retorno.build();
            }

            @Override
            protected void onPostExecute(Retorno<Void> retornoDaTarefa) {
                if (!retornoDaTarefa.isSuccess()) {
                    UtilActivity.makeShortToast(getApplicationContext(), retornoDaTarefa.getMessage());
                }
            }
        }.execute();
    }

    /**
     * The right drawer's fragment is created fresh each time the drawer opens and removed when it
     * closes, so its content is built anew on each opening.
     */
    private void adicionarMenuDireito() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            Fragment fragmentMenuDireito;
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Reacts only to the right drawer; open events from the left drawer are ignored.
                if (drawerView.getId() == menuDireito.getId()) {
                    fragmentMenuDireito = TabulacaoConsolidadoListagemFragment
                            .instantiate(HomeActivity.this, TabulacaoConsolidadoListagemFragment.class.getName());
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.layout_conteudo_direito, fragmentMenuDireito)
                            .commit();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // This runs when either drawer closes. The field is null until the right drawer
                // has opened once, so closing the left drawer before that does nothing.
                if (fragmentMenuDireito != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(fragmentMenuDireito)
                            .commit();
                }
            }
        });
    }

    private void configurarBotaoOpcoes() {
        Drawable botaoConfiguracao = ContextCompat.getDrawable(this, R.drawable.ic_settings_white_48dp);
        // Scales the icon to half its intrinsic size, truncated to whole pixels.
        // setCompoundDrawables uses these bounds as given, so a 144 px wide icon is drawn 72 px
        // wide.
        botaoConfiguracao.setBounds(0, 0, (int) (botaoConfiguracao.getIntrinsicWidth() * 0.5), (int) (botaoConfiguracao.getIntrinsicHeight() * 0.5));
        botaoOpcoes.setCompoundDrawables(botaoConfiguracao, null, null, null);
        botaoOpcoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the left drawer before leaving so it is closed when the user returns.
                mDrawerLayout.closeDrawer(menuEsquerdo);
                startActivity(new Intent(HomeActivity.this, ConfiguracoesActivity.class));
            }
        });
    }

    private void configurarBotaoSair() {
        Drawable botaoSair = ContextCompat.getDrawable(this, R.drawable.ic_exit_to_app_white_48dp);
        botaoSair.setBounds(0, 0, (int) (botaoSair.getIntrinsicWidth() * 0.5), (int) (botaoSair.getIntrinsicHeight() * 0.5));
        // "this." tells the Button field apart from the local Drawable of the same name.
        this.botaoSair.setCompoundDrawables(botaoSair, null, null, null);
        this.botaoSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoff();
            }
        });
    }

    /**
     * One listener serves both buttons. Only the positive button logs off and finishes; the
     * negative one just lets the dialog close.
     */
    private void logoff() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE)  {
                    ( (App)getApplication() ).fazerLogoff(false);
                    finish();
                }
            }
        };

        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_sair_sistema)
                .setPositiveButton(R.string.botao_sair, listener)
                .setNegativeButton(R.string.botao_cancelar, listener)
                .show();
    }
}
