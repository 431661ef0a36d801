package mobi.normerio.lib.util;

/**
 * 
 * A faster pseudo-random number generator that uses the XOR-shift (xorshift)
 * algorithm.
 */
public class FastRandom {
	private long seed;

	public FastRandom() {
		seed = System.nanoTime();
	}

	public FastRandom(long seed) {
		// A zero state makes xorshift return zero forever, so zero is replaced by nanoTime.
		this.seed = (seed == 0) ? System.nanoTime() : seed;
	}

	/**
	 * Advances the shared state on every call. Any nonzero state stays nonzero.
	 */
	private long rand() {
		seed = seed ^ (seed << 13);
		seed = seed ^ (seed >>> 7);
		seed = seed ^ (seed << 17);

		return seed;
	}

	/**
	 * @param min
	 *            minimum value of the random number
	 * @param max
	 *            maximum value of the random number
	 * @return pseudo-random number
	 */

	public long rand(long min, long max) {
		if (min > max) {
			// Reversed bounds are handled by recursing with them swapped.
			min = rand(max, min);
		} else if (min != max) {
			// rand() may be negative; keep the offset non-negative
			min += Math.abs(rand() % (max + 1 - min));
		}
		return min;
	}

	/**
	 * @param min
	 *            minimum value of the random number
	 * @param max
	 *            maximum value of the random number
	 * @param dev
	 *            deviation that defines the precision of the random number
	 * @return pseudo-random number
	 */
	public float randf(float min, float max, int dev) {
		// dev sets the step. For min 1.5, max 2.5 and dev 10, an integer in 15..25 is drawn and
		// divided by 10. The casts truncate fractional parts of dev*min and dev*max.
		return (min == max) ? min : rand((int) (dev * min), (int) (dev * max))
				/ (float) dev;
	}

	/**
	 * @return the seed
	 */
	public long getSeed() {
		return seed;
	}

	/**
	 * @param seed
	 *            the seed to set
	 */
	public void setSeed(long seed) {
		this.seed = (seed == 0) ? System.nanoTime() : seed;
	}
}
