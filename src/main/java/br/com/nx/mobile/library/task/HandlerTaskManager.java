package br.com.nx.mobile.library.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks one after another on its own HandlerThread, and posts runnables to the main thread.
 * finalizar stops the thread once the queued tasks are done.
 */
public class HandlerTaskManager {

    private final HandlerThread handlerThread;
    private final Handler handler;
    private final Handler mainHandler;

    public HandlerTaskManager(String nome) {
        this.handlerThread = new HandlerThread(nome);
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public <P> void executeTask(final Task<P, ?> task, final P parametro) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.processar(parametro);
                } catch (Exception e) {
                    task.onErro(e);
                }
            }
        });
    }

    public void postOnMain(Task.RunnableData<?> runnable) {
        mainHandler.post(runnable);
    }

    public void finalizar() {
        handlerThread.quitSafely();
    }
}
