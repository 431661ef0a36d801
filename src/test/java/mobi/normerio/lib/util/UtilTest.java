/*
 * Unit tests for the string, random, date, time-zone, queue and formatting helpers of the util
 * package, and for BackgroundRunner. Most assertions pin edge cases: empty split fields, reversed
 * random bounds, the exact millisecond at which a PST day or Sunday week turns, malformed offset
 * text, and the thresholds of relative time text. The queue and runner tests run in real time,
 * sleeping or waiting on a latch. For that reason they check lower bounds on elapsed time rather
 * than exact values.
 */
package mobi.normerio.lib.util;

import static org.junit.Assert.*;

import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobi.normerio.lib.system.BackgroundRunner;

import org.junit.Test;

public class UtilTest {
	/**
	 * Millisecond units. 8 * HOUR after a UTC midnight is midnight in PST, which is UTC-8.
	 */
	private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

	@Test
	public void stringUtils() {
		// Empty fields between and after separators are kept, so "a,,b," gives four parts and the
		// last one is empty.
		assertArrayEquals(new String[] { "a", "", "b", "" }, StringUtils.split("a,,b,", ','));
		assertArrayEquals(new String[] { "abc" }, StringUtils.split("abc", ','));
		// Every non-digit character is dropped, including the plus sign, hyphen and space.
		assertEquals("0812345", StringUtils.stripNonDigit("+08-12 345"));
		// Only the first "b" of "abcb" is replaced: a + Xc + cb = "aXccb".
		assertEquals("aXccb", StringUtils.replaceFirst("abcb", "b", "Xc"));
		assertEquals("Xbc", StringUtils.replaceFirst("abc", "a", "X"));
		assertEquals("abc", StringUtils.replaceFirst("abc", "z", "X"));
		// An empty target matches at index 0, so the replacement goes in front.
		assertEquals("Xabc", StringUtils.replaceFirst("abc", "", "X"));
	}

	@Test
	public void fastRandomStaysInBounds() {
		FastRandom r = new FastRandom(42);
		boolean low = false, high = false;
		for (int i = 0; i < 2000; i++) {
			// Both bounds are inclusive. Across 2000 draws, both 3 and 5 must appear at least
			// once.
			long v = r.rand(3, 5);
			assertTrue(v >= 3 && v <= 5);
			// Bounds given in reverse order (9, 7) must still give values from 7 to 9.
			long w = r.rand(9, 7);
			assertTrue(w >= 7 && w <= 9);
			low |= v == 3;
			high |= v == 5;
		}
		assertTrue(low && high);
		assertEquals(4, r.rand(4, 4));
		// The third argument is 10 here. The result must stay within the bounds, and equal bounds
		// must give exactly that value.
		float f = r.randf(1.5f, 2.5f, 10);
		assertTrue(f >= 1.5f && f <= 2.5f);
		assertEquals(2f, r.randf(2f, 2f, 10), 0f);
	}

	@Test
	public void randomUtils() {
		for (int i = 0; i < 200; i++) {
			int n = RandomUtils.randInt(3, 5);
			assertTrue(n >= 3 && n <= 5);
			String s = RandomUtils.getRandomStringOfRandomLength(4);
			assertTrue(s.length() >= 1 && s.length() <= 4);
			// Every character must be printable ASCII, codes 32 to 126.
			assertTrue(s.chars().allMatch(c -> c >= 32 && c <= 126));
		}
	}

	@Test
	public void dateTimeBuckets() {
		// Day 10 after the epoch plus 8 hours is a PST midnight, so one millisecond earlier falls
		// on the previous PST day.
		long pstMidnight = 10 * DAY + 8 * HOUR;
		assertTrue(DateTimeUtil.onDifferentPstDates(pstMidnight, pstMidnight - 1));
		assertFalse(DateTimeUtil.onDifferentPstDates(pstMidnight + DAY - 1, pstMidnight));
		// The check is one-sided: it is true only when the first time is on a later PST date than
		// the second.
		assertFalse("earlier is not different", DateTimeUtil.onDifferentPstDates(pstMidnight - 1, pstMidnight));
		// The epoch day was a Thursday, so day 3 is a Sunday. Adding 8 hours gives PST midnight,
		// and adding 7 days gives the next Sunday.
		long sunday = 3 * DAY + 8 * HOUR + 7 * DAY;
		assertTrue(DateTimeUtil.inDifferentPstSundayWeeks(sunday, sunday - 1));
		assertFalse(DateTimeUtil.inDifferentPstSundayWeeks(sunday + 7 * DAY - 1, sunday));
		assertTrue(DateTimeUtil.inDifferentMonths(30 * DAY + 8 * HOUR, 30 * DAY + 8 * HOUR - 1));
		assertFalse(DateTimeUtil.inDifferentMonths(59 * DAY, 31 * DAY));
	}

