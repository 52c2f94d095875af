/*
 * Lists team users filtered from a side drawer and lets the user reset a listed user's password
 * after a confirmation. onCreate finds the views, adds the drawer listener, then registers view
 * model observers that fill the filter dialogs and the result list. Choosing a team asks the view
 * model for that team's users, which enables the seller filter. The confirm button copies both
 * selections into one reused filter object and starts the listing query. Password reset status
 * drives a progress overlay and toasts.
 */
package beltatia.com.br.salescall.activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.ui.component.SelectDialog;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.GestorUsuarioListagemViewholderFactory;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;
import beltatia.com.br.salescall.modelo.dto.FiltroGestorUsuarioListagemDTO;

public class GestorUsuarioListagemActivity extends AppCompatActivity implements GestorUsuarioListagemViewholderFactory.OnClickListener {

	private GestorUsuarioListagemViewModel viewModel;

	/**
	 * Created once and changed in place by consultar, so every search hands the view model this
	 * same instance.
	 */
	private FiltroGestorUsuarioListagemDTO filtroDTO = new FiltroGestorUsuarioListagemDTO();

	private DrawerLayout mDrawerLayout;
	private NavigationView menuEsquerdo;
	private ProgressDialog progressDialog;

	private SelectDialog<EquipeVenda> filtroEquipe;
	private SelectDialog<Usuario> filtroVendedor;

	private RecyclerView usuariosRV;
	private TextView listaVaziaTV;

