package beltatia.com.br.salescall.servico;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;
import br.com.nx.mobile.library.ui.component.SimpleBottomSheetFragment;
import br.com.nx.mobile.library.util.UtilArquivo;
import br.com.nx.mobile.library.util.UtilPermissao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.util.Constantes;

/**
 * Routes image picking to adapters identified by request code. Results and permission answers go
 * back to the matching adapter. The host Activity or Fragment must forward onActivityResult and
 * onRequestPermissionsResult here.
 */
public class MediaDelegate {
	
	private AppCompatActivity activity;
	private Fragment fragment;
	private Context context;
	
	private final Map<Integer, Adapter> adapters = new HashMap<Integer, Adapter>();
	
	private MediaDelegate(AppCompatActivity activity, Set<Adapter> adapters) {
		this.context = activity;
		this.activity = activity;
		setAdapters(adapters);
	}
	
	private MediaDelegate(AppCompatActivity activity, Fragment fragment, Set<Adapter> adapters) {
		this(activity, adapters);
		this.fragment = fragment;
	}
	
	private void setAdapters(Set<Adapter> adaptar) {
		this.adapters.clear();
		for (Adapter adapter : adaptar) {
			// Keyed by request code, so two adapters sharing a code leave only the last one
			// iterated.
			adapters.put(adapter.getRequestCode(), adapter);
		}
	}
	
	/**
	 * @return as opções dos adaptadores 
	 */
	private List<SimpleBottomSheetOption> getOptions() {
		List<SimpleBottomSheetOption> options = new ArrayList<>();
		// Follows HashMap order, so options are not shown in the order they were added.
		for (Adapter adapter : adapters.values()) {
			options.add(adapter.getOption());
		}
		return options;
	}
	
	/**
	 * @param requestCode
	 * @return Adapter respectivo ao requestCode
	 * @throws MediaException Caso não encontre o requestCode
	 */
	private Adapter getByRequestCode(int requestCode) throws MediaException {
		if (adapters.containsKey(requestCode)) {
			return adapters.get(requestCode);
		}
		throw new MediaException(String.format("REQUEST CODE: %d NÃO ENCONTRADO!", requestCode));
	}
	
