package beltatia.com.br.salescall.modelo;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Level of an ocorrência as it arrives in JSON ({"id": n}). It has no table of its own; the link
 * is stored in ocorrencia_nivel.
 */
@Getter
@Setter
public class Nivel {

    @SerializedName("id")
    private Integer id;
}
