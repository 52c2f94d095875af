/*
 * Shows a modal dialog where a manager picks a sales team and then a seller from that team, and
 * hands the pair back to a `DialogListener`. `create` builds the dialog and sets its listener, and
 * `exibir` stores a copy of the incoming DTO and shows it. `onCreateView` binds the views, then
 * `onViewCreated` sets up the selectors and only afterwards starts the view model. The view
 * model's team list fills the team selector and, for an edit, preselects the DTO's team and asks
 * for its users. The user list fills the seller selector and preselects the DTO's user once, and
 * the assign button validates both choices before notifying the listener and dismissing.
 */
package beltatia.com.br.salescall.activity.componente;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;
import br.com.nx.mobile.library.ui.component.SelectDialog;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.GestorAtribuicaoNegociacaoDialogViewModel;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.GestorAtribuicaoNegociacaoDTO;

public class GestorAtribuicaoNegociacaoDialogFragment extends AppCompatDialogFragment {

    /**
     * When true, the dialog shows a cancel button that reports to the listener; otherwise it shows
     * a close button that only dismisses.
     */
    private boolean primeiraExibicao;
    private DialogListener listener;
    private SelectDialog<EquipeVenda> filtroEquipe;
    private SelectDialog<Usuario> filtroVendedor;
    private Button cancelarBT;
    private Button fecharBT;
    /**
     * Source of the preselected team and seller. Its user is cleared after the first preselection,
     * and the field is replaced by the final choice on assign.
     */
    private GestorAtribuicaoNegociacaoDTO dto;
    private GestorAtribuicaoNegociacaoDialogViewModel viewModel;

    public interface DialogListener {

        void onSelecionarUsuarioAtribuicao(GestorAtribuicaoNegociacaoDTO dto);

        void onCancelarUsuarioAtribuicao();
    }


    /**
     * The dialog cannot be cancelled by back or outside taps, so it closes only through the
     * buttons. The listener is held in a field rather than in arguments, which is why `onAttach`
     * can fall back to the host.
     */
    public static GestorAtribuicaoNegociacaoDialogFragment create(DialogListener listener) {
        GestorAtribuicaoNegociacaoDialogFragment dialog = new GestorAtribuicaoNegociacaoDialogFragment();
        dialog.setCancelable(false);
        dialog.setShowsDialog(true);
        dialog.setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
        dialog.listener = listener;
        return dialog;
    }

