/*
 * Makes recycler rows for negotiation interactions, each showing the formatted id, the occurrence
 * description, the interaction date and an optional collapsible note. bindView fills the four
 * parts in turn, and the id, occurrence and date setters fall back to the undefined label on a
 * NullPointerException. Rows with a note use the holder itself as click listener, and onClick
 * toggles the note text and swaps the arrow icon; rows without a note drop the listener. Because
 * holders are recycled, every bind resets the note state instead of keeping what the last item
 * left.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;

public class FormularioNegociacaoInteracaoViewFactory extends SimpleViewHolderFactory<NegociacaoInteracao> {
    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        return new NegociacaoInteracaoViewHolder(view);
    }

    @Override
    protected int getLayout(int viewType) {
        // Layout taken from the holder's LAYOUT constant, the same for every view type.
        return NegociacaoInteracaoViewHolder.LAYOUT;
    }

    public static class NegociacaoInteracaoViewHolder extends SimpleViewHolder<NegociacaoInteracao> implements View.OnClickListener {
        @LayoutRes
        public static final int LAYOUT = R.layout.view_ocorrencia;

        private final TextView id;
        private final TextView nome;
        private final TextView dataInteracao;

        private final TextView observacao;
        private final AppCompatImageView imagemObservacao;
        private final RelativeLayout layoutObservacao;

        public NegociacaoInteracaoViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.value_id_interacao);
            nome = (TextView) itemView.findViewById(R.id.value_descricao_ocorrencia);
            dataInteracao = (TextView) itemView.findViewById(R.id.value_data_interacao);
            this.layoutObservacao = (RelativeLayout) itemView.findViewById(R.id.layout_observacao);
            this.imagemObservacao = (AppCompatImageView) itemView.findViewById(R.id.image_observacao);
            this.observacao = (TextView) itemView.findViewById(R.id.value_observacao);
        }

        @Override
        public void bindView(NegociacaoInteracao interacao) {
            setId(interacao);
            setDescricaoOcorrencia(interacao);
            setDataInteracao(interacao);
            setObservacao(interacao);
        }

        private void setId(NegociacaoInteracao interacao) {
            try {
                id.setText(UtilMask.formatarNumeroInteiroParaExibicao(interacao.getId()));
            } catch (NullPointerException e) {
                // Shown when reading or formatting the id throws NullPointerException, for
                // instance with a null interaction.
                id.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setDescricaoOcorrencia(NegociacaoInteracao interacao) {
            try {
                nome.setText(interacao.getOcorrencia().getDescricao());
            } catch (NullPointerException e) {
                nome.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setDataInteracao(NegociacaoInteracao interacao) {
            try {
                // A missing id is treated as not yet synchronized: the row shows that message
                // instead of a date.
                if (interacao.getId() != null) {
                    dataInteracao.setText(UtilData.toString(interacao.getDataInteracao(),
                            EFormatoData.BRASILEIRO_DATA_COMPLETA));
                } else {
                    dataInteracao.setText(R.string.msg_nao_sincronizado);
                }
            } catch (NullPointerException e) {
                dataInteracao.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setObservacao(NegociacaoInteracao interacao) {
            // There is no null guard here, so the interaction must be non-null. The text is set
            // even when the note section ends up hidden.
            observacao.setText(interacao.getObservacao());
            if (interacao.hasObservacao()) {
                layoutObservacao.setVisibility(View.VISIBLE);
                imagemObservacao.setVisibility(View.VISIBLE);
                // Each bind starts the note collapsed with the down arrow, so a recycled row does
                // not show another item's expanded note.
                esconderObservacao();
                itemView.setOnClickListener(this);
            } else {
                layoutObservacao.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row that earlier had a note from toggling
                // on tap.
                itemView.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View view) {
            // Toggle state is read from the note view's current visibility rather than stored in a
            // field.
            if (observacao.getVisibility() == View.VISIBLE) {
                esconderObservacao();
            } else {
                mostrarObservacao();
            }
        }

        private void mostrarObservacao() {
            observacao.setVisibility(View.VISIBLE);
            imagemObservacao.setImageResource(R.drawable.ic_arrow_up);
        }

        private void esconderObservacao() {
            observacao.setVisibility(View.GONE);
            imagemObservacao.setImageResource(R.drawable.ic_arrow_down);
        }
    }
}
