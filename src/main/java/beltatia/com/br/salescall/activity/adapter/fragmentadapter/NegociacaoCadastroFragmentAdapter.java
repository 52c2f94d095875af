/*
 * Builds one pager tab per block of a negotiation's form. The constructor sorts the form's block
 * list in place by its natural order and then removes blocks whose negotiable value list is empty,
 * so both changes land on the negotiation object itself. getCount, getPageTitle and getItem all
 * read that same trimmed list, and each tab gets a fresh form fragment keyed by the block's uuid.
 */
package beltatia.com.br.salescall.activity.adapter.fragmentadapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import br.com.nx.mobile.library.ui.adapter.FragmentAdapter;

import java.util.Collections;
import java.util.Iterator;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.NegociacaoFormularioFragment;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoCadastroFragmentAdapter extends FragmentAdapter {
    public static final int TAG = Constantes.FRAGMENT_ADAPTER.NEGOCIACAO_CADASTRO;

    private final Context context;
    private final Negociacao negociacao;

    public NegociacaoCadastroFragmentAdapter(Context context, Negociacao negociacao) {
        super();
        // This runs before validarBlocos and reads the form and its block list with no guard, so
        // both must be non-null when the adapter is built.
        Collections.sort(negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos());
        this.context = context;
        this.negociacao = negociacao;
        validarBlocos();
    }

    @Override
    public Fragment getItem(int position) {
        return NegociacaoFormularioFragment.newInstance(getBloco(position).getUuid());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return getBloco(position).getDescricao();
        } catch (NullPointerException e) {
            // getBloco yields null when the list cannot be reached, which makes getDescricao
            // throw. The fallback label is formatted with the position, so position 2 fills the
            // placeholder with 2.
            return context.getString(R.string.label_aba_erro_numero1, position);
        }
    }

    @Override
    public int getCount() {
        try {
            return negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    private NegociacaoFormularioBloco getBloco(int position) {
        try {
            return negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().get(position);
        } catch (NullPointerException e) {
            return null;
        }
    }

    private void validarBlocos() {
        Iterator<NegociacaoFormularioBloco> negociacaoFormularioBlocoIterator = negociacao.getNegociacaoFormulario().getNegociacaoFormularioBlocos().iterator();
        while (negociacaoFormularioBlocoIterator.hasNext()) {
            NegociacaoFormularioBloco negociacaoFormularioBloco = negociacaoFormularioBlocoIterator.next();
            if (negociacaoFormularioBloco.getNegociavelValorList().isEmpty()) {
                // Removal goes through the iterator, because removing from the list during the
                // loop would throw ConcurrentModificationException.
                negociacaoFormularioBlocoIterator.remove();
            }
        }
    }

    @Override
    public int getType() {
        return TAG;
    }
}
