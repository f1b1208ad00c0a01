package social.aan.app.SQLite;

/**
 * Checked exception, so every caller of a throwing method must catch or declare it.
 */
public class SQLiteException extends Exception {
    /**
     * Use serialVersionUID for interoperability.
     */
    private static final long serialVersionUID = -2398298479089615621L;

    /**
     * error code of this exception
     */
    public final int errorCode;

    /**
     * @param errorCode
     *            error code of this exception
     * @param message
     *            error message of this exception
     */
    public SQLiteException(final int errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;

    }

    /**
     * @param message
     *            error message of this exception
     */
    public SQLiteException(final String message) {
        // Uses error code 0, the same as the no-argument constructor, so a message-only exception
        // reports that code too.
        this(0, message);
    }

    public SQLiteException() {
        super();
        this.errorCode = 0;
    }

}
