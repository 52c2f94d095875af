/*
 * Supplies a pager with exactly one page holding a message fragment, created once in the
 * constructor from a message alone, from a title and message, or from those plus a primary flag.
 * getItem returns that one instance whatever the position, getCount is fixed at 1, and no page
 * title is given.
 */
package beltatia.com.br.salescall.activity.adapter.fragmentadapter;

import android.support.v4.app.Fragment;

import br.com.nx.mobile.library.ui.adapter.FragmentAdapter;

import beltatia.com.br.salescall.activity.MessageFragment;
import beltatia.com.br.salescall.util.Constantes;

public class MessageFragmentAdapter extends FragmentAdapter {
    public static final int TAG = Constantes.FRAGMENT_ADAPTER.MESSAGE;

    private final MessageFragment messageFragment;

    public MessageFragmentAdapter(String mensagem) {
        super();
        this.messageFragment = MessageFragment.createInstance(mensagem);
    }

    public MessageFragmentAdapter(String titulo, String mensagem) {
        super();
        this.messageFragment = MessageFragment.createInstance(titulo, mensagem);
    }

    public MessageFragmentAdapter(String titulo, String mensagem, boolean primario) {
        super();
        this.messageFragment = MessageFragment.createInstance(titulo, mensagem, primario);
    }

    @Override
    public Fragment getItem(int position) {
        return messageFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getType() {
        // Reports the message adapter type from the shared constants.
        return TAG;
    }
}
