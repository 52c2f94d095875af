package br.com.nx.mobile.library.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool. post creates the pool on first use, and again after finish.
 */
public final class UtilThreadPool {

    private static ExecutorService executor;

    private UtilThreadPool() {
    }

    public static synchronized void post(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        executor.execute(runnable);
    }

    /**
     * Tasks already queued still run; new posts go to a new pool.
     */
    public static synchronized void finish() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
