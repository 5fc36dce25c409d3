package rules;

/**
 * A provider of rules that {@link Bootstrap.ServiceBootstrap} finds through
 * {@link java.util.ServiceLoader} and hands to {@link #initialize}.
 */
public abstract class Initializer {

    /** Registers the rules this provider knows. */
    protected abstract void initializeProviders();

    public static void initialize(Initializer initializer) {
        initializer.initializeProviders();
    }
}
