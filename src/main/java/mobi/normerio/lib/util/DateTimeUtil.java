package mobi.normerio.lib.util;

public class DateTimeUtil {
	/**
	 * 86,400,000 ms per day. DayGap is 28,800,000 ms (8 hours).
	 */
	private static final long Day = 1000L * 60 * 60 * 24;
	private static final long DayGap = 1000L * 60 * 60 * 8; // +8 for PST
	/**
	 * Day 0 of the epoch is a Thursday, so shifting by 3 days plus 8 hours moves week boundaries
	 * to Sunday 08:00 UTC, which is Sunday midnight PST.
	 */
	private static final long WeekGap = Day * 3 + DayGap;

	public enum TimeBucketDuration {
		/**
		 * MONTH is a fixed 30-day span, not a calendar month, so its boundaries drift away from
		 * real month starts.
		 */
		DAY(Day), WEEK(Day * 7), MONTH(Day * 30);

		private TimeBucketDuration(long durationMillis) {
			durationMillis_ = durationMillis;
		}

		private long getDurationMillis() {
			return durationMillis_;
		}

		private long durationMillis_;
	}

	/**
	 * Return whether the two calls are in different PST dates.
	 * 
	 * @param newTimeMillisUtc
	 *            new time in millis UTC
	 * @param oldTimeMillisUtc
	 *            old time in millis UTC
	 * 
	 * 
	 * @return whether the two calls are in different dates.
	 */
	public static boolean onDifferentPstDates(long newTimeMillisUtc,
			long oldTimeMillisUtc) {
		long newTimeMillisPst = newTimeMillisUtc - DayGap;
		long oldTimeMillisPst = oldTimeMillisUtc - DayGap;
		return inDifferent(TimeBucketDuration.DAY, newTimeMillisPst,
				oldTimeMillisPst);
	}

	/**
	 * Return whether the two calls are in different week sundays in PST.
	 * 
	 * @param newTimeMillisUtc
	 *            new time in millis UTC
	 * @param oldTimeMillisUtc
	 *            old time in millis UTC
	 * 
	 * 
	 * @return whether the two calls are in different weeksundays.
	 */
	public static boolean inDifferentPstSundayWeeks(long newTimeMillisUtc,
			long oldTimeMillisUtc) {
		long newTimeMillisPstSundayWeek = newTimeMillisUtc - WeekGap;
		long oldTimeMillisPstSundayWeek = oldTimeMillisUtc - WeekGap;
		return inDifferent(TimeBucketDuration.WEEK,
				newTimeMillisPstSundayWeek, oldTimeMillisPstSundayWeek);
	}

	/**
	 * Return whether the two calls are in different PST months.
	 * 
	 * @param newTimeMillisUtc
	 *            new time in millis UTC
	 * @param oldTimeMillisUtc
	 *            old time in millis UTC
	 * 
	 * 
	 * @return whether the two calls are in different PST months.
	 */
	public static boolean inDifferentMonths(long newTimeMillisUtc,
			long oldTimeMillisUtc) {
		long newTimeMillisPst = newTimeMillisUtc - DayGap;
		long oldTimeMillisPst = oldTimeMillisUtc - DayGap;
		return inDifferent(TimeBucketDuration.MONTH, newTimeMillisPst,
				oldTimeMillisPst);
	}

	/**
	 * Return whether the new time falls in a later time bucket than the old time.
	 * 
	 * @param bucketDuration
	 *            the duration to use for the time buckets.
	 * 
	 * @param newTimeMillis
	 *            new time in millis UTC, adjusted.
	 * 
	 * @param oldTimeMillis
	 *            old time in millis UTC, adjusted.
	 * 
	 * 
	 * @return whether the new time is in a later time bucket.
	 */
	public static boolean inDifferent(TimeBucketDuration bucketDuration,
			long newTimeMillis, long oldTimeMillis) {
		// Integer division truncates toward zero, so small negative and small positive adjusted
		// times both land in bucket 0.
		long newTimeBucket = newTimeMillis / bucketDuration.getDurationMillis();
		long oldTimeBucket = oldTimeMillis / bucketDuration.getDurationMillis();
		// True only when new is in a strictly later bucket. If new precedes old, this is false
		// even though the buckets differ.
		return (newTimeBucket > oldTimeBucket);
	}
}
