package br.com.nx.mobile.library.ui.adapter;

import android.support.v4.app.Fragment;

/**
 * Pages shown by ViewPagerFragmentAdapter. getType tells the kind of content apart, so a screen
 * can check which adapter is showing.
 */
public abstract class FragmentAdapter {

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    public abstract int getType();
}
