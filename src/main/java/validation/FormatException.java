package validation;

/**
 * Thrown when packet data is malformed.
 */
public class FormatException extends RuntimeException {
    public FormatException() {
        super();
    }

    public FormatException(String message) {
        super(message);
    }
}
