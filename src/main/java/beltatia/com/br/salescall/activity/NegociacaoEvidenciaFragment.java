/*
 * Shows and edits one image evidence attached to a file field of a negotiation form, with a picker
 * for the image and a spinner for its file type. Once attached, the host activity supplies the
 * field's value list by the UUID in the arguments; then the edited entry is found by a second UUID
 * or created new, a MediaDelegate is wired for camera and gallery, and the thumbnail is loaded
 * after the first layout. A camera or gallery result repoints the entry's file name and path and
 * starts SalvaEvidencia, which resizes, reorients and writes the image off the main thread before
 * showing it. Save validates, adds a new entry to the list, notifies the list and pops the back
 * stack. Cancel restores the original name and path of an edited entry before popping.
 */
package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.nx.mobile.library.exception.ArquivoException;
import br.com.nx.mobile.library.exception.ValidacaoException;
import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.GenericSpinnerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilArquivo;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.imagem.UtilArquivoExibicao;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.MenuOpcoesListener;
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

public class NegociacaoEvidenciaFragment extends Fragment
        implements View.OnClickListener, CameraAdapter.CameraCallback, GaleriaAdapter.GaleriaCallback {

    /**
     * Argument key holding the UUID string of the value list, passed to
     * InteractionListener.getValorArquivoPorUUID in onViewCreated.
     */
    private static final String BUNDLE_ID = "BUNDLE_ID";
    /**
     * Optional argument key holding the UUID of an existing entry to edit; when absent, a new
     * entry is created.
     */
    private static final String BUNDLE_UUID = "BUNDLE_UUID";

    /**
     * Must be implemented by the hosting activity, as onAttach enforces; besides the lookup by
     * UUID it provides abrirMenuOpcoes, which is used to show an error when setup fails.
     */
    public interface InteractionListener extends MenuOpcoesListener {
        NegociacaoValorArquivoLista getValorArquivoPorUUID(final UUID id) throws FormularioException;
    }

    private InteractionListener mListener;

    private Toolbar toolbar;
    private AppCompatImageView thumbnailArquivo;
    private Spinner spinnerTipoArquivo;

    private MediaDelegate imageDelegate;

    private NegociacaoValorArquivoLista valorArquivoLista;
    /**
     * The entry being edited; a new entry only joins valorArquivoLista in salvar, so until then it
     * exists only in this fragment.
     */
    private ValorArquivo valorArquivo;
    /**
     * File of an edited entry as it was on opening; stays null for a new entry, and cancelar uses
     * it to undo a picked image.
     */
    private File arquivoOriginal;

    private GenericSpinnerAdapter<NegociacaoFormularioCampoArquivoTipo> spinnerArquivoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.dialog_arquivo, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        thumbnailArquivo = view.findViewById(R.id.thumbnail_arquivo);
        spinnerTipoArquivo = view.findViewById(R.id.spinner_tipo_arquivo);

        view.findViewById(R.id.botao_salvar).setOnClickListener(this);
        view.findViewById(R.id.botao_cancelar).setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Any failure from here on, including a missing or malformed id or a lookup that
            // throws FormularioException, falls into the catch below.
            valorArquivoLista = mListener.getValorArquivoPorUUID(UUID.fromString(getArguments().getString(BUNDLE_ID)));

            toolbar.setTitle(valorArquivoLista.getCampo().getDescricao());

            // inicializarValorArquivo must come first: configurarSpinnerTipoArquivo reads the
            // entry's current type to preselect it.
            inicializarValorArquivo();
            inicializarImageDelegate();
            configurarSpinnerTipoArquivo();

            // Waits for the thumbnail's first layout pass, then unregisters itself so later
            // layouts do not reload the image.
            thumbnailArquivo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    carregarImagem();
                    thumbnailArquivo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            // On any setup failure the fragment removes itself and asks the host to open an error
            // message in its side menu instead.
            getFragmentManager().beginTransaction().remove(this).commit();
            mListener.abrirMenuOpcoes(MessageFragment.createInstance(
                    getString(R.string.erro_carregar_fragment_menu_lateral),
                    getString(R.string.erro_carregar_fragment_menu_lateral_arquivos_selecao)), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A MediaException here is logged and reported; the value and thumbnail stay as they
            // were.
            imageDelegate.onActivityResult(requestCode, resultCode, data);
        } catch (MediaException e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            Toast.makeText(getContext(), R.string.erro_criar_arquivo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are handed to the media delegate unchanged.
        imageDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.botao_cancelar:
                cancelar();
                break;
            case R.id.botao_salvar:
                salvar();
                break;
        }
    }

    /**
     * The entry is pointed at the camera's file right away; SalvaEvidencia then rewrites that same
     * file from the uri and updates the thumbnail.
     */
    @Override
    public void tratarImagemCamera(File imagemArquivo, Uri uri) {
        valorArquivo.getArquivo().setNomeArquivo(imagemArquivo.getName());
        valorArquivo.getArquivo().setCaminhoArquivo(imagemArquivo.getParent());

        new SalvaEvidencia(imagemArquivo, uri, thumbnailArquivo).execute();
    }

    @Override
    public void tratarImagemGaleria(Uri uri) {

        try {
            // A gallery pick gets a fresh image file, so the picked content is copied rather than
            // referenced; if the file cannot be created, the entry keeps its old file and a cancel
            // icon replaces the thumbnail.
            File evidencia = UtilArquivo.novoArquivoImagem(getContext());

            valorArquivo.getArquivo().setNomeArquivo(evidencia.getName());
            valorArquivo.getArquivo().setCaminhoArquivo(evidencia.getParent());

            new SalvaEvidencia(evidencia, uri, thumbnailArquivo).execute();
        } catch (ArquivoException e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            Toast.makeText(getContext(), R.string.erro_criar_arquivo, Toast.LENGTH_SHORT).show();
            carregarImagemView(R.drawable.ic_cancel_white_48dp);
        }

    }

    /**
     * Shows the entry's stored image when its file exists on disk; a new entry or a missing file
     * gets the add-photo placeholder.
     */
    private void carregarImagem() {
        if (UtilArquivo.isFileExists(valorArquivo.getArquivo().getFile())) {
            UtilArquivoExibicao.exibir(thumbnailArquivo, valorArquivo.getArquivo().getFile());
        } else {
            carregarImagemView(R.drawable.ic_add_a_photo_white_24dp);
        }
    }

    /**
     * Placeholder and error icons share the same light gray tint and are forced visible.
     */
    private void carregarImagemView(@DrawableRes int drawableId) {
        thumbnailArquivo.setImageResource(drawableId);
        thumbnailArquivo.setColorFilter(ContextCompat.getColor(getContext(), R.color.cinza_claro_1));
        thumbnailArquivo.setVisibility(View.VISIBLE);
    }

    private void inicializarImageDelegate() {
        // Builds a delegate with both camera and gallery sources, whose results come back through
        // tratarImagemCamera and tratarImagemGaleria; tapping the thumbnail starts the picker.
        MediaDelegate.Builder builder = new MediaDelegate.Builder(getActivity(), this);
        builder.adicionarCamera(this);
        builder.adicionarGaleria(this);
        imageDelegate = builder.create();

        thumbnailArquivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDelegate.imagepicker();
            }
        });
    }

    private void configurarSpinnerTipoArquivo() {
        // Lists the field's allowed file types, but shouldHideItem hides every type whose
        // extension type is not IMAGE.
        spinnerArquivoAdapter = new GenericSpinnerAdapter<NegociacaoFormularioCampoArquivoTipo>(getContext(),
                valorArquivoLista.getCampo().getNegociacaoFormularioCampoArquivosTipos()) {
            @Override
            public String getItemLabel(@NonNull NegociacaoFormularioCampoArquivoTipo arquivoTipo) {
                return arquivoTipo.getDescricao();
            }

            @Override
            public boolean shouldHideItem(@NonNull NegociacaoFormularioCampoArquivoTipo arquivoTipo) {
                return EArquivoExtensaoTipo.IMAGEM != arquivoTipo.getArquivoExtensaoTipo();
            }
        };
        spinnerTipoArquivo.setAdapter(spinnerArquivoAdapter);
        spinnerTipoArquivo.setSelection(spinnerArquivoAdapter.getPosition(valorArquivo.getArquivoTipo()));
    }

    /**
     * Checks run in order and only the first failure is reported: a type must be selected, then
     * the entry's file must exist on disk.
     */
    private void validar() throws ValidacaoException {

        if (spinnerArquivoAdapter.getItem(spinnerTipoArquivo.getSelectedItemPosition()) == null) {
            throw new ValidacaoException(getString(R.string.erro_campo_obrigatorio_, getString(R.string.label_tipo_arquivo)));
        }

        if (UtilArquivo.isFileNotExists(valorArquivo.getArquivo().getFile())) {
            throw new ValidacaoException(getString(R.string.erro_selecione_imagem));
        }

    }

    private void salvar() {
        try {
            validar();
            // The type is copied from the spinner only after validation passes, so a failed save
            // leaves the entry's type unchanged.
            valorArquivo.setArquivoTipo(spinnerArquivoAdapter.getItem(spinnerTipoArquivo.getSelectedItemPosition()));

            // An edited entry is already in the list, so this check keeps it from being added
            // twice; only a new entry is appended.
            if (!valorArquivoLista.getValor().contains(valorArquivo)) {
                valorArquivoLista.getValor().add(valorArquivo);
            }

            valorArquivoLista.notificarAtualizacaoInterface();
            dismiss();

        } catch (ValidacaoException e) {
            // A validation failure is logged at info level and shown as a toast, and the fragment
            // stays open.
            Log.i(Constantes.LOG_INFO(getClass()), e.getMessage());
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelar() {
        // Undoes a camera or gallery pick on an edited entry by restoring its original name and
        // path; a new entry is simply dropped, since it never joined the list.
        if (arquivoOriginal != null) {
            valorArquivo.getArquivo().setNomeArquivo(arquivoOriginal.getName());
            valorArquivo.getArquivo().setCaminhoArquivo(arquivoOriginal.getParent());
        }
        dismiss();
    }

    private void dismiss() {
        // Pops every back stack entry up to and including the one named "STACK", so the opening
        // transaction must have been added under that name.
        getActivity().getSupportFragmentManager().popBackStack("STACK", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void inicializarValorArquivo() {
        if (getArguments().containsKey(BUNDLE_UUID)) {

            final UUID valorArquivoUuid = UUID.fromString(getArguments().getString(BUNDLE_UUID));
            // Looks for the entry whose UUID matches the argument; if none matches, the entry is
            // created new below, just as when the key is absent.
            valorArquivo = UtilCollection.first(
                    valorArquivoLista.getValor(),
                    new UtilCollection.Predicate<ValorArquivo>() {

                        @Override
                        public boolean test(ValorArquivo valorArquivo) {
                            return valorArquivo.getUuid().equals(valorArquivoUuid);
                        }
                    });
            if (valorArquivo != null) {
                arquivoOriginal = valorArquivo.getArquivo().getFile();
            }
        }

        if (valorArquivo == null) {
            valorArquivo = ValorArquivo.novo();
        }
    }

    /**
     * Opens the fragment for a new entry in the given value list.
     */
    public static NegociacaoEvidenciaFragment newInstance(UUID id) {
        final NegociacaoEvidenciaFragment fragmentArquivoSelecao = new NegociacaoEvidenciaFragment();
        fragmentArquivoSelecao.setArguments(UtilActivity.createBundle(BUNDLE_ID, id.toString()));
        return fragmentArquivoSelecao;
    }

    /**
     * Opens the fragment to edit the entry valorArquivoId inside the value list id.
     */
    public static NegociacaoEvidenciaFragment newInstance(UUID id, UUID valorArquivoId) {
        final NegociacaoEvidenciaFragment fragmentArquivoSelecao = new NegociacaoEvidenciaFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, id.toString());
        bundle.putString(BUNDLE_UUID, valorArquivoId.toString());
        fragmentArquivoSelecao.setArguments(bundle);
        return fragmentArquivoSelecao;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a ClassCastException when the host activity does not implement
        // InteractionListener.
        final Activity activity = (Activity) context;
        try {
            mListener = (InteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " deve implemnetar InteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the references to the listener, list, entry and delegate, and calls
        // UtilArquivoExibicao.finish().
        super.onDetach();
        mListener = null;
        valorArquivoLista = null;
        valorArquivo = null;
        imageDelegate = null;
        UtilArquivoExibicao.finish();
    }

    /**
     * Static, so it holds no reference to the fragment; it keeps only the application context and
     * a weak reference to the thumbnail, which can be collected if the view goes away.
     */
    public static class SalvaEvidencia extends AsyncTask<Void, Void, Retorno> {

        private final Context aplicationContext;
        private final File file;
        private final Uri uri;

        private final WeakReference<AppCompatImageView> imageViewWeakReference;

        public SalvaEvidencia(File file, Uri uri, AppCompatImageView imageView) {
            this.aplicationContext = imageView.getContext().getApplicationContext();
            this.file = file;
            this.uri = uri;
            imageViewWeakReference = new WeakReference<>(imageView);
        }

        @Override
        protected Retorno doInBackground(Void... voids) {

            try {
                // Reads the image from the uri at reduced size, corrects its orientation, and
                // writes the result to the target file.
                final Bitmap bitmapAntigo = UtilArquivo.redimensionarTamanhoImagem(aplicationContext.getContentResolver(), uri);
                final Bitmap bitmapNovo = UtilArquivo.corrigirOrientacaoSeNecessario(aplicationContext.getContentResolver(), bitmapAntigo, uri);

                UtilArquivo.salvarImagem(file, bitmapNovo, true);

                return Retorno.success();
            } catch (ArquivoException e) {
                Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);

                return Retorno.error();
            }
        }

        @Override
        protected void onPostExecute(Retorno retorno) {
            final AppCompatImageView imageView = imageViewWeakReference.get();
            // If the thumbnail was already collected, there is nothing to update.
            if (imageView == null) return;

            imageView.setVisibility(View.VISIBLE);

            // On success the written file is shown; on failure the tinted cancel icon replaces it.
            if (retorno.isSuccess()) {
                UtilArquivoExibicao.exibir(imageView, file);
            } else {
                imageView.setImageResource(R.drawable.ic_cancel_white_48dp);
                imageView.setColorFilter(ContextCompat.getColor(aplicationContext, R.color.cinza_claro_1));
            }
        }
    }

}
