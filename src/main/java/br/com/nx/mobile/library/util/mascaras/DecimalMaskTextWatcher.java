/*
 * Text watcher that keeps a field's text as a fixed-scale decimal built only from the digits
 * typed. On each change, it strips non-digits, keeps at most length digits and divides by
 * 10^scale. The flag isRunning stops the watcher's own replace and delete calls from re-entering
 * afterTextChanged. The flag isDeleting, set before each change, lets a deletion that reaches zero
 * empty the field instead of showing zeros.
 */
package br.com.nx.mobile.library.util.mascaras;

import android.text.Editable;

import br.com.nx.mobile.library.util.UtilString;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalMaskTextWatcher extends UtilMask.SimpleTextWatcher {

    public static final int DEFAULT_LENGTH = 10;
    public static final int DEFAULT_SCALE  = 2;

    private final int length;
    private final int scale;
    private final BigDecimal decimal;
    private       boolean  isRunning  = false;
    private       boolean  isDeleting = false;

    public DecimalMaskTextWatcher(int maxLength, int decimalPlaces) {
        this.length = maxLength;
        this.scale = decimalPlaces;
        // Divisor of 10^scale: with the default scale of 2 it is 100. It shifts the typed digits
        // so that the last scale digits become decimals.
        decimal = new BigDecimal(Math.pow( 10, decimalPlaces ));
    }

    public DecimalMaskTextWatcher() {
        this( DEFAULT_LENGTH, DEFAULT_SCALE );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if( !isRunning ){
            // A change removed text when more characters were replaced than added. This is not
            // recorded during the watcher's own edits, so it keeps the user's intent.
            isDeleting = count > after;
        }
    }

    @Override
    public void afterTextChanged( Editable s ) {
        // An empty field is left alone, so clearing it fully does not produce "0.00".
        if( isRunning || isEditableEmpty( s ) ){
            return;
        }
        isRunning = true;

        String numero = UtilMask.unmaskNumero( s.toString() );
        if( UtilString.isEmpty( numero ) ){
            s.delete( 0, s.length() );
            isRunning = false;
            return;
        }
        if( numero.length() > length ){
            // Keeps the leftmost digits: with length 10, any digits after the tenth are dropped.
            numero = numero.substring( 0, length );
        }
        BigDecimal bigDecimal = new BigDecimal( numero );
        // Example: the digits "12345" with scale 2 become 12345.00. Divided by 100, which keeps
        // scale 2 and rounds down, they give 123.45. A lone "5" gives 0.05.
        bigDecimal = bigDecimal.setScale(scale, RoundingMode.FLOOR).divide(decimal, RoundingMode.FLOOR);
        if( bigDecimal.compareTo( BigDecimal.ZERO ) == 0 && isDeleting ){
            // When backspacing leaves only zeros, the field is emptied instead of showing "0.00".
            s.delete( 0, s.length() );
        }else {
            s.replace( 0, s.length(), bigDecimal.toString() );
        }
        isRunning = false;

    }

    private boolean isEditableEmpty(Editable s) {
        return s.length() == 0;
    }

    /**
     * Applies the same conversion to a given string without touching any field. It returns
     * defaultIfMaskIsEmpty when the value has no digits.
     */
    public String applyMask( String value, String defaultIfMaskIsEmpty ){
        String numero = UtilMask.unmaskNumero( value );
        if (UtilString.isEmpty( numero )) {
            return defaultIfMaskIsEmpty;
        }
        if( numero.length() > length ){
            numero = numero.substring( 0, length );
        }
        BigDecimal bigDecimal = new BigDecimal( numero );

        return bigDecimal.setScale(scale, RoundingMode.FLOOR).divide( decimal, RoundingMode.FLOOR ).toString();
    }
}
