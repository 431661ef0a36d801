/*
 * Wraps one value, possibly null, that callers can read and replace.
 */
package mobi.normerio.lib.util;

public class Holder<T> {

	private T obj;

	public Holder(T object) {
		obj = object;
	}

	public T get() {
		return obj;
	}

	public void set(T object) {
		obj = object;
	}
}
