package mobi.normerio.lib.system;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Static-only holder for one shared pool. The constructor throws, so no instance is ever made,
 * even by reflection.
 */
public class BackgroundRunner {
	private BackgroundRunner() {
		throw new AssertionError();
	}

	private static final int CORE_POOL_SIZE = 10;

	/**
	 * Ten core threads. A ScheduledThreadPoolExecutor does not grow past its core size, so extra
	 * tasks wait in its queue.
	 */
	private static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(
			CORE_POOL_SIZE);

	/**
	 * Runs the supplied runnable in the background.
	 * 
	 * This method is thread-safe.
	 * 
	 * @param backgroundRunnable
	 *            The runnable to run in the background
	 */
	public static void run(Runnable backgroundRunnable) {
		executor.execute(backgroundRunnable);
	}

	/**
	 * Runs the supplied runnable in the background after the given delay.
	 * 
	 * This method is thread-safe.
	 * 
	 * @param backgroundRunnable
	 *            The runnable to run in the background
	 * @param delayInMs
	 *            The delay in milliseconds before the runnable is run
	 */
	public static void runWithDelay(Runnable backgroundRunnable, long delayInMs) {
		executor.schedule(backgroundRunnable, delayInMs, TimeUnit.MILLISECONDS);
	}

}
