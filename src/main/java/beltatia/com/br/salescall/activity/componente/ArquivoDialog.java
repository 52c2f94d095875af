/*
 * A dialog for adding or editing one image attachment (ValorArquivo) inside a list obtained from
 * the hosting activity, which must implement DialogListener. The arguments carry the list UUID
 * and, when editing, the UUID of the value. onViewCreated loads the list, picks or creates the
 * value, builds the camera and gallery delegate and the file-type spinner, and draws the thumbnail
 * once layout is done. A picked image sets the value's file name and folder right away. salvar
 * validates the value, stores the type, adds the value to the list if it is absent and notifies
 * the list; cancelar restores the original file of an edited value.
 */
package beltatia.com.br.salescall.activity.componente;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.nx.mobile.library.exception.ArquivoException;
import br.com.nx.mobile.library.exception.ValidacaoException;
import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.GenericSpinnerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilArquivo;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.imagem.UtilArquivoExibicao;

import java.io.File;
import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.ValorArquivo;
import beltatia.com.br.salescall.modelo.enums.EArquivoExtensaoTipo;
import beltatia.com.br.salescall.servico.CameraAdapter;
import beltatia.com.br.salescall.servico.GaleriaAdapter;
import beltatia.com.br.salescall.servico.MediaDelegate;
import beltatia.com.br.salescall.util.Constantes;

public class ArquivoDialog extends DialogFragment implements View.OnClickListener, CameraAdapter.CameraCallback, GaleriaAdapter.GaleriaCallback {

	/**
	 * Argument key holding the UUID of the attachment list.
	 */
	private static final String BUNDLE_ID = "BUNDLE_ID";

	/**
	 * Argument key holding the UUID of the edited value. It is absent when a new value is being
	 * created.
	 */
	private static final String BUNDLE_UUID = "BUNDLE_UUID";

	private DialogListener mListener;

	private NegociacaoValorArquivoLista valorArquivoLista;
	private ValorArquivo valorArquivo;
	private File arquivoOriginal;

	private AppCompatImageView thumbnailArquivo;
	private Spinner spinnerTipoArquivo;
	private GenericSpinnerAdapter<NegociacaoFormularioCampoArquivoTipo> spinnerArquivoAdapter;
	private MediaDelegate imageDelegate;

	/**
	 * Without BUNDLE_UUID, inicializarValorArquivo creates a new ValorArquivo.
	 */
	public static ArquivoDialog newInstance(@NonNull UUID negociacaoArquivoListaUUID) {
		ArquivoDialog fragment = new ArquivoDialog();
		fragment.setArguments(UtilActivity.createBundle(BUNDLE_ID, negociacaoArquivoListaUUID.toString()));
		return fragment;
	}

