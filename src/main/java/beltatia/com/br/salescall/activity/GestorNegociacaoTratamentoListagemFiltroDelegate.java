/*
 * Drives the filter drawer of a negotiation-treatment listing: it binds two date fields, an "only
 * mine" switch and three multi-select spinners from the activity layout, and copies their state
 * into a repository Filtros object when asked. On construction it masks the date fields and starts
 * background loads of active occurrences and sales teams, while salespeople are loaded only when a
 * sales-team item is clicked. inicializar seeds the current-month range, opens the drawer and sets
 * the salesperson group's visibility, and configurarFiltro later reads every control into the
 * Filtros. Date reads fall back to month boundaries when the text cannot be parsed.
 */
package beltatia.com.br.salescall.activity;

import android.os.AsyncTask;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.constraint.Group;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.spinner.MultipleOptionSpinner;
import beltatia.com.br.salescall.activity.adapter.spinner.OptionItemAdapter;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.repository.GestorNegociacaoTratamentoRepository;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.enums.ENivelGrupo;
import beltatia.com.br.salescall.util.Constantes;

public class GestorNegociacaoTratamentoListagemFiltroDelegate implements IRelatorioData {

    private final AppCompatActivity activity;
    private final NavigationView menuEsquerdo;
    private final DrawerLayout mDrawerLayout;
    private final Switch filtroSomenteMinhas;
    /**
     * Salesperson-related filter views; hidden while the switch is checked and always hidden for
     * users whose level is VENDEDOR.
     */
    private final Group grupoFiltroVendedores;
    private final EditText filtroDataInicio;
    private final EditText filtroDataFim;

    private final MultipleOptionSpinner<Ocorrencia> spinnerOcorrencia;
    private final MultipleOptionSpinner<EquipeVenda> spinnerEquipeVenda;
    private final MultipleOptionSpinner<Usuario> spinnerVendedor;

    /**
     * Every field comes from findViewById, so this must run after the activity's content view is
     * set; the spinners are built before the loads start so the load callbacks have a target.
     */
    public GestorNegociacaoTratamentoListagemFiltroDelegate(AppCompatActivity activity) {
        this.activity = activity;
        this.menuEsquerdo = activity.findViewById(R.id.gestor_negociacao_listagem_busca);
        this.mDrawerLayout = activity.findViewById(R.id.gestor_negociacao_listagem_drawer);
        this.filtroSomenteMinhas = activity.findViewById(R.id.switch_minhas_negociacaoes);
        this.grupoFiltroVendedores = activity.findViewById(R.id.group_filtro_vendedores);
        this.filtroDataInicio = activity.findViewById(R.id.filtro_data_inicio);
        this.filtroDataFim = activity.findViewById(R.id.filtro_data_fim);
        this.spinnerOcorrencia = criarSpinnerOcorrencia(R.id.spinner_ocorrencia, R.string.label_ocorrencia);
        this.spinnerEquipeVenda = criarSpinnerEquipeVenda(R.id.spinner_equipe_venda, R.string.label_equipe_venda);
        this.spinnerVendedor = criarSpinnerVendedor(R.id.spinner_vendedor, R.string.label_vendedor);

        UtilMask.configurarMascaraData(filtroDataInicio);
        UtilMask.configurarMascaraData(filtroDataFim);
        // The loads run in the background and fill their spinners whenever they finish, which may
        // be after inicializar; a failed load only logs and leaves its spinner untouched.
        carregarOcorrencias();
        carregarEquipeVenda();

        configurarSwitchSomenteMinhas();
    }

