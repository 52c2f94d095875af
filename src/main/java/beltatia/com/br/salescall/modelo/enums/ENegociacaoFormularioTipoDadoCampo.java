/*
 * Describes each data type a negotiation form field can have: a description, a display format
 * mask, a style class name, a validar flag, minimum and maximum sizes, and the
 * ETipoNegociacaoValor category whose criarNovoValor builds the field's value object. Form code
 * reads these getters to lay out, mask and check input, and getTipoValor links a field type to the
 * class that stores its answer.
 */
package beltatia.com.br.salescall.modelo.enums;

public enum ENegociacaoFormularioTipoDadoCampo {
    NUMERO_INTEIRO("NUMERO INTEIRO", "9", "numero", false, 1, 9, ETipoNegociacaoValor.NUMERICO),
    NUMERO_DECIMAL("NUMERO DECIMAL", "9.99", "", false, 1, 12, ETipoNegociacaoValor.NUMERICO),
    DATA("DATA", "YYYY-MM-DD", "yyyy-MM-dd", true, 8, 8, ETipoNegociacaoValor.DATA),
    HORA("HORA", "99:99:99", "hh:mm", true, 6, 6, ETipoNegociacaoValor.DATA),
    DATA_HORA("DATA HORA", "yyyy-MM-dd hh:mm", "", true, 12, 14, ETipoNegociacaoValor.DATA),
    TEXTO("TEXTO LIVRE", "TEXTO LIVRE", "", false, 1, 200, ETipoNegociacaoValor.TEXTO),
    TELEFONE("TELEFONE", "(99) 999999999", "telefone", true, 10, 11, ETipoNegociacaoValor.TEXTO),
    CPF_CNPJ("CPF/CNPJ", "999.999.999-99|99.999.999/9999-99", "documento", true, 11, 14, ETipoNegociacaoValor.TEXTO),
    CPF("CPF", "999.999.999-99", "cpf", true, 11, 11, ETipoNegociacaoValor.TEXTO),
    CNPJ("CNPJ", "99.999.999/9999-99", "cnpj", true, 14, 14, ETipoNegociacaoValor.TEXTO),
    /**
     * EMAIL has an empty mask and a minimum of 0, so its size range alone accepts an empty value.
     */
    EMAIL("EMAIL", "", "email", true, 0, 150, ETipoNegociacaoValor.TEXTO),
    CEP("CEP", "99.999-999", "cep", false, 10, 10, ETipoNegociacaoValor.TEXTO),
    /**
     * ITEM, ESTADO, CIDADE, TRATAMENTO, INTERACAO and ARQUIVO pass null for both sizes, so
     * getTamanhoMinimo and getTamanhoMaximo can return null and must be checked before unboxing.
     */
    ITEM("ITEM", "ITEM", "", false, null, null, ETipoNegociacaoValor.LISTA),
    ESTADO("ESTADO", "ESTADO", "", false, null, null, ETipoNegociacaoValor.LISTA),
    CIDADE("CIDADE", "CIDADE", "", false, null, null, ETipoNegociacaoValor.LISTA),
    TRATAMENTO("TRATAMENTO", "CIDADE", "", false, null, null, ETipoNegociacaoValor.TRATAMENTO),
    INTERACAO("INTERACAO", "CIDADE", "", false, null, null, ETipoNegociacaoValor.INTERACAO),
    ARQUIVO("ARQUIVO", "ARQUIVO", "", false, null, null, ETipoNegociacaoValor.ARQUIVO);

    private final String descricao;
    private final String formatacao;
    private final String styleClass;
    /**
     * True only for DATA, HORA, DATA_HORA, TELEFONE, CPF_CNPJ, CPF, CNPJ and EMAIL.
     */
    private final boolean validar;
    private final Integer tamanhoMinimo;
    private final Integer tamanhoMaximo;
    private final ETipoNegociacaoValor tipoValor;

    public String getDescricao() {
        return descricao;
    }

    public String getFormatacao() {
        return formatacao;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public boolean isValidar() {
        return validar;
    }

    public Integer getTamanhoMinimo() {
        return tamanhoMinimo;
    }

    public Integer getTamanhoMaximo() {
        return tamanhoMaximo;
    }

    public ETipoNegociacaoValor getTipoValor() {
        return tipoValor;
    }

    ENegociacaoFormularioTipoDadoCampo(String descricao,
                                       String formatacao,
                                       String styleClass,
                                       boolean validar,
                                       Integer tamanhoMinimo,
                                       Integer tamanhoMaximo,
                                       ETipoNegociacaoValor tipoValor) {
        this.descricao = descricao;
        this.formatacao = formatacao;
        this.styleClass = styleClass;
        this.validar = validar;
        this.tamanhoMinimo = tamanhoMinimo;
        this.tamanhoMaximo = tamanhoMaximo;
        this.tipoValor = tipoValor;
    }

    /**
     * True only for TEXTO; other types with non-null sizes, such as CPF with 11 and 11, still
     * return false.
     */
    public boolean isExibirMinimoMaximo() {
        return this.equals(ENegociacaoFormularioTipoDadoCampo.TEXTO);
    }
}
