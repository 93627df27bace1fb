/*
 * Holds one process-wide cached pool that creates threads on demand. It is handed out as a plain
 * Executor, which exposes only execute.
 */
package org.minetec.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadPool {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static Executor getExecutor() {
		return EXECUTOR;
	}
}
