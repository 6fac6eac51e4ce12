/*
 * INSTANCE is built when the class loads, so every caller shares one executor without any locking.
 * Because tasks run one at a time, waiting on a newly submitted empty task waits for all earlier
 * ones, as AdDispatcherTest does.
 */
package app.module.common.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background executor that the ad classes share. It has a single thread, so their tasks
 * run in order: a second click on a show finds the flag that the first one stored.
 */
public class ExecutorProvider {

    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
