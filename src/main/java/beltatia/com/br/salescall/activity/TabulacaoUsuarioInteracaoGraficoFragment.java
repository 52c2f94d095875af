/*
 * Draws the interaction report as a pie chart with one slice per Ocorrencia, where each slice is
 * sized by the number of DTOs in its set. A tap on a slice switches the sibling ViewPager's tab.
 * It shares the activity-scoped ViewModel with TabulacaoUsuarioInteracaoFragment: the report
 * LiveData feeds popularGrafico, and onValueSelected sends a tab index back through alterarAba. A
 * slice uses its Ocorrencia's color when that color parses; otherwise it takes the next color from
 * the shared sequence generator, which onDetach destroys.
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;
import beltatia.com.br.salescall.util.Constantes;

public class TabulacaoUsuarioInteracaoGraficoFragment extends Fragment implements OnChartValueSelectedListener {

    private PieChart pieChart;
    private Group listaVaziaGroup;
    private TabulacaoUsuarioInteracaoViewModel viewModel;

    /**
     * Shows slice values as grouped whole numbers; 1500.0f renders as "1,500" under a
     * comma-grouping locale.
     */
    private static final ValueFormatter valueFormater = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return new DecimalFormat("###,##0").format(value);
        }
    };

    public static TabulacaoUsuarioInteracaoGraficoFragment getInstance() {
        return new TabulacaoUsuarioInteracaoGraficoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(TabulacaoUsuarioInteracaoViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabulacao_usuario_interacao_grafico, container, false);
        pieChart = view.findViewById(R.id.pie_chart);
        listaVaziaGroup = view.findViewById(R.id.group_lista_vazia);
        registrarObserver();
        return view;
    }

    private void registrarObserver() {
        // Removing earlier observers first prevents duplicates when the view is recreated while
        // the fragment lives on.
        viewModel.getRelatorio().removeObservers(this);
        viewModel.getRelatorio().observe(this, new Observer<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>>() {
            @Override
            public void onChanged(@Nullable Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>> mapRetorno) {
                // Only SUCCESS redraws the chart; loading and error leave the previous drawing in
                // place.
                if(mapRetorno.isSuccess()) {
                    popularGrafico(mapRetorno.getData());
                }
            }
        });
    }

    private void popularGrafico(Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>> resultado) {

        Integer totalNegociacoes = 0;
        List<Entry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<Integer>();

        int index = 0;
        // Every map entry becomes a slice, even one with an empty set, so slice i matches the i-th
        // entry of the same map whose key set builds the tabs. For {A: 3 DTOs, B: 0, C: 2}, the
        // slices are 3, 0 and 2 at x indexes 0, 1 and 2, and the total is 5.
        for(Map.Entry<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>> item : resultado.entrySet()) {

            // preencher dados
            entries.add(new Entry(item.getValue().size(), index));
            labels.add(item.getKey().getDescricao());
            colors.add(getColor(item.getKey()));
            totalNegociacoes += item.getValue().size();
            index++;

        }

        // Because no entry is skipped, the list is empty only when the map itself is empty.
        if(UtilCollection.isNotEmpty(entries)) {

            exibirViewGrafico(true);

            PieDataSet dataSet = new PieDataSet(entries, getString(R.string.app_name));
            dataSet.setColors(colors);
            dataSet.setValueFormatter(valueFormater);

            PieData data = new PieData(labels, dataSet);
            data.setValueTextSize(10);
            pieChart.setData(data);

            pieChart.setDescription("");
            pieChart.getLegend().setEnabled(false);
            pieChart.setCenterText(getString(R.string.msg_total_negociacoes, totalNegociacoes));
            pieChart.setCenterTextSize(15f);
            // Registered on every successful redraw, pointing at this fragment each time.
            pieChart.setOnChartValueSelectedListener(this);

        } else {
            exibirViewGrafico(false);
        }
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {
        // Shifts the slice's x index up by one before changing the tab, so slice 0 requests tab 1
        // and slice 2 requests tab 3.
        viewModel.alterarAba(entry.getXIndex() + 1);
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * The chart and the empty-list group are never visible together.
     */
    private void exibirViewGrafico(boolean exibir) {
        pieChart.setVisibility(exibir ? View.VISIBLE : View.GONE);
        listaVaziaGroup.setVisibility(exibir ? View.GONE : View.VISIBLE);
    }

    /**
     * A missing, empty or unparseable color takes the next color from the
     * shared sequence generator.
     */
    private Integer getColor(Ocorrencia ocorrencia) {
        try {
            return Color.parseColor(ocorrencia.getCor());
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return ContextCompat.getColor(getContext(), generateColor().nextColor());
        }
    }

    /**
     * This is the same palette and getInstance call that TabulacaoConsolidadoGraficoFragment uses;
     * nextColor yields a color resource id.
     */
    private SequenceColorGenerator generateColor() {
        return SequenceColorGenerator.getInstance(Constantes.CORES_GRAFICO);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Destroys the shared generator that both chart fragments obtain through getInstance, so
        // color fallbacks after this point come from whatever instance getInstance supplies next.
        SequenceColorGenerator.destroyInstance();
    }
}
