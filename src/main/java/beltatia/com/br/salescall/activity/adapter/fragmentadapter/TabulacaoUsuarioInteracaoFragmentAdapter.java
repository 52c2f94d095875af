/*
 * Drives a tabbed pager over the given occurrences, with a chart tab in front. The set is copied
 * into a list once, in its iteration order, and tab n (n ≥ 1) maps to list index n - 1. Tab 0
 * always shows the chart fragment, with its title taken from a string resource.
 */
package beltatia.com.br.salescall.activity.adapter.fragmentadapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import br.com.nx.mobile.library.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.TabulacaoUsuarioInteracaoGraficoFragment;
import beltatia.com.br.salescall.activity.TabulacaoUsuarioInteracaoListagemFragment;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.util.Constantes;

public class TabulacaoUsuarioInteracaoFragmentAdapter extends FragmentAdapter {
    public static final int TAG = Constantes.FRAGMENT_ADAPTER.TABULACAO_ITERACAO;

    private final Context context;
    private final List<Ocorrencia> ocorrencias;


    public TabulacaoUsuarioInteracaoFragmentAdapter(Context context, Set<Ocorrencia> ocorrencias) {
        super();
        this.context = context;
        this.ocorrencias = new ArrayList<>(ocorrencias);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return TabulacaoUsuarioInteracaoGraficoFragment.getInstance();
        } else {
            return TabulacaoUsuarioInteracaoListagemFragment.getInstance(getOcorrenciaAt(position));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.label_grafico);
        } else {
            return getOcorrenciaAt(position).getDescricao();
        }
    }

    @Override
    public int getCount() {
        // One extra tab for the chart: three occurrences give a count of 4, and tab 3 reads index
        // 2.
        return ocorrencias.size() + 1;
    }

    private Ocorrencia getOcorrenciaAt(int position) {
        try {
            return this.ocorrencias.get(position - 1);
        } catch (Exception e) {
            // Any failed lookup, such as an index past the end, yields an empty Ocorrencia, so the
            // title and the fragment still receive an object.
            return new Ocorrencia();
        }
    }

    @Override
    public int getType() {
        return TAG;
    }
}
