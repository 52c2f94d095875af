/*
 * Reply whose agendamentos array is parsed into Tabulacao objects, so scheduled items share the
 * tabulation model.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.Tabulacao;

public class MobileRetornoObterTabulacaoAgendamento extends MobileRetorno {

    @SerializedName("agendamentos")
    private List<Tabulacao> agendamentos;

    public List<Tabulacao> getAgendamentos() {
        return agendamentos;
    }
}