    public void exibir(FragmentManager manager, boolean primeiraExibicao, GestorAtribuicaoNegociacaoDTO dto) {
        // A new DTO is built from the given one, so the later `setUsuario(null)` acts on this
        // dialog's instance, not on the caller's reference.
        this.dto = new GestorAtribuicaoNegociacaoDTO(dto);
        this.primeiraExibicao = primeiraExibicao;
        show(manager, GestorAtribuicaoNegociacaoDialogFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the system rebuilds the dialog, take the listener back from its host activity.
        if (listener == null) {
            // If the host activity does not implement `DialogListener`, this cast throws
            // `ClassCastException`.
            listener = (DialogListener) context;
        }
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to full screen width on every resume, when the dialog and
        // its window already exist.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.label_atribuir_negociacao);
        View view = inflater.inflate(R.layout.dialog_gestor_atribuicao_negociacao, container, false);
        filtroEquipe = (SelectDialog) view.findViewById(R.id.dialog_gestor_atribuicao_equipe_sd);
        filtroVendedor = (SelectDialog) view.findViewById(R.id.dialog_gestor_atribuicao_vendedor_sd);
        cancelarBT = (Button) view.findViewById(R.id.dialog_gestor_atribuicao_cancelar_bt);
        fecharBT = (Button) view.findViewById(R.id.dialog_gestor_atribuicao_fechar_bt);
        // Only the assign button is wired here; the cancel and close buttons are wired in
        // `iniciarComponentes`, depending on `primeiraExibicao`.
        view.findViewById(R.id.dialog_gestor_atribuicao_atribuir_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atribuir();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The selectors get their adapters before the view model is created, so the observers
        // always have adapters to fill.
        iniciarComponentes();
        iniciarViewModel();
    }

    private void iniciarComponentes() {
        filtroEquipe.setAdapter(new ListSeachAdapter<EquipeVenda>(getActivity(), new ArrayList<EquipeVenda>()) {

            @Override
            public String getItemLabel(EquipeVenda item) {
                return item.getDescricao();
            }
        });
        // Picking a team clears both error messages and asks for that team's users; the users
        // observer then enables the seller selector. Clearing the team resets the seller selector
        // to empty and disabled, with a hint to choose a team.
        filtroEquipe.setOnItemSelectedListener(new SelectDialog.OnItemSelectedListener<EquipeVenda>() {

            @Override
            public void onItemSelected(EquipeVenda item) {
                filtroVendedor.setError(null);
                filtroEquipe.setError(null);
                if (item != null) {
                    viewModel.buscarUsuariosEquipe(item);
                } else {
                    filtroVendedor.setHint(R.string.label_selecione_uma_equipe);
                    filtroVendedor.clear();
                    filtroVendedor.setEnabled(false);
                }
            }
        });

        filtroVendedor.setAdapter(new ListSeachAdapter<Usuario>(getActivity(), new ArrayList<Usuario>()) {

            @Override
            public String getItemLabel(Usuario item) {
                return item.getNome();
            }
        });
        // The seller selector stays empty and disabled until a team's users arrive.
        filtroVendedor.clear();
        filtroVendedor.setEnabled(false);

        if (primeiraExibicao) {
            cancelarBT.setVisibility(View.VISIBLE);
            cancelarBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancelarUsuarioAtribuicao();
                }
            });
        } else {
            fecharBT.setVisibility(View.VISIBLE);
            fecharBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void iniciarViewModel() {
        // `ViewModelProviders.of(this)` scopes the view model to this fragment. Both observers use
        // the fragment as lifecycle owner, so they stop receiving updates when it is destroyed.
        viewModel = ViewModelProviders.of(this).get(GestorAtribuicaoNegociacaoDialogViewModel.class);
        viewModel.getEquipes().observe(this, new Observer<Retorno<List<EquipeVenda>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<EquipeVenda>> retorno) {
                // Clearing first keeps repeated emissions from adding duplicate teams.
                filtroEquipe.clear();
                if (retorno.isSuccess()) {
                    filtroEquipe.getAdapter().addAll(retorno.getData());
                    //Verfica se é uma edição
                    if (dto != null && dto.getEquipeVenda() != null) {
                        // Besides preselecting the team, the users are requested explicitly here,
                        // so the seller list loads for an edit without a user tap.
                        filtroEquipe.setValue(dto.getEquipeVenda());
                        viewModel.buscarUsuariosEquipe(dto.getEquipeVenda());
                    }
                }
                if (retorno.isError()) {
                    filtroEquipe.setEnabled(false);
                    UtilActivity.makeShortToast(getContext(), retorno.getMessage());
                }
            }
        });
        viewModel.getUsuariosEquipe().observe(this, new Observer<Retorno<List<Usuario>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<Usuario>> retorno) {
                filtroVendedor.clear();
                if (retorno.isSuccess()) {
                    // An empty or missing user list disables the selector with a "no seller" hint.
                    // Otherwise the selector is enabled with a generic "select" hint.
                    if (UtilCollection.isEmpty(retorno.getData())) {
                        filtroVendedor.setHint(R.string.label_nenhum_vendedor);
                        filtroVendedor.setEnabled(false);
                    } else {
                        filtroVendedor.setEnabled(true);
                        filtroVendedor.setHint(R.string.label_selecione);
                    }
                    filtroVendedor.getAdapter().addAll(retorno.getData());
                    //Verfica se é uma edição
                    if (dto != null && dto.getUsuario() != null && dto.getEquipeVenda() != null) {
                        filtroVendedor.setValue(dto.getUsuario());
                        dto.setUsuario(null);
                    }
                }
                if (retorno.isError()) {
                    filtroVendedor.setEnabled(false);
                    UtilActivity.makeShortToast(getContext(), retorno.getMessage());
                }
            }
        });
    }

    private void atribuir() {
        if (validarAtribuir()) {
            selecionarUsuario(filtroEquipe.getValue(), filtroVendedor.getValue());
        }
    }

    /**
     * The team is checked first, and the seller is checked only once a team is set. For example,
     * with no team chosen only the team error appears and the result is false; with a team but no
     * seller the team error is cleared, the seller error appears, and the result is false.
     */
    private boolean validarAtribuir() {
        boolean isValido = false;
        if (filtroEquipe.getValue() == null) {
            filtroEquipe.setError(getString(R.string.errro_selecione_equipe));
        } else {
            filtroEquipe.setError(null);
            if (filtroVendedor.getValue() == null) {
                filtroVendedor.setError(getString(R.string.erro_selecione_vendedor));
            } else {
                filtroVendedor.setError(null);
                isValido = true;
            }
        }
        return isValido;
    }

    private void selecionarUsuario(EquipeVenda equipeVenda, Usuario usuario) {
        // The DTO is rebuilt from the current selections before the listener is told, and the
        // dialog is dismissed only after the listener returns.
        dto = new GestorAtribuicaoNegociacaoDTO(equipeVenda, usuario);
        listener.onSelecionarUsuarioAtribuicao(dto);
        dismiss();
    }
}
