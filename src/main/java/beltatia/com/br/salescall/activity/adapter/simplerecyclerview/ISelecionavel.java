/*
 * Lets a list ask whether a given item is currently selected.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

public interface ISelecionavel<E> {

    boolean isSelecionado(E simpleObject);

}
