/*
 * Cursor that walks a private copy of a string from its last character to its first. Its edits
 * change only the copy, and toString returns the edited copy.
 */
package br.com.nx.mobile.library.util.mascaras;

public class ReverseStringIterator implements IterableChar {

    private final StringBuilder stringBuilder;
    private int index;
    private int lastReturnedIndex;

    public ReverseStringIterator(String s) {
        stringBuilder =  new StringBuilder(s);
        // An empty string starts the index at -1, so hasNext is false at once.
        index = stringBuilder.length() - 1;
    }

    @Override
    public char next() {
        lastReturnedIndex = index--;
        return stringBuilder.charAt( lastReturnedIndex );
    }

    @Override
    public boolean hasNext() {
        return index >= 0;
    }

    @Override
    public void remove() {
        // The index is not changed: it already points below the deleted position, and characters
        // at lower positions do not shift.
        stringBuilder.deleteCharAt(lastReturnedIndex);
        lastReturnedIndex = -1;
    }

    @Override
    public void replace(char c) {
        stringBuilder.deleteCharAt(lastReturnedIndex);
        stringBuilder.insert( lastReturnedIndex, c);
    }

    /**
     * Inserts c before the character last returned, which moves that character one place right.
     * The characters still to be visited sit at lower positions and keep their indices.
     */
    public void insert(char c) {
        stringBuilder.insert( lastReturnedIndex, c);
        lastReturnedIndex = -1;
    }

    @Override
    public String toString() {
        return stringBuilder.toString();
    }
}
