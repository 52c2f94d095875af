/*
 * Binds a free-text negotiation value to a labelled EditText, applies an input mask chosen by the
 * field's data type, and copies typed text back into the value. popularViewHolder fills the
 * labels, sets up the input, then shows or clears the validation error. attach and detach add and
 * remove the value updater on the input. atualizarNegociacaoValor stores the typed text and raises
 * deveAtualizar, which the next bind reads.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;

public class CampoTextoViewHolder extends AbstractFormularioViewHolder<NegociacaoValorTexto> {

    /**
     * Layout id that FormularioViewFactory uses both as this value's view type and as the case
     * label that builds this holder.
     */
    @LayoutRes
    public static final int LAYOUT = R.layout.campo_texto;

    private final TextView labelDescricao;
    private final TextView labelObrigatorio;
    private final EditText inputValor;

    public CampoTextoViewHolder(View itemView) {
        super(itemView);
        labelDescricao = (TextView) itemView.findViewById(R.id.label_descricao);
        labelObrigatorio = (TextView) itemView.findViewById(R.id.label_obrigatorio);
        inputValor = (EditText) itemView.findViewById(R.id.input_valor);
    }

    @Override
    protected void popularViewHolder(final NegociacaoValorTexto valor) {
        setDescricao(labelDescricao, valor);
        setCampoObrigatorio(labelObrigatorio, valor);
        setHint(inputValor, valor);
        // Input setup runs before the error step, because for an invalid value that step
        // overwrites the text with the raw input string.
        configurarCampoInput(valor);
        configurarCampoErro(valor);
    }

    @Override
    public void detach() {
        super.detach();
        removerAtualizadorValor(inputValor);
    }

    @Override
    public void attach(MenuOpcoesListener menuOpcoesListener) {
        super.attach(menuOpcoesListener);
        adicionarAtualizadorValor(inputValor, null);
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorTexto valor) {
        // Stores the raw text and sets deveAtualizar so the next bind shows this text rather than
        // getValor(); configurarCampoInput clears the flag again.
        valor.setInputString(inputValor.getText().toString());
        valor.setDeveAtualizar(true);
    }

    private void configurarCampoErro(NegociacaoValorTexto valor) {
        if (!valor.isValido()) {
            inputValor.setText(valor.getInputString());
            inputValor.setError(valor.getMessage());
        } else {
            inputValor.setError(null);
        }
    }

    private void configurarCampoInput(NegociacaoValorTexto valor) {
        inputValor.setEnabled(valor.getNegociacao().isCamposHabilitados());
        // Holders are reused across fields, so any mask watcher from a previous binding is cleared
        // first; data types without a case below get no mask at all.
        UtilMask.limparMaskTextWatcher(inputValor);
        switch (valor.getCampo().getTipoDado()) {
            case TEXTO:
                UtilMask.configurarCampoTexto(inputValor, valor.getCampo().getTamanhoMaximo().intValue());
                break;
            case CPF_CNPJ:
                UtilMask.configurarMascaraCpfCnpj(inputValor);
                break;
            case CNPJ:
                UtilMask.configurarMascaraCnpj(inputValor);
                break;
            case CPF:
                UtilMask.configurarMascaraCpf(inputValor);
                break;
            case TELEFONE:
                UtilMask.configurarMascaraTelefoneGenerico(inputValor);
                break;
            case EMAIL:
                UtilMask.configurarCampoEmail(inputValor);
                break;
            case CEP:
                UtilMask.configurarMascaraCep(inputValor);
                break;
        }
        // Example: after the user types "12", deveAtualizar is true, so "12" is shown once and the
        // flag is reset; later binds show getValor() instead.
        if (valor.isDeveAtualizar()) {
            inputValor.setText(valor.getInputString());
            valor.setDeveAtualizar(false);
        } else {
            inputValor.setText(valor.getValor());
        }
    }
}
