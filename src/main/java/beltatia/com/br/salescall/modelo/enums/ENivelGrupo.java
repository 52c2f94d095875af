/*
 * Maps the numeric group-level ids 1 to 7 to named levels, and checks whether the level stored in
 * preferences is GESTOR.
 */
package beltatia.com.br.salescall.modelo.enums;

import android.content.Context;

import br.com.nx.mobile.library.util.AppPreferences;

public enum ENivelGrupo {

    GESTOR(1, "GESTOR"),
    VENDEDOR(2, "VENDEDOR"),
    CADASTRO(3, "CADASTRO"),
    SUPORTE(4, "SUPORTE"),
    COMERCIAL(5, "COMERCIAL"),
    PUBLICO(6, "PUBLICO"),
    AUDITOR(7, "AUDITOR");

    private final int id;
    private final String descricao;

    ENivelGrupo(int id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    public int getId() {
        return this.id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public String getCodigo(){
        return descricao;
    }

    /**
     * Linear scan over values(); an id outside 1 to 7 returns null rather than throwing.
     */
    public static ENivelGrupo obterPorId(int id) {
        for (ENivelGrupo grupo : values()) {
            if (grupo.getId() == id) return grupo;
        }
        return null;
    }

    public static boolean isGestor(Context context) {
        // Reads ID_NIVEL_GRUPO from AppPreferences and looks it up with obterPorId; a null result
        // compares unequal to GESTOR, giving false.
        return ENivelGrupo.obterPorId(AppPreferences.get(context).getInt(AppPreferences.DefautKey.ID_NIVEL_GRUPO)) == GESTOR;
    }
}
