/*
 * Observer contract that lets form values notify registered observers of interface or value
 * updates.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

public interface IObservavel {

    boolean registrarObserver(IObserver observer);
    boolean removerObserver(IObserver observer);
    void removerTodos();

    void notificarAtualizacaoInterface();
    void notificarAtualizacaoValor();

    public interface IObserver {

        /**
         * Action codes passed as acao to atualizar.
         */
        int INTERFACE = 0;
        int VALOR = 100;

        void atualizar(int acao, IObservavel observavel);

    }
}
