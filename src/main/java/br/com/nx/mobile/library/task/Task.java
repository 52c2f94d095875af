package br.com.nx.mobile.library.task;

/**
 * Unit of work run by HandlerTaskManager on its background thread. Any exception thrown from
 * processar is handed to onErro, on that same thread.
 *
 * @param <P> parameter passed to processar
 * @param <R> result of processar
 */
public abstract class Task<P, R> {

    protected abstract R processar(P parametro) throws Exception;

    protected abstract void onErro(Exception e);

    /**
     * Runnable carrying one value, so anonymous runnables can receive data without final locals.
     */
    public abstract static class RunnableData<T> implements Runnable {

        private T data;

        public RunnableData<T> initData(T data) {
            this.data = data;
            return this;
        }

        public T getData() {
            return data;
        }
    }
}
