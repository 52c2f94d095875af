/*
 * Fixed input pattern that caches its full length and the length left after UtilMask.unmask
 * removes its separators. Ordering, equality and hash all use only that unmasked length, so masks
 * are ranked by how many characters they accept. In a TreeSet, two patterns of equal unmasked
 * length count as one.
 */
package br.com.nx.mobile.library.util.mascaras;

import android.support.annotation.NonNull;

import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public class Mask implements Comparable<Mask> {

    private final String mask;
    private final int length;
    private final int unmaskedLength;

    public int getUnmaskedLength() {
        return unmaskedLength;
    }

    public int getLength() {
        return length;
    }

    public String getMask() {
        return mask;
    }

    public Mask( String mask ){
        this.mask = mask;
        this.length = mask.length();
        this.unmaskedLength = UtilMask.unmask( mask ).length();
    }

    @Override
    public int compareTo(@NonNull Mask another) {
        // Sorting ascending by accepted character count lets a caller walk the set from the
        // shortest mask to the longest.
        return Integer.compare(unmaskedLength, another.unmaskedLength);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mask)) return false;
        Mask maskObj = (Mask) o;
        // The pattern text is ignored: two different patterns with the same unmasked length are
        // equal.
        return unmaskedLength == maskObj.unmaskedLength;
    }

    @Override
    public int hashCode() {

        return Objects.hash(unmaskedLength);
    }

    public static Set<Mask> createMasks( String...masks ){
        Set<Mask> list = new TreeSet<>();
        for( String mascara : masks ){
            // TreeSet.add ignores an equal element, so of several patterns with the same unmasked
            // length only the first one passed is kept.
            list.add( new Mask( mascara ) );
        }
        return list;
    }
}
