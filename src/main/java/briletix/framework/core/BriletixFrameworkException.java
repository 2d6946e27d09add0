package briletix.framework.core;

/**
 * Checked exception of the framework, wrapping the cause of a failure.
 */
public class BriletixFrameworkException extends Exception {

    public BriletixFrameworkException(Throwable cause) {
        super(cause);
    }
}
