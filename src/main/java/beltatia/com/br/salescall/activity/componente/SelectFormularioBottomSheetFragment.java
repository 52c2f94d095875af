/*
 * Builds a bottom sheet that lists negotiation forms and opens the negotiation screen for the form
 * the user picks. The factories decide whether an appointment id goes into the arguments.
 * onViewCreated attaches the adapter and starts inicializarValores, which loads forms from AppDB
 * on a background thread and then shows the list. When exactly one form comes back, the sheet
 * skips the list and calls onItemClick for it directly. onItemClick chooses the launch path by the
 * appointment id, closes the host activity unless it is HomeActivity or
 * NegociacaoListagemActivity, and dismisses the sheet.
 */
package beltatia.com.br.salescall.activity.componente;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilValidacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.NegociacaoCadastroActivity;
import beltatia.com.br.salescall.activity.NegociacaoListagemActivity;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.OpcaoFormularioBottomSheetFactory;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.enums.ENivelGrupo;
import beltatia.com.br.salescall.util.Constantes;

public class SelectFormularioBottomSheetFragment extends BottomSheetDialogFragment
        implements SimpleRecyclerAdapter.OnItemClickListener<NegociacaoFormulario> {


    private static final String BUNDLE_ID_AGENDAMENTO = "BUNDLE_ID_AGENDAMENTO";
    private static final String BUNDLE_FORMULARIO_GESTOR = "BUNDLE_FORMULARIO_GESTOR";

    private RecyclerView recyclerView;
    private SimpleRecyclerAdapter<NegociacaoFormulario> recyclerAdapter;


    /**
     * Stores the id as a primitive long, so idAgendamento must not be null; unboxing a null here
     * throws before the fragment exists.
     */
    public static SelectFormularioBottomSheetFragment exibirOpcoesFormulario(Long idAgendamento) {
        SelectFormularioBottomSheetFragment fragment = new SelectFormularioBottomSheetFragment();
        fragment.setArguments(UtilActivity.createBundle(BUNDLE_ID_AGENDAMENTO, idAgendamento.longValue()));
        return fragment;
    }

    /**
     * Sets no arguments, so getIdAgendamento later returns null for sheets built this way.
     */
    public static SelectFormularioBottomSheetFragment exibirOpcoesFormulario() {
        return new SelectFormularioBottomSheetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opcoes_tabulacao_bottom_sheet, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_opcoes_tabulacao_bottom_sheet_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure while wiring the adapter or starting the load closes the sheet instead of
        // leaving it empty.
        try {
            recyclerAdapter = new SimpleRecyclerAdapter<>(this, new OpcaoFormularioBottomSheetFactory());
            recyclerView.setAdapter(recyclerAdapter);
            inicializarValores();
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(NegociacaoFormulario formulario) {
        Long idAgendamento = getIdAgendamento();
        // The branch follows UtilValidacao.isZero: a sheet from the no-argument factory yields
        // null here, while Bundle.getLong gives 0 when arguments exist without the key.
        if (UtilValidacao.isZero(idAgendamento)) {
            NegociacaoCadastroActivity.novo(getContext(), formulario.getId());
        } else {
            startActivity(NegociacaoCadastroActivity.trabalharAgendamento(getContext(), formulario.getId(), idAgendamento));
        }

        //Fecho a activity que pediu para exibir o modal
        if (!(getActivity() instanceof HomeActivity || getActivity() instanceof NegociacaoListagemActivity)) {
            getActivity().finish();
        }
        dismiss();
    }

    private Long getIdAgendamento() {
        try {
            // getArguments() is null when the no-argument factory was used; the caught
            // NullPointerException turns that case into null.
            return getArguments().getLong(BUNDLE_ID_AGENDAMENTO);
        } catch (NullPointerException e) {
            return null;
        }
    }

    private boolean isGestor() {
        return ENivelGrupo.isGestor(getContext());
    }

    public void inicializarValores() {
        AppDB database = AppDB.get(getContext());
        new AsyncTask<Void, Void, Retorno<List<NegociacaoFormulario>>>() {

            @Override
            protected Retorno<List<NegociacaoFormulario>> doInBackground(Void... voids) {
                try {
                    List<NegociacaoFormulario> formularios = new ArrayList<>();
                    // Non-managers first try their sales team's default form. Managers, or users
                    // whose team has no default, fall through to every active form at the next
                    // check.
                    if(!isGestor()) {
                        UtilCollection.addIfNotNull(formularios, database.negociacaoFormularioDao().obterFormularioPadraoEquipeVenda());
                    }
                    if(formularios.isEmpty()) {
                        UtilCollection.addIfNotNull(formularios, database.negociacaoFormularioDao().obterTodosAtivos());
                    }
                    return Retorno.success(formularios);
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error();
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<NegociacaoFormulario>> retorno) {
                // The result decides the UI: an empty result or an error dismisses, one form is
                // auto-selected through onItemClick (which also closes the host screen), and two
                // or more are shown for the user to choose from.
                if (retorno.isSuccess()) {
                    if (retorno.getData().isEmpty()) {
                        dismiss();
                    } else if (retorno.getData().size() == 1) {
                        onItemClick(retorno.getData().get(0));
                    } else {
                        recyclerAdapter.update(retorno.getData());
                    }
                } else {
                    dismiss();
                }
            }

        }.execute();

    }
}
