package br.com.nx.mobile.library.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.util.Collection;

/**
 * Classe de operações com String
 */
public final class UtilString {

    public static final String DEFAULT_SEPARATOR = ", ";

    public static final String EMPTY_STRING = "";

    public static final int count(final String palavra) {
        if (isEmpty(palavra)) {
            return 0;
        }

        return palavra.length();
    }

    /**
     * Whitespace-only text counts as empty, so count("  ") returns 0 although the length is 2.
     */
    public static final boolean isEmpty(final String palavra) {
        return palavra == null || palavra.trim().isEmpty();
    }

    public static final boolean isNotEmpty(final String palavra) {
        return !isEmpty(palavra);
    }

    /**
     * Two nulls are equal. One null and one non-null are not.
     */
    public static final boolean equalsIgnoreCase(final String palavra1, final String palavra2) {
        return (palavra1 == null && palavra2 == null) || (palavra1 != null && palavra2 != null && palavra1.equalsIgnoreCase(palavra2));
    }

    public static boolean isEmpty(TextView component) {
        return isEmpty(component.getText().toString());
    }

    public static boolean isNotEmpty(TextView component) {
        return isNotEmpty(component.getText().toString());
    }

    public static String toString(TextView component) {
        return component.getText().toString();
    }

    public static String toStringSemMascara(TextView component) {
        return UtilMask.unmask(toString(component));
    }

    public static Spanned converteHtmlEmString(String texto){
        // The flags overload of Html.fromHtml exists from API 24. Older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24){
            return Html.fromHtml(texto, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(texto);
        }
    }

    /**
     * @param textos a colecao de textos para concatenar com o separador {@link UtilString#DEFAULT_SEPARATOR}
     * @return textos concatenados com o valor DEFAULT_SEPARATOR
     */
    public static String join(final Collection<String> textos) {
        return UtilString.join(null, textos);
    }

    /**
     * @param separador se nulo, o separador {@link UtilString#DEFAULT_SEPARATOR} será utilizado
     * @param textos a colecao de textos para concatenar com o separador especificado
     * @return textos concatenados com o valor especificado
     */
    public static String join(final String separador, final Collection<String> textos) {
        if (UtilCollection.isEmpty(textos)) {
            return EMPTY_STRING;
        }

        String sep = separador;
        if (separador == null) {
            sep = DEFAULT_SEPARATOR;
        }

        // Appends the separator after every item, then cuts the last one: ["a", "b"] builds "a, b,
        // " and returns "a, b". Null items appear as "null".
        StringBuilder sb = new StringBuilder();

        for (String texto : textos) {
            sb
                    .append(texto)
                    .append(sep);
        }

        Integer fim = sb.length() - sep.length();

        return sb.substring(0, fim);
    }

    /**
     * @param textos os textos para concatenar com o separador {@link UtilString#DEFAULT_SEPARATOR}
     * @return textos concatenados com o valor DEFAULT_SEPARATOR
     */
    public static String join(final String... textos) {
        // The cast keeps null as the separator argument, so the default separator is used.
        return UtilString.join((String)null, textos);
    }

    /**
     * @param separador se nulo, o separador {@link UtilString#DEFAULT_SEPARATOR} será utilizado
     * @param textos os textos para concatenar com o separador especificado
     * @return textos concatenados com o valor especificado
     */
    public static String join(final String separador, final String... textos) {
        if (UtilCollection.isEmpty(textos)) {
            return EMPTY_STRING;
        }

        String sep = separador;
        if (separador == null) {
            sep = DEFAULT_SEPARATOR;
        }

        // Uses the same trailing-separator trim as the Collection overload. An empty separator
        // leaves nothing to cut.
        StringBuilder sb = new StringBuilder();

        for (String texto : textos) {
            sb
                    .append(texto)
                    .append(sep);
        }

        Integer fim = sb.length() - sep.length();

        return sb.substring(0, fim);
    }

    /**
     * Only valor is upper-cased and permitidos are compared exactly, so they must be given in
     * upper case. valor must not be null, and a null permitidos array throws
     * IllegalArgumentException.
     */
    public static boolean isIn(String valor, String... permitidos) {
        final String upperValor = valor.toUpperCase();

        return UtilCollection.has(permitidos, new UtilCollection.Predicate<String>() {
            @Override
            public boolean test(String valorPermitido) {
                return upperValor.equals(valorPermitido);
            }
        });
    }

    /**
     * Remove todos os caracteres que não são dígitos; retorna "0" para texto nulo ou vazio.
     */
    public static String removerNaoDigitos(String texto) {
        // Only null or "" gives "0". Text with no digits, such as "abc", returns "". Example:
        // "12.345-6" gives "123456".
        if (texto == null || texto.isEmpty()) {
            return "0";
        }

        return texto.replaceAll("[^\\d]", "");
    }

    private UtilString() {
    }
}