    private void configurarSwitchSomenteMinhas() {
        this.filtroSomenteMinhas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking always hides the group; unchecking shows it again only for users that
                // are not VENDEDOR.
                if (isChecked) {
                    grupoFiltroVendedores.setVisibility(View.GONE);
                } else {
                    grupoFiltroVendedores.setVisibility(isVendedor() ? View.GONE : View.VISIBLE);
                }
                // Team and salesperson selections are cleared on every toggle, in both directions,
                // so choices made before the toggle do not reach configurarFiltro.
                spinnerEquipeVenda.limpar();
                spinnerVendedor.limpar();
            }
        });
    }

    public void abrirFiltros() {
        if(!mDrawerLayout.isDrawerOpen(menuEsquerdo)){
            mDrawerLayout.openDrawer(menuEsquerdo);
        }
    }
    public void fecharFiltros() {
        if(mDrawerLayout.isDrawerOpen(menuEsquerdo)){
            mDrawerLayout.closeDrawer(menuEsquerdo);
        }
    }

    /**
     * Writes the current control state into the caller's Filtros; dates go through the fallback
     * getters, so a half-typed date yields a month boundary instead of an exception, and the
     * switch becomes EBoolean TRUE or FALSE.
     */
    public void configurarFiltro(GestorNegociacaoTratamentoRepository.Filtros filtros) {
        filtros.setDataInicio(getDataInicio());
        filtros.setDataFim(getDataFim());
        filtros.setSomenteNegociacaoUsuario(this.filtroSomenteMinhas.isChecked() ? EBoolean.TRUE : EBoolean.FALSE);
        filtros.setOcorrencias(spinnerOcorrencia.getSelectedItems());
        filtros.setEquipeVendas(spinnerEquipeVenda.getSelectedItems());
        filtros.setVendedores(spinnerVendedor.getSelectedItems());
    }

    /**
     * Range starts at the first day of the current month and ends at the end of today; unchecking
     * the switch fires its listener only if it was checked, which would also clear the team and
     * salesperson selections.
     */
    public void inicializar() {
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes()));
        filtroDataFim.setText(getDataString(UtilData.getFinalHoje()));
        mDrawerLayout.openDrawer(menuEsquerdo);
        grupoFiltroVendedores.setVisibility(isVendedor() ? View.GONE : View.VISIBLE);
        filtroSomenteMinhas.setChecked(false);
    }

    @Override
    public Calendar getDataInicio() {
        // Parses the field in the BRASILEIRO_DATA format; any exception, such as an empty or
        // incomplete field, gives the first day of the current month.
        try {
            return UtilData.toCalendarThrowable(this.filtroDataInicio.getText().toString(), EFormatoData.BRASILEIRO_DATA);
        } catch (Exception e) {
            return UtilData.getPrimeiroDiaMes();
        }
    }

    @Override
    public Calendar getDataFim() {
        try {
            // Fallback is the last day of the current month, not the end of today that inicializar
            // writes.
            return UtilData.toCalendarThrowable(this.filtroDataFim.getText().toString(), EFormatoData.BRASILEIRO_DATA);
        } catch (Exception e) {
            return UtilData.getUltimoDiaMes();
        }
    }

    /**
     * Only the start field drives the shift; the end field is ignored. Calendar.add clamps the
     * day, so a start of 31/01 becomes 28/02 in a non-leap year and the range becomes 01/02 to
     * 28/02.
     */
    public void proximoMes(){
        Calendar inicio = getDataInicio();
        inicio.add(Calendar.MONTH, +1);
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes(inicio)));
        filtroDataFim.setText(getDataString(UtilData.getUltimoDiaMes(inicio)));
    }

    public void anteriorMes(){
        Calendar inicio = getDataInicio();
        // A start of 01/03 becomes 01/02, giving the range from 01/02 to the last day of February.
        inicio.add(Calendar.MONTH,-1);
        filtroDataInicio.setText(getDataString(UtilData.getPrimeiroDiaMes(inicio)));
        filtroDataFim.setText(getDataString(UtilData.getUltimoDiaMes(inicio)));
    }

    /**
     * Reads the level stored under ID_NIVEL_GRUPO on every call, with no caching, and compares it
     * with VENDEDOR.
     */
    public boolean isVendedor() {
        return ENivelGrupo.VENDEDOR ==
                ENivelGrupo.obterPorId(AppPreferences.get(activity).getInt(AppPreferences.DefautKey.ID_NIVEL_GRUPO));
    }

    private String getDataString(Calendar calendar) {
        return UtilData.toString(calendar, EFormatoData.BRASILEIRO_DATA);
    }

    private MultipleOptionSpinner<Ocorrencia> criarSpinnerOcorrencia(@IdRes int idRes, @StringRes int labelRes) {
        return new MultipleOptionSpinner<Ocorrencia>(
                activity,
                idRes,
                labelRes,
                new OptionItemAdapter.SimpleIOption<Ocorrencia>() {
                    @Override
                    public String getLabel(Ocorrencia value) {
                        return value.getDescricao();
                    }
                });
    }

    /**
     * Besides labelling teams by description, a click on a team item reloads the salesperson
     * options for the current team selection.
     */
    private MultipleOptionSpinner<EquipeVenda> criarSpinnerEquipeVenda(@IdRes int idRes, @StringRes int labelRes) {
        return new MultipleOptionSpinner<EquipeVenda>(
                activity,
                idRes,
                labelRes,
                new OptionItemAdapter.SimpleIOption<EquipeVenda>() {
                    @Override
                    public String getLabel(EquipeVenda value) {
                        return value.getDescricao();
                    }

                    @Override
                    public void onItemClick() {
                        carregarVendedores();
                    }
                });
    }

    /**
     * Salespeople are labelled by name.
     */
    private MultipleOptionSpinner<Usuario> criarSpinnerVendedor(@IdRes int idRes, @StringRes int labelRes) {
        return new MultipleOptionSpinner<Usuario>(
                activity,
                idRes,
                labelRes,
                new OptionItemAdapter.SimpleIOption<Usuario>() {
                    @Override
                    public String getLabel(Usuario value) {
                        return value.getNome();
                    }
                });
    }

    /**
     * Loads ACTIVE occurrences off the main thread; onPostExecute runs on the main thread and sets
     * values only on success.
     */
    private void carregarOcorrencias() {
        new AsyncTask<Void, Void, Retorno<List<Ocorrencia>>>() {

            @Override
            protected Retorno<List<Ocorrencia>> doInBackground(Void... params) {
                try {
                    return Retorno.success(AppDB.get(activity)
                            .ocorrenciaDao()
                            .obterPorSituacao(ESituacao.ATIVO));
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<Ocorrencia>> retorno) {
                if (retorno.isSuccess()) {
                    spinnerOcorrencia.setValues(retorno.getData());
                }
            }
        }.execute();
    }

    /**
     * Same pattern as carregarOcorrencias, for ACTIVE sales teams.
     */
    private void carregarEquipeVenda() {
        new AsyncTask<Void, Void, Retorno<List<EquipeVenda>>>() {

            @Override
            protected Retorno<List<EquipeVenda>> doInBackground(Void... params) {
                try {
                    return Retorno.success(AppDB.get(activity)
                            .equipeVendaDao()
                            .obterPorSituacao(ESituacao.ATIVO));
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<EquipeVenda>> retorno) {
                if (retorno.isSuccess()) {
                    spinnerEquipeVenda.setValues(retorno.getData());
                }
            }
        }.execute();
    }

    /**
     * The team selection is read inside doInBackground, so it reflects the spinner state when the
     * background step runs.
     */
    private void carregarVendedores() {
        new AsyncTask<Void, Void, Retorno<List<Usuario>>>() {

            @Override
            protected Retorno<List<Usuario>> doInBackground(Void... params) {
                try {
                    // With no team selected this returns a success carrying no list, and that
                    // result is still passed to spinnerVendedor.setValues.
                    if (spinnerEquipeVenda.getSelectedItems().isEmpty()) {
                        return Retorno.success();
                    }
                    return Retorno.success(AppDB.get(activity)
                            .usuarioDao()
                            .obterPorEquipeVenda(spinnerEquipeVenda.getSelectedItems()));
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<Usuario>> retorno) {
                if (retorno.isSuccess()) {
                    spinnerVendedor.setValues(retorno.getData());
                }
            }
        }.execute();
    }
}
