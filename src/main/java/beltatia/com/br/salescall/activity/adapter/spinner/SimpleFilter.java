/*
 * Narrows a fixed list by a text query, using labels supplied by a listener. performFiltering
 * keeps each value whose upper-cased label either starts with the upper-cased query or has a
 * space-separated word that starts with it. publishResults then passes the count and the list to
 * listener.update. A null or empty query returns the original list object unchanged.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFilter<T> extends Filter {

	private final InteractionListener<T> interactionListener;
	private final List<T> values;

	public SimpleFilter (InteractionListener interactionListener, List<T> values) {
		this.interactionListener = interactionListener;
		this.values = values;
	}

	@Override protected FilterResults performFiltering(CharSequence query) {
		FilterResults results = new FilterResults();
		if (query != null && query.length() != 0) {
			// For example, the query "jo" matches "JOAO SILVA" by its prefix and "MARIA JOANA" by
			// its second word, but it does not match "BENJO".
			final String queryTemp = query.toString().toUpperCase();
			List<T> temp = new ArrayList<>();
			for (int i = 0; i < values.size(); i++) {
				final T a = values.get(i);
				String label = interactionListener.getLabel(a).toUpperCase();
				if (label.startsWith(queryTemp)) {
					temp.add(a);
				} else {
					// Also match when any word of the label starts with the query
					String[] elementos = label.split(" ");
					for (String elemento : elementos) {
						if (elemento.startsWith(queryTemp)) {
							temp.add(a);
							// The break ensures a value is added at most once, even when several
							// of its words match.
							break;
						}
					}
				}
			}
			results.values = temp;
			results.count = temp.size();
		} else {
			results.values = values;
			results.count = values.size();
		}
		return results;
	}

	@Override protected void publishResults(CharSequence query, FilterResults results) {
		// The unchecked cast holds because both branches of performFiltering store a List<T>.
		interactionListener.update(query, results.count, (List<T>) results.values);
	}

	public static interface InteractionListener<T> {

		public String getLabel(T value);

		public void update(CharSequence query, int total, List<T> filterValues);

	}

}
