/*
 * Supplies a pager with exactly one page: a loading fragment created once in the constructor from
 * the given text and, in the second constructor, a blocked flag. getItem returns that same
 * instance for every position.
 */
package beltatia.com.br.salescall.activity.adapter.fragmentadapter;

import android.support.v4.app.Fragment;

import br.com.nx.mobile.library.ui.adapter.FragmentAdapter;

import beltatia.com.br.salescall.activity.LoadingFragment;
import beltatia.com.br.salescall.util.Constantes;

public class CarregandoFragmentAdapter extends FragmentAdapter {
    /**
     * Type code reported by getType, taken from the shared adapter constants.
     */
    public static final int TAG = Constantes.FRAGMENT_ADAPTER.LOADING;

    private final LoadingFragment loadingFragment;

    public CarregandoFragmentAdapter(String texto) {
        super();
        this.loadingFragment = LoadingFragment.createInstance(texto);
    }

    public CarregandoFragmentAdapter(String texto, boolean bloqueado) {
        super();
        this.loadingFragment = LoadingFragment.createInstance(texto, bloqueado);
    }

    @Override
    public Fragment getItem(int position) {
        return loadingFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No title is supplied for the only page.
        return null;
    }

    @Override
    public int getType() {
        return TAG;
    }
}
