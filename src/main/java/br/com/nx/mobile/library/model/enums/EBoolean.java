/*
 * Two-valued flag with a display label for each constant, convertible to a Java boolean.
 */
package br.com.nx.mobile.library.model.enums;

public enum EBoolean {

    TRUE("SIM"),
    FALSE("NAO");

    private final String label;

    public String getLabel() {
        return label;
    }

    EBoolean(String label) {
        this.label = label;
    }

    /**
     * Null and FALSE both yield false.
     */
    public static boolean getBoolean(EBoolean eBoolean) {
        return TRUE == eBoolean;
    }

}
