/*
 * Edits a date value through a masked EditText. Each populate sets the label, required marker,
 * hint, error state and a mask whose pattern comes from the value's obterFormatoMascara. On focus
 * loss, detach or a VALOR notification, the typed text is stored as inputString with deveAtualizar
 * set, so the next populate redisplays the raw input instead of valorToString.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;

public class CampoDataViewHolder extends AbstractFormularioViewHolder<NegociacaoValorData> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_data;
    /**
     * Characters the mask watcher accepts: digits, slash, colon and space.
     */
    private static final String CARACTERES_PERMITIDOS = "1234567890/: ";

    private final TextView labelDescricao;
    private final TextView labelObrigatorio;
    private final EditText inputValor;

    public CampoDataViewHolder(View itemView) {
        super(itemView);

        labelDescricao = (TextView) itemView.findViewById(R.id.label_descricao);
        labelObrigatorio = (TextView) itemView.findViewById(R.id.label_obrigatorio);
        inputValor = (EditText) itemView.findViewById(R.id.input_valor);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorData valor) {
        setDescricao(labelDescricao, valor);
        setCampoObrigatorio(labelObrigatorio, valor);
        setHint(inputValor, valor);
        configurarCampoInput(valor);
        configurarCampoErro(valor);
        adicionarAtualizadorValor(inputValor, valor);
    }

    @Override
    public void detach() {
        super.detach();
        // After super.detach writes the text back, the focus listener is dropped so the recycled
        // view cannot write into this value.
        removerAtualizadorValor(inputValor);
    }

    @Override
    public void attach(MenuOpcoesListener listener) {
        super.attach(listener);
        // The argument is unused by the listener, which always reads the currently bound value.
        adicionarAtualizadorValor(inputValor, null);
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorData valor) {
        valor.setInputString(inputValor.getText().toString());
        valor.setDeveAtualizar(true);
    }

    private void configurarCampoErro(NegociacaoValorData valor) {
        if (!valor.isValido()) {
            // An invalid value shows the raw input again rather than the formatted value.
            inputValor.setText(valor.getInputString());
            inputValor.setError(valor.getMessage());
        } else {
            inputValor.setError(null);
        }
    }

    private void configurarCampoInput(NegociacaoValorData valor) {
        inputValor.setEnabled(valor.getNegociacao().isCamposHabilitados());

        // Clears any watcher left by an earlier binding before applying this value's format.
        UtilMask.limparMaskTextWatcher(inputValor);
        UtilMask.configurarMaskTextWatcher(inputValor, CARACTERES_PERMITIDOS, valor.obterFormatoMascara());

        // Restores typed text once, then clears the flag so later populates show the stored value.
        if (valor.isDeveAtualizar()) {
            inputValor.setText(valor.getInputString());
            valor.setDeveAtualizar(false);
        } else {
            inputValor.setText(valor.valorToString());
        }
    }
}
