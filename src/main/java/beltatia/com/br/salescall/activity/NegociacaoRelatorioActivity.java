/*
 * Screen that picks a report and a date period, then shows the chosen report in the
 * frame_relatorio container. A side drawer lists two report entries. Picking one, or pressing the
 * search button after a pick, validates the period and replaces the fragment. The pick is
 * remembered so the list can highlight it. The period comes from two masked date fields and is
 * exposed through IRelatorioData; unparsable text falls back to the current month's bounds.
 * onStart resets the fields and opens the drawer, and two handlers shift the period by a month.
 */
package beltatia.com.br.salescall.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.ISelecionavel;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.MenuViewHolderFactory;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoRelatorioActivity extends AppCompatActivity implements IRelatorioData
        , SimpleRecyclerAdapter.OnItemClickListener<MenuViewHolderFactory.ItemDTO>
        , ISelecionavel<MenuViewHolderFactory.ItemDTO> {

    private EditText filtroDataInicio;
    private EditText filtroDataFim;
    private DrawerLayout mDrawerLayout;
    private RecyclerView recyclerView;
    private NavigationView menuEsquerdo;
    private SimpleRecyclerAdapter<MenuViewHolderFactory.ItemDTO> recyclerAdapter;
    /**
     * Stays null until a valid pick in onItemClick. It is read by the search button and by
     * isSelecionado to mark the highlighted row.
     */
    private MenuViewHolderFactory.ItemDTO relatorioSelecionado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_negociacao_relatorio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        recyclerView = findViewById(R.id.recycler_view);
        menuEsquerdo = findViewById(R.id.layout_menu_esquerdo);
        filtroDataInicio = findViewById(R.id.value_data_inicio);
        filtroDataFim = findViewById(R.id.value_data_fim);

        UtilMask.configurarMascaraData(filtroDataInicio);
        UtilMask.configurarMascaraData(filtroDataFim);

        configurarMenuLateral();
        configurarBotaoBuscar();
        limparAoFocar(filtroDataInicio);
        limparAoFocar(filtroDataFim);
        registrarMenuRelatorios();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so dates typed before the activity was stopped are replaced by the
        // first day of the month through the end of today.
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes()));
        filtroDataFim.setText(getDataString(UtilData.getFinalHoje()));
        // The drawer opens on each start so a report can be chosen before anything is shown.
        mDrawerLayout.openDrawer(menuEsquerdo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tabulacao_relatorio, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_persquisar:
                // Only reopens the drawer; no search runs until an entry or the search button is
                // pressed.
                mDrawerLayout.openDrawer(menuEsquerdo);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void configurarMenuLateral() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Hides the soft keyboard whenever the drawer closes, whether it was closed by a
                // pick or by the user.
                UtilActivity.ocultarTeclado(NegociacaoRelatorioActivity.this);
            }
        });
    }

    private void configurarBotaoBuscar() {
        findViewById(R.id.botao_buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prior pick there is nothing to rerun, so only a short message is
                // shown.
                if (relatorioSelecionado == null) {
                    Toast.makeText(NegociacaoRelatorioActivity.this, R.string.msg_selecione_um_relatorio, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reuses the item-click path, so the period is validated again and a fresh
                // fragment instance replaces the current one.
                onItemClick(relatorioSelecionado);
            }
        });
    }

    private String getDataString(Calendar data) {
        // Both the fields and the parsers use EFormatoData.BRASILEIRO_DATA, so text written here
        // can be read back by getDataInicio and getDataFim.
        return UtilData.toString(data, EFormatoData.BRASILEIRO_DATA);
    }

    private void registrarMenuRelatorios() {
        //itens do menu de relatorios
        List<MenuViewHolderFactory.ItemDTO> itemsMenuPadrao = new ArrayList<>();

        // The identifiers must match the cases in onItemClick, or selecting the
        // item opens nothing.
        MenuViewHolderFactory.ItemDTO menuIndicadores = new MenuViewHolderFactory.ItemDTO(
                Constantes.FRAGMENT_ADAPTER.RELATORIO_INDICADORES, getString(R.string.label_indicadores), getString(R.string.label_indicadores_descricao));

        MenuViewHolderFactory.ItemDTO menuConsolidado = new MenuViewHolderFactory.ItemDTO(
                Constantes.FRAGMENT_ADAPTER.RELATORIO_CONSOLIDADO, getString(R.string.label_consolidado), getString(R.string.label_consolidado_descricao));

        itemsMenuPadrao.add(menuIndicadores);
        itemsMenuPadrao.add(menuConsolidado);

        // The activity is passed both as the click listener and to the view holder factory, so the
        // same instance handles taps and answers isSelecionado.
        recyclerAdapter = new SimpleRecyclerAdapter<>(this, new MenuViewHolderFactory(this));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setHasFixedSize(true);
        UtilActivity.addDividerItemDecorator(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled only after the adapter and layout manager are attached.
        recyclerAdapter.update(itemsMenuPadrao);
    }

    @Override
    public Calendar getDataInicio() {
        try {
            // Any parse failure falls back to the first day of the current month rather than
            // propagating.
            return UtilData.toCalendarThrowable(filtroDataInicio.getText().toString()
                    , EFormatoData.BRASILEIRO_DATA);
        } catch (Exception e) {
            return UtilData.getPrimeiroDiaMes();
        }
    }

    @Override
    public Calendar getDataFim() {
        try {
            // On failure the end falls back to the last day of the current month, so two
            // unreadable fields give the whole current month.
            return UtilData.toCalendarThrowable(filtroDataFim.getText().toString()
                    , EFormatoData.BRASILEIRO_DATA);
        } catch (Exception e) {
            return UtilData.getUltimoDiaMes();
        }
    }

    //metodo que forca a volta de valor default
    private void limparAoFocar(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                //callback focus
                if (hasFocus) {
                    // Gaining focus always empties the field, so the previous date is discarded
                    // and must be typed again.
                    editText.setText("");
                }
            }
        });
    }

    @Override
    public void onItemClick(MenuViewHolderFactory.ItemDTO item) {
        // On an invalid period nothing changes: selection, fragment and drawer stay as they were.
        if (isInvalido()) {
            return;
        }
        UtilActivity.ocultarTeclado(NegociacaoRelatorioActivity.this);
        relatorioSelecionado = item;

        Fragment fragment;
        // The identifier is cast to int to match the constants. An unknown identifier still
        // updates the selection and closes the drawer, but leaves the frame unchanged.
        switch (((int) item.getIdentificador())) {
            case Constantes.FRAGMENT_ADAPTER.RELATORIO_INDICADORES:
                fragment = new TabulacaoUsuarioInteracaoFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_relatorio, fragment).commit();
                break;
            case Constantes.FRAGMENT_ADAPTER.RELATORIO_CONSOLIDADO:
                fragment = new TabulacaoConsolidadoFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_relatorio, fragment).commit();
                break;
        }
        // Redraws every row so each one asks isSelecionado again and the highlight moves to the
        // new pick.
        recyclerAdapter.notifyDataSetChanged();
        mDrawerLayout.closeDrawer(menuEsquerdo);
    }

    @Override
    public boolean isSelecionado(MenuViewHolderFactory.ItemDTO item) {
        // With no pick yet, relatorioSelecionado is null, and equals against null gives false, so
        // no row is highlighted.
        return item.equals(relatorioSelecionado);
    }

    private boolean isInvalido() {
        UtilActivity.clearFocus(this);
        boolean invalido = false;
        Calendar dataInicio = getDataInicio();
        Calendar dataFim = getDataFim();

        if (dataInicio == null) {
            filtroDataInicio.setError(getString(R.string.erro_campo_obrigatorio));
            invalido = true;
        }

        if (dataFim == null) {
            filtroDataFim.setError(getString(R.string.erro_campo_obrigatorio));
            invalido = true;
        }

        // Calendar.compareTo returns 1 when the start is later than the end; for example, 10/05
        // against 01/05 flags the start field.
        if (!invalido && dataInicio.compareTo(dataFim) == 1) {
            filtroDataInicio.setError(getString(R.string.erro_data_inicio));
            invalido = true;
        }


        // The period is capped at PERIODO_DIAS_MAXIMO_CONSULTA days, which also fills the placeholder
        // in the error text.
        if (!invalido && UtilData.getDiferencaDeDias(dataInicio, dataFim) > Constantes.PERIODO_DIAS_MAXIMO_CONSULTA) {
            filtroDataInicio.setError(getString(R.string.erro_periodo_data_limite, Constantes.PERIODO_DIAS_MAXIMO_CONSULTA));
            invalido = true;
        }

        return invalido;
    }

    /**
     * Steps from the parsed start, not the end. For example, a start of 31/01 plus one month
     * clamps to 28/02, and the fields become 01/02 and 28/02. The View argument is not read.
     */
    public void proximoMes(View view) {
        Calendar data = getDataInicio();
        data.add(Calendar.MONTH, 1);
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes(data)));
        filtroDataFim.setText(getDataString(UtilData.getUltimoDiaMes(data)));
    }

    public void anteriorMes(View view) {
        Calendar data = getDataInicio();
        // Same as proximoMes but one month back; an unparsable start first falls back to the
        // current month's first day.
        data.add(Calendar.MONTH, -1);
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes(data)));
        filtroDataFim.setText(getDataString(UtilData.getUltimoDiaMes(data)));
    }
}
