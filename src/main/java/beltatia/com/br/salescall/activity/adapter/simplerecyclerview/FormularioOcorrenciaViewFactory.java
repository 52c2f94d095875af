/*
 * Makes recycler rows for occurrences as simple cards showing the description. A card is
 * highlighted when the selection source passed to the factory reports the occurrence as selected.
 * That one source is shared by every holder created, and each bind writes the text before the
 * background color.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.Ocorrencia;

public class FormularioOcorrenciaViewFactory extends SimpleViewHolderFactory<Ocorrencia> {

    private final ISelecionavel<Ocorrencia> selecionavel;

    public FormularioOcorrenciaViewFactory(ISelecionavel<Ocorrencia> selecionavel) {
        this.selecionavel = selecionavel;
    }

    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        return new OcorrenciaVH(view, selecionavel);
    }

    @Override
    protected int getLayout(int viewType) {
        // Card layout from the holder constant, identical for all view types.
        return OcorrenciaVH.LAYOUT;
    }

    private static class OcorrenciaVH extends SimpleViewHolder<Ocorrencia> {
        public static final int LAYOUT = R.layout.card_view_simples;

        private final TextView descricao;
        private final ISelecionavel<Ocorrencia> selecionavel;

        public OcorrenciaVH(View view, ISelecionavel<Ocorrencia> selecionavel) {
            super(view);
            this.descricao = (TextView) view.findViewById(R.id.value_label);
            this.selecionavel = selecionavel;
        }

        @Override
        protected void bindView(Ocorrencia ocorrencia) {
            this.setDescricao(ocorrencia);
            this.setColor(ocorrencia);
        }

        private void setDescricao(Ocorrencia ocorrencia) {
            // There is no fallback here, so the occurrence must be non-null when bound.
            descricao.setText(ocorrencia.getDescricao());
        }

        public void setColor(Ocorrencia ocorrencia) {
            // Both branches set a color, so a recycled card drops any highlight from its previous
            // item. Selection is checked again on every bind.
            if (selecionavel.isSelecionado(ocorrencia)) {
                descricao.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo_selecao));
            } else {
                descricao.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo));
            }
        }
    }
}
