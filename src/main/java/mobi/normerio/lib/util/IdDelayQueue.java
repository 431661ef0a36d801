package mobi.normerio.lib.util;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Items become takeable delayMillis after they are enqueued. Equality follows the wrapped item, so
 * contains and remove match by item whatever the timestamp.
 */
public class IdDelayQueue<E> {
    static final int MAX_QUEUE_SIZE = 1000;

    /**
     * Each item in the queue is associated with a delay of delayMillis_
     */
    private DelayQueue<TimedItem<E>> dq_;
    private final long delayMillis_;

    public IdDelayQueue(long delayMillis) {
        dq_ = new DelayQueue<TimedItem<E>>();
        delayMillis_ = delayMillis;
    }

    public boolean enqueue(E item) {
        boolean wasQueued = false;
        // At MAX_QUEUE_SIZE (1000) the item is dropped and false is returned.
        if (dq_.size() < MAX_QUEUE_SIZE) {
            dq_.put(new TimedItem<E>(item, delayMillis_));
            wasQueued = true;
        }
        return wasQueued;
    }

    public boolean enqueueIfAbsent(E item) {
        boolean wasQueued = false;
        if (dq_.size() < MAX_QUEUE_SIZE) {
            TimedItem<E> timedItem = new TimedItem<E>(item, delayMillis_);
            // An item already waiting is not added again and keeps its original delay.
            if (!dq_.contains(timedItem)) {
                dq_.put(timedItem);
                wasQueued = true;
            }
        }
        return wasQueued;
    }

    /*
     * Always enqueue to the latest position. If existing, delete the old ones and add it again.
     */
    public void enqueueLatest(E item) {
        // When the queue is full nothing happens, even if the item is already present.
        if (dq_.size() < MAX_QUEUE_SIZE) {
            TimedItem<E> timedItem = new TimedItem<E>(item, delayMillis_);
            // Removing the old entry and putting a new one restarts the item's delay from now.
            if (dq_.contains(timedItem))
                dq_.remove(timedItem);
            dq_.put(timedItem);
        }
    }

    /**
     * Blocks until the head's delay expires. An interruption is ignored and the take is retried.
     */
    public E dequeue() {
        E id = null;
        do {
            try {
                id = dq_.take().getItem();
                break;
            } catch (InterruptedException ignore) {
                // Take can be interrupted at any time
            }
        } while (true);

        return id;
    }

    public void remove(E itemToDelete) {
        // A new wrapper is enough to find the entry because equality ignores the timestamp.
        dq_.remove(new TimedItem<E>(itemToDelete, delayMillis_));
    }

    public int size() {
        return dq_.size();
    }

    /**
     * Wraps an item with the time it was created. The item becomes available for dequeueing once
     * delayMillis has elapsed since then. Equality and hash code follow the wrapped item.
     */
    private static class TimedItem<T> implements Delayed
    {
        private final T originalItem;
        private final long delayMillis;

        private final long timestamp;

        private TimedItem(T item, long delayMillis)
        {
            this.originalItem = item;
            this.delayMillis = delayMillis;
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public int compareTo(Delayed other)
        {
            return (int) (getDelay(TimeUnit.SECONDS) - other.getDelay(TimeUnit.SECONDS));
        }

        @Override
        public long getDelay(TimeUnit unit)
        {
            // Reaches zero or below once delayMillis has passed since creation, which is when
            // DelayQueue releases the item.
            return (timestamp + delayMillis) - System.currentTimeMillis();
        }

        private T getItem() {
            return originalItem;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object other) {
            boolean result = false;
            if (other instanceof TimedItem<?>) {
                TimedItem<T> item = (TimedItem<T>) other;
                // The wrapped item must be non-null, or equals and hashCode throw.
                result = originalItem.equals(item.originalItem);
            }
            return result;
        }

        @Override
        public int hashCode() {
            return originalItem.hashCode();
        }
    }
}
