/*
 * Formats and parses masked input for Android text fields. A mask is a pattern string in which
 * each '#' takes the next character of the input and every other character is copied as a literal.
 * Both aplicarMascara overloads unmask the text first, so text that already carries a mask can be
 * passed again. The configurar methods limit the keys a field accepts and attach a watcher that
 * reapplies a mask while the user types. The aplicar methods format plain strings, the unmask
 * methods turn field text back into strings or numbers, and EFormatador puts several string
 * formatters behind one enum call.
 */
package br.com.nx.mobile.library.util.mascaras;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class UtilMask {

    /**
     * Separators that unmask(String) removes. containsChar sorts this array in place on its first
     * use, so the element order differs from the declaration afterwards; only membership matters.
     */
    public static final char[] IGNORED_CHARACTERS = {'.', ':', '(', ')', '-', '_', '/', '!', '?', '$', '%', 'ˆ', '&', '+', '=', '{', '}', '|', ' '};

    /**
     * Each '#' stands for one unmasked character and all other characters are inserted as they
     * are. The CPF/CNPJ, date/date-time and telephone pairs are also offered together through the
     * varargs aplicarMascara.
     */
    public static final String MASCARA_CEP = "#####-###";
    public static final String MASCARA_CNPJ = "##.###.###/####-##";
    public static final String MASCARA_CPF = "###.###.###-##";
    public static final String MASCARA_DATA = "##/##/####";
    public static final String MASCARA_DATA_HORA = "##/##/#### ##:##";
    public static final String MASCARA_HORA = "##:##";
    public static final String MASCARA_TELEFONE_NOVE_DIGITOS = "(##) #####-####";
    public static final String MASCARA_TELEFONE_OITO_DIGITOS = "(##) ####-####";
    public static final String MASCARA_VALIDADE_CARTAO = "##/####";
    /**
     * Passing this empty array to setFilters removes every InputFilter on the field, including any
     * length limit set earlier.
     */
    public static final InputFilter[] NO_FILTER = new InputFilter[]{};

    private UtilMask() {
    }

    /**
     * Binary search needs a sorted array, so the array passed in is sorted in place before each
     * lookup, and the caller sees it reordered.
     */
    public static boolean containsChar(char[] characters, char toCheck) {
        Arrays.sort(characters);

        return Arrays.binarySearch(characters, toCheck) >= 0;
    }

    /**
     * Walks the string with a removable iterator, drops each character found in characters and
     * returns what is left. Empty input is returned as it came.
     */
    public static String unmask(char[] characters, String s) {
        if (UtilString.isEmpty(s)) {
            return s;
        }

        IterableChar iterableChar = new StringIterator(s);
        while (iterableChar.hasNext()) {
            if (containsChar(characters, iterableChar.next())) {
                iterableChar.remove();
            }
        }

        return iterableChar.toString();
    }

    public static String unmask(EditText editText) {
        String s = editText.getText().toString();
        return unmask(s);
    }

    public static String unmask(String s) {
        return unmask(IGNORED_CHARACTERS, s);
    }

    /**
     * Keeps only characters for which Character.isDigit is true, so every separator, sign and
     * decimal point is dropped: "R$ -1.5" becomes "15".
     */
    public static String unmaskNumero(String s) {
        if (UtilString.isEmpty(s)) {
            return s;
        }

        IterableChar iterableChar = new StringIterator(s);
        while (iterableChar.hasNext()) {
            if (!Character.isDigit(iterableChar.next())) {
                iterableChar.remove();
            }
        }

        return iterableChar.toString();
    }

    public static BigDecimal unmaskBigdecimal(EditText editText) {
        String s = editText.getText().toString();
        return unmaskBigdecimal(s);
    }

    /**
     * Trims and parses with BigDecimal's own syntax without removing mask characters. Empty input
     * and any text it rejects both give ZERO, so "1.234,56" returns ZERO.
     */
    public static BigDecimal unmaskBigdecimal(String s) {
        if (UtilString.isEmpty(s)) {
            return BigDecimal.ZERO;
        }

        s = s.trim();
        try {
            return new BigDecimal(s);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public static Integer unmaskInteger(EditText editText) {
        String s = editText.getText().toString();
        return unmaskInteger(s);
    }

    /**
     * Same pattern with Integer.parseInt. "12.345" and values outside the int range, such as
     * "3000000000", both fall into the catch and give 0, which looks the same as a real zero.
     */
    public static Integer unmaskInteger(String s) {
        if (UtilString.isEmpty(s)) {
            return 0;
        }

        s = s.trim();
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Unmasks the text once, then walks the set from Mask.createMasks and applies the first mask
     * whose unmasked length is at least the text length. If none is large enough, the last mask
     * reached is used and the single-mask overload cuts the surplus characters. Empty text or no
     * masks returns the input unchanged.
     */
    public static String aplicarMascara(String texto, String... masks) {
        // Primeiro, desaplica a mascara atualmente presente.
        String textoSemMask = unmask(texto);
        if (UtilString.isNotEmpty(textoSemMask) && UtilCollection.isNotEmpty(masks)) {
            Set<Mask> maskList = Mask.createMasks(masks);
            // Usa a primeira mascara que comporta o texto, ou a ultima.
            for (Iterator<Mask> iterator = maskList.iterator(); iterator.hasNext(); ) {
                Mask mask = iterator.next();
                // The !hasNext test forces a choice on the final element, so a mask is always
                // applied once the loop runs.
                if (textoSemMask.length() <= mask.getUnmaskedLength() || !iterator.hasNext()) {
                    texto = aplicarMascara(textoSemMask, mask.getMask());
                    break;
                }
            }
        }

        return texto;
    }

    /**
     * Fills the mask from left to right and uses one unmasked character for each '#'. Literals are
     * copied as they come, and when the text runs out the loop stops at the next '#'. With the CEP
     * mask, "12345" becomes "12345-" and "1234567890" becomes "12345-678", because the extra
     * characters are never read. If the text or the mask is empty, the input is returned
     * unchanged.
     */
    public static String aplicarMascara(String texto, String mask) {
        StringBuilder builder = new StringBuilder();
        String textoSemMask = unmask(texto);
        if (UtilString.isNotEmpty(textoSemMask) && UtilString.isNotEmpty(mask)) {
            int numberIndex = 0;
            for (char c : mask.toCharArray()) {
                if (c == '#') {
                    try {
                        // charAt past the end throws IndexOutOfBoundsException, and this serves as
                        // the end-of-input signal.
                        builder.append(textoSemMask.charAt(numberIndex++));
                    } catch (IndexOutOfBoundsException e) {
                        break;
                    }
                } else {
                    builder.append(c);
                }
            }

            texto = builder.toString();
        }

        return texto;
    }

    /**
     * Delegates to a throwaway DecimalMaskTextWatcher, so plain strings are formatted by the same
     * applyMask that the field watcher class provides. valorPadraoSeVazio is passed through
     * unchanged.
     */
    public static String aplicarMascaraNumero(int maxIntegral, int maxFracional, String texto, String valorPadraoSeVazio) {
        DecimalMaskTextWatcher decimalMaskTextWatcher = new DecimalMaskTextWatcher(maxIntegral, maxFracional);
        return decimalMaskTextWatcher.applyMask(texto, valorPadraoSeVazio);
    }

    /**
     * toPlainString keeps the value out of exponent notation, so a BigDecimal such as 1E+3 reaches
     * the formatter as "1000".
     */
    public static String aplicarMascaraNumero(BigDecimal bigDecimal) {
        String texto = bigDecimal.toPlainString();
        return aplicarMascaraNumero(texto);
    }

    public static String aplicarMascaraNumero(int maxIntegral, int maxFracional, String texto) {
        DecimalMaskTextWatcher decimalMaskTextWatcher = new DecimalMaskTextWatcher(maxIntegral, maxFracional);
        return decimalMaskTextWatcher.applyMask(texto, null);
    }

    public static String aplicarMascaraNumero(String texto, String valorPadraoSeVazio) {
        return aplicarMascaraNumero(DecimalMaskTextWatcher.DEFAULT_LENGTH, DecimalMaskTextWatcher.DEFAULT_SCALE, texto, valorPadraoSeVazio);
    }

    public static String aplicarMascaraNumero(String texto) {
        return aplicarMascaraNumero(DecimalMaskTextWatcher.DEFAULT_LENGTH, DecimalMaskTextWatcher.DEFAULT_SCALE, texto, null);
    }

    public static String aplicarMascaraCep(String texto) {
        return aplicarMascara(texto, MASCARA_CEP);
    }

    public static String aplicarMascaraCnpj(String texto) {
        return aplicarMascara(texto, MASCARA_CNPJ);
    }

    public static String aplicarMascaraCpf(String texto) {
        return aplicarMascara(texto, MASCARA_CPF);
    }

    /**
     * Chooses between the CPF and CNPJ masks by the number of unmasked characters, through the
     * varargs overload.
     */
    public static String aplicarMascaraCpfCnpj(String texto) {
        return aplicarMascara(texto, MASCARA_CPF, MASCARA_CNPJ);
    }

    public static String aplicarMascaraData(String texto) {
        return aplicarMascara(texto, MASCARA_DATA);
    }

    public static String aplicarMascaraHora(String texto) {
        return aplicarMascara(texto, MASCARA_HORA);
    }

    public static String aplicarMascaraDataHora(String texto) {
        return aplicarMascara(texto, MASCARA_DATA, MASCARA_DATA_HORA);
    }

    public static String aplicarMascaraValidadeCartao(String texto) {
        return aplicarMascara(texto, MASCARA_VALIDADE_CARTAO);
    }

    public static String aplicarMascaraTelefone(String texto) {
        return aplicarMascara(texto, MASCARA_TELEFONE_OITO_DIGITOS, MASCARA_TELEFONE_NOVE_DIGITOS);
    }

    /**
     * Replaces every character except the last four with '*', so "1234567890" becomes
     * "******7890". Empty text and text of four characters or fewer come back unchanged.
     */
    public static String aplicarMascaraEsconderCartao(String ultimosDigitos) {
        if (UtilString.isNotEmpty(ultimosDigitos)) {
            if (ultimosDigitos.length() > 4) {
                char[] chars = ultimosDigitos.toCharArray();

                // Esconde todos os digitos menos os 4 ultimos
                String textoMascarado = null;
                // Iterates from the end and prepends each piece, so (length - i) counts the
                // characters already placed from the right. Values 0 to 3 keep the original
                // character.
                for (int i = ultimosDigitos.length(); i > 0; i--) {
                    int posicaoAtual = i - 1;

                    String newValue = "";
                    if ((ultimosDigitos.length() - i) < 4) {
                        newValue = String.valueOf(chars[posicaoAtual]);
                    } else {
                        newValue = "*";
                    }

                    textoMascarado = newValue + (textoMascarado == null ? "" : textoMascarado);
                }

                ultimosDigitos = textoMascarado;
            }
        }

        return ultimosDigitos;
    }

    /**
     * Clears the filters, makes the keyboard numeric, limits the keys to digits plus the mask's
     * literal characters, and attaches a watcher for the CEP mask.
     */
    public static void configurarMascaraCep(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890-", MASCARA_CEP);
    }

    public static void configurarMascaraCnpj(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890-./", MASCARA_CNPJ);
    }

    public static void configurarMascaraCpf(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890-.", MASCARA_CPF);
    }

    public static void configurarMascaraCpfCnpj(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890-./", MASCARA_CPF, MASCARA_CNPJ);
    }

    /**
     * Unlike its sibling methods, this leaves the field's current filters and input type as they
     * are and only sets the key listener and the watcher.
     */
    public static void configurarMascaraData(EditText editText) {
        configurarMaskTextWatcher(editText, "1234567890/", MASCARA_DATA);
    }

    public static void configurarMascaraHora(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890:", MASCARA_HORA);
    }

    public static void configurarMascaraDataHora(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890/:", MASCARA_DATA_HORA);
    }

    public static void configurarMascaraValidadeCartao(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890/", MASCARA_VALIDADE_CARTAO);
    }

    public static void configurarMascaraTelefoneOitoDigitos(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890()- ", MASCARA_TELEFONE_OITO_DIGITOS);
    }

    public static void configurarMascaraTelefoneNoveDigitos(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890()- ", MASCARA_TELEFONE_NOVE_DIGITOS);
    }

    /**
     * Hands both telephone masks to the dynamic watcher instead of fixing a single layout.
     */
    public static void configurarMascaraTelefoneGenerico(EditText editText) {
        editText.setFilters(NO_FILTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        configurarMaskTextWatcher(editText, "1234567890()- ", MASCARA_TELEFONE_OITO_DIGITOS, MASCARA_TELEFONE_NOVE_DIGITOS);
    }

    /**
     * Each call adds another watcher without removing earlier ones, so configuring the same field
     * twice leaves both watchers active.
     */
    public static void configurarMaskTextWatcher(EditText editText, String caracteresPermitidos, String... masks) {
        editText.setKeyListener(DigitsKeyListener.getInstance(caracteresPermitidos));
        editText.addTextChangedListener(new DynamicMaskTextWatcher(masks));
    }

    public static void configurarMaskTextWatcher(EditText editText, String caracteresPermitidos, String mask) {
        editText.setKeyListener(DigitsKeyListener.getInstance(caracteresPermitidos));
        editText.addTextChangedListener(new SimpleMaskTextWatcher(mask));
    }

    /**
     * TextView finds the watcher to remove by equals, and SimpleTextWatcher.equals accepts any
     * SimpleTextWatcher. This fresh instance therefore matches the first watcher of that type
     * registered on the field.
     */
    public static void limparMaskTextWatcher(EditText editText) {
        editText.removeTextChangedListener(new SimpleTextWatcher());
    }

    /**
     * The allowed keys include '.' as the decimal point. The watcher receives the limits for
     * integer and fractional digits.
     */
    public static void configurarMascaraNumeroDecimal(EditText editText, int inteiros, int decimais) {
        editText.setFilters(UtilMask.NO_FILTER);

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
        editText.addTextChangedListener(new DecimalMaskTextWatcher(inteiros, decimais));
    }

    public static void configurarMascaraNumeroDecimal(EditText editText) {
        configurarMascaraNumeroDecimal(editText, DecimalMaskTextWatcher.DEFAULT_LENGTH, DecimalMaskTextWatcher.DEFAULT_SCALE);
    }

    /**
     * Integer fields use a LengthFilter instead of a watcher. Only digits can be typed, so
     * maxLength counts digits directly.
     */
    public static void configurarMascaraNumeroInteiro(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    public static void configurarMascaraNumeroInteiro(EditText editText) {
        int defMaxLength = 10;
        configurarMascaraNumeroInteiro(editText, defMaxLength);
    }

    /**
     * Replaces every filter with AllCaps, so all typed text is upper-cased, email addresses
     * included.
     */
    public static void configurarCampoEmail(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    public static void configurarCampoTexto(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    public static void configurarCampoTexto(EditText editText, int maxLength) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * A null number formats as an empty string; any other value goes through the String overload.
     */
    public static String formatarNumeroInteiroParaExibicao(Integer text) {
        if (text == null) {
            return "";
        }
        return formatarNumeroInteiroParaExibicao(text.toString());
    }

    public static String formatarNumeroInteiroParaExibicao(Long text) {
        if (text == null) {
            return "";
        }
        return formatarNumeroInteiroParaExibicao(text.toString());
    }

    /**
     * toPlainString keeps the decimal point, which unmaskNumero then removes, so 1234.5 is grouped
     * as the digits 12345.
     */
    public static String formatarNumeroInteiroParaExibicao(BigDecimal text) {
        if (text == null) {
            return "";
        }
        return formatarNumeroInteiroParaExibicao(text.toPlainString());
    }

    /**
     * Strips everything except digits, a minus sign included, then groups the digits from the
     * right.
     */
    public static String formatarNumeroInteiroParaExibicao(String text) {
        text = unmaskNumero(text);

        // Percorre de tras para frente inserindo um separador a cada 3 digitos
        ReverseStringIterator iterator = new ReverseStringIterator(text);
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next();
            // index counts the digits since the last separator. On the third digit a '.' is
            // inserted only if more digits follow, so "123" gets none and "1234" gets one.
            if (index == 2 && iterator.hasNext()) {
                iterator.insert('.');
                index = 0;
            } else {
                index++;
            }
        }

        return iterator.toString();
    }

    /**
     * Keeps the first and last space-separated words and reduces each middle word to its initial
     * and a dot, so "Alpha Beta Gamma" becomes "Alpha B. Gamma". A single word is returned as it
     * is.
     */
    public static String abreviar(String text) {
        if (UtilString.isNotEmpty(text)) {
            String[] nomeSplitado = text.toString().split(" ");
            // split drops trailing empty strings, so text made only of spaces yields an empty
            // array and is returned unchanged.
            if (nomeSplitado.length > 0) {
                text = nomeSplitado[0];
                // Caso a abreviacao seja feita apenas quando o nome tenha mais de uma palavra.
                if (nomeSplitado.length > 1) {
                    for (int i = 1; i < nomeSplitado.length - 1; i++) {
                        // Verificacao para evitar String.charAt(0) de vazio. ""
                        if (nomeSplitado[i].length() > 0) {
                            text += " " + nomeSplitado[i].charAt(0) + ".";
                        } else {
                            // Doubled spaces produce empty tokens, which are kept here, so the
                            // extra spaces survive in the result.
                            text += " " + nomeSplitado[i];
                        }
                    }
                    text += " " + nomeSplitado[nomeSplitado.length - 1];
                }
            }
        }
        return text;
    }


    /**
     * Each constant overrides formatar and casts its argument. A value that is not a String
     * therefore throws ClassCastException in any constant except MOEDA.
     */
    public enum EFormatador {

        CEP {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraCep((String) objeto);
            }

        },
        MOEDA {
            @Override
            public String formatar(Object objeto) {
                // A BigDecimal goes through toPlainString; anything else is cast to String.
                if (objeto instanceof BigDecimal) {
                    return aplicarMascaraNumero((BigDecimal) objeto);
                } else {
                    return aplicarMascaraNumero((String) objeto);
                }
            }
        },
        CPF {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraCpf((String) objeto);
            }
        },
        CPF_CNPJ {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraCpfCnpj((String) objeto);
            }
        },
        TELEFONE {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraTelefone((String) objeto);
            }
        },
        DATA {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraData((String) objeto);
            }
        },
        DATA_HORA {
            @Override
            public String formatar(Object objeto) {
                return aplicarMascaraDataHora((String) objeto);
            }
        };

        /**
         * Every constant above overrides this method, so none of them reaches the throwing body.
         */
        public String formatar(Object objeto) {
            throw new IllegalArgumentException("Nao deve ser chamado!");
        }

    }

    /**
     * Its three callbacks do nothing. Its equality is what limparMaskTextWatcher relies on.
     */
    public static class SimpleTextWatcher implements TextWatcher {

        public static final String TAG = "TEXT_WATCHER";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * TAG is a static constant, so the comparison is true for any other SimpleTextWatcher or
         * subclass. All instances are therefore equal, and hashCode returns the same value for
         * each of them.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SimpleTextWatcher)) return false;
            SimpleTextWatcher that = (SimpleTextWatcher) o;
            return Objects.equals(TAG, that.TAG);
        }

        @Override
        public int hashCode() {
            return Objects.hash(TAG);
        }
    }

}