	private SimpleRecyclerAdapter<EquipeUsuarioDTO> usuariosAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gestor_usuario_listagem);

		// Must run before iniciarViewModel, because its observers use filtroEquipe, filtroVendedor
		// and usuariosAdapter, which are assigned here.
		inflarComponentes();

		configurarMenuLateral();

		iniciarViewModel();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The drawer opens on every start, so filters are shown first. The empty-list label is
		// then set from the adapter's current row count.
		mDrawerLayout.openDrawer(menuEsquerdo);
		validarExibirListaVazia();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_gestor_usuario_listagem, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.menu_gestor_usuario_listagem_persquisar:
				mDrawerLayout.openDrawer(menuEsquerdo);
				break;
		}

		// Both handled items still fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back, and also the toolbar home button that routes here, closes an open drawer first;
		// only when the drawer is closed does the activity finish.
		if (mDrawerLayout.isDrawerOpen(menuEsquerdo)) {
			mDrawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}

	private void inflarComponentes() {
		Toolbar toolbar = findViewById(R.id.gestor_usuario_listagem_toolbar);
		setSupportActionBar(toolbar);
		// Non-null here because the toolbar was set as the action bar on the line above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mDrawerLayout = findViewById(R.id.gestor_usuario_listagem_drawer_layout);
		menuEsquerdo = findViewById(R.id.gestor_usuario_listagem_menu_esquerdo);

		filtroEquipe = findViewById(R.id.dialog_gestor_atribuicao_equipe_sd);
		filtroVendedor = findViewById(R.id.dialog_gestor_atribuicao_vendedor_sd);
		usuariosRV = findViewById(R.id.gestor_usuario_listagem_lista_rv);
		listaVaziaTV = findViewById(R.id.gestor_usuario_listagem_lista_vazia_tv);

		filtroEquipe.setAdapter(new ListSeachAdapter<EquipeVenda>(this, new ArrayList<EquipeVenda>()) {
			@Override public String getItemLabel(EquipeVenda equipeVenda) {
				return equipeVenda.getDescricao();
			}
		});

		// A non-null team starts the users-by-team query. A null team clears and disables the
		// seller filter and shows the "select a team" hint. Only the getUsuariosEquipe observer
		// enables the seller filter again.
		filtroEquipe.setOnItemSelectedListener(new SelectDialog.OnItemSelectedListener<EquipeVenda>() {
			@Override public void onItemSelected(EquipeVenda equipeVenda) {

				if (equipeVenda != null) {
					viewModel.buscarUsuariosEquipe(equipeVenda);
				} else {
					filtroVendedor.setHint(R.string.label_selecione_uma_equipe);
					filtroVendedor.clear();
					filtroVendedor.setEnabled(false);
				}

			}
		});

		filtroVendedor.setAdapter(new ListSeachAdapter<Usuario>(this, new ArrayList<Usuario>()) {
			@Override public String getItemLabel(Usuario usuario) {
				return usuario.getNome();
			}
		});
		// Stays disabled until a team's users arrive, so a seller cannot be picked without a team.
		filtroVendedor.setEnabled(false);

		findViewById(R.id.dialog_gestor_atribuicao_confirmar_bt).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				consultar();
			}
		});


		// The factory receives this activity as its click listener, so a tapped row arrives at
		// onClick(EquipeUsuarioDTO).
		usuariosAdapter = new SimpleRecyclerAdapter<>(new GestorUsuarioListagemViewholderFactory(this));
		usuariosRV.setAdapter(usuariosAdapter);
		usuariosRV.setLayoutManager(new LinearLayoutManager(this));
	}

	private void configurarMenuLateral() {
		mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);

				// Hides the soft keyboard every time the drawer finishes closing, including the
				// close done by consultar.
				UtilActivity.ocultarTeclado(GestorUsuarioListagemActivity.this);
			}
		});
	}

	private void iniciarViewModel() {
		// Scoped to this activity, so the same view model and its query state survive
		// configuration changes.
		viewModel = ViewModelProviders.of(this).get(GestorUsuarioListagemViewModel.class);

		viewModel.getEquipes().observe(this, new Observer<Retorno<List<EquipeVenda>>>() {
			@Override public void onChanged(@Nullable Retorno<List<EquipeVenda>> listRetorno) {
				// On success the team list is cleared before addAll, so each emission replaces the
				// list rather than appending to it. On error the team filter is disabled and the
				// message is shown.
				if (listRetorno.isSuccess()) {
					filtroEquipe.clear();
					filtroEquipe.getAdapter().addAll(listRetorno.getData());
				}
				if (listRetorno.isError()) {
					filtroEquipe.setEnabled(false);
					UtilActivity.makeShortToast(GestorUsuarioListagemActivity.this.getApplicationContext(), listRetorno.getMessage());
				}
			}
		});

		viewModel.getUsuariosEquipe().observe(this, new Observer<Retorno<List<Usuario>>>() {
			@Override public void onChanged(@Nullable Retorno<List<Usuario>> listRetorno) {
				if (listRetorno.isSuccess()) {
					// Empty or null data disables the seller filter with the "no seller" hint;
					// otherwise it is enabled with the "select" hint. In both cases the list is
					// replaced.
					if (UtilCollection.isEmpty(listRetorno.getData())) {
						filtroVendedor.setHint(R.string.label_nenhum_vendedor);
						filtroVendedor.setEnabled(false);
					} else {
						filtroVendedor.setEnabled(true);
						filtroVendedor.setHint(R.string.label_selecione);
					}

					filtroVendedor.clear();
					filtroVendedor.getAdapter().addAll(listRetorno.getData());
				}
				if (listRetorno.isError()) {
					filtroVendedor.setEnabled(false);
					UtilActivity.makeShortToast(GestorUsuarioListagemActivity.this.getApplicationContext(), listRetorno.getMessage());
				}
			}
		});

		// A successful listing replaces all rows, then updates the empty label. An error disables
		// the seller filter and shows the message.
		viewModel.getUsuariosListagem().observe(this, new Observer<Retorno<List<EquipeUsuarioDTO>>>() {
			@Override public void onChanged(@Nullable Retorno<List<EquipeUsuarioDTO>> retorno) {
				if (retorno.isSuccess()) {
					usuariosAdapter.clear();
					usuariosAdapter.addAll(retorno.getData());
					validarExibirListaVazia();
				}
				if (retorno.isError()) {
					filtroVendedor.setEnabled(false);
					UtilActivity.makeShortToast(GestorUsuarioListagemActivity.this.getApplicationContext(), retorno.getMessage());
				}
			}
		});

		// LOADING shows the overlay; ERROR and SUCCESS hide it and show a toast. ERROR shows the
		// server or fallback message, SUCCESS a fixed confirmation.
		viewModel.getRedefinirSenha().observe(this, new Observer<Retorno>() {
			@Override public void onChanged(@Nullable Retorno retorno) {
				//noinspection ConstantConditions
				switch (retorno.getStatus()) {
					case LOADING:
						mostrarProgerssDialog();
						break;
					case ERROR:
						esconderProgressDialog();
						UtilActivity.makeShortToast(GestorUsuarioListagemActivity.this.getApplicationContext(), retorno.getMessage());
						break;
					case SUCCESS:
						esconderProgressDialog();
						UtilActivity.makeShortToast(GestorUsuarioListagemActivity.this.getApplicationContext(), R.string.msg_senha_redefinida_sucesso);
						break;
				}
			}
		});
	}

	/**
	 * Reads the current selections of both dialogs into the shared filter, starts the listing
	 * query, then closes the drawer, which also hides the keyboard.
	 */
	private void consultar() {
		filtroDTO.setEquipeVenda(filtroEquipe.getValue());
		filtroDTO.setUsuario(filtroVendedor.getValue());

		viewModel.buscarUsuariosListagem(filtroDTO);

		mDrawerLayout.closeDrawers();
	}

	private void validarExibirListaVazia() {
		// For example, 0 rows makes the label visible and 3 rows hide it.
		if (usuariosAdapter.getItemCount() > 0) {
			listaVaziaTV.setVisibility(View.GONE);
		} else {
			listaVaziaTV.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(final EquipeUsuarioDTO dto) {
		// Connectivity is checked at tap time. When offline, a notice that cannot be cancelled is
		// shown; when online, a confirmation is shown before any request.
		if (UtilActivity.isOnline(getApplicationContext())) {
			exibirAlertaRedefinirSenha(dto.getUsuario());
		} else {
			exibirAlertaSemConexao();
		}
	}

	private void exibirAlertaSemConexao() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.label_atencao);
		builder.setMessage(R.string.msg_internet_necessaria_executar_acao);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.botao_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.show();
	}

	private void exibirAlertaRedefinirSenha(final Usuario usuario) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.label_atencao);
		// The user's name is formatted into the string resource, and the result is converted from
		// HTML for display.
		builder.setMessage(UtilString.converteHtmlEmString(getString(R.string.msg_dialog_gestor_redefinir_senha_usuario,
				usuario.getNome())));
		builder.setPositiveButton(R.string.label_redefinir, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only starts the request; progress and the result reach the screen through the
				// getRedefinirSenha observer.
				viewModel.redefinirSenha(usuario);
			}
		});
		builder.setNegativeButton(R.string.botao_cancelar, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int i) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	protected void mostrarProgerssDialog() {
		// The overlay is created on the first show and reused for later shows.
		if (progressDialog == null) {
			progressDialog = UtilActivity.mostrarOverlay(this);
		} else {
			UtilActivity.mostrarOverlay(progressDialog);
		}
	}

	protected void esconderProgressDialog() {
		UtilActivity.esconderOverlay(progressDialog);
	}

}
