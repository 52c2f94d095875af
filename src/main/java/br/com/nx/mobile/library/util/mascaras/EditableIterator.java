/*
 * Forward cursor over a live Editable: removals and replacements edit the Editable itself, not a
 * copy.
 */
package br.com.nx.mobile.library.util.mascaras;

import android.text.Editable;

public class EditableIterator implements IterableChar {

    private final Editable editable;
    private int index = 0;
    private int lastReturnedIndex = 0;

    public EditableIterator( Editable editable ) {
        this.editable = editable;
    }


    @Override
    public boolean hasNext() {
        // The length is read again on every call, so deletions made through remove shrink the
        // range at once.
        return editable.length() > index;
    }

    @Override
    public char next() {
        lastReturnedIndex = index++;
        return editable.charAt( lastReturnedIndex );
    }

    @Override
    public void remove() {
        editable.delete(lastReturnedIndex, lastReturnedIndex+1);
        lastReturnedIndex = -1;
        // After a deletion, the following characters shift left by one. Stepping the index back
        // makes the next call return the character that moved into the freed slot.
        index--;
    }

    @Override
    public void replace(char c) {
        // Overwrites the character last returned by next, in place, without moving the cursor.
        editable.replace(lastReturnedIndex, lastReturnedIndex+1, String.valueOf(c) );
    }

    @Override
    public String toString() {
        return editable.toString();
    }
}
