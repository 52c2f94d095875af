/*
 * Cursor over characters that can also delete or overwrite the character last returned by next.
 */
package br.com.nx.mobile.library.util.mascaras;

public interface IterableChar {

    boolean hasNext();

    char next();

    void remove();

    void replace( char c );

}
