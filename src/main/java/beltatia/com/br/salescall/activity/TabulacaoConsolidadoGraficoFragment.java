/*
 * Shows the monthly tabulation count of each consolidated row as a pie chart. The ViewModel is
 * scoped to the host activity, so this fragment reads the same LiveData as its sibling fragments.
 * onCreate obtains the ViewModel, and onCreateView binds the views and then registers the
 * observer. Each successful emission rebuilds the whole chart through popularGrafico, which keeps
 * only rows with a positive count, sums them for the center text and picks a color for each row.
 * When no row qualifies, the chart is hidden and the empty-list group is shown in its place.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.util.SequenceColorGenerator;
import br.com.nx.mobile.library.util.UtilCollection;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;
import beltatia.com.br.salescall.util.Constantes;

public class TabulacaoConsolidadoGraficoFragment extends Fragment {

    private PieChart pieChart;
    private Group listaVaziaGroup;
    private TabulacaoConsolidadoViewModel viewModel;

    /**
     * Renders slice values as whole numbers with digit grouping, so 1234.0f becomes "1,234" under
     * a locale whose grouping separator is a comma, and 12.6f rounds to "13". A new DecimalFormat
     * is built on each call, so the static instance holds no shared format state.
     */
    private static final ValueFormatter valueFormater = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return new DecimalFormat("###,##0").format(value);
        }
    };

    public TabulacaoConsolidadoGraficoFragment() {
    }

    public static TabulacaoConsolidadoGraficoFragment newInstance() {
        return new TabulacaoConsolidadoGraficoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed on the activity rather than this fragment, so the fragment and its siblings get
        // the same ViewModel instance and its repository-backed LiveData.
        this.viewModel = ViewModelProviders.of(getActivity()).get(TabulacaoConsolidadoViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabulacao_consolidado_grafico, container, false);
        pieChart = view.findViewById(R.id.pie_chart);
        listaVaziaGroup = view.findViewById(R.id.group_lista_vazia);
        // Runs after pieChart and listaVaziaGroup are bound because LiveData can deliver a cached
        // value right away, and popularGrafico uses both views.
        registrarObserver();
        return view;
    }

    private void popularGrafico(List<TabulacaoConsolidado> consolidados) {

        Integer totalTabulacoes = 0;
        List<Entry> entries = new ArrayList<Entry>();
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<>();

        int index = 0;

        // index advances only for accepted rows, so each entry's x index matches its position in
        // labels and colors. For counts [3, 0, 5], the entries are (3, 0) and (5, 1), the labels
        // come from rows 0 and 2, and the total is 8.
        for(TabulacaoConsolidado c : consolidados) {

            // Truncated with intValue; a zero or negative count adds no slice and nothing to the
            // total.
            Integer tabulacao = c.getTabulacaoMes().intValue();

            if(tabulacao > 0) {
                totalTabulacoes += tabulacao;
                entries.add(new Entry(tabulacao, index));
                labels.add(c.getMotivoTabulacaoTipo());
                colors.add(getColor(c));
                index++;
            }

        }

        if(UtilCollection.isNotEmpty(entries)) {

            exibirViewGrafico(true);

            // The dataset label is the app name. It is never visible because the legend is
            // disabled below.
            PieDataSet dataSet = new PieDataSet(entries, getString(R.string.app_name));
            dataSet.setColors(colors);
            dataSet.setValueFormatter(valueFormater);

            PieData data = new PieData(labels, dataSet);
            data.setValueTextSize(10);
            pieChart.setData(data);

            pieChart.setCenterText(getString(R.string.msg_total_tabulacoes, totalTabulacoes));
            pieChart.setDescription("");
            pieChart.getLegend().setEnabled(false);
            pieChart.setCenterTextSize(15f);

        } else {
            exibirViewGrafico(false);
        }
    }

    private void registrarObserver() {
        // Removing this fragment's earlier observers first keeps a recreated view from adding a
        // second observer on the same lifecycle owner.
        viewModel.getConsolidado().removeObservers(this);
        viewModel.getConsolidado().observe(this, new Observer<Retorno<List<TabulacaoConsolidado>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<TabulacaoConsolidado>> o) {
                // Loading and error emissions are ignored, so the chart or empty state from the
                // last success stays on screen.
                if(o.isSuccess()) {
                    popularGrafico(o.getData());
                }
            }
        });
    }

    /**
     * Uses the row's own color string when Color.parseColor accepts it. A null, empty or
     * unparseable value takes the next color from the shared sequence generator, so fallback colors
     * depend on how many were taken before.
     */
    private Integer getColor(TabulacaoConsolidado c) {

        try {
            return Color.parseColor(c.getMotivoTabulacaoTipoCor());
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return ContextCompat.getColor(getContext(), generateColor().nextColor());
        }

    }

    /**
     * The chart and the empty-list group are always shown one at a time.
     */
    private void exibirViewGrafico(boolean exibir) {
        pieChart.setVisibility(exibir ? View.VISIBLE : View.GONE);
        listaVaziaGroup.setVisibility(exibir ? View.GONE : View.VISIBLE);
    }

    /**
     * Colors come from the Constantes.CORES_GRAFICO palette. nextColor yields a color resource id,
     * which getColor resolves through ContextCompat.
     * TabulacaoUsuarioInteracaoGraficoFragment.onDetach destroys this same shared generator.
     */
    private SequenceColorGenerator generateColor() {
        return SequenceColorGenerator.getInstance(Constantes.CORES_GRAFICO);
    }
}