	/**
	 * Método responsavel por iniciar uma intent e retornar o resultado dela
	 * @param requestCode
	 * @see MediaDelegate#onActivityResult(int, int, Intent)
	 */
	private void startForResult(int requestCode) {
		try {
			Adapter adapter = getByRequestCode(requestCode);
			// When permissions are missing, nothing launches here. onRequestPermissionsResult
			// calls startForResult again with the same code.
			if (verificarPermissao(adapter)) {
				Intent intent = adapter.createIntent(context);
				// The result is delivered to whichever object launched the intent. A set fragment
				// must therefore forward its onActivityResult.
				if (null == fragment) {
					activity.startActivityForResult(intent, requestCode);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			}
		} catch (MediaException e) {
			Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
			// Errors never leave this method; the user only sees a short toast.
			Toast.makeText(context, getString(R.string.erro_inicializar_funcionalidade), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Método responsavel por iniciar a escolha de imagem: inicia direto o único adaptador
	 * ou abre a Bottom Sheet quando houver mais de um
	 * @see MediaDelegate#onActivityResult(int, int, Intent)
	 */
	public void imagepicker() {
		if (adapters.isEmpty()) {
			return;
		} else if (1 == adapters.size()) {
			// With a single adapter the sheet is skipped and that adapter starts directly.
			Integer requestCode = adapters.entrySet().iterator().next().getKey();
			startForResult(requestCode);
		} else {
			abrirBottomSheetOptions();
		}
	}
	
	/**
	 * Método responsavel por abrir a Bottom Sheet para escolha de imagem
	 */
	private void abrirBottomSheetOptions() {
		SimpleBottomSheetFragment.Builder builder = new SimpleBottomSheetFragment.Builder();
		builder.setOptions(getOptions());
		builder.addOnOptionChoose(new SimpleBottomSheetFragment.Builder.OnDialogItemClick() {
			@Override
			public void onItemClick(DialogFragment dialog, SimpleBottomSheetOption option) {
				// The option id is the adapter's request code, as set in each getOption.
				startForResult(option.getId());
				dialog.dismiss();
			}
		});
		builder.show(activity.getSupportFragmentManager());
	}
	
	/**
	 * Método responsavel por receber o retorno da intent de imagem
	 * @param requestCode Identificação da intent
	 * @param resultCode Código de retorno 
	 * @param data Intent retorno
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) throws MediaException {
		// Throws MediaException for any code not registered here, including every code after
		// clear().
		Adapter adapter = getByRequestCode(requestCode);
		adapter.onActivityResult(resultCode, data);
	}
	
	/**
	 * Método responsavel por receber o retorno da permissão
	 * @param requestCode Identificação da permissão
	 * @param permissions Todas as permissões solicitadas
	 * @param grantResults Resultado de todas as permissões solicitadas
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			// Only restarts when every permission was granted. startForResult checks permissions
			// again before anything launches.
			if (permissions.length == grantResults.length && todasConcedidas(grantResults)) {
				Adapter adapter = getByRequestCode(requestCode);
				startForResult(adapter.getRequestCode());
			}
		} catch (MediaException e) {
			Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
		}
	}
	
	/**
	 * Método responsavel por remover as referências 
	 */
	public void clear() {
		// After this, imagepicker does nothing and any forwarded result throws.
		activity = null;
		fragment = null;
		adapters.clear();
	}
	
	/*
	 * ================= AUXILIARES =================
	 */
	
	/**
	 * @param adapter Adaptador para verificar permissão
	 * @return <code>True</code> Caso a intent do adaptador possa ser iniciada
	 */
	private boolean verificarPermissao(final Adapter adapter) {
		return null == fragment 
				? UtilPermissao.validarPermissoes(activity, adapter.getRequestCode(), adapter.getRequiredPermission()) 
				: UtilPermissao.validarPermissoes(fragment, adapter.getRequestCode(), adapter.getRequiredPermission());
	}

	private boolean todasConcedidas(int[] grantResults) {
		if (grantResults.length == 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
	
	private final String getString(@StringRes int resId) {
		return context.getString(resId);
	}
	
	private final String getString(@StringRes int resId, Object... objects) {
		return context.getString(resId, objects);
	} 
	
	/*
	 * ================= INTERFACES =================
	 */
	
	public interface Adapter {
		/**
		 * @return Opção do Adaptador
		 */
		SimpleBottomSheetOption getOption();
		/**
		 * @return Permissões necessarias para iniciar o Adaptador <strong>Acessar a documentação da class <b>{@code EPermissaoMobile}</b> para obter mais informações</strong>
		 * @see EPermissaoMobile
		 */
		String[] getRequiredPermission();
		/**
		 * @return Identificação da Intent
		 */
		int getRequestCode();
		/**
		 * @param context Contexto para criação da intent
		 * @return Intent inicializadora
		 * @throws MediaException Caso algum implementador envie uma exeption, funcionalidade da classe é desativada.
		 */
		Intent createIntent(Context context) throws MediaException;
		/**
		 * @param resultCode Resultado da Activity
		 * @param data Dados da Activity
		 */
		void onActivityResult(int resultCode, Intent data) throws MediaException;
	}
	
	
	/*
	 * ================= BUILDER =================
	 */
	
	public static class Builder {
		
		private final AppCompatActivity activity;
		private final Fragment fragment;
		/**
		 * Adapters don't override equals, so calling an adicionar method twice adds two instances
		 * with the same code. Only one survives in MediaDelegate.
		 */
		private final Set<MediaDelegate.Adapter> adapters = new HashSet<MediaDelegate.Adapter>();
		
		public Builder(Activity activity, Fragment fragment) {
			// Throws ClassCastException unless the activity is an AppCompatActivity.
			this.activity = (AppCompatActivity) activity;
			this.fragment = fragment;
		}
		
		public Builder(AppCompatActivity activity) {
			this.activity = activity;
			this.fragment = null;
		}
		
		/**
		 * Metodo responsavel por adicionar a Galeria ao Adaptador
		 */
		public MediaDelegate.Builder adicionarGaleria(GaleriaAdapter.GaleriaCallback callback) {
			this.adapters.add(new GaleriaAdapter(callback));
			return this;
		}
		
		/**
		 * Metodo responsavel por adicionar a Camera ao Adaptador
		 */
		public MediaDelegate.Builder adicionarCamera(CameraAdapter.CameraCallback callback) {
			// On devices without a camera the option is omitted entirely instead of failing later.
			if (UtilArquivo.isDeviceSupportCamera(activity)) {
				this.adapters.add(new CameraAdapter(callback));
			}
			return this;
		}
		
		/**
		 * Metodo responsavel por adicionar a Assinatura ao Adaptador
		 */
		public MediaDelegate.Builder adicionarAssinatura(AssinaturaAdapter.AssinaturaCallback callback) {
			this.adapters.add(new AssinaturaAdapter(callback));
			return this;
		}
		
		/**
		 * Metodo responsavel por criar instancia da class {@code MediaDelegate}
		 * 
		 * @return Instancia de MediaDelegate
		 */
		public MediaDelegate create() {
			return new MediaDelegate(activity, fragment, adapters);
		}
		
	}
}
