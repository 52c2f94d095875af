/*
 * Shows a bottom sheet with three follow-up actions for the appointment whose local id is passed
 * to `create`: negotiation, no-agreement and scheduling. `create` sets whether the sheet can be
 * cancelled, stores the id and shows the sheet at once. `onCreateView` builds the option items,
 * each carrying its own click action, and the adapter sends clicks to this fragment's
 * `onItemClick`, which runs that action. Negotiation opens a form-selection sheet, while the other
 * two start a screen and then close the host activity unless it is `HomeActivity`.
 */
package beltatia.com.br.salescall.activity.componente;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.AgendamentoCadastroActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.SemAcordoCadastroActivity;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.OpcaoTabulacaoBottomSheetFactory;
import beltatia.com.br.salescall.modelo.OpcaoTabulacaoItem;

public class OpcoesTabulacaoBottomSheetFragment extends BottomSheetDialogFragment implements SimpleRecyclerAdapter.OnItemClickListener<OpcaoTabulacaoItem> {
    private Long agendamentoSelecionadoLocalId;
    private OnItemClickListener<OpcaoTabulacaoItem> onItemClick;

    /**
     * The fragment is already shown when it is returned, so callers should not call `show` again.
     */
    public static OpcoesTabulacaoBottomSheetFragment create(FragmentManager fragmentManager, Long agendamentoLocalId, boolean cancelable) {
        final OpcoesTabulacaoBottomSheetFragment fragment = new OpcoesTabulacaoBottomSheetFragment();
        fragment.setCancelable(cancelable);
        fragment.agendamentoSelecionadoLocalId = agendamentoLocalId;
        fragment.show(fragmentManager, OpcoesTabulacaoBottomSheetFragment.class.getName());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opcoes_tabulacao_bottom_sheet, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_opcoes_tabulacao_bottom_sheet_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clicks go to this fragment unless another listener has been set in `onItemClick`.
        final SimpleRecyclerAdapter<OpcaoTabulacaoItem> recyclerAdapter = new SimpleRecyclerAdapter<>(
                onItemClick == null ? this : onItemClick,
                new OpcaoTabulacaoBottomSheetFactory());
        recyclerAdapter.update(criarOpcoesTabulacao(agendamentoSelecionadoLocalId));
        recyclerView.setAdapter(recyclerAdapter);
        return view;
    }

    /**
     * The list order is the display order: negotiation, then no-agreement, then scheduling, all
     * bound to the same id.
     */
    private List<OpcaoTabulacaoItem> criarOpcoesTabulacao(Long idTabulacao) {
        List<OpcaoTabulacaoItem> opcoes = new ArrayList<>();
        opcoes.add(new OpcaoTabulacaoItem(R.drawable.ic_menu_venda, R.string.title_activity_negociacao_cadastro, clickNegociacao(idTabulacao)));
        opcoes.add(new OpcaoTabulacaoItem(R.drawable.ic_menu_sem_acordo, R.string.title_activity_sem_acordo_cadastro, clickSemAcordo(idTabulacao)));
        opcoes.add(new OpcaoTabulacaoItem(R.drawable.ic_menu_agendamento, R.string.title_activity_agendamento_cadastro, clickAgendamento(idTabulacao)));
        return opcoes;
    }

    private final OpcaoTabulacaoItem.OnClickListener clickNegociacao(final Long idTabulacao) {
        return new OpcaoTabulacaoItem.OnClickListener() {
            @Override
            public void onClick() {
                // The form-selection sheet is shown on this fragment's manager, and then this
                // sheet is dismissed. The host activity is not finished on this path.
                final SelectFormularioBottomSheetFragment fragment = SelectFormularioBottomSheetFragment.exibirOpcoesFormulario(idTabulacao);
                fragment.show(getFragmentManager(), "SelectFormularioBottomSheetFragment");
                dismiss();
            }
        };
    }

    private final OpcaoTabulacaoItem.OnClickListener clickSemAcordo(final Long idTabulacao) {
        return new OpcaoTabulacaoItem.OnClickListener() {
            @Override
            public void onClick() {
                // Starts the no-agreement screen for the appointment before `finalizar` closes the
                // sheet and possibly the host activity.
                final Intent intent = SemAcordoCadastroActivity.trabalharAgendamento(getContext(), idTabulacao);
                startActivity(intent);
                finalizar();
            }
        };
    }

    private final OpcaoTabulacaoItem.OnClickListener clickAgendamento(final Long idTabulacao) {
        return new OpcaoTabulacaoItem.OnClickListener() {
            @Override
            public void onClick() {
                // Starts the scheduling screen for the appointment, then closes the sheet and,
                // where applicable, the host activity through `finalizar`.
                final Intent intent = AgendamentoCadastroActivity.trabalharAgendamento(getContext(), idTabulacao);
                startActivity(intent);
                finalizar();
            }
        };
    }

    private void finalizar() {
        // Any host other than `HomeActivity` is finished after the new screen starts, while
        // `HomeActivity` stays open.
        if (!(getActivity() instanceof HomeActivity)) {
            getActivity().finish();
        }
        dismiss();
    }

    @Override
    public void onItemClick(OpcaoTabulacaoItem item) {
        // Each item carries its own action, so this fragment only forwards the click.
        item.getListener().onClick();
    }
}
