/*
 * A bottom-sheet style dialog that shows a searchable list of options in a RecyclerView, with a
 * back button and one action button. All content comes from an InteractionListener that must be
 * set before the view is created, because onCreateView reads the title, values, subtitle and
 * action from it only once and builds a SimpleFilter over those values. Typing in the search view
 * runs that filter, whose results come back through update() and replace the adapter's list. After
 * an item or the action button is clicked, notificarAtualizacao refreshes the button text, the
 * subtitle and every row. The dialog dismisses itself whenever it is paused.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.spinner.OptionViewHolderFactory.Option;

public class OptionsDialog extends DialogFragment implements SearchView.OnQueryTextListener,
		SimpleRecyclerAdapter.OnItemClickListener<OptionViewHolderFactory.Option>, SimpleFilter.InteractionListener<OptionViewHolderFactory.Option> {

	/**
	 * Action codes that the listener returns from getAction(). ACTION_SELECIONAR_TODOS selects the
	 * "select all" label, and any other value selects the "clear" label.
	 */
	public static final int ACTION_LIMPAR = 1;
	public static final int ACTION_SELECIONAR_TODOS = 2;

	/**
	 * Fragment tag that show(FragmentManager) passes to the FragmentManager.
	 */
	public static final String TAG = "br.com.beltatia.salescall.OPTIONS_DIALOG";

	private RecyclerView recyclerView;
	private SimpleRecyclerAdapter<Option> recyclerAdapter;
	private Button botaoVoltar;
	private Button botaoAcao;
	private SearchView searchView;
	private TextView subTitulo;

	private InteractionListener interactionListener;
	private SimpleFilter<Option> simpleFilter;

	/**
	 * This has effect only if it is called before onCreateView, since configuraInteractionListener
	 * reads the listener just once while the view is built.
	 */
	public void setInteractionListener(InteractionListener interactionListener) {
		this.interactionListener = interactionListener;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.view_bottom_sheet_spinner, container, false);

		searchView = (SearchView) view.findViewById(R.id.search_view);
		subTitulo = (TextView) view.findViewById(R.id.value_subtitle);

		botaoAcao = (Button) view.findViewById(R.id.botao_acao);
		botaoVoltar = (Button) view.findViewById(R.id.botao_voltar);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		recyclerAdapter = new SimpleRecyclerAdapter<>(this, new OptionViewHolderFactory());

		recyclerView.setAdapter(recyclerAdapter);

		// Order matters here. The adapter must exist before configuraInteractionListener fills it,
		// and botaoAcao and subTitulo must already be found before their text is set.
		configuraInteractionListener();
		configurarSearchView();
		configurarBotaoCancelar();
		configurarBotaoAcao();

		return view;
	}

	private void configurarSearchView() {
		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(this);
		// setIconifiedByDefault(false) shows the field expanded, and clearing focus keeps it from
		// starting out focused.
		searchView.clearFocus();
		searchView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				searchView.setIconified(false);
			}
		});
	}

	private void configuraInteractionListener() {
		if (interactionListener == null)
			return;
		getDialog().setTitle(interactionListener.getTitle());
		recyclerAdapter.update(interactionListener.getValues());
		// The filter keeps the listener's full list, so an empty query brings every value back.
		simpleFilter = new SimpleFilter<>(this, interactionListener.getValues());
		configurarTextoBotaoAcao();
	}

	public void configurarTextoBotaoAcao() {
		if (interactionListener == null)
			return;
		if (interactionListener.getAction() == ACTION_SELECIONAR_TODOS) {
			botaoAcao.setText(R.string.botao_selecionar_todos);
		} else {
			botaoAcao.setText(R.string.botao_limpar);
		}
		subTitulo.setText(interactionListener.getSubtitle());
	}

	private void configurarBotaoCancelar() {
		botaoVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void configurarBotaoAcao() {
		botaoAcao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (interactionListener == null)
					return;
				interactionListener.executeAction();
				// The listener may have changed the selection, so the label, subtitle and rows are
				// redrawn.
				notificarAtualizacao();
			}
		});
	}

	public void setValues(List<Option> values) {
		recyclerAdapter.update(values);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The dialog closes whenever the host pauses, so it is never shown again on resume.
		dismiss();
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submission to the SearchView's default handling. Filtering
		// already happens as the user types.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (interactionListener != null) {
			// Empty text is mapped to null. SimpleFilter treats null and empty alike and publishes
			// the full list.
			if (TextUtils.isEmpty(newText))
				simpleFilter.filter(null);
			else
				simpleFilter.filter(newText);
		}
		// Returning true marks the text change as handled by this listener.
		return true;
	}

	@Override
	public void onItemClick(Option option) {
		// The option changes its own state. All rows are then rebound, because selecting one
		// option can change how other options are shown.
		option.onItemClick();
		notificarAtualizacao();
	}

	private void notificarAtualizacao() {
		configurarTextoBotaoAcao();
		recyclerAdapter.notifyDataSetChanged();
	}

	public void show(FragmentManager manager) {
		super.show(manager, TAG);
	}

	@Override
	public String getLabel(Option value) {
		return value.getLabel();
	}

	@Override
	public void update(CharSequence query, int total, List<Option> filterValues) {
		// The query and total are ignored, and only the filtered list replaces the adapter
		// content.
		recyclerAdapter.update(filterValues);
	}

	/**
	 * Source of the dialog's content and handler for its action button. getAction() is compared
	 * against the ACTION_ constants.
	 */
	public interface InteractionListener {

		public String getTitle();

		public String getSubtitle();

		public List<Option> getValues();

		public int getAction();

		public void executeAction();

	}

}
