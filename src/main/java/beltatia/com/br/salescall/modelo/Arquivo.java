/*
 * Room entity and JSON model for a stored file, keyed by a UUID with the server id kept
 * separately, that can build a File from its path and name.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Entity(tableName = "arquivo")
public class Arquivo {
    @Getter
    @NonNull
    @PrimaryKey
    @SerializedName("uuid")
    private UUID uuid;

    @Getter
    @SerializedName("id")
    private Integer idServidor;

    @Getter
    @SerializedName("nome_arquivo")
    private String nomeArquivo;

    @Getter
    @SerializedName("data_cadastro")
    private Calendar dataCadastro;

    @Getter
    @SerializedName("caminho_arquivo")
    private String caminhoArquivo;

    @Getter
    @SerializedName("situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    @Getter
    @SerializedName("arquivo_base_64")
    private String arquivoBase64;

    public Arquivo() {
        super();
    }

    public File getFile() {
        try {
            // A null nomeArquivo makes the File constructor throw, so null is returned; a null
            // caminhoArquivo yields a path made of the name alone.
            return new File(this.caminhoArquivo, this.nomeArquivo);
        } catch (Exception ex){
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Identity rests on uuid alone, and the exact-class check means a subclass instance never
        // equals an Arquivo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Arquivo arquivo = (Arquivo) o;
        return Objects.equals(uuid, arquivo.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }
}
