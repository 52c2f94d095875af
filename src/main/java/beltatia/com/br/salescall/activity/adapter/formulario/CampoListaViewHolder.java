/*
 * Shows a multi-select list value as non-focusable text that, when tapped, opens
 * NegociacaoSelecaoCampoItemFragment for the value's uuid, where the choice is made. The text
 * reads "select" when empty, the single item's description for one item, or the selected count
 * over the total. When written back on detach or a VALOR notification, selected items whose parent
 * item is no longer among the parent value's selections are dropped.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.NegociacaoSelecaoCampoItemFragment;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;

public class CampoListaViewHolder extends AbstractFormularioViewHolder<NegociacaoValorLista> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_lista;

    private final TextView labelDescricao;
    private final TextView labelObrigatorio;
    private final TextView inputValor;

    public CampoListaViewHolder(final View itemView) {
        super(itemView);

        labelDescricao = (TextView) itemView.findViewById(R.id.label_descricao);
        labelObrigatorio = (TextView) itemView.findViewById(R.id.label_obrigatorio);
        inputValor = (TextView) itemView.findViewById(R.id.input_valor);
    }

    @Override
    protected void popularViewHolder(final NegociacaoValorLista valor) {
        setDescricao(labelDescricao, valor);
        setCampoObrigatorio(labelObrigatorio, valor);
        configurarCampoInputValor(valor);
        configurarCampoErro(valor);
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorLista valor) {
        // Only dependent lists with a parent value are filtered; other lists keep every selection.
        if (valor.hasValorPai()) {
            Iterator<NegociacaoFormularioCampoItem> iteratorItem = valor.getValor().iterator();
            while (iteratorItem.hasNext()) {
                NegociacaoFormularioCampoItem item = iteratorItem.next();
                // A probe item built from the parent id is looked up, so matching depends on
                // NegociacaoFormularioCampoItem equality covering that id. With parent selections
                // {1}, items whose parent ids are 1 and 2 keep the first and drop the second.
                if (!valor.getValorPai().getValor().contains(new NegociacaoFormularioCampoItem(item.getCampoItemPaiId()))) {
                    // Removing through the iterator avoids the concurrent-modification failure
                    // that a direct list remove would cause mid-loop.
                    iteratorItem.remove();
                }
            }
        }
    }

    private void configurarCampoInputValor(NegociacaoValorLista valor) {
        // Not focusable, so no keyboard opens and the only way to change the value is the
        // selection fragment.
        inputValor.setFocusable(false);
        inputValor.setFocusableInTouchMode(false);

        setValorcampo(valor);
    }

    private void setValorcampo(NegociacaoValorLista valor) {
        if (valor.getValor().isEmpty()) {
            inputValor.setText(R.string.input_selecione);
        } else if (valor.getValor().size() == 1) {
            inputValor.setText(valor.getValor().get(0).getDescricao());
        } else {
            // For example, 3 chosen out of a campo with 10 items fills the format with 3 and 10.
            inputValor.setText(getString(R.string.mensagem_itens_selecionados, valor.getValor().size(), valor.getCampo().getNegociacaoFormularioCampoItens().size()));
        }
    }

    private void configurarCampoErro(NegociacaoValorLista valor) {
        if (valor.isValido()) {
            inputValor.setError(null);
        } else {
            inputValor.setError(valor.getMessage());
        }
    }

    @Override
    protected void setOnItemClickListener(final NegociacaoValorLista valor, final MenuOpcoesListener listener) {
        inputValor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NegociacaoSelecaoCampoItemFragment fragment = NegociacaoSelecaoCampoItemFragment.newInstance(valor.getUuid());
                listener.abrirMenuOpcoes(fragment, false);
            }
        });
    }

    @Override
    protected void removeOnItemClickListener() {
        // Unlike the file row, detach clears this listener so a recycled view cannot open the old
        // value's selection.
        inputValor.setOnClickListener(null);
    }
}
