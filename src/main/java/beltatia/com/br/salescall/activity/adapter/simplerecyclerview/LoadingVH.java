/*
 * Holder for the static loading row that GestorNegociacaoTratamentoFactory uses for null entries.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.view.View;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;

import beltatia.com.br.salescall.R;

public class LoadingVH extends SimpleViewHolder {

    public static final int LAYOUT = R.layout.view_loading;

    public LoadingVH(View view) {
        super(view);
    }

    @Override
    protected void bindView(Object simpleObject) {

    }

}
