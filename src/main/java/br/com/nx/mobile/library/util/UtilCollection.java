/*
 * Null-tolerant helpers for collections and arrays: emptiness, size and index checks that treat
 * null as empty, plus predicate-driven filter, search, position lookup and per-element actions.
 * Collection variants iterate through safeForEach, so a null or empty collection simply yields no
 * elements. Array variants check null themselves, except has and notHas on arrays, which reject a
 * null array with IllegalArgumentException. Every predicate-driven method rejects a null Predicate
 * before touching the data. Predicate and Command are the callbacks these methods call once per
 * element, in iteration order.
 */
package br.com.nx.mobile.library.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class UtilCollection {

    /**
     * Match test called by filter, first, has, indexOf and execute; search methods stop at the
     * first element for which it returns true.
     */
    public interface Predicate<T> {

        boolean test(T value);

    }

    /**
     * Action that execute runs on each element its predicate accepts.
     */
    public interface Command<T> {

        void execute(T value);

    }

    public static final boolean isEmpty(final Object[] array) {
        return array == null || array.length == 0;
    }

    public static final boolean isEmpty(final Collection colecao) {
        return colecao == null || colecao.isEmpty();
    }

    public static final boolean isNotEmpty(final Collection colecao) {
        return !isEmpty(colecao);
    }

    public static final boolean isNotEmpty(final Object[] array) {
        return !isEmpty(array);
    }

    /**
     * True only when 0 <= index < size; count gives 0 for null, so a null collection yields false
     * for every index. Example: size 3 and index 3 gives 3 > 3, which is false.
     */
    public static final boolean containsIndex(final Collection colecao, int index) {
        return (index >= 0 && count(colecao) > index);
    }

    public static final boolean notContainsIndex(final Collection colecao, int index) {
        return !containsIndex(colecao, index);
    }

    public static final int count(final Collection colecao) {
        return isNotEmpty(colecao) ? colecao.size() : 0;
    }

    /**
     * Returns the shared immutable Collections.EMPTY_LIST for null or empty input and the caller's
     * own collection otherwise, so iterating code must not add to or remove from the result.
     */
    public static final <T> Collection<T> safeForEach(final Collection<T> colecao) {
        if (isEmpty(colecao)) {
            return Collections.EMPTY_LIST;
        }

        return colecao;
    }

    /**
     * Always returns a new modifiable ArrayList, empty when nothing matches or the collection is
     * null, with matches kept in iteration order.
     */
    public static final <T> List<T> filter(final Collection<T> colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        final List<T> listaFiltrada = new ArrayList<>();

        for (final T t : safeForEach(colecao)) {
            if (predicate.test(t)) {
                listaFiltrada.add(t);
            }
        }

        return listaFiltrada;
    }

    /**
     * A null array gives an empty list; null elements are still passed to the predicate.
     */
    public static final <T> List<T> filter(final T[] colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        final List<T> listaFiltrada = new ArrayList<>();

        if (colecao != null) {
            for (final T t : colecao) {
                if (predicate.test(t)) {
                    listaFiltrada.add(t);
                }
            }
        }

        return listaFiltrada;
    }

    /**
     * Returns null both when nothing matches and when the matching element is itself null, so null
     * alone does not tell these cases apart.
     */
    public static final <T> T first(final Collection<T> colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        for (final T t : safeForEach(colecao)) {
            if (predicate.test(t)) {
                return t;
            }
        }

        return null;
    }

    public static final <T> T first(final T[] colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        if (isNotEmpty(colecao)) {
            for (final T t : colecao) {
                if (predicate.test(t)) {
                    return t;
                }
            }
        }

        return null;
    }

    public static final <T> boolean notHas(final Collection<T> colecao, final Predicate<T> predicate) {
        return !has(colecao, predicate);
    }

    public static final <T> boolean has(final Collection<T> colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        for (final T t : safeForEach(colecao)) {
            if (predicate.test(t)) {
                return true;
            }
        }

        return false;
    }

    public static final <T> boolean notHas(final T[] colecao, final Predicate<T> predicate) {
        return !has(colecao, predicate);
    }

    /**
     * Unlike the Collection overload, which returns false for null, a null array throws
     * IllegalArgumentException here, and so does notHas on arrays.
     */
    public static final <T> boolean has(final T[] colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        if (colecao == null) {
            throw new IllegalArgumentException("Array não pode ser null");
        }

        for (final T t : colecao) {
            if (predicate.test(t)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts positions in iterator order and returns -1 when nothing matches or the collection is
     * null or empty. Example: [a, b, c] with a predicate matching b returns 1.
     */
    public static final <T> int indexOf(final Collection<T> colecao, final Predicate<T> predicate) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        if (isNotEmpty(colecao)) {
            int i = 0;

            for (final T t : colecao) {
                if (predicate.test(t)) {
                    return i;
                }

                i++;
            }
        }

        return -1;
    }

    /**
     * The command is not checked; it is only invoked for matching elements, so with no match it is
     * never used.
     */
    public static final <T> void execute(final Collection<T> colecao, final Predicate<T> predicate, final Command<T> command) {
        if (predicate == null) {
            throw new IllegalArgumentException("Predicate não pode ser null");
        }

        for (final T t : safeForEach(colecao)) {
            if (predicate.test(t)) {
                command.execute(t);
            }
        }
    }

    /**
     * The element is skipped when null; the target collection must be non-null.
     */
    public static final <T> void addIfNotNull(final Collection<T> colecao, final T elemento) {
        if (elemento != null) {
            colecao.add(elemento);
        }
    }

    /**
     * Both collections must be non-null, because elementos is iterated directly rather than
     * through safeForEach; null entries are skipped and the rest are added in order.
     */
    public static final <T> void addIfNotNull(final Collection<T> colecao, final Collection<T> elementos) {
        for (final T elemento : elementos) {
            if (elemento != null) {
                colecao.add(elemento);
            }
        }
    }

    /**
     * Private constructor; the class only exposes static members.
     */
    private UtilCollection() {
    }
}
