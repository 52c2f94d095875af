/*
 * Drives a screen for creating, editing or viewing a negotiation and its treatment, picking its
 * behaviour from an action code in the launch extras. onCreate wires the toolbar, tab pager and
 * locked side drawer, then builds a NegociacaoCadastroDelegate that reports back through onLoad
 * and onSave. onLoad swaps the pager adapter between loading, error and form pages. For a manager,
 * it first looks up the assigned user on a background DBTask before the form is shown. Form
 * fragments call back through the listener methods to fetch blocks and values by UUID and to open
 * option fragments inside the drawer. The launch extras must carry BUNDLE_ACAO, because the menu,
 * back-press and assignment checks all read it from the intent.
 */
package beltatia.com.br.salescall.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.ui.adapter.ViewPagerFragmentAdapter;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.Objects;
import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.CarregandoFragmentAdapter;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.MessageFragmentAdapter;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.NegociacaoCadastroFragmentAdapter;
import beltatia.com.br.salescall.activity.componente.GestorAtribuicaoNegociacaoDialogFragment;
import beltatia.com.br.salescall.activity.componente.SimpleDialog;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.repository.NegociacaoCadastroDelegate;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;
import beltatia.com.br.salescall.modelo.dto.GestorAtribuicaoNegociacaoDTO;
import beltatia.com.br.salescall.modelo.enums.ENivelGrupo;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import android.support.v4.app.FragmentManager;

/**
 * Acts as the single callback target for the delegate, the form fragment, the three selection
 * fragments and the assignment dialog, so all of them share the delegate and the drawer owned
 * here.
 */
