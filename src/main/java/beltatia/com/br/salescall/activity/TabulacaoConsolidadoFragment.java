/*
 * Shows consolidated report data by swapping a child fragment to match the load status. The host
 * activity must implement IRelatorioData; onAttach casts it, and onCreate reads its start and end
 * dates to ask an activity-scoped TabulacaoConsolidadoViewModel to fetch. The observer puts a
 * chart fragment in the frame on success, a message fragment with the error text on error, and a
 * loading fragment otherwise.
 */
package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

public class TabulacaoConsolidadoFragment extends Fragment {

    private IRelatorioData mListener;
    private TabulacaoConsolidadoViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the activity, so the instance outlives fragment re-creation and is shared with
        // other fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(TabulacaoConsolidadoViewModel.class);
        // onAttach runs before onCreate, so mListener is set here. A fetch runs each time the
        // fragment is created.
        viewModel.fetch(mListener.getDataInicio(), mListener.getDataFim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabulacao_consolidado, container, false);
        registratObservers();
        return view;
    }

    private void registratObservers()
    {
        // onCreateView can run more than once for one fragment instance, so existing observers are
        // removed first to avoid duplicate callbacks.
        viewModel.getConsolidado().removeObservers(this);
        viewModel.getConsolidado().observe(this, new Observer<Retorno<List<TabulacaoConsolidado>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<TabulacaoConsolidado>> retorno) {
                Fragment frag;
                switch(retorno.getStatus())
                {
                    case SUCCESS:
                    {
                        // The chart fragment gets no arguments, so it must read its data on its
                        // own.
                        frag = TabulacaoConsolidadoGraficoFragment.newInstance();
                        break;
                    }
                    case ERROR:
                    {
                        frag = MessageFragment.createInstance(getString(R.string.erro_carregar_consolidado), retorno.getMessage(), false);
                        break;
                    }
                    default:{
                        frag = LoadingFragment.createInstance(getString(R.string.msg_carregando), false);
                        break;
                    }
                }


                // replace keeps only one child in the frame for each status change.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_conteudo, frag).commit();
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        try {
            // A host without IRelatorioData fails here with a ClassCastException that names the
            // activity.
            mListener = (IRelatorioData) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " deve implemnetar IRelatorioData");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment does not keep a reference to its former activity.
        mListener = null;
    }
}
