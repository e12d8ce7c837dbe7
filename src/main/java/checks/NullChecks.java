package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws a NullPointerException that names the parameter when value is null.
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