public class NegociacaoCadastroActivity extends AppCompatActivity implements NegociacaoCadastroDelegate.NegociacaoListener, NegociacaoFormularioFragment.FormularioListener,
        NegociacaoSelecaoCampoItemFragment.InteractionListener, NegociacaoSelecaoEvidenciaFragment.InteractionListener,
        NegociacaoSelecaoOcorrenciaFragment.InteractionListener, GestorAtribuicaoNegociacaoDialogFragment.DialogListener {

    /**
     * Extras key for the action code; getAcao reads it each time, and the six codes below are
     * distinct values compared with UtilActivity.isIn.
     */
    public static final String BUNDLE_ACAO = "BUNDLE_ACAO";
    public static final int ACTION_NOVO = 1000;
    public static final int ACTION_EDITAR = 2000;
    public static final int ACTION_VISUALIZAR = 3000;
    /**
     * The two treatment codes behave differently: editing shows the save item, while viewing shows
     * the edit item, which relaunches the screen with ACTION_EDITAR_TRATAMENTO.
     */
    public static final int ACTION_EDITAR_TRATAMENTO = 4000;
    public static final int ACTION_VISUALIZAR_TRATAMENTO = 5000;
    /**
     * Counted as a new negotiation by isNovaNegociacao, so a manager gets the forced assignment
     * dialog exactly as with ACTION_NOVO.
     */
    public static final int ACTION_TRABALHAR_AGENDAMENTO = 9000;

    /**
     * Holds an Integer form id for ACTION_NOVO and ACTION_TRABALHAR_AGENDAMENTO, and a Long
     * negotiation id for the other actions.
     */
    public static final String BUNDLE_ID = "BUNDLE_ID";
    /**
     * Key under which onSaveInstanceState keeps a copy of the launch extras for rebuilding the
     * delegate.
     */
    public static final String BUNDLE_ARGUMENTS = "BUNDLE_ARGUMENTS";
    /**
     * Only the three-argument visualizarTratamento overload puts this extra.
     */
    public static final String BUNDLE_PODE_TRATAR = "BUNDLE_PODE_TRATAR";

    private DrawerLayout drawerLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private NavigationView optionMenu;
    private Toolbar toolbar;
    private TextView usuarioAtribuicaoTV;
    private TextView toqueAlterarAtribuicaoTV;

    /**
     * Non-null only between a LOADING save status and the next onSave call.
     */
    private ProgressDialog progressDialog;

    private NegociacaoCadastroDelegate cadastroDelegate;
    /**
     * Created on first use and then reused for every later display of the dialog.
     */
    private GestorAtribuicaoNegociacaoDialogFragment gestorAtribuicaoNegociacaoDialogFragment;
    /**
     * Current assignment chosen by the manager; it is replaced with a copy on each selection and
     * passed to the dialog as its starting state.
     */
    private GestorAtribuicaoNegociacaoDTO gestorAtribuicaoNegociacaoDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negociacao_cadastro);

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        optionMenu = findViewById(R.id.layout_lateral_direito);
        usuarioAtribuicaoTV = findViewById(R.id.negociacao_cadastro_usuario_atribuido_tv);
        toqueAlterarAtribuicaoTV = findViewById(R.id.negociacao_cadastro_toque_alterar_tv);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views and pager are wired before the delegate exists, so any onLoad callback finds
        // viewPager and tabLayout ready; the assignment click handlers come last because they
        // depend on the action and role.
        carregarMenuLateral();
        carregarFragmentAdapter();
        inicializar(savedInstanceState);
        configurarDadosAtribuicao();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the original extras so a recreated activity rebuilds the delegate with the same
        // action and id.
        outState.putBundle(BUNDLE_ARGUMENTS, getIntent().getExtras());
        super.onSaveInstanceState(outState);
    }

    private void inicializar(Bundle savedInstanceState) {

        // Skips creation if a delegate already exists, so the load is not started twice.
        if (cadastroDelegate == null) {

            if (savedInstanceState != null) {
                // After recreation the saved copy of the extras is used; on a first start the
                // intent extras are passed directly.
                cadastroDelegate = NegociacaoCadastroDelegate.inicializar(this, savedInstanceState.getBundle(BUNDLE_ARGUMENTS), this);
            } else {
                cadastroDelegate = NegociacaoCadastroDelegate.inicializar(this, getIntent().getExtras(), this);
            }

        }

    }

    private void carregarFragmentAdapter() {

        tabLayout.setupWithViewPager(viewPager);
        // Starting adapter built without a content adapter; onLoad replaces it as the load
        // progresses.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Clears focus on page change so a field on the previous tab stops editing.
                UtilActivity.clearFocus(NegociacaoCadastroActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Hides the keyboard only once the swipe has settled, not during dragging.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    UtilActivity.ocultarTeclado(NegociacaoCadastroActivity.this);
                }

            }

        });

    }

    private void carregarMenuLateral() {
        // The drawer cannot be swiped open; only abrirMenuOpcoes opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Whatever option fragment is in the drawer is removed on close, so the next
                // opening starts from the fragment passed to abrirMenuOpcoes.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_conteudo);
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });
    }

    private void configurarDadosAtribuicao() {

        // Only a manager in new or edit mode can tap to reassign; in other modes the assignment
        // label only displays the user.
        if (isGestor() && UtilActivity.isIn(getAcao(), ACTION_NOVO, ACTION_EDITAR)) {

            View.OnClickListener onClickListenerUsuarioAtribuido = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exibirDialogGestorAtribuicaoNegociacao(false);
                }
            };
            usuarioAtribuicaoTV.setOnClickListener(onClickListenerUsuarioAtribuido);
            toqueAlterarAtribuicaoTV.setOnClickListener(onClickListenerUsuarioAtribuido);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulario, menu);
        // Save is offered only for editable actions, and edit only when viewing a treatment; both
        // also require the delegate's permission to treat.
        menu.findItem(R.id.menu_formulario_salvar).setVisible(isMenuSalvarVisivel());
        menu.findItem(R.id.menu_formulario_editar).setVisible(isMenuTratarVisivel());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_formulario_salvar:
                UtilActivity.clearFocus(this);
                cadastroDelegate.salvarNegociacao();
                break;

            case R.id.menu_formulario_editar:
                // Opens a fresh instance in treatment-edit mode for the same local id and finishes
                // this view-only one, so back does not return to it.
                editarTratamento(this, cadastroDelegate.getNegociacao().getLocalId());
                finish();
                break;

            case android.R.id.home:
                // Home goes through onBackPressed, so the leave confirmation and the drawer
                // handling apply to the toolbar arrow too.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(Retorno<Negociacao> result) {

        // SUCCESS leads on to the manager check, ERROR shows a message page, and any other status
        // shows the loading page.
        switch (result.getStatus()) {

            case SUCCESS:
                validarExibirDialogGestorAtribuicaoNegociacao(result.getData());
                break;

            case ERROR:
                setErroFragmentAdapter(result.getMessage());
                break;

            default:
                CarregandoFragmentAdapter fragment = new CarregandoFragmentAdapter(getString(R.string.msg_carregando_formulario));
                viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragment));
                break;

        }

    }

    private void setNegociacaoFragmentAdapter(Negociacao negociacao) {

        // The title falls back to a fixed string when the form has no description; the subtitle
        // shows the id once one exists.
        toolbar.setTitle(getTitulo(negociacao));
        toolbar.setSubtitle(getSubtitulo(negociacao));

        NegociacaoCadastroFragmentAdapter fragmentAdapter = new NegociacaoCadastroFragmentAdapter(this, negociacao);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentAdapter));

    }

    private void setErroFragmentAdapter(String mensagem) {

        MessageFragmentAdapter fragment = new MessageFragmentAdapter(getString(R.string.erro_carregar_negociacao), mensagem);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragment));

    }

    @Override
    public void onSave(Retorno<Integer> result) {

        // The overlay is dismissed on every status, so a LOADING followed by SUCCESS or ERROR
        // leaves none open, and a repeated LOADING replaces the old one.
        UtilActivity.esconderOverlay(progressDialog);
        progressDialog = null;

        switch (result.getStatus()) {

            case SUCCESS:
                finish();
                break;

            case ERROR:
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                // The error result carries a pager position, which is scrolled to so the user
                // lands on the page that failed.
                UtilActivity.viewPagerScroll(viewPager, result.getData());
                break;

            case LOADING:
                progressDialog = UtilActivity.mostrarOverlay(this, getString(R.string.msg_aguarde_salvar));
                progressDialog.show();
                UtilActivity.ocultarTeclado(this);
                break;

        }

    }

    @Override
    public NegociacaoFormularioBloco obterBlocoPorUUID(UUID uuid) {
        // Looks the block up in the delegate's current negotiation form, so it reflects whatever
        // the delegate has loaded.
        return cadastroDelegate.getNegociacao().getNegociacaoFormulario().getBlocoByUUID(uuid);
    }

    @Override
    public IValorStrategy getValidacaoStrategy() {
        return cadastroDelegate.getValidacaoStrategy();
    }

    @Override
    public void abrirMenuOpcoes(Fragment fragment, boolean stack) {

        // The keyboard is hidden and focus cleared before the drawer covers the form.
        UtilActivity.ocultarTeclado(this);
        UtilActivity.clearFocus(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // When stacked, the fragment slides in and is pushed under the name STACK so onBackPressed
        // can pop it; otherwise it fades in and replaces the content with no back-stack entry.
        if (stack) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right).replace(R.id.layout_conteudo, fragment);
            fragmentTransaction.addToBackStack("STACK");
        } else {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.layout_conteudo, fragment);
        }

        fragmentTransaction.commit();

        // The drawer opens only after the content transaction has been committed.
        drawerLayout.openDrawer(optionMenu);

    }

    @Override
    public void fecharMenuOpcoes() {

        UtilActivity.ocultarTeclado(this);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_conteudo);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        drawerLayout.closeDrawer(optionMenu);

    }

    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(optionMenu)) {

            // Back inside the drawer first pops the STACK entries, returning to the unstacked
            // fragment; only when nothing was stacked (pop returns false) does it close the
            // drawer.
            if (!getSupportFragmentManager().popBackStackImmediate("STACK", FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                fecharMenuOpcoes();
            }

        } else if (ACTION_VISUALIZAR != getIntent().getExtras().getInt(BUNDLE_ACAO) &&
                ACTION_VISUALIZAR_TRATAMENTO != getIntent().getExtras().getInt(BUNDLE_ACAO)) {
            // In editable modes, leaving needs confirmation because unsaved input would be lost;
            // the two view modes finish directly.
            SimpleDialog.createDialog(
                    getSupportFragmentManager(),
                    getString(R.string.label_atencao),
                    getString(R.string.msg_negociacao_confirmar_sair),
                    new SimpleDialog.SimpleOnClickListener() {
                        @Override
                        public void onClickOK() {
                            finish();
                        }
                    });
        } else {
            finish();
        }

    }

    @Override
    public NegociacaoValorLista getValorListaPorUUID(UUID uuid) throws FormularioException {
        // All three typed getters share obterNegociavelValor, which infers the return type from
        // each caller's declared type.
        return obterNegociavelValor(uuid);
    }

    @Override
    public NegociacaoValorArquivoLista getValorArquivoPorUUID(UUID uuid) throws FormularioException {
        return obterNegociavelValor(uuid);
    }

    @Override
    public NegociacaoValorTratamento getNegociacaoValorTratamentoPorUUID(UUID uuid) throws FormularioException {
        return obterNegociavelValor(uuid);
    }

    private void validarExibirDialogGestorAtribuicaoNegociacao(final Negociacao negociacao) {

        // A non-manager sees the form at once; a manager waits for the assigned-user lookup.
        if (isGestor()) {
            buscarUsuarioAtribuidoNegociacao(negociacao);
        } else {
            setNegociacaoFragmentAdapter(negociacao);
        }

    }

    private void buscarUsuarioAtribuidoNegociacao(final Negociacao negociacao) {

        // The lookup runs in the background and delivers its result to onPostExecute on the main
        // thread.
        new DBTask<Void, EquipeUsuarioDTO>() {

            @Override
            protected Retorno<EquipeUsuarioDTO> doInBackground(Void... params) {

                try {

                    // Prefers the user already held by the delegate and falls back to the
                    // associated seller id stored in preferences.
                    Integer usuarioId = 0;
                    Usuario usuario = cadastroDelegate.getUsuarioAtribuido();

                    if (usuario != null) {
                        usuarioId = usuario.getId();
                    } else {
                        usuarioId = AppPreferences.get(getApplicationContext()).getInt(AppPreferencesKey.ID_USUARIO_VENDEDOR_ASSOCIADO);
                    }

                    EquipeUsuarioDTO equipeUsuarioDTO = AppDB.get(getApplicationContext()).equipeUsuarioDao()
                            .obterEquipeUsuarioPorUsuarioId(usuarioId);

                    // A missing team record is reported as an error result, the same way as an
                    // exception.
                    if (equipeUsuarioDTO != null) {
                        return Retorno.success(equipeUsuarioDTO);
                    } else {
                        return Retorno.error(getString(R.string.erro_obter_usuario_atribuido_negociacao));
                    }

                } catch (Exception e) {
                    Log.e("ERRO", getString(R.string.erro_obter_usuario_atribuido_negociacao), e);
                    return Retorno.error(getString(R.string.erro_obter_usuario_atribuido_negociacao));
                }

            }

            @Override
            protected void onPostExecute(Retorno<EquipeUsuarioDTO> result) {

                if (result.isSuccess()) {

                    // New negotiations keep the DTO and open the dialog with call true; edit and
                    // view modes apply the found user silently; the treatment modes do neither.
                    if (isNovaNegociacao()) {
                        gestorAtribuicaoNegociacaoDTO = new GestorAtribuicaoNegociacaoDTO(result.getData());
                        exibirDialogGestorAtribuicaoNegociacao(true);
                    } else if (UtilActivity.isIn(getAcao(), ACTION_EDITAR, ACTION_VISUALIZAR)) {
                        onSelecionarUsuarioAtribuicao(new GestorAtribuicaoNegociacaoDTO(result.getData()));
                    }

                    // The form is shown after a successful lookup whichever branch ran.
                    setNegociacaoFragmentAdapter(negociacao);

                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), result.getMessage());
                    // A failed lookup shows a toast and also replaces the form with the error
                    // page.
                    setErroFragmentAdapter(result.getMessage());
                }

            }

        }.execute();

    }

    private void exibirDialogGestorAtribuicaoNegociacao(boolean call) {

        if (gestorAtribuicaoNegociacaoDialogFragment == null) {
            gestorAtribuicaoNegociacaoDialogFragment = GestorAtribuicaoNegociacaoDialogFragment.create(this);
        }

        // Passes the current assignment as the dialog's starting state; when opened from a tap
        // before any selection, this may still be null.
        gestorAtribuicaoNegociacaoDialogFragment.exibir(getSupportFragmentManager(), call, gestorAtribuicaoNegociacaoDTO);

    }

    @Override
    public void onSelecionarUsuarioAtribuicao(GestorAtribuicaoNegociacaoDTO gestorAtribuicaoNegociacaoDTO) {

        // Stores a copy, so later changes to the dialog's object do not alter the assignment held
        // here.
        this.gestorAtribuicaoNegociacaoDTO = new GestorAtribuicaoNegociacaoDTO(gestorAtribuicaoNegociacaoDTO);

        usuarioAtribuicaoTV.setText(getString(R.string.label_gestor_negociacao_usuario_atribuido,
                this.gestorAtribuicaoNegociacaoDTO.getUsuario().getNome()));
        usuarioAtribuicaoTV.setVisibility(View.VISIBLE);

        // Hands the chosen user to the delegate, which is the only place this activity passes it
        // on for saving.
        this.cadastroDelegate.setUsuarioAtribuido(this.gestorAtribuicaoNegociacaoDTO.getUsuario());

        // The "tap to change" hint is shown only in the modes where a click listener is
        // installed.
        if (UtilActivity.isIn(getAcao(), ACTION_NOVO, ACTION_EDITAR)) {
            toqueAlterarAtribuicaoTV.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCancelarUsuarioAtribuicao() {
        // Cancelling the dialog acts like back, so in editable modes it asks before leaving the
        // screen.
        onBackPressed();
    }

    private String getTitulo(Negociacao negociacao) {

        if (negociacao != null && negociacao.getNegociacaoFormulario() != null &&
                !UtilString.isEmpty(negociacao.getNegociacaoFormulario().getDescricao())) {
            return negociacao.getNegociacaoFormulario().getDescricao();
        } else {
            return getString(R.string.title_activity_negociacao_cadastro);
        }

    }

    private String getSubtitulo(Negociacao negociacao) {

        // A new negotiation has no id yet and gets the "new" subtitle; otherwise the id is
        // formatted for display.
        if (negociacao != null && negociacao.getId() != null) {
            return getString(R.string.subtitle_activity_negociacao_cadastro,
                    UtilMask.formatarNumeroInteiroParaExibicao(negociacao.getId()));
        } else {
            return getString(R.string.subtitle_activity_negociacao_cadastro_novo);
        }

    }

    private boolean isMenuSalvarVisivel() {
        // Example: ACTION_VISUALIZAR gives false here whatever the delegate allows.
        return UtilActivity.isIn(getAcao(), ACTION_NOVO, ACTION_EDITAR, ACTION_EDITAR_TRATAMENTO, ACTION_TRABALHAR_AGENDAMENTO)
                && cadastroDelegate.isPodeTratar();
    }

    private boolean isMenuTratarVisivel() {
        return UtilActivity.isIn(getAcao(), ACTION_VISUALIZAR_TRATAMENTO)
                && cadastroDelegate.isPodeTratar();
    }

    private boolean isGestor() {
        return ENivelGrupo.isGestor(getApplicationContext());
    }

    private boolean isNovaNegociacao() {
        // Scheduling work starts a new negotiation from a form, so it counts as new.
        return UtilActivity.isIn(getAcao(), ACTION_NOVO, ACTION_TRABALHAR_AGENDAMENTO);
    }

    private int getAcao() {
        return getIntent().getExtras().getInt(BUNDLE_ACAO);
    }

    /**
     * Returns the first value from the delegate whose UUID equals the argument; Objects.equals
     * makes a null UUID match a value whose UUID is also null.
     */
    private <T extends INegociavelValor> T obterNegociavelValor(final UUID uuid) throws FormularioException {

        try {

            INegociavelValor negociavelValor = UtilCollection.first(cadastroDelegate.getValores(), new UtilCollection.Predicate<INegociavelValor>() {
                @Override
                public boolean test(INegociavelValor valor) {
                    return Objects.equals(valor.getUuid(), uuid);
                }
            });

            // A missing UUID raises NotFoundException rather than returning null.
            if (negociavelValor == null) {
                throw new FormularioException.NotFoundException(String.format("NegociavelValor não encontrado - UUID: %s", uuid));
            } else {
                return (T) negociavelValor;
            }

        } catch (ClassCastException e) {
            throw new FormularioException(String.format("Erro inesperado ao obter NegociavelValor - UUID: %s", uuid), e);
        }

    }

    /**
     * Each launcher puts the action code and id into the extras and starts the activity from the
     * given context.
     */
    public static void novo(Context context, Integer idNegociacaoFormulario) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_NOVO);
        intent.putExtra(BUNDLE_ID, idNegociacaoFormulario);
        context.startActivity(intent);
    }

    public static void editar(Context context, Long idNegociacao) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_EDITAR);
        intent.putExtra(BUNDLE_ID, idNegociacao);
        context.startActivity(intent);
    }

    public static void visualizar(Context context, Long idNegociacao) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_VISUALIZAR);
        intent.putExtra(BUNDLE_ID, idNegociacao);
        context.startActivity(intent);
    }

    public static void editarTratamento(Context context, Long idNegociacao) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_EDITAR_TRATAMENTO);
        intent.putExtra(BUNDLE_ID, idNegociacao);
        context.startActivity(intent);
    }

    public static void visualizarTratamento(Context context, Long idNegociacao) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_VISUALIZAR_TRATAMENTO);
        intent.putExtra(BUNDLE_ID, idNegociacao);
        context.startActivity(intent);
    }

    /**
     * The same as visualizarTratamento, plus the permission flag in the extras.
     */
    public static void visualizarTratamento(Context context, Long idNegociacao, boolean podeTratar) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_VISUALIZAR_TRATAMENTO);
        intent.putExtra(BUNDLE_ID, idNegociacao);
        intent.putExtra(BUNDLE_PODE_TRATAR, podeTratar);
        context.startActivity(intent);
    }

    /**
     * Unlike the other launchers, this one returns the intent without starting it, and adds the
     * scheduling id under its own key.
     */
    public static Intent trabalharAgendamento(
            Context context, Integer idNegociacaoFormulario, Long idAgendamento) {
        Intent intent = new Intent(context, NegociacaoCadastroActivity.class);
        intent.putExtra(BUNDLE_ACAO, ACTION_TRABALHAR_AGENDAMENTO);
        intent.putExtra(BUNDLE_ID, idNegociacaoFormulario);
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idAgendamento);
        return intent;
    }

}
