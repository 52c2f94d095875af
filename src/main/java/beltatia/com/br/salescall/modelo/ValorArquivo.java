/*
 * Holds a file value for a form field: an Arquivo, its Base64 content and the field's file type,
 * all identified by one UUID.
 */
package beltatia.com.br.salescall.modelo;

import br.com.nx.mobile.library.util.UtilData;

import java.util.Objects;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter(value = AccessLevel.PUBLIC)
public class ValorArquivo {

    private UUID uuid;

    private Arquivo arquivo;

    private String stringBase64;

    private NegociacaoFormularioCampoArquivoTipo arquivoTipo;

    public ValorArquivo() {
    }

    /**
     * Use this factory rather than the empty constructor for a new value. It gives the wrapper a
     * random UUID, copies that same UUID into a fresh Arquivo and stamps the Arquivo's
     * registration date, so the wrapper and the file share one identity.
     */
    public static ValorArquivo novo() {
        ValorArquivo valorArquivo = new ValorArquivo();
        valorArquivo.setUuid(UUID.randomUUID());
        valorArquivo.setArquivo(new Arquivo());
        valorArquivo.getArquivo().setUuid(valorArquivo.getUuid());
        valorArquivo.getArquivo().setDataCadastro(UtilData.getCalendarInstance());

        return valorArquivo;
    }

    /**
     * Equality rests only on uuid, and getClass rules out subclasses; two instances with null
     * uuids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValorArquivo that = (ValorArquivo) o;
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }
}
