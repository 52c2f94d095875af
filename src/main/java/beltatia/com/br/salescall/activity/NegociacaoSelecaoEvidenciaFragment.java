/*
 * Shows the file values (images and electronic signatures) attached to one negotiation form field,
 * and lets the user add to them. The field's value list is looked up by a UUID argument through
 * the host's InteractionListener. The fragment registers as an observer of that list so that its
 * INTERFACE events refresh the recycler adapter, and it unregisters in onDetach. When the
 * negotiation's fields are enabled, the floating button opens the image fragment, starts signature
 * capture through MediaDelegate, or expands into both options, depending on the field's
 * configuration. A captured signature returns through tratarImagemAssinatura, which fills the
 * unsent signature entry and notifies the list's observers.
 */
package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.ui.component.ExpandableFloatActionButton;
import br.com.nx.mobile.library.util.UtilArquivo;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.IObservavel;
import beltatia.com.br.salescall.activity.adapter.formulario.MenuOpcoesListener;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.FormularioValorArquivoViewFactory;
import beltatia.com.br.salescall.activity.componente.SimpleDialog;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.ValorArquivo;
import beltatia.com.br.salescall.modelo.enums.EArquivoExtensaoTipo;
import beltatia.com.br.salescall.servico.AssinaturaAdapter;
import beltatia.com.br.salescall.servico.MediaDelegate;
import beltatia.com.br.salescall.util.Constantes;

/**
 * Acts as the row click listener, as the observer of the value list and as the signature callback
 * handed to MediaDelegate.
 */
public class NegociacaoSelecaoEvidenciaFragment extends Fragment implements SimpleRecyclerAdapter.OnItemClickListener<ValorArquivo>, IObservavel.IObserver, AssinaturaAdapter.AssinaturaCallback {

    /**
     * Argument key for the value list's UUID, stored as a string by newInstance and parsed back in
     * onActivityCreated.
     */
    private static final String BUNDLE_VALOR_UUID = "BUNDLE_VALOR_UUID";

    private Toolbar toolbar;
    private FloatingActionButton fActionButton;
    private RecyclerView recyclerView;
    private SimpleRecyclerAdapter<ValorArquivo> recyclerAdapter;

    /**
     * Null until onActivityCreated succeeds, and set back to null in onDetach.
     */
    private NegociacaoValorArquivoLista valorArquivoLista;

    /**
     * Built lazily by getMediaDelegate and dropped in onDetach, so a reattached fragment builds
     * one bound to its new activity.
     */
    private MediaDelegate mediaDelegate;

    /**
     * Host activity, set in onAttach before onActivityCreated needs it and cleared in onDetach.
     */
    private InteractionListener mListener;

    public NegociacaoSelecaoEvidenciaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_negociacao_evidencia, container, false);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.fActionButton = view.findViewById(R.id.floating_action_button);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any failure here replaces the side menu content with an error message instead of the
        // list, for example a missing argument, a malformed UUID string, a failing lookup or a
        // field without a description.
        try {
            this.valorArquivoLista = this.mListener.getValorArquivoPorUUID(UUID.fromString(getArguments().getString(BUNDLE_VALOR_UUID)));
            // Registration comes before the list is built, so later notifications from the list
            // reach atualizar.
            this.valorArquivoLista.registrarObserver(this);
            this.toolbar.setTitle(this.valorArquivoLista.getCampo().getDescricao());
            registrarRecyclerView();
            registrarActionButton();
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            // The false flag differs from the true passed by abrirFragment when opening the image
            // fragment.
            this.mListener.abrirMenuOpcoes(MessageFragment.createInstance(getString(R.string.erro_carregar_fragment_menu_lateral), getString(R.string.erro_carregar_fragment_menu_lateral_arquivos)), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of activities started by the delegate pass through here; a MediaException is
        // logged and reported with a short toast.
        try {
            // Results of the activities launched by the delegate pass through here. A
            // MediaException is logged and reported.
            getMediaDelegate().onActivityResult(requestCode, resultCode, data);
        } catch (MediaException e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            Toast.makeText(getContext(), R.string.erro_criar_arquivo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(ValorArquivo objeto) {
        // Only entries not yet on the server (null server id) react to a tap. An image opens in
        // the editor fragment, any other type only shows a toast, and entries with a server id are
        // ignored.
        if (objeto.getArquivo().getIdServidor() == null) {
            if (EArquivoExtensaoTipo.IMAGEM == objeto.getArquivoTipo().getArquivoExtensaoTipo())
                abrirDialogImagem(objeto);
            else
                Toast.makeText(getContext(), R.string.erro_acesso_assinatura, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void tratarImagemAssinatura(String assinaturaBase64, Bitmap bitmap) {
        // Reuses the first unsent signature entry if one exists, otherwise appends a new one, so a
        // repeated capture overwrites the earlier unsent signature.
        ValorArquivo va = getAssinaturaAlteravel();
        va.getArquivo().setNomeArquivo(UtilArquivo.gerarNomeAssinaturaComExtensao());
        // The type comes from the field's allowed types and is null when the field allows no
        // signature type.
        va.setArquivoTipo(getFormularioCampoTipoAssinatura());
        va.getArquivo().setArquivoBase64(assinaturaBase64);
        // Notifies the list's observers, including this fragment, whose atualizar redraws the rows
        // with the new signature.
        this.valorArquivoLista.notificarAtualizacaoInterface();
    }

    @Override
    public void atualizar(int tipoEvento, IObservavel objeto) {
        // Other event types are ignored.
        if (tipoEvento == INTERFACE)
            this.recyclerAdapter.update(this.valorArquivoLista.getValor());
    }

    private void registrarRecyclerView() {
        // With the fields enabled, this fragment becomes the click listener; otherwise the adapter
        // gets no listener and the rows are read-only.
        if (this.valorArquivoLista.getNegociacao().isCamposHabilitados())
            this.recyclerAdapter = new SimpleRecyclerAdapter<>(this, new FormularioValorArquivoViewFactory());
        else
            this.recyclerAdapter = new SimpleRecyclerAdapter<>(new FormularioValorArquivoViewFactory());

        this.recyclerView.setAdapter(this.recyclerAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Initial fill; later refreshes come from atualizar.
        this.recyclerAdapter.update(this.valorArquivoLista.getValor());
    }

    private void registrarActionButton() {
        // For a negotiation with disabled fields, the button is hidden and its listener removed.
        if (this.valorArquivoLista.getNegociacao().isCamposHabilitados()) {
            this.fActionButton.setVisibility(View.VISIBLE);
            // Both options appear only when signatures are enabled and the field allows more than
            // one file type. For example, with image and signature types both allowed, the button
            // expands; with signatures enabled and one type, it goes straight to capture; with
            // signatures off, it opens the image fragment.
            if (EBoolean.TRUE == this.valorArquivoLista.getCampo().getHabilitarAssinaturaEletronica() && this.valorArquivoLista.getCampo().getNegociacaoFormularioCampoArquivosTipos().size() > 1) {
                final ExpandableFloatActionButton expandableFloatActionButton = new ExpandableFloatActionButton(this.fActionButton);
                expandableFloatActionButton.add(criarOpcaoSelecaoAssinatura(expandableFloatActionButton));
                expandableFloatActionButton.add(criarOpcaoSelecaoImagem(expandableFloatActionButton));
            } else if (EBoolean.TRUE == this.valorArquivoLista.getCampo().getHabilitarAssinaturaEletronica()) {
                this.fActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        abrirActivityAssinatura();
                    }
                });
            } else {
                this.fActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        abrirDialogImagem();
                    }
                });
            }
        } else {
            this.fActionButton.setOnClickListener(null);
            this.fActionButton.setVisibility(View.GONE);
        }
    }

    private void abrirDialogImagem() {
        // Without an item, the evidence fragment opens for a new image in this list.
        abrirFragment(NegociacaoEvidenciaFragment.newInstance(this.valorArquivoLista.getUuid()));
    }

    private void abrirDialogImagem(ValorArquivo objeto) {
        // With an item, the evidence fragment opens on that existing value of this list.
        abrirFragment(NegociacaoEvidenciaFragment.newInstance(this.valorArquivoLista.getUuid(), objeto.getUuid()));
    }

    private void abrirFragment(Fragment fragment) {
        this.mListener.abrirMenuOpcoes(fragment, true);
    }

    private View criarOpcaoSelecaoImagem(final ExpandableFloatActionButton expandableFloatActionButton) {
        // The option views already exist in the fragment layout; getView() is non-null because
        // this runs from onActivityCreated, after onCreateView.
        View view = getView().findViewById(R.id.layout_selecionar_imagem);
        // Each option runs its action and then collapses the expanded menu.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirDialogImagem();
                expandableFloatActionButton.hideFABOptions();
            }
        });
        return view;
    }

    private View criarOpcaoSelecaoAssinatura(final ExpandableFloatActionButton expandableFloatActionButton) {
        View view = getView().findViewById(R.id.layout_selecionar_assiantura);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirActivityAssinatura();
                expandableFloatActionButton.hideFABOptions();
            }
        });
        return view;
    }

    private MediaDelegate getMediaDelegate() {
        // The delegate receives the activity and this fragment, so results come back through
        // onActivityResult, and this fragment is registered as the signature handler.
        if (this.mediaDelegate == null)
            this.mediaDelegate = new MediaDelegate.Builder(getActivity(), this).adicionarAssinatura(this).create();

        return this.mediaDelegate;
    }

    private void abrirActivityAssinatura() {
        // An unsent signature already exists, so the user confirms first, because the new capture
        // overwrites that entry through getAssinaturaAlteravel.
        if (jaPossuiAssinatura())
            exibirConfirmacaoAssinatura();
        else
            getMediaDelegate().imagepicker();
    }

    private ValorArquivo getAssinaturaAlteravel() {
        ValorArquivo va = UtilCollection.first(this.valorArquivoLista.getValor(), new UtilCollection.Predicate<ValorArquivo>() {
            @Override
            public boolean test(ValorArquivo valorArquivo) {
                // An entry lacking a type or a file throws inside the test and counts as no match.
                try {
                    return EArquivoExtensaoTipo.ASSINATURA_ELETRONICA == valorArquivo.getArquivoTipo().getArquivoExtensaoTipo() && valorArquivo.getArquivo().getIdServidor() == null;
                } catch (NullPointerException e) {
                    return false;
                }
            }
        });

        // With no match, the new entry goes into the list itself, so the next adapter update shows
        // it.
        if (va == null) {
            va = ValorArquivo.novo();
            this.valorArquivoLista.getValor().add(va);
        }

        return va;
    }

    private boolean jaPossuiAssinatura() {
        // Uses the same test as getAssinaturaAlteravel: a signature type with a null server id.
        return UtilCollection.has(this.valorArquivoLista.getValor(), new UtilCollection.Predicate<ValorArquivo>() {
            @Override
            public boolean test(ValorArquivo valorArquivo) {
                return EArquivoExtensaoTipo.ASSINATURA_ELETRONICA == valorArquivo.getArquivoTipo().getArquivoExtensaoTipo() && valorArquivo.getArquivo().getIdServidor() == null;
            }
        });
    }

    private void exibirConfirmacaoAssinatura() {
        SimpleDialog.createDialog(getChildFragmentManager(), getString(R.string.title_activity_assinatura),
                getString(R.string.msg_ja_possui_assinatura), new SimpleDialog.SimpleOnClickListener() {
                    @Override
                    public void onClickOK() {
                        // Capture starts only on OK; dismissing the dialog leaves the existing
                        // signature untouched.
                        getMediaDelegate().imagepicker();
                    }
                });
    }

    public NegociacaoFormularioCampoArquivoTipo getFormularioCampoTipoAssinatura() {
        // Returns the first allowed type with the signature extension, or null when there is none.
        return UtilCollection.first(this.valorArquivoLista.getCampo().getNegociacaoFormularioCampoArquivosTipos(), new UtilCollection.Predicate<NegociacaoFormularioCampoArquivoTipo>() {
            @Override
            public boolean test(NegociacaoFormularioCampoArquivoTipo negociacaoFormularioCampoArquivoTipo) {
                return EArquivoExtensaoTipo.ASSINATURA_ELETRONICA == negociacaoFormularioCampoArquivoTipo.getArquivoExtensaoTipo();
            }
        });
    }

    public static NegociacaoSelecaoEvidenciaFragment newInstance(UUID uuidValorArquivo) {
        final NegociacaoSelecaoEvidenciaFragment fragment = new NegociacaoSelecaoEvidenciaFragment();
        Bundle args = new Bundle();
        // The UUID is stored as a string and read back with UUID.fromString in onActivityCreated.
        args.putString(BUNDLE_VALOR_UUID, uuidValorArquivo.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity fails at this cast. An activity not implementing
        // InteractionListener is rethrown as a ClassCastException naming it.
        Activity activity = (Activity) context;
        try {
            this.mListener = (InteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " deve implemnetar InteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a failed onActivityCreated. Unregistering stops the list from
        // calling back into a detached fragment.
        if (this.valorArquivoLista != null) {
            this.valorArquivoLista.removerObserver(this);
            this.valorArquivoLista = null;
        }

        this.mListener = null;
        this.mediaDelegate = null;
    }

    /**
     * Merges the two contracts the fragment calls through mListener: the value list lookup by UUID
     * and opening the side menu.
     */
    public interface InteractionListener extends NegociacaoEvidenciaFragment.InteractionListener, MenuOpcoesListener {
    }
}