	@Test
	public void timeZoneOffsets() {
		// Offsets are signed minutes: -330 is written "-05:30", and zero has no sign.
		assertEquals("-05:30", TimeZoneUtil.minutesOffset2String(-330));
		assertEquals("00:00", TimeZoneUtil.minutesOffset2String(0));
		assertEquals(-330, TimeZoneUtil.gmtOffsetString2Minutes("-05:30"));
		// Parsing reverses the format: 9 * 60 + 5 = 545.
		assertEquals(545, TimeZoneUtil.gmtOffsetString2Minutes("09:05"));
		// Text that is not in HH:MM form, or has non-digit parts, gives 0.
		assertEquals(0, TimeZoneUtil.gmtOffsetString2Minutes("5h"));
		assertEquals(0, TimeZoneUtil.gmtOffsetString2Minutes("ab:cd"));
		int now = TimeZoneUtil.minutesDiff();
		// A round trip with the JVM's current offset: formatting and then parsing must return the
		// same minutes.
		assertEquals(now, TimeZoneUtil.gmtOffsetString2Minutes(TimeZoneUtil.minutesOffset2String(now)));
	}

	@Test
	public void idDelayQueue() {
		IdDelayQueue<String> q = new IdDelayQueue<String>(150);
		long start = System.currentTimeMillis();
		assertTrue(q.enqueue("a"));
		assertFalse(q.enqueueIfAbsent("a"));
		assertTrue(q.enqueueIfAbsent("b"));
		// enqueueLatest moves "a" behind "b" instead of adding a second copy. The size stays 2 and
		// "b" comes out first.
		q.enqueueLatest("a");
		assertEquals(2, q.size());
		assertEquals("b", q.dequeue());
		// dequeue must block until the delay has passed, so at least 150 ms have gone by since the
		// item went in.
		assertTrue(System.currentTimeMillis() - start >= 150);
		assertEquals("a", q.dequeue());
		q.enqueue("c");
		q.remove("c");
		assertEquals(0, q.size());
	}

	@Test
	public void freshItemQueue() throws Exception {
		// Capacity is 2, so the third offer is refused.
		FreshItemQueue<String> q = new FreshItemQueue<String>(2);
		assertTrue(q.offer("old"));
		Thread.sleep(60);
		assertTrue(q.offer("new"));
		assertFalse(q.offer("full"));
		// The call asks for an item fresher than 30 ms and waits up to 10 ms. "old" is over 60 ms
		// old, so it is discarded and counted once, and "new" is returned.
		assertEquals("new", q.getItemFresherThan(30, 10, TimeUnit.MILLISECONDS));
		assertEquals(1, q.getStaleItemDiscardedCount());
		// The queue is now empty, so the call times out with null and adds one to the no-item
		// count.
		assertNull(q.getItemFresherThan(30, 10, TimeUnit.MILLISECONDS));
		assertEquals(1, q.getNoItemCount());
	}

	@Test
	public void relativeTimeThresholds() {
		long now = 100 * DAY;
		// At exactly 12 hours back the text is in hour-and-minute form; one more millisecond
		// switches to the %dh pattern.
		assertEquals(TimeFormatter.formatHourMin(now - 12 * HOUR),
				TimeFormatter.formatRelativeDateTime(now, now - 12 * HOUR, "%dh", "%dd"));
		assertEquals("12h", TimeFormatter.formatRelativeDateTime(now, now - 12 * HOUR - 1, "%dh", "%dd"));
		// 24 hours still uses hours. 47 hours gives 47 / 24 = 1 day, truncated.
		assertEquals("24h", TimeFormatter.formatRelativeDateTime(now, now - DAY, "%dh", "%dd"));
		assertEquals("1d", TimeFormatter.formatRelativeDateTime(now, now - 47 * HOUR, "%dh", "%dd"));
		// One day after the epoch, in ISO form with +0000, gives DAY milliseconds. Unparsable text
		// gives 0.
		assertEquals(DAY, TimeFormatter.getTimeMillisFromFacebookDate("1970-01-02T00:00:00+0000"));
		assertEquals(0, TimeFormatter.getTimeMillisFromFacebookDate("yesterday"));
		TimeZone zone = TimeZone.getDefault();
		// Kolkata is UTC+5:30, and 65 seconds must still format as "01:05". The finally block
		// restores the default zone for the tests that follow.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			assertEquals("a half-hour zone adds no minutes", "01:05", TimeFormatter.formatMinSecFromSeconds(65));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void backgroundRunnerRunsLater() throws Exception {
		final CountDownLatch done = new CountDownLatch(2);
		long start = System.currentTimeMillis();
		// The latch of 2 reaches zero only after both tasks run on another thread. The test waits
		// up to 5 seconds.
		BackgroundRunner.run(done::countDown);
		BackgroundRunner.runWithDelay(done::countDown, 100);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Reaching zero needs the delayed task, so at least 100 ms must have passed.
		assertTrue(System.currentTimeMillis() - start >= 100);
	}
}
