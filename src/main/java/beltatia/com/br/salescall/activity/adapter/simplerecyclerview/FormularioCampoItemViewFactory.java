/*
 * Makes recycler rows for negotiation form field items, each a simple card showing the item's
 * description. The single selection source given to the factory is shared by every holder it
 * creates. Each bind sets the text first and then the background, which is highlighted when that
 * source reports the item as selected.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;

public class FormularioCampoItemViewFactory extends SimpleViewHolderFactory<NegociacaoFormularioCampoItem> {

    /**
     * Queried on every bind; the holders do not cache its answer.
     */
    private final ISelecionavel<NegociacaoFormularioCampoItem> selecionavel;

    public FormularioCampoItemViewFactory(ISelecionavel<NegociacaoFormularioCampoItem> selecionavel) {
        this.selecionavel = selecionavel;
    }

    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        return new NegociacaoCampoItemVH(view, selecionavel);
    }

    @Override
    protected int getLayout(int viewType) {
        // Same card layout for every view type, so viewType never changes the row.
        return R.layout.card_view_simples;
    }

    static final class NegociacaoCampoItemVH extends SimpleViewHolder<NegociacaoFormularioCampoItem> {

        @LayoutRes
        public static final int LAYOUT = R.layout.card_view_simples;

        private final TextView descricao;
        private final ISelecionavel selecionavel;

        public NegociacaoCampoItemVH(View view, ISelecionavel<NegociacaoFormularioCampoItem> selecionavel) {
            super(view);
            this.descricao = (TextView) view.findViewById(R.id.value_label);
            this.selecionavel = selecionavel;
        }

        @Override
        protected void bindView(NegociacaoFormularioCampoItem negociacaoFormularioCampoItem) {
            this.setDescricao(negociacaoFormularioCampoItem);
            this.setColor(negociacaoFormularioCampoItem);
        }

        public void setDescricao(NegociacaoFormularioCampoItem negociacaoFormularioCampoItem) {
            try {
                descricao.setText(negociacaoFormularioCampoItem.getDescricao());
            } catch (NullPointerException e) {
                // A NullPointerException while reading the description, such as from a null item,
                // shows the undefined label instead.
                descricao.setText(R.string.undefined);
            }
        }

        public void setColor(NegociacaoFormularioCampoItem negociacaoFormularioCampoItem) {
            // Both branches set a color, so a recycled row never keeps the highlight of the item
            // it showed before. Selection is checked again on each bind.
            if (selecionavel.isSelecionado(negociacaoFormularioCampoItem)) {
                descricao.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo_selecao));
            } else {
                descricao.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo));
            }
        }
    }
}
