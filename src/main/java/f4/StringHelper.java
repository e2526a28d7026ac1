/*
 * A null text throws NullPointerException from the StringBuilder constructor.
 */
package f4;

/**
 * Starts a StringBuilder holding the given text.
 */
public final class StringHelper {

	private StringHelper() {
	}

	public static StringBuilder create(String text) {
		return new StringBuilder(text);
	}
}
