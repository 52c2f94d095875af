/*
 * Validates form values in place and pushes the result to the UI. Every typed execute follows the
 * same order: notificarAtualizacaoValor first, then validarCampoObrigatorio, which resets validity
 * and checks whether the field is required. Next, only for a filled value that is still valid,
 * comes a check chosen by the field's data type, and last notificarAtualizacaoInterface shows any
 * error. The type checks read the raw input while the value is flagged for update, or else the
 * stored value, write the result back on success, and on failure set a localized error. Treatment
 * values check observation and occurrence on their own; interaction and unknown values are not
 * validated.
 */
package beltatia.com.br.salescall.dao.repository;

import android.content.Context;
import android.support.annotation.StringRes;

import br.com.nx.mobile.library.exception.ConversaoException;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.UtilValidacao;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.AbstractNegociacaoValor;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public class NegociacaoValidacaoDelegate implements IValorStrategy {

    /**
     * Used only to resolve error-message string resources.
     */
    private final Context context;

    public NegociacaoValidacaoDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void execute(NegociacaoValorTexto valorTexto) {
        // The value update is notified before any check and the interface only at the end, so the
        // UI receives the final valid or invalid state of this pass.
        valorTexto.notificarAtualizacaoValor();

        // Type checks run only when the required check passed and something was entered. An empty
        // optional field therefore stays valid without any parsing.
        if(validarCampoObrigatorio(valorTexto) && valorTexto.isPreenchido()){
            // Dispatch is on the field's declared data type; a type without a case passes with
            // only the required check.
            switch (valorTexto.getCampo().getTipoDado()){
                case TEXTO:         this.validarTexto(valorTexto); break;
                case CPF:           this.validarCPF(valorTexto); break;
                case CNPJ:          this.validarCnpj(valorTexto);break;
                case CPF_CNPJ:      this.validarCpfCnpj(valorTexto);break;
                case EMAIL:         this.validarEmail(valorTexto);break;
                case TELEFONE:      this.validarTelefone(valorTexto);break;
                case CEP:           this.validarCep(valorTexto);break;
                default : //outros tipos nao devem ser validados
            }
        }

        valorTexto.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }

    @Override
    public void execute(NegociacaoValorData valorData) {
        valorData.notificarAtualizacaoValor();

        if(validarCampoObrigatorio(valorData) && valorData.isPreenchido()){
            // DATA, HORA and DATA_HORA all parse with the field's own format and differ only in
            // the error message used.
            switch (valorData.getCampo().getTipoDado()){
                case DATA:      this.validarData(valorData);break;
                case HORA:      this.validarHora(valorData);break;
                case DATA_HORA: this.validarDataHora(valorData);break;
                default : //outros tipos nao devem ser validados
            }
        }

        valorData.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }

    @Override
    public void execute(NegociacaoValorBigDecimal valorBigDecimal) {
        valorBigDecimal .notificarAtualizacaoValor();

        if(validarCampoObrigatorio(valorBigDecimal) && valorBigDecimal.isPreenchido()){
            // Integer and decimal fields go through the same BigDecimal conversion and differ only
            // in the error message.
            switch (valorBigDecimal.getCampo().getTipoDado()){
                case NUMERO_INTEIRO:  this.validarNumeroInteiro(valorBigDecimal);break;
                case NUMERO_DECIMAL:  this.validarNumeroDecimal(valorBigDecimal);break;
                default : //outros tipos nao devem ser validados
            }
        }

        valorBigDecimal.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }


    @Override
    public void execute(NegociacaoValorLista valorLista){
        valorLista.notificarAtualizacaoValor();

        if(validarCampoObrigatorio(valorLista) && valorLista.isPreenchido()){
            switch (valorLista.getCampo().getTipoDado()){
                case ITEM: this.validarItem(valorLista);break;
                default : //outros tipos nao devem ser validados
            }
        }

        valorLista.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }

    @Override
    public void execute(NegociacaoValorArquivoLista valorArquivoLista) {
        valorArquivoLista .notificarAtualizacaoValor();

        if(validarCampoObrigatorio(valorArquivoLista) && valorArquivoLista.isPreenchido()){
            switch (valorArquivoLista.getCampo().getTipoDado()){
                case ARQUIVO: this.validarArquivo(valorArquivoLista); break;
                default : //outros tipos nao devem ser validados
            }
        }

        valorArquivoLista.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }

    @Override
    public void execute(NegociacaoValorInteracao valorInteracao){
        // Nao ha validacao nesse tipo
    }

    @Override
    public void execute(NegociacaoValorTratamento valorTratamento) {
        valorTratamento.notificarAtualizacaoValor();
        // Validity is reset first so errors from an earlier pass disappear once fixed, since this
        // path does not go through validarCampoObrigatorio.
        valorTratamento.setValido(); // PS: Reseta a validacao

        // Both parts are required whatever the field's obrigatorio flag says, and each gets its
        // own error, so leaving both empty shows two messages.
        if(UtilString.isEmpty(valorTratamento.getObservacao())){
            valorTratamento.setErroObservacao(getString(R.string.erro_campo_obrigatorio));
        }

        if(valorTratamento.getOcorrencia() == null){
            valorTratamento.setErroOcorrencia(getString(R.string.erro_campo_obrigatorio));
        }

        valorTratamento.notificarAtualizacaoInterface(); // PS: EXIBE AS MENSAGENS DE ERRO (SE EXISTIR)
    }

    @Override
    public void execute(NegociacaoValorDesconhecido valorDesconhecido){
        // Nao ha validacao nesse campo dado a sua origem desconhecida
    }

    /**
     * While isDeveAtualizar is set, the typed text is checked; otherwise the stored value is
     * checked again, so revalidating without edits re-checks what was saved.
     */
    private String getValor(NegociacaoValorTexto valorTexto){
        return valorTexto.isDeveAtualizar() ? valorTexto.getInputString() : valorTexto.getValor();
    }

    private void validarCpfCnpj(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotCpfCnpj(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_cpf_cnpj));
        } else{
            // The checked input is written back only when it passes; on failure setValor is not
            // called, and the value only receives the error.
            valorTexto.setValor(valor);
        }
    }
    private void validarCPF(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotCpf(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_cpf));
        } else{
            valorTexto.setValor(valor);
        }
    }
    private void validarCnpj(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotCnpj(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_cnpj));
        } else{
            valorTexto.setValor(valor);
        }
    }
    private void validarTelefone(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotTelefone(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_telefone));
        } else{
            valorTexto.setValor(valor);
        }
    }
    private void validarCep(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotCep(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_cep));
        } else{
            valorTexto.setValor(valor);
        }
    }
    private void validarEmail(NegociacaoValorTexto valorTexto) {
        String valor = getValor(valorTexto);

        if(UtilValidacao.isNotEmail(valor)){
            valorTexto.setInvalido(getString(R.string.erro_campo_email));
        } else{
            valorTexto.setValor(valor);
        }
    }

    private void validarTexto(NegociacaoValorTexto valorTexto){
        String valor = getValor(valorTexto);

        // Both bounds come from the field definition and also fill the two placeholders of the
        // message; for example, min 3 and max 50 appear in the length error.
        int tamanhoMinimo = valorTexto.getCampo().getTamanhoMinimo();
        int tamanhoMaximo = valorTexto.getCampo().getTamanhoMaximo();

        if(UtilValidacao.isNotTamanhoValido(valor, tamanhoMinimo, tamanhoMaximo)){
            valorTexto.setInvalido(getString(R.string.erro_campo_texto_tamanho_min1_max2, tamanhoMinimo, tamanhoMaximo));
        } else{
            valorTexto.setValor(valor);
        }
    }

    private String getValor(NegociacaoValorData valorData){
        // Without pending input, the stored date is turned back into text so it can be parsed
        // again with the same field format.
        return valorData.isDeveAtualizar() ? valorData.getInputString() : valorData.valorToString();
    }
    private void validarData(NegociacaoValorData valorData){
        try {
            // Parsing and storing happen in one step; if conversion throws ConversaoException,
            // setValor is never reached and the value is only marked invalid.
            valorData.setValor(UtilData.toCalendarThrowable(getValor(valorData), valorData.obterFormatoData()));
        } catch (ConversaoException cex) {
            valorData.setInvalido(getString(R.string.erro_conversao_data));
        }
    }
    private void validarHora(NegociacaoValorData valorData){
        try {
            valorData.setValor(UtilData.toCalendarThrowable(getValor(valorData), valorData.obterFormatoData()));
        } catch (ConversaoException cex) {
            valorData.setInvalido(getString(R.string.erro_conversao_hora));
        }
    }
    private void validarDataHora(NegociacaoValorData valorData){
        try {
            valorData.setValor(UtilData.toCalendarThrowable(getValor(valorData), valorData.obterFormatoData()));
        } catch (ConversaoException cex) {
            valorData.setInvalido(getString(R.string.erro_conversao_data_hora));
        }
    }

    private String getValor(NegociacaoValorBigDecimal valorBigDecimal){
        // As for dates, pending input is preferred; otherwise the stored number is rendered as
        // text and converted again.
        return valorBigDecimal.isDeveAtualizar() ? valorBigDecimal.getInputString() : valorBigDecimal.valorToString();
    }
    private void validarNumeroInteiro(NegociacaoValorBigDecimal valorBigDecimal){
        try {
            valorBigDecimal.setValor(UtilActivity.toBigDecimalThrowable(getValor(valorBigDecimal)));
        } catch (ConversaoException cex) {
            valorBigDecimal.setInvalido(getString(R.string.erro_conversao_numero));
        }
    }
    private void validarNumeroDecimal(NegociacaoValorBigDecimal valorBigDecimal){
        try {
            valorBigDecimal.setValor(UtilActivity.toBigDecimalThrowable(getValor(valorBigDecimal)));
        } catch (ConversaoException cex) {
            valorBigDecimal.setInvalido(getString(R.string.erro_conversao_decimal));
        }
    }

    private void validarItem(NegociacaoValorLista valorLista){
        //Nao ha validacao para item
    }

    private void validarArquivo(NegociacaoValorArquivoLista valorArquivoLista){
        //Nao ha validacao para arquivo
    }

    private final String getString(@StringRes int resourceId){
        return context.getString(resourceId);
    }

    /**
     * Formats the resource with the given arguments, as the text-length message does with its
     * bounds.
     */
    private final String getString(@StringRes int resourceId, Object... objects){
        return context.getString(resourceId, objects);
    }

    /**
     * Validity is reset first so earlier errors do not stick. A required, empty value becomes
     * invalid and returns false, which skips the type checks. In every other case, whether filled
     * or optional-empty, limparValor runs when the value has observers.
     */
    private final boolean validarCampoObrigatorio(AbstractNegociacaoValor negociacaoValor){
        negociacaoValor.setValido();

        if(EBoolean.TRUE == negociacaoValor.getCampo().getObrigatorio() && ! negociacaoValor.isPreenchido()){
            negociacaoValor.setInvalido(getString(R.string.erro_campo_obrigatorio));
        }

        else if(negociacaoValor.hasObservers()){
            negociacaoValor.limparValor();
        }

        // Since validity was just reset, the result reflects only this required check.
        return negociacaoValor.isValido();
    }
}
