/*
 * Forward cursor over a private copy of a string. Removals and replacements change only the copy,
 * and toString returns the edited copy.
 */
package br.com.nx.mobile.library.util.mascaras;

public class StringIterator implements IterableChar {

    private final StringBuilder stringBuilder;
    private int index = 0;
    private int lastReturnedIndex;

    public StringIterator(String s) {
        stringBuilder =  new StringBuilder(s);
    }

    @Override
    public char next() {
        lastReturnedIndex = index++;
        return stringBuilder.charAt( lastReturnedIndex );
    }

    @Override
    public boolean hasNext() {
        return stringBuilder.length() > index;
    }

    @Override
    public void remove() {
        stringBuilder.deleteCharAt(lastReturnedIndex);
        lastReturnedIndex = -1;
        // After a deletion, the following characters shift left by one. Stepping back makes next
        // return the character that moved into the freed slot.
        index--;
    }

    @Override
    public void replace(char c) {
        // Replaces by deleting and inserting at the same position, so the length and cursor are
        // unchanged.
        stringBuilder.deleteCharAt(lastReturnedIndex);
        stringBuilder.insert( lastReturnedIndex, c);
    }

    @Override
    public String toString() {
        return stringBuilder.toString();
    }
}
