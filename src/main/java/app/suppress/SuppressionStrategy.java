package app.suppress;

import checks.NullChecks;

public class SuppressionStrategy extends platform.PlatformStrategy {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments must be non-null, and they are checked in parameter order.
        NullChecks.checkParameterNotNull(cause, "cause");
        NullChecks.checkParameterNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
