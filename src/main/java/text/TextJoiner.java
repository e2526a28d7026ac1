package text;

/**
 * Appends the remaining parts to the builder and returns the whole text.
 */
public final class TextJoiner {

	private TextJoiner() {
	}

	public static String join(StringBuilder head, String... parts) {
		for (String part : parts)
			head.append(part);
		return head.toString();
	}
}
