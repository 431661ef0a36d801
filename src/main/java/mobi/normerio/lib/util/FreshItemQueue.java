/*
 * Keeps a bounded queue of items, each stamped with the wall-clock time it was offered, and hands
 * out only items no older than a caller's threshold. offer returns false instead of blocking when
 * the queue is full, while getItemFresherThan drops stale items as it meets them and counts those
 * drops and its timeouts in two counters read by the package-level getters.
 */
package mobi.normerio.lib.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FreshItemQueue<T> {

	private final LinkedBlockingQueue<TimedItem> timedItemQueue_;

	private int noItemCount_;

	private int staleItemCount_;

	public FreshItemQueue(int capacity) {
		timedItemQueue_ = new LinkedBlockingQueue<TimedItem>(capacity);
	}

	public boolean offer(T item) {
		return timedItemQueue_.offer(new TimedItem(item));
	}

	public int size() {
		return timedItemQueue_.size();
	}

	public T getItemFresherThan(long freshnessThresholdMillis, long timeout, TimeUnit unit) {
		try {
			while (true) {
				// Each pass waits the full timeout again, so a run of stale items can stretch the
				// total wait past one timeout.
				TimedItem item = timedItemQueue_.poll(timeout, unit);
				if (item == null) {
					++noItemCount_;
					break;
				} else if (!item.isOlderThan(freshnessThresholdMillis)) {
					return item.originalItem;
				} else {
					++staleItemCount_;
				}
			}
		} catch (InterruptedException e) {
		}
		// A null result means no fresh item arrived within a timeout, or the wait was interrupted.
		return null;
	}

	int getNoItemCount() {
		return noItemCount_;
	}

	int getStaleItemDiscardedCount() {
		return staleItemCount_;
	}

	private class TimedItem {
		private final T originalItem;
		private final long timestamp;

		private TimedItem(T item) {
			this.originalItem = item;
			this.timestamp = System.currentTimeMillis();
		}

		private boolean isOlderThan(long freshnessThresholdMillis) {
			return System.currentTimeMillis() - timestamp > freshnessThresholdMillis;
		}
	}
}
