/*
 * Text watcher that reformats a field to one fixed mask after each change. It counts the
 * characters not in UtilMask.IGNORED_CHARACTERS, reduces the text to its raw form with
 * UtilMask.unmask, cuts it to the mask's unmasked length, then inserts the mask's literal
 * characters wherever the mask has no '#'. Its own edits fire the watcher again, so isRunning
 * makes those nested calls return at once.
 */
package br.com.nx.mobile.library.util.mascaras;

import android.text.Editable;

public class SimpleMaskTextWatcher extends UtilMask.SimpleTextWatcher {

    private final Mask currentmask;
    private boolean isRunning;

    public SimpleMaskTextWatcher(String mask ) {
        this.currentmask = new Mask( mask );
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if( isRunning ) return;

        isRunning = true;

        // The count is taken before unmasking, while separators are still in the text, by
        // subtracting the ignored characters from the total length.
        int count = countUnmaskedEditable(editable);
        unmaskEditable(editable);

        if( count > currentmask.getUnmaskedLength() ) {
            //excedeu a quantidade de caracteres da mascara
            editable.delete(currentmask.getUnmaskedLength(), editable.length());
        }
        // Insertions lengthen the text as the walk goes. For example, mask "##-##" with "1234": at
        // index 2 the '-' is inserted, giving "12-34", and the walk stops at 5. With only "12", it
        // stops at index 2, so no trailing '-' is added.
        applyMaskAtIndex(editable, 0);

        isRunning = false;
    }

    private void applyMaskAtIndex(Editable editable, int index) {
        if( index >= editable.length() ) return;

        char mask = currentmask.getMask().charAt(index);
        if( mask != '#' ) {
            editable.insert( index, String.valueOf( mask ));
        }
        // Each step moves one position, and an insertion fills that position with the literal. Raw
        // characters are therefore never checked against a literal slot twice.
        applyMaskAtIndex( editable, index + 1 );
    }

    private void unmaskEditable(Editable editable) {
        String numero = UtilMask.unmask( editable.toString() );
        editable.replace( 0, editable.length(), numero );
    }

    private int countUnmaskedEditable(Editable editable) {
        // Starts from the full length and subtracts one for each ignored character found by the
        // iterator.
        int count = editable.length();
        IterableChar charIt = new EditableIterator(editable);
        while( charIt.hasNext() ){
            if( UtilMask.containsChar( UtilMask.IGNORED_CHARACTERS, charIt.next() ) ){
                count--;
            }
        }
        return count;
    }
}
