/*
 * Shows a file-list value as a label, a required marker and a line giving how many files are
 * selected, with an error when the value is invalid. Tapping the row builds a
 * NegociacaoSelecaoEvidenciaFragment for the value's uuid and hands it to the MenuOpcoesListener
 * given at attach. The files are picked elsewhere, so nothing flows back from the view into the
 * value.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.util.UtilCollection;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.NegociacaoSelecaoEvidenciaFragment;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;

public class CampoArquivoViewHolder extends AbstractFormularioViewHolder<NegociacaoValorArquivoLista> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_arquivo;

    private final TextView labelDescricao;
    private final TextView labelObrigatorio;
    private final TextView descricaoValor;

    public CampoArquivoViewHolder(View itemView) {
        super(itemView);

        labelDescricao = (TextView) itemView.findViewById(R.id.label_descricao);
        labelObrigatorio = (TextView) itemView.findViewById(R.id.label_obrigatorio);
        descricaoValor = (TextView) itemView.findViewById(R.id.value_arquivo);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorArquivoLista valor) {
        setDescricao(labelDescricao, valor);
        setCampoObrigatorio(labelObrigatorio, valor);
        setDescricaoValor(valor);
        configurarCampoErro(valor);
    }

    private void setDescricaoValor(NegociacaoValorArquivoLista valor) {
        // The count of the value's list fills the string resource; the line is enabled only when
        // the negociacao allows editing, so getNegociacao must not be null.
        descricaoValor.setText(getString(R.string.mensagem_arquivos_selecionados, UtilCollection.count(valor.getValor())));
        descricaoValor.setEnabled(valor.getNegociacao().isCamposHabilitados());
    }

    private void configurarCampoErro(NegociacaoValorArquivoLista valor) {
        if (valor.isValido()) {
            // A null error removes any indicator left from a previous invalid state or a recycled
            // row.
            descricaoValor.setError(null);
        } else {
            descricaoValor.setError(valor.getMessage());
        }
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorArquivoLista valor) {

    }

    @Override
    protected void setOnItemClickListener(final NegociacaoValorArquivoLista valor, final MenuOpcoesListener menuOpcoesListener) {
        // The listener captures the value passed to attach and opens the evidence selection for
        // its uuid.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NegociacaoSelecaoEvidenciaFragment fragment = NegociacaoSelecaoEvidenciaFragment.newInstance(valor.getUuid());
                menuOpcoesListener.abrirMenuOpcoes(fragment, false);
            }
        });
    }

    /**
     * Left empty, so the row's click listener stays set after detach until the next attach
     * replaces it.
     */
    @Override
    protected void removeOnItemClickListener() {
    }
}
