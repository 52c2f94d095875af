/*
 * Reply with negotiations and their forms as two lists. Its value-based equals, hashCode and
 * toString cover only those two lists and ignore the base code, message and extras.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;

public class MobileRetornoObter extends MobileRetorno {

    @SerializedName("negociacoes")
    private List<Negociacao> negociacoes;

    @SerializedName("formularios")
    private List<NegociacaoFormulario> formularios;

    /**
     * Lets a subclass opt out of equality. equals asks the other object whether it accepts this
     * one, which keeps the relation symmetric across subclasses.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MobileRetornoObter;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MobileRetornoObter)) return false;
        final MobileRetornoObter other = (MobileRetornoObter) o;
        // The check runs from the other object's side. Without it, a subclass that overrides
        // canEqual could be equal to a plain instance in one direction only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$negociacoes = this.getNegociacoes();
        final Object other$negociacoes = other.getNegociacoes();
        if (this$negociacoes == null ? other$negociacoes != null : !this$negociacoes.equals(other$negociacoes))
            return false;
        final Object this$formularios = this.getFormularios();
        final Object other$formularios = other.getFormularios();
        if (this$formularios == null ? other$formularios != null : !this$formularios.equals(other$formularios))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each list is folded in as result times 59 plus its hash, with 43 standing in for a null
        // list. With both lists null, the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $negociacoes = this.getNegociacoes();
        result = result * PRIME + ($negociacoes == null ? 43 : $negociacoes.hashCode());
        final Object $formularios = this.getFormularios();
        result = result * PRIME + ($formularios == null ? 43 : $formularios.hashCode());
        return result;
    }

    public void setFormularios(List<NegociacaoFormulario> formularios) {
        this.formularios = formularios;
    }

    public void setNegociacoes(List<Negociacao> negociacoes) {
        this.negociacoes = negociacoes;
    }

    @Override
    public String toString() {
        return "MobileRetornoObter(negociacoes=" + this.getNegociacoes() + ", formularios=" + this.getFormularios() + ")";
    }

    /**
     * The no-argument constructor lets Gson build instances directly. Both lists stay null until
     * they are parsed or set.
     */
    public MobileRetornoObter() {
    }

    public List<Negociacao> getNegociacoes() {
        return this.negociacoes;
    }

    public List<NegociacaoFormulario> getFormularios() {
        return this.formularios;
    }
}
