/*
 * Declares an empty lifecycle ViewModel that holds no state and has no methods.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.ViewModel;

public class NegociacaoCadastroViewModel extends ViewModel {
}
