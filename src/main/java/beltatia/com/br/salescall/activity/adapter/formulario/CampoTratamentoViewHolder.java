/*
 * Binds a treatment value to two inputs: a label showing the chosen occurrence, which opens a
 * selection fragment when tapped, and an editable observation text. Binding fills both, then sets
 * or clears a separate error on each. Only the observation text is copied back into the value. The
 * occurrence is chosen through the fragment, which receives the value's UUID.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.NegociacaoSelecaoOcorrenciaFragment;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public class CampoTratamentoViewHolder extends AbstractFormularioViewHolder<NegociacaoValorTratamento> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_tratamento;

    private final TextView inputOcorencia;
    private final EditText inputObservacao;

    public CampoTratamentoViewHolder(View itemView) {
        super(itemView);
        inputOcorencia = (TextView) itemView.findViewById(R.id.input_ocorrencia);
        inputObservacao = (EditText) itemView.findViewById(R.id.input_observacao);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorTratamento valor) {
        configurarCampoInput(valor);
        configurarCampoErro(valor);
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorTratamento valor) {
        valor.setObservacao(inputObservacao.getText().toString());
    }

    private void configurarCampoInput(NegociacaoValorTratamento valor) {
        setOcorrenciaSelecionada(valor);
        inputObservacao.setText(valor.getObservacao());
        inputObservacao.setEnabled(valor.getNegociacao().isCamposHabilitados());
    }

    /**
     * The two checks are independent, so one input can show an error while the other's error is
     * cleared.
     */
    private void configurarCampoErro(NegociacaoValorTratamento valor) {
        if (!valor.isOcorrenciaValida()) {
            inputOcorencia.setError(valor.getMensagemOcorrencia());
        } else {
            inputOcorencia.setError(null);
        }
        if (!valor.isObservacaoValida()) {
            inputObservacao.setError(valor.getMensagemObservacao());
        } else {
            inputObservacao.setError(null);
        }
    }

    private void setOcorrenciaSelecionada(NegociacaoValorTratamento valor) {
        // With no occurrence chosen, the label shows the select prompt string instead.
        if (valor.getOcorrencia() != null) {
            inputOcorencia.setText(valor.getOcorrencia().getDescricao());
        } else {
            inputOcorencia.setText(R.string.input_selecione);
        }
    }

    @Override
    protected void setOnItemClickListener(final NegociacaoValorTratamento valor, final MenuOpcoesListener menuOpcoesListener) {
        inputOcorencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment receives only the value's UUID, and the menu is opened with
                // empilhar set to false.
                NegociacaoSelecaoOcorrenciaFragment fragment = NegociacaoSelecaoOcorrenciaFragment.newInstance(valor.getUuid());
                menuOpcoesListener.abrirMenuOpcoes(fragment, false);
            }
        });
    }

    @Override
    protected void removeOnItemClickListener() {
        // Drops the click handler so a reused holder does not open the menu for a value it no
        // longer shows.
        inputOcorencia.setOnClickListener(null);
    }
}
