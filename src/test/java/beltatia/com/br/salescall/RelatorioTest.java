/*
 * Robolectric tests of the reports screen reached from Home's menu, checking each pie chart's
 * slices, colours and centre text, the page list behind a highlighted slice, and the date-range
 * check. Each test first adds backend data through semear, which holds the data object's lock. It
 * then logs in and opens the screen with abrirRelatorios, picks a report by its drawer position
 * with escolher, and reads the chart only after grafico has waited for its data. Labels and values
 * are compared in slice order, so they must line up index by index.
 */
package beltatia.com.br.salescall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import backend.Dados;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.NegociacaoRelatorioActivity;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.util.UtilData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The h800dp qualifier gives a tall screen, which matters because linha only scans rows the
 * RecyclerView has laid out as children, not rows further down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class RelatorioTest extends Ambiente {

    /**
     * The added interaction makes the current month hold 3 negotiations in EM ANÁLISE and 1 in
     * PENDENTE DOCUMENTAÇÃO, so the chart should show two slices that add up to 4.
     */
    @Test
    public void indicadoresDoMesTemUmaFatiaPorOcorrenciaEAFatiaListaSuasInteracoes() {
        // The seller sent negotiation 1 back to analysis: its second interaction in analysis.
        JsonObject interacao = objeto("id", backend.getDados().novoId(), "data_interacao", agora());
        // The occurrence is nested as an object that carries only its id.
        interacao.add("ocorrencia", objeto("id", 1));
        // The lambda adds the interaction to negotiation 1's interaction array while the data
        // object is locked.
        semear(() -> backend.getDados().negociacao(1L).getAsJsonArray("negociacao_interacoes").add(interacao));

        NegociacaoRelatorioActivity relatorio = abrirRelatorios("gestor", "gestor123");
        escolher(relatorio, 0);
        PieChart grafico = grafico(relatorio);
        assertEquals(Arrays.asList("EM ANÁLISE", "PENDENTE DOCUMENTAÇÃO"), grafico.getData().getXVals());
        // The values follow the label order, so 3 belongs to EM ANÁLISE and 1 to PENDENTE
        // DOCUMENTAÇÃO, and 3 + 1 gives the 4 in the centre text.
        assertEquals(Arrays.asList(3f, 1f), valores(grafico.getData()));
        assertEquals(Arrays.asList(Color.parseColor("#1E88E5"), Color.parseColor("#FB8C00")),
                grafico.getData().getDataSet().getColors());
        assertEquals("Total\n4 negociações", grafico.getCenterText());

        // Selecting x index 0 in data set 0 picks the EM ANÁLISE slice, which should move the
        // pager to that slice's page. animar lets the pager settle before its current item is
        // read.
        grafico.highlightValue(0, 0);
        animar();
        ViewPager paginas = relatorio.findViewById(R.id.view_pager);
        assertEquals("EM ANÁLISE", paginas.getAdapter().getPageTitle(paginas.getCurrentItem()));
        Fragment pagina = (Fragment) paginas.getAdapter().instantiateItem(paginas, paginas.getCurrentItem());
        RecyclerView lista = (RecyclerView) pagina.getView();
        // The three rows match the 3 counted in that slice.
        assertEquals(3, lista.getAdapter().getItemCount());
        assertTrue(linha(lista, "MARIA OLIVEIRA") != null && linha(lista, "ACME COMÉRCIO LTDA") != null);
    }

    /**
     * A start date 40 days back from today is longer than the 30-day limit. The report must not
     * open: the error goes on the start date field, no pager is inflated and the drawer stays
     * open.
     */
    @Test
    public void periodoDeQuarentaDiasDaErroNaDataInicial() {
        NegociacaoRelatorioActivity relatorio = abrirRelatorios("vendedor", "vendedor123");
        Calendar inicio = Calendar.getInstance();
        inicio.add(Calendar.DAY_OF_MONTH, -40);
        EditText dataInicio = relatorio.findViewById(R.id.value_data_inicio);
        dataInicio.setText(UtilData.toString(inicio, EFormatoData.BRASILEIRO_DATA));
        escolher(relatorio, 0);
        // getError returns a CharSequence, so String.valueOf turns a null error into "null", and
        // the assertion then fails.
        assertEquals("O período não pode passar de 30 dias", String.valueOf(dataInicio.getError()));
        assertNull(relatorio.findViewById(R.id.view_pager));
        assertTrue(((DrawerLayout) relatorio.findViewById(R.id.drawer_layout)).isDrawerOpen(relatorio.findViewById(R.id.layout_menu_esquerdo)));
    }

    /**
     * Motives 3 and 4 should merge into one SEM ACORDO slice worth 2, and TELEFONIA should be left
     * out, so the 4 rows give a total of 3.
     */
    @Test
    public void consolidadoMostraAsTabulacoesEnviadasPorTipoSemTelefonia() {
        // Motives 1: AGENDAMENTO, 3 and 4: SEM ACORDO, 6: TELEFONIA.
        for (int motivo : new int[]{1, 3, 4, 6}) {
            // Each row is dated now for usuario_id 2, which places it in the current period.
            JsonObject tabulacao = objeto("id", backend.getDados().novoId(), "usuario_id", 2, "data_cadastro", agora());
            tabulacao.add("motivo_tabulacao", objeto("id", motivo));
            semear(() -> backend.getDados().tabulacoes.add(tabulacao));
        }
        NegociacaoRelatorioActivity relatorio = abrirRelatorios("vendedor", "vendedor123");
        // Position 1 in the drawer list is the consolidated report.
        escolher(relatorio, 1);
        PieChart grafico = grafico(relatorio);
        assertEquals(Arrays.asList("AGENDAMENTO", "SEM ACORDO"), grafico.getData().getXVals());
        assertEquals(Arrays.asList(1f, 2f), valores(grafico.getData()));
        assertEquals("Total\n3 tabulações", grafico.getCenterText());
    }

    /**
     * Resolving the intent through the package manager checks the activity the system would
     * actually start, not only the intent's own fields.
     */
    private NegociacaoRelatorioActivity abrirRelatorios(String login, String senha) {
        HomeActivity home = abrir(HomeActivity.class, entrar(login, senha));
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        esperar("o item Relatórios no menu", () -> linha(menu, "Relatórios") != null);
        linha(menu, "Relatórios").performClick();
        Intent intent = proximaActivity(home);
        assertEquals(NegociacaoRelatorioActivity.class.getName(),
                home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return abrir(NegociacaoRelatorioActivity.class, intent);
    }

    /** Clicks the report at this position in the drawer's list. */
    private static void escolher(NegociacaoRelatorioActivity relatorio, int posicao) {
        RecyclerView menu = relatorio.findViewById(R.id.recycler_view);
        // The wait is needed because getChildAt returns null until the row at that position has
        // been laid out.
        esperar("o menu de relatórios", () -> menu.getChildCount() > posicao);
        menu.getChildAt(posicao).performClick();
    }

    private static PieChart grafico(NegociacaoRelatorioActivity relatorio) {
        // The chart view can exist before its data arrives, so the wait checks both the view and
        // its data.
        esperar("o gráfico", () -> relatorio.findViewById(R.id.pie_chart) != null
                && ((PieChart) relatorio.findViewById(R.id.pie_chart)).getData() != null);
        animar();
        return relatorio.findViewById(R.id.pie_chart);
    }

    /** Lets the drawer and the pager finish their animations. */
    private static void animar() {
        // idleFor moves the main looper's clock forward 2 seconds and runs every task that falls
        // due in that time, such as animation frames.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The values come from the single data set in entry order, so index i matches
     * getXVals().get(i).
     */
    private static List<Float> valores(PieData dados) {
        List<Float> valores = new ArrayList<>();
        dados.getDataSet().getYVals().forEach(entry -> valores.add(entry.getVal()));
        return valores;
    }

    /**
     * findViewsWithText matches a case-insensitive substring, so the first laid-out row that
     * contains the text anywhere is returned. If no row contains it, the result is null.
     */
    private static View linha(RecyclerView lista, String texto) {
        for (int i = 0; i < lista.getChildCount(); i++) {
            ArrayList<View> achadas = new ArrayList<>();
            lista.getChildAt(i).findViewsWithText(achadas, texto, View.FIND_VIEWS_WITH_TEXT);
            if (!achadas.isEmpty()) {
                return lista.getChildAt(i);
            }
        }
        return null;
    }

    /** Changes the stand-in's state under its lock. */
    private void semear(Runnable mudanca) {
        // Both test classes lock on the object returned by getDados() before touching it.
        synchronized (backend.getDados()) {
            mudanca.run();
        }
    }

    /**
     * The arguments come in key, value order. A Number is stored as a JSON number and any other
     * value is cast to String. For example, objeto("id", 1) gives {"id":1}.
     */
    private static JsonObject objeto(Object... chavesValores) {
        JsonObject objeto = new JsonObject();
        for (int i = 0; i < chavesValores.length; i += 2) {
            Object valor = chavesValores[i + 1];
            if (valor instanceof Number) {
                objeto.addProperty((String) chavesValores[i], (Number) valor);
            } else {
                objeto.addProperty((String) chavesValores[i], (String) valor);
            }
        }
        return objeto;
    }

    private static String agora() {
        // Dates are written through Dados.formatar so they match the format the backend data uses.
        return Dados.formatar(LocalDateTime.now());
    }
}