	public static ArquivoDialog newInstance(@NonNull UUID negociacaoArquivoListaUUID, @NonNull UUID uuid) {
		ArquivoDialog fragment = new ArquivoDialog();
		Bundle args = new Bundle();
		args.putString(BUNDLE_ID, negociacaoArquivoListaUUID.toString());
		args.putString(BUNDLE_UUID, uuid.toString());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host has to implement DialogListener. If it does not, attaching fails with a
		// ClassCastException that names the activity.
		Activity activity = (Activity) context;
		try {
			mListener = (DialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " deve implemnetar DialogListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
		valorArquivoLista = null;
		valorArquivo = null;
		imageDelegate = null;
		UtilArquivoExibicao.finish();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When there is no dialog, the code finds the hosting FragmentActivity and finishes it. If
        // no such activity is found, it turns off dialog mode so the fragment behaves as a plain
        // fragment.
        if (getDialog() == null) {
            final Context context = getContext();

            // Walk up the context wrappers to find the hosting activity
            Context contextBase = context;
            // The loop stops at the first FragmentActivity or at the first context that is not a
            // wrapper.
            while (contextBase instanceof ContextWrapper && !(contextBase instanceof FragmentActivity)) {
                final ContextWrapper contextWrapper = (ContextWrapper) contextBase;
                contextBase = contextWrapper.getBaseContext();
            }

            if (contextBase instanceof FragmentActivity) {
                final FragmentActivity activity = (FragmentActivity) contextBase;
                activity.finish();
                return;
            } else {
                setShowsDialog(false);
            }
        }
        super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		setShowsDialog(false);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requestFeature must be called before the window gets its content. The dialog sets that
		// content from the view returned here, so this call comes first.
		final Window window = getDialog().getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.dialog_arquivo, container, false);

		thumbnailArquivo = (AppCompatImageView) view.findViewById(R.id.thumbnail_arquivo);
		spinnerTipoArquivo = (Spinner) view.findViewById(R.id.spinner_tipo_arquivo);

		view.findViewById(R.id.botao_salvar).setOnClickListener(this);
		view.findViewById(R.id.botao_cancelar).setOnClickListener(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		try {
			// Any failure in this block is logged and the dialog is dismissed. That includes a
			// missing or malformed UUID argument and a FormularioException from the listener.
			valorArquivoLista = mListener.getValorArquivoPorUUID(UUID.fromString(getArguments().getString(BUNDLE_ID)));
			inicializarValorArquivo();
			inicializarImageDelegate();
			configurarSpinnerTipoArquivo();
			// Loading waits until the thumbnail has been laid out. The listener then removes
			// itself, so carregarImagem runs only once.
			thumbnailArquivo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override public void onGlobalLayout() {
					carregarImagem();
					thumbnailArquivo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
		} catch (Exception e) {
			Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
			dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// A MediaException from the delegate is only printed, and the dialog stays open.
			imageDelegate.onActivityResult(requestCode, resultCode, data);
		} catch (MediaException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		imageDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.botao_cancelar:
				cancelar();
				break;
			case R.id.botao_salvar:
				salvar();
				break;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Under low memory the dialog closes without saving.
		dismiss();
	}

	@Override
	public void tratarImagemCamera(File imagem, Uri uri) {
		UtilArquivoExibicao.exibir(thumbnailArquivo, imagem);
		// The camera file's name and parent folder are stored right away. For an existing value
		// this changes the listed object before Salvar is pressed, and cancelar puts the old file
		// back.
		valorArquivo.getArquivo().setNomeArquivo(imagem.getName());
		valorArquivo.getArquivo().setCaminhoArquivo(imagem.getParent());
		// The file is re-read from the value. If it is missing on disk, the error icon replaces
		// the image shown from the camera.
		carregarImagemArquivo();
	}

	@Override
	public void tratarImagemGaleria(Uri uri) {
		try {
			// The target file is created before anything else. If creation fails, a toast and the
			// error icon appear and the value keeps its previous file.
			final File file = UtilArquivo.novoArquivoImagem(getContext());
			UtilArquivoExibicao.exibir(thumbnailArquivo, uri);
			// The thumbnail shows the picked uri at once, while the copy to disk runs in the
			// background.
			salvarImagemDisco(file, uri);
		} catch (ArquivoException e) {
			Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
			Toast.makeText(getContext(), R.string.erro_criar_arquivo, Toast.LENGTH_SHORT).show();
			carregarImagemErro();
		}
	}

	private void carregarImagem() {
		// The add-photo icon is shown until the value points at an existing file.
		if (UtilArquivo.isFileExists(valorArquivo.getArquivo().getFile())) {
			carregarImagemArquivo();
		} else {
			carregarImagemDefault();
		}
	}

	private void carregarImagemArquivo() {
		File file = valorArquivo.getArquivo().getFile();
		if (UtilArquivo.isFileExists(file)) {
			UtilArquivoExibicao.exibir(thumbnailArquivo, file);
		} else {
			carregarImagemErro();
		}
	}

	private void carregarImagemDefault() {
		carregarImagemView(R.drawable.ic_add_a_photo_white_24dp);
	}

	private void carregarImagemErro() {
		carregarImagemView(R.drawable.ic_cancel_white_48dp);
	}

	private void carregarImagemView(@DrawableRes int resId) {
		final Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
		DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.cinza_claro_1));
		thumbnailArquivo.setImageDrawable(drawable);
		thumbnailArquivo.setVisibility(View.VISIBLE);
	}

	private void inicializarImageDelegate() {
		final MediaDelegate.Builder mediaBuilder = new MediaDelegate.Builder(getActivity(), this);
		// Both camera and gallery are registered with this fragment as callback, so results arrive
		// in tratarImagemCamera or tratarImagemGaleria.
		mediaBuilder.adicionarCamera(this);
		mediaBuilder.adicionarGaleria(this);
		imageDelegate = mediaBuilder.create();

		thumbnailArquivo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imageDelegate.imagepicker();
			}
		});
	}

	private void configurarSpinnerTipoArquivo() {
		spinnerArquivoAdapter = new GenericSpinnerAdapter<NegociacaoFormularioCampoArquivoTipo>(getContext(), valorArquivoLista.getCampo().getNegociacaoFormularioCampoArquivosTipos()) {
			@Override
			public String getItemLabel(@NonNull NegociacaoFormularioCampoArquivoTipo item) {
				return item.getDescricao();
			}

			@Override
			public boolean shouldHideItem(@NonNull NegociacaoFormularioCampoArquivoTipo item) {
				// Only types whose extension type is IMAGEM are shown, and every other type is
				// hidden.
				return EArquivoExtensaoTipo.IMAGEM != item.getArquivoExtensaoTipo();
			}
		};
		spinnerTipoArquivo.setAdapter(spinnerArquivoAdapter);
		// The spinner is preselected with the value's current type.
		spinnerTipoArquivo.setSelection(spinnerArquivoAdapter.getPosition(valorArquivo.getArquivoTipo()));
	}

	private void validar() throws ValidacaoException {
		// A position that maps to no item counts as an empty required field.
		if (spinnerArquivoAdapter.getItem(spinnerTipoArquivo.getSelectedItemPosition()) == null) {
			throw new ValidacaoException(getString(R.string.erro_campo_obrigatorio_, getString(R.string.label_tipo_arquivo)));
		}
		// The file has to exist on disk; a stored name and folder alone do not pass.
		if (UtilArquivo.isFileNotExists(valorArquivo.getArquivo().getFile())) {
			throw new ValidacaoException(getString(R.string.erro_selecione_imagem));
		}
	}

	private void salvar() {
		try {
			validar();
			// The type is written to the value only after validation passes, so a failed save
			// leaves it unchanged.
			valorArquivo.setArquivoTipo(spinnerArquivoAdapter.getItem(spinnerTipoArquivo.getSelectedItemPosition()));
			// The contains check keeps an edited value, which is already in the list, from being
			// added twice.
			if (!valorArquivoLista.getValor().contains(valorArquivo)) {
				valorArquivoLista.getValor().add(valorArquivo);
			}
			valorArquivoLista.notificarAtualizacaoInterface();
			dismiss();
		} catch (ValidacaoException e) {
			Log.i(Constantes.LOG_INFO(getClass()), e.getMessage());
			Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	private void cancelar() {
		// arquivoOriginal is null for a new value. Nothing is restored in that case, because a new
		// value is only added to the list by salvar.
		if (arquivoOriginal != null) {
			valorArquivo.getArquivo().setNomeArquivo(arquivoOriginal.getName());
			valorArquivo.getArquivo().setCaminhoArquivo(arquivoOriginal.getParent());
		}
		dismiss();
	}

	private void inicializarValorArquivo() {
		// If no value in the list has the given UUID, the code falls through and creates a new
		// one.
		if (getArguments().containsKey(BUNDLE_UUID)) {
			final UUID uuid = UUID.fromString(getArguments().getString(BUNDLE_UUID));
			valorArquivo = UtilCollection.first(valorArquivoLista.getValor(), new UtilCollection.Predicate<ValorArquivo>() {
				@Override
				public boolean test(ValorArquivo item) {
					return item.getUuid().equals(uuid);
				}
			});
			if (valorArquivo != null) {
				// The file is remembered before any image is picked, so cancelar can put it back.
				arquivoOriginal = valorArquivo.getArquivo().getFile();
			}
		}
		if (valorArquivo == null) {
			valorArquivo = ValorArquivo.novo();
		}
	}

	private void salvarImagemDisco(@NonNull final File file, @NonNull final Uri imageUri) {
		new AsyncTask<Void, Void, Retorno>() {
			@Override
			protected void onPreExecute() {
				// This runs on the UI thread before the copy starts, so the value already names
				// the target file while the copy is running.
				valorArquivo.getArquivo().setNomeArquivo(file.getName());
				valorArquivo.getArquivo().setCaminhoArquivo(file.getParent());
			}

			@Override
			protected Retorno doInBackground(Void... params) {
				try {
					UtilArquivo.salvarImagem(getContext(), file, imageUri, true);
					return Retorno.success();
				} catch (Exception e) {
					// Any exception from the copy is logged and turned into an error Retorno,
					// which onPostExecute then reports.
					Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
					return Retorno.error();
				}
			}

			@Override
			protected void onPostExecute(Retorno retorno) {
				// A dialog closed while the copy ran has no context or value left to update.
				if (!isAdded()) return;
				if (retorno.isError()) {
					// The error message names the selected type when that type has a description,
					// and a generic message is used otherwise.
					if (valorArquivo != null && valorArquivo.getArquivoTipo() != null && UtilString.isNotEmpty(valorArquivo.getArquivoTipo().getDescricao())) {
						Toast.makeText(getContext(), getString(R.string.erro_salvar_imagem_galeria_, valorArquivo.getArquivoTipo().getDescricao()), Toast.LENGTH_SHORT).show();
						carregarImagemErro();
					} else {
						Toast.makeText(getContext(), R.string.erro_salvar_imagem_galeria, Toast.LENGTH_SHORT).show();
						carregarImagemErro();
					}
				} else {
					// On success the image is shown from the copied file on disk.
					carregarImagemArquivo();
				}
			}
		}.execute();
	}

	/**
	 * Implemented by the host activity. A FormularioException thrown here is caught in
	 * onViewCreated, which dismisses the dialog.
	 */
	public interface DialogListener {
		NegociacaoValorArquivoLista getValorArquivoPorUUID(UUID uuid) throws FormularioException;
	}

}
