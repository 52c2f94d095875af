/*
 * Lets form holders open a fragment in the options menu, optionally stacked, and close it.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.v4.app.Fragment;

public interface MenuOpcoesListener {

    void abrirMenuOpcoes(Fragment fragment, boolean empilhar);
    void fecharMenuOpcoes();

}
