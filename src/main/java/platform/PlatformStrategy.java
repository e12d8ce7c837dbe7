package platform;

/**
 * What a platform does for the app's shared code. SuppressionStrategy records a suppressed
 * exception on its cause.
 */
public abstract class PlatformStrategy {
    public abstract void addSuppressed(Throwable cause, Throwable exception);
}
