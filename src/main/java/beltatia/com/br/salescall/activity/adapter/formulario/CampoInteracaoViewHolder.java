/*
 * Read-only row for an interaction: its id, occurrence description, date, and an optional note
 * that expands and collapses on tap. Each setter catches the NullPointerException from a missing
 * valor, id or occurrence and shows the undefined text. The holder acts as its own click listener,
 * and is installed only when the value has a note. atualizarNegociacaoValor is empty, so detach
 * and VALOR notifications write nothing back.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.util.UtilData;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;

public class CampoInteracaoViewHolder extends AbstractFormularioViewHolder<NegociacaoValorInteracao> implements View.OnClickListener {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_interacao;

    private final TextView id;
    private final TextView nome;
    private final TextView dataInteracao;
    private final RelativeLayout layoutObservacao;
    private final AppCompatImageView imagemObservacao;
    private final TextView observacao;

    public CampoInteracaoViewHolder(View itemView) {
        super(itemView);

        id = (TextView) itemView.findViewById(R.id.value_id_interacao);
        nome = (TextView) itemView.findViewById(R.id.value_descricao_ocorrencia);
        dataInteracao = (TextView) itemView.findViewById(R.id.value_data_interacao);
        layoutObservacao = (RelativeLayout) itemView.findViewById(R.id.layout_observacao);
        imagemObservacao = (AppCompatImageView) itemView.findViewById(R.id.image_observacao);
        observacao = (TextView) itemView.findViewById(R.id.value_observacao);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorInteracao valor) {
        setId(valor);
        setDescricaoOcorrencia(valor);
        setDataInteracao(valor);
        setObservacao(valor);
    }

    private void setId(NegociacaoValorInteracao valor) {
        try {
            // A null id throws on toString and falls into the undefined text.
            id.setText(valor.getValor().getId().toString());
        } catch (NullPointerException ex) {
            id.setText(itemView.getContext().getString(R.string.undefined));
        }
    }

    private void setDescricaoOcorrencia(NegociacaoValorInteracao valor) {
        try {
            nome.setText(valor.getValor().getOcorrencia().getDescricao());
        } catch (NullPointerException ex) {
            nome.setText(itemView.getContext().getString(R.string.undefined));
        }
    }

    private void setDataInteracao(NegociacaoValorInteracao valor) {
        try {
            // A null id stands for an interaction not yet synchronized, which shows
            // msg_nao_sincronizado instead of a date; with an id the date is formatted as
            // BRASILEIRO_DATA_COMPLETA.
            if (valor.getValor().getId() != null) {
                dataInteracao.setText(UtilData.toString(valor.getValor().getDataInteracao(), EFormatoData.BRASILEIRO_DATA_COMPLETA));
            } else {
                dataInteracao.setText(R.string.msg_nao_sincronizado);
            }
        } catch (NullPointerException ex) {
            dataInteracao.setText(itemView.getContext().getString(R.string.undefined));
        }
    }

    private void setObservacao(NegociacaoValorInteracao valor) {
        try {
            // The text is set before the visibility check so a collapsed note already holds it
            // when expanded.
            observacao.setText(valor.getValor().getObservacao());
            if (valor.hasObservacao()) {
                layoutObservacao.setVisibility(View.VISIBLE);
                imagemObservacao.setVisibility(View.VISIBLE);

                // Every populate collapses the note, so an INTERFACE refresh closes a note the
                // user had opened.
                esconderObservacao();
                itemView.setOnClickListener(CampoInteracaoViewHolder.this);
            } else {
                layoutObservacao.setVisibility(View.GONE);
                // Without a note, row taps are cleared so they cannot toggle a hidden view.
                itemView.setOnClickListener(null);
            }
        } catch (NullPointerException ex) {
            // Only the text is reset here; the layout visibility and click listener keep whatever
            // an earlier bind left.
            observacao.setText(R.string.undefined);
        }
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorInteracao valor) {
        // espaço proposital
    }

    @Override
    public void onClick(View v) {
        // Toggles by current visibility: a shown note is hidden, and a hidden or gone note is
        // shown.
        if (observacao.getVisibility() == View.VISIBLE) {
            esconderObservacao();
        } else {
            mostrarObservacao();
        }
    }

    private void mostrarObservacao() {
        observacao.setVisibility(View.VISIBLE);
        // The up arrow marks an expanded note; esconderObservacao switches back to the down arrow.
        imagemObservacao.setImageResource(R.drawable.ic_arrow_up);
    }

    private void esconderObservacao() {
        observacao.setVisibility(View.GONE);
        imagemObservacao.setImageResource(R.drawable.ic_arrow_down);
    }
}
