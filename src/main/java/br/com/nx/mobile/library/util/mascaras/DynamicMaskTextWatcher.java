package br.com.nx.mobile.library.util.mascaras;

import android.text.Editable;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Não leva em conta os caracteres especiais na mascara. Eles são caracteres
 * declarados pra representar a mascara.
 *
 * Ex: Mascara de cpf -> ###.###.###-##
 *
 * O separador neste caso é o ponto (.).
 *
 * O usuário não pode escrevê-lo. Apenas os numeros. O separador será automaticamente
 * adicionado de acordo com a digitação dos numeros.
 *
 */
public class DynamicMaskTextWatcher extends UtilMask.SimpleTextWatcher {

    /**
     * Ordered by digit count, smallest first. At least one mask is required, or currentmask stays
     * null.
     */
    private       Set<Mask> masks      = new TreeSet<Mask>();
    private       Mask      currentmask;
    boolean       isRunning = false;

    public DynamicMaskTextWatcher(String... masks ) {
        this.masks = Mask.createMasks(masks);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if( isRunning ) return;

        isRunning = true;

        // Counted before unmasking, so separators already in the field are not counted.
        int count = countUnmaskedEditable(editable);

        Iterator<Mask> maskIterator = masks.iterator();
        // Picks the first mask whose digit count fits `count`. If none fits, it falls through to
        // the largest.
        selectMask(maskIterator, count);

        unmaskEditable(editable);

        if( count > currentmask.getUnmaskedLength() ) {
            //excedeu a quantidade de caracteres da mascara
            editable.delete(currentmask.getUnmaskedLength(), editable.length());
        }
        // Separators are inserted left to right and stop at the end of the text, so trailing
        // literals are never appended. For example, mask ###.### with 1234 gives 123.4.
        applyMaskAtIndex(editable, 0);

        isRunning = false;
    }

    private void applyMaskAtIndex(Editable editable, int index) {
        if( index >= editable.length() ) return;

        char mask = currentmask.getMask().charAt(index);
        if( mask != '#' ) {
            editable.insert( index, String.valueOf( mask ));
        }
        applyMaskAtIndex( editable, index + 1 );
    }

    /**
     * Recursion depth is bounded by the number of masks.
     */
    private void selectMask(Iterator<Mask> maskIterator, int count) {
        if( maskIterator.hasNext() ){
            currentmask = maskIterator.next();
            if( currentmask.getUnmaskedLength() < count ){
                selectMask( maskIterator, count );
            }
        }
    }

    private void unmaskEditable(Editable editable) {
        String numero = UtilMask.unmask( editable.toString() );
        editable.replace( 0, editable.length(), numero );
    }

    private int countUnmaskedEditable(Editable editable) {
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
