/*
 * Hands out color resource ids in a fixed, repeating order from a lazily created singleton,
 * restarting at the first id after the last. Double-checked locking on the volatile field builds
 * the instance once. destroyInstance clears it, so the next getInstance builds a new one with its
 * sequence starting over.
 */
package br.com.nx.mobile.library.util;

import br.com.nx.mobile.library.R;

import java.util.Arrays;
import java.util.Iterator;

public class SequenceColorGenerator
{
    private static volatile SequenceColorGenerator mInstance = null;

    private final Integer[] cores;
    private Iterator<Integer> iterator;

    private SequenceColorGenerator()
    {
        cores = new Integer[] { R.color.azul, R.color.cinza, R.color.verde, R.color.vermelho, R.color.laranja, R.color.roxo };
        resetIterator();
    }

    private SequenceColorGenerator(Integer... cores)
    {
        this.cores = cores;
        resetIterator();
    }

    public static SequenceColorGenerator getInstance()
    {
        if (mInstance == null)
            synchronized (SequenceColorGenerator.class)
            {
                if (mInstance == null)
                    mInstance = new SequenceColorGenerator();
            }
        return mInstance;
    }

    /**
     * The given colors are used only if no instance exists yet; otherwise the existing instance is
     * returned and cores is ignored.
     */
    public static SequenceColorGenerator getInstance(Integer... cores)
    {
        if (mInstance == null)
            synchronized (SequenceColorGenerator.class)
            {
                if (mInstance == null)
                    mInstance = new SequenceColorGenerator(cores);
            }
        return mInstance;
    }

    public static void destroyInstance()
    {
        synchronized (SequenceColorGenerator.class)
        {
            mInstance = null;
        }
    }

    private void resetIterator()
    {
        this.iterator = Arrays.asList(cores).iterator();
    }

    /**
     * With the default six colors, calls 1 to 6 return azul through roxo and call 7 returns azul
     * again. An empty cores array leaves nothing to return, so next() throws
     * NoSuchElementException.
     */
    public Integer nextColor()
    {
        if(iterator.hasNext())
            return iterator.next();
        else
        {
            resetIterator();
            return iterator.next();
        }
    }
}
