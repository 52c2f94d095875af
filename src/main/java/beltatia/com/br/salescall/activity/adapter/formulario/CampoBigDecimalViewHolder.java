/*
 * Edits a numeric value through an EditText. Each populate sets the label, required marker, hint,
 * a length filter, a decimal or integer mask chosen by the campo's tipoDado, and the error state.
 * When focus leaves the field, or on detach or a VALOR notification, the raw text is copied into
 * the value as inputString and deveAtualizar is set. The next populate shows that raw input
 * instead of valorToString and clears the flag.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;

public class CampoBigDecimalViewHolder extends AbstractFormularioViewHolder<NegociacaoValorBigDecimal> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_numero;

    private final TextView labelDescricao;
    private final TextView labelObrigatorio;
    private final EditText inputValor;

    public CampoBigDecimalViewHolder(View itemView) {
        super(itemView);

        labelDescricao = (TextView) itemView.findViewById(R.id.label_descricao);
        labelObrigatorio = (TextView) itemView.findViewById(R.id.label_obrigatorio);
        inputValor = (EditText) itemView.findViewById(R.id.input_valor);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorBigDecimal valor) {
        setDescricao(labelDescricao, valor);
        setCampoObrigatorio(labelObrigatorio, valor);
        setHint(inputValor, valor);
        configurarCampoInput(valor);
        configurarCampoErro(valor);
        // Runs on every INTERFACE refresh too, so the focus listener is reinstalled each time.
        adicionarAtualizadorValor(inputValor, valor);
    }

    @Override
    public void detach() {
        super.detach();
        // super.detach copies the text in first; the listener is then removed so later focus
        // changes on the recycled view write nothing into this value.
        removerAtualizadorValor(inputValor);
    }

    @Override
    public void attach(MenuOpcoesListener listener) {
        super.attach(listener);
        // The listener ignores this argument and reads the holder's bound value, so null works
        // here.
        adicionarAtualizadorValor(inputValor, null);
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorBigDecimal valor) {
        valor.setInputString(inputValor.getText().toString());
        // Marks that the field holds raw typed text that the next populate must restore.
        valor.setDeveAtualizar(true);
    }

    private void configurarCampoErro(NegociacaoValorBigDecimal valor) {
        if (!valor.isValido()) {
            // On error the raw input replaces the formatted text set just before, so the user sees
            // what failed.
            inputValor.setText(valor.getInputString());
            inputValor.setError(valor.getMessage());
        } else {
            inputValor.setError(null);
        }
    }

    private void configurarCampoInput(NegociacaoValorBigDecimal valor) {
        // campo must be non-null here; tamanhoMaximo caps the typed length.
        inputValor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(valor.getCampo().getTamanhoMaximo())});
        inputValor.setEnabled(valor.getNegociacao().isCamposHabilitados());

        // A recycled EditText may still carry another field's mask, so the old watcher is removed
        // before a new one is added.
        UtilMask.limparMaskTextWatcher(inputValor);
        switch (valor.getCampo().getTipoDado()) {
            case NUMERO_DECIMAL:
                // Decimal mask with two fraction digits within the campo's maximum size.
                UtilMask.configurarMascaraNumeroDecimal(inputValor, valor.getCampo().getTamanhoMaximo(), 2);
                break;
            case NUMERO_INTEIRO:
                UtilMask.configurarMascaraNumeroInteiro(inputValor, valor.getCampo().getTamanhoMaximo());
                break;
            // Other data types get no mask, only the length filter.
            default:
                break;
        }

        if (valor.isDeveAtualizar()) {
            inputValor.setText(valor.getInputString());
            valor.setDeveAtualizar(false);
        } else {
            inputValor.setText(valor.valorToString());
        }
    }
}
