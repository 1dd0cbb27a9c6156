package calnotia;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field document that takes at most maxLen characters, and digits only with FmtNumeric;
 * the other formats are checked with isInvalid when the input is applied. Each format is the
 * pattern of a valid text.
 */
public class CalnotiaTextFormat extends PlainDocument {
	public static final String[] FmtName = { "[A-Za-z0-9_.\\-]+" };
	public static final String[] FmtComment = { "[^\\p{Cntrl}]*" };
	public static final String[] FmtHostName = { "[A-Za-z0-9][A-Za-z0-9.\\-]*" };
	public static final String[] FmtLowerHostName = { "[a-z0-9][a-z0-9.\\-]*" };
	public static final String[] FmtAscii = { "[\\x20-\\x7e]*" };
	public static final String[] FmtIP0 = { "[0-9.]*" };
	public static final String[] FmtNumeric = { "[0-9]*" };
	public static final String[] FmtPathOpt = { "[\\x20-\\x7e]*" };

	private String[] fmt;
	private int maxLen;

	public CalnotiaTextFormat(String[] fmt, int maxLen) {
		this.fmt = fmt;
		this.maxLen = maxLen;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null || fmt == FmtNumeric && isInvalid(fmt, str)) return;
		int room = maxLen - getLength();
		if (room <= 0) return;
		super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
	}

	/** True when text is null or does not have the format. */
	public static boolean isInvalid(String[] fmt, String text) {
		return text == null || !text.matches(fmt[0]);
	}
}
