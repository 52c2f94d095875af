/*
 * Contract for types that declare which mobile permissions they need, as EPermissaoMobile
 * constants.
 */
package br.com.nx.mobile.library.model.enums;

import java.util.List;

public interface Permissivel {

    List<EPermissaoMobile> getPermissoes();

}
