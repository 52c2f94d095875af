/*
 * Acts as a factory for form answer objects: each constant supplies its own criarNovoValor,
 * building a different INegociavelValor class tied to the given Negociacao and
 * NegociacaoFormularioCampo. ENegociacaoFormularioTipoDadoCampo picks the constant for each field
 * type through getTipoValor, so a new field type points at one of these constants, and a new kind
 * of value needs a new constant with its own criarNovoValor.
 */
package beltatia.com.br.salescall.modelo.enums;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.activity.adapter.formulario.Valoravel;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public enum  ETipoNegociacaoValor implements Valoravel {
    /**
     * Each call constructs a new object and nothing is cached, so two calls for the same field
     * give two distinct values.
     */
    TEXTO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorTexto(negociacao, campo);
        }
    },
    /**
     * NUMERICO serves both NUMERO_INTEIRO and NUMERO_DECIMAL, so integers are also stored in a
     * NegociacaoValorBigDecimal.
     */
    NUMERICO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorBigDecimal(negociacao, campo);
        }
    },
    /**
     * DATA serves the DATA, HORA and DATA_HORA field types alike, all stored as
     * NegociacaoValorData.
     */
    DATA() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorData(negociacao, campo);
        }
    },
    LISTA() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorLista(negociacao, campo);
        }
    },
    ARQUIVO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorArquivoLista(negociacao, campo);
        }
    },
    TRATAMENTO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorTratamento(negociacao, campo);
        }
    },
    INTERACAO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorInteracao(negociacao, campo);
        }
    },
    DESCONHECIDO() {
        public INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo) {
            return new NegociacaoValorDesconhecido(negociacao, campo);
        }
    };
}
