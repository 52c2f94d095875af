/*
 * Hosts a TabLayout and ViewPager whose pages follow the state of the activity-scoped interaction
 * report. onAttach stores the activity as IRelatorioData. onCreate obtains the ViewModel and asks
 * it to reload using that activity's date range. onCreateView links the tabs to the pager and
 * registers two observers. The report observer swaps in a loading page, an error page, or one page
 * per Ocorrencia key, and the tab observer scrolls the pager to an index that other fragments set
 * through the ViewModel.
 */
package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.ViewPagerFragmentAdapter;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.CarregandoFragmentAdapter;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.MessageFragmentAdapter;
import beltatia.com.br.salescall.activity.adapter.fragmentadapter.TabulacaoUsuarioInteracaoFragmentAdapter;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;

public class TabulacaoUsuarioInteracaoFragment extends Fragment {

    private TabulacaoUsuarioInteracaoViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach. The date getters fall back to null when it is
     * absent.
     */
    private IRelatorioData mListener;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static TabulacaoUsuarioInteracaoFragment getInstance() {
        return new TabulacaoUsuarioInteracaoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(getActivity()).get(TabulacaoUsuarioInteracaoViewModel.class);
        // onAttach has already run at this point, so the dates come from the activity. Every new
        // fragment instance triggers a fresh reload.
        this.viewModel.atualizar(getDataInicio(), getDataFim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabulacao_usuario_interacao, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        // The tabs take their titles from whichever adapter the report observer sets later.
        tabLayout.setupWithViewPager(viewPager);
        registrarObserver();
        return view;
    }

    private void registrarObserver() {
        // Clearing earlier observers keeps a recreated view from stacking duplicate observers on
        // this fragment.
        viewModel.getRelatorio().removeObservers(this);
        viewModel.getRelatorio().observe(this, new Observer<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>>() {
            @Override
            public void onChanged(@Nullable Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>> mapRetorno) {
                // Each status installs a brand-new adapter, so the pages are rebuilt rather than
                // updated.
                switch (mapRetorno.getStatus()) {
                    case SUCCESS:
                        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(),
                                new TabulacaoUsuarioInteracaoFragmentAdapter(getContext(), mapRetorno.getData().keySet())));
                        break;
                    case ERROR:
                        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(),
                                new MessageFragmentAdapter(getString(R.string.erro_carregar_indicadores), mapRetorno.getMessage(), false)));
                        break;
                    case LOADING:
                        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(),
                                new CarregandoFragmentAdapter(getString(R.string.msg_carregando), false)));
                        break;
                }
            }
        });

        viewModel.getAbaLiveData().removeObservers(this);
        // Receives indexes written by alterarAba, such as a chart slice index plus one from
        // TabulacaoUsuarioInteracaoGraficoFragment.
        viewModel.getAbaLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                UtilActivity.viewPagerScroll(viewPager, index);
            }
        });
    }

    private Calendar getDataInicio(){
        // Returns null while detached, so atualizar receives null dates in that case.
        if(mListener == null) {
            return null;
        }
        return mListener.getDataInicio();
    }

    private Calendar getDataFim(){
        if(mListener == null) {
            return null;
        }
        return mListener.getDataFim();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // A failed cast to IRelatorioData is rethrown with a message naming the activity.
        try {
            mListener = (IRelatorioData) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " deve implemnetar IRelatorioData");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment does not keep a reference to the activity after detaching.
        mListener = null;
    }
}
