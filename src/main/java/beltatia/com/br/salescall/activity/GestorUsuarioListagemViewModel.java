/*
 * Holds the queries behind the user listing screen and the password reset request. The team
 * request and the filter request each pass through Transformations.switchMap into repository
 * queries, so each new request replaces the source being watched. The listing getters wrap those
 * results as Retorno success values in a new MediatorLiveData on each call. The team list comes
 * straight from the repository. A password reset publishes loading and then a success or error
 * Retorno on redefinirSenhaWeb.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.repository.EquipeUsuarioRepository;
import beltatia.com.br.salescall.dao.repository.EquipeVendaRepository;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;
import beltatia.com.br.salescall.modelo.dto.FiltroGestorUsuarioListagemDTO;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioGestorRedefinirSenhaUsuario;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorRedefinirSenhaUsuario;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class GestorUsuarioListagemViewModel extends AndroidViewModel {

	/**
	 * Each request LiveData pairs with the result LiveData that inicializarConsulta derives from
	 * it.
	 */
	private final MutableLiveData<EquipeVenda> consultaUsuariosEquipe = new MutableLiveData<>();
	private LiveData<List<Usuario>> retornoConsultaUsuariosEquipe;

	private final MutableLiveData<FiltroGestorUsuarioListagemDTO> consultaUsuariosListagem = new MutableLiveData<>();
	private LiveData<List<EquipeUsuarioDTO>> retornoConsultaUsuariosListagem;

	private final MutableLiveData<Retorno> redefinirSenhaWeb = new MutableLiveData<>();

	private final EquipeVendaRepository equipeVendaRepository;
	private final EquipeUsuarioRepository equipeUsuarioRepository;

	private MobileEnvioServico redefinirSenhaEnvioServico;

	public GestorUsuarioListagemViewModel(@NonNull Application application) {
		super(application);

		equipeVendaRepository = new EquipeVendaRepository(application);
		equipeUsuarioRepository = new EquipeUsuarioRepository(application);

		// Must run in the constructor, because the getters add the derived result LiveData as
		// mediator sources, and those fields are null until it runs.
		inicializarConsulta();
	}

	private void inicializarConsulta() {
		// Each new team set on consultaUsuariosEquipe switches to a fresh repository query, and
		// emissions from the previous query no longer reach observers.
		retornoConsultaUsuariosEquipe = Transformations.switchMap(consultaUsuariosEquipe, new Function<EquipeVenda, LiveData<List<Usuario>>>() {
			@Override public LiveData<List<Usuario>> apply(EquipeVenda equipeVenda) {
				return equipeUsuarioRepository.obterUsuariosPorEquipeVenda(equipeVenda);
			}
		});

		retornoConsultaUsuariosListagem = Transformations.switchMap(consultaUsuariosListagem, new Function<FiltroGestorUsuarioListagemDTO, LiveData<List<EquipeUsuarioDTO>>>() {
			@Override public LiveData<List<EquipeUsuarioDTO>> apply(FiltroGestorUsuarioListagemDTO filtroDTO) {
				return equipeUsuarioRepository.obterEquipesFiltroEquipeEUsuario(filtroDTO);
			}
		});
	}

	/**
	 * Returns the repository's LiveData as is; the activity subscribes to it once, in
	 * iniciarViewModel.
	 */
	public LiveData<Retorno<List<EquipeVenda>>> getEquipes() {
		return equipeVendaRepository.obterEquipesAtivas();
	}

	public LiveData<Retorno<List<Usuario>>> getUsuariosEquipe() {
		// Each call builds a new mediator. It starts as loading, and each list emitted by the
		// current team query becomes a success value. This path never produces an error.
		final MediatorLiveData<Retorno<List<Usuario>>> usuariosEquipe = new MediatorLiveData<>();
		usuariosEquipe.setValue(Retorno.<List<Usuario>>loading());

		usuariosEquipe.addSource(retornoConsultaUsuariosEquipe, new Observer<List<Usuario>>() {
			@Override
			public void onChanged(@Nullable List<Usuario> usuarios) {
				usuariosEquipe.setValue(Retorno.success(usuarios));
			}
		});

		return usuariosEquipe;
	}

	public void buscarUsuariosEquipe(EquipeVenda equipeVenda) {
		// setValue must be called on the main thread; the switchMap above reacts to the new value.
		consultaUsuariosEquipe.setValue(equipeVenda);
	}

	public LiveData<Retorno<List<EquipeUsuarioDTO>>> getUsuariosListagem() {
		// Uses the same loading-then-success wrapping as getUsuariosEquipe, applied to the
		// filtered listing query.
		final MediatorLiveData<Retorno<List<EquipeUsuarioDTO>>> usuariosEquipe = new MediatorLiveData<>();
		usuariosEquipe.setValue(Retorno.<List<EquipeUsuarioDTO>>loading());

		usuariosEquipe.addSource(retornoConsultaUsuariosListagem, new Observer<List<EquipeUsuarioDTO>>() {
			@Override
			public void onChanged(@Nullable List<EquipeUsuarioDTO> equipeUsuarios) {
				usuariosEquipe.setValue(Retorno.success(equipeUsuarios));
			}
		});

		return usuariosEquipe;
	}

	public void buscarUsuariosListagem(FiltroGestorUsuarioListagemDTO filtroDTO) {
		// Setting the filter, even the same instance again, makes switchMap start a new repository
		// query.
		consultaUsuariosListagem.setValue(filtroDTO);
	}

	public LiveData<Retorno> getRedefinirSenha() {
		return redefinirSenhaWeb;
	}

	public void redefinirSenha(final Usuario usuario) {
		// Loading is published before the request is built, so the screen shows its overlay first.
		redefinirSenhaWeb.setValue(Retorno.loading());

		// The request carries only the user's id. The service is kept in a field, and each call
		// replaces it.
		redefinirSenhaEnvioServico = new MobileEnvioServico<MobileRetornoGestorRedefinirSenhaUsuario>(getApplication()) {
			@Override
			protected MobileEnvio criarEnvio(Context contexto) {
				return new MobileEnvioGestorRedefinirSenhaUsuario(contexto, usuario.getId());
			}

			@Override
			protected void processarRetorno(MobileRetornoGestorRedefinirSenhaUsuario retornoServidor) {
				// A server success publishes success. Otherwise the server's message is used when
				// present, and if there is none a fixed error string is used instead.
				if (retornoServidor.isSucesso()) {
					redefinirSenhaWeb.setValue(Retorno.<Object>success());
				} else if (retornoServidor.hasMenssagem()) {
					redefinirSenhaWeb.setValue(Retorno.error(retornoServidor.getMensagem()));
				} else {
					redefinirSenhaWeb.setValue(Retorno.error(getApplication().getString(R.string.msg_erro_redefinir_senha_usuario)));
				}
			}
		};

		// Starts the send; the outcome reaches observers only through processarRetorno.
		redefinirSenhaEnvioServico.executar();
	}

}
