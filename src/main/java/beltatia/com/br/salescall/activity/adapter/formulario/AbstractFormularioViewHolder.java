package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;

/**
 * Base class for form-field rows. While attached, the holder observes its bound value, so the
 * value can ask it to redraw (action 0) or to copy the view's content back into the value (action
 * 100).
 */
public abstract class AbstractFormularioViewHolder<T extends INegociavelValor> extends RecyclerView.ViewHolder implements IObservavel.IObserver {

    private T negociacaoValor;

    public T getNegociacaoValor() {
        return negociacaoValor;
    }

    public AbstractFormularioViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Associa o valor a este ViewHolder.
     *
     * @param valor instância da classe que implementa a interface {@link INegociavelValor}.
     */
    public void bind(T valor) {
        // Only stores the value. attach and detach both dereference this field, so bind must run
        // before either of them.
        negociacaoValor = valor;
    }

    /**
     * The order matters. The view's content is saved into the value before the observer is
     * removed, so text still pending in the view is not lost when the row is recycled.
     */
    public void detach() {
        atualizarNegociacaoValor(negociacaoValor);
        negociacaoValor.removerObserver(this);
        removeOnItemClickListener();
    }

    public void attach(MenuOpcoesListener listener) {
        // The value keeps observers in a set, so registering this holder twice has no extra
        // effect.
        negociacaoValor.registrarObserver(this);
        setOnItemClickListener(negociacaoValor, listener);
        popularViewHolder(negociacaoValor);
    }

    @Override
    public void atualizar(int actionId, IObservavel observavel) {
        // 0: atualização da interface; 100: atualização do valor
        if (actionId == INTERFACE) {
            // Codes 0 and 100 match those sent by notificarAtualizacaoInterface and
            // notificarAtualizacaoValor. Any other code is ignored.
            popularViewHolder(negociacaoValor);
        } else if (actionId == VALOR) {
            atualizarNegociacaoValor(negociacaoValor);
        }
    }

    protected void setDescricao(TextView labelDescricao, INegociavelValor negociacaoValor) {
        try {
            // The text is read from the value bound to this holder. A null campo shows the
            // undefined string instead.
            labelDescricao.setText(this.negociacaoValor.getCampo().getDescricao());
        } catch (NullPointerException ex) {
            labelDescricao.setText(R.string.undefined);
        }
    }

    protected void setCampoObrigatorio(TextView labelObrigatorio, INegociavelValor negociacaoValor) {
        try {
            // Only EBoolean.TRUE shows the mark. INVISIBLE keeps the label's space, so rows line
            // up whether or not the field is required.
            labelObrigatorio.setVisibility(this.negociacaoValor.getCampo().getObrigatorio() == EBoolean.TRUE ? View.VISIBLE : View.INVISIBLE);
        } catch (NullPointerException ex) {
            labelObrigatorio.setVisibility(View.INVISIBLE);
        }
    }

    protected void setHint(EditText inputValor, INegociavelValor negociacaoValor) {
        try {
            // A non-empty dica replaces the hint. An empty dica or a null campo clears it.
            if (UtilString.isNotEmpty(this.negociacaoValor.getCampo().getDica())) {
                inputValor.setHint(this.negociacaoValor.getCampo().getDica());
            } else {
                inputValor.setHint("");
            }
        } catch (NullPointerException ex) {
            inputValor.setHint("");
        }
    }

    protected void adicionarAtualizadorValor(EditText campo, final T negociacaoValor) {
        campo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus == false) {
                    // On focus loss, the text is written into whatever value is bound at that
                    // moment, not the argument. That is why attach can pass null.
                    atualizarNegociacaoValor(AbstractFormularioViewHolder.this.negociacaoValor);
                }
            }
        });
    }

    protected void removerAtualizadorValor(EditText campo) {
        campo.setOnFocusChangeListener(null);
    }

    /**
     * Método responsável por popular todos os campos que compõe o ViewHolder.
     *
     * @param valor instância da classe que implementa a interface {@link INegociavelValor}.
     */
    protected abstract void popularViewHolder(T valor);

    /**
     * Método responsável por atualizar o valor do campo a partir da view.
     *
     * @param valor instância da classe que implementa a interface {@link INegociavelValor}.
     */
    protected abstract void atualizarNegociacaoValor(T valor);

    protected void removeOnItemClickListener() {

    }

    protected void setOnItemClickListener(T valor, MenuOpcoesListener listener) {

    }

    protected final String getString(@StringRes int resId) {
        return itemView.getContext().getString(resId);
    }

    protected final String getString(@StringRes int resId, Object... formatArgs) {
        return itemView.getContext().getString(resId, formatArgs);
    }
}
