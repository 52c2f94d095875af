/*
 * Feeds a FragmentStatePagerAdapter from a swappable FragmentAdapter, forwarding page count,
 * fragments, titles and a type code to whichever source is current. It starts with an empty source
 * that reports zero pages. changeAdapter swaps the source, and through the mPending flag read by
 * getItemPosition it makes the pager drop and recreate every cached page during that one
 * notification. Other notifications leave pages in place.
 */
package br.com.nx.mobile.library.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;
import br.com.nx.mobile.library.util.Constantes;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts as an empty source, so a pager built with the one-argument constructor shows no pages
     * until changeAdapter is called.
     */
    private FragmentAdapter fragmentAdapter = new EmptyFragmentAdapter();
    /**
     * Set to true only inside changeAdapter, around its notifyDataSetChanged call.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, FragmentAdapter fragmentAdapter) {
        super(fm);
        this.fragmentAdapter = fragmentAdapter;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentAdapter.getItem(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragmentAdapter.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return this.fragmentAdapter.getCount();
    }

    /**
     * While changeAdapter notifies, every cached page is reported as POSITION_NONE and recreated;
     * at other times all pages stay unchanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return mPending.get() ? POSITION_NONE : POSITION_UNCHANGED;
    }

    public void changeAdapter(FragmentAdapter fragmentAdapter) {
        // Set before notifying, since notifyDataSetChanged is what triggers the getItemPosition
        // calls, one per cached page, and cleared once they are done.
        mPending.set(true);
        this.fragmentAdapter = fragmentAdapter;
        notifyDataSetChanged();
        mPending.set(false);
    }

    /**
     * Goes through changeAdapter, so existing pages are destroyed, getCount becomes 0 and getType
     * returns the EMPTY tag.
     */
    public void removeAdapter() {
        changeAdapter(new EmptyFragmentAdapter());
    }

    public int getType() {
        return fragmentAdapter.getType();
    }

    private static final class EmptyFragmentAdapter extends FragmentAdapter {
        public static final int TAG = Constantes.FRAGMENT_ADAPTER.EMPTY;

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getType() {
            return TAG;
        }
    }
}
