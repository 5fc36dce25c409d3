/*
 * Declares an abstract init() with two implementations. NoOpBootstrap does nothing.
 * ServiceBootstrap discovers Initializer providers through ServiceLoader, using Initializer's own
 * class loader, and hands each one to Initializer.initialize in iteration order. The public atomic
 * fields initialized and instance are shared holders for callers, and this class never writes them
 * itself.
 */
package rules;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs initialization. {@link ServiceBootstrap} hands every {@link Initializer}
 * found through {@link ServiceLoader} to {@link Initializer#initialize}.
 */
public abstract class Bootstrap {

    static {
        // created but not kept
        new NoOpBootstrap();
    }

    public static final AtomicBoolean initialized = new AtomicBoolean(false);


    public static final AtomicReference<Bootstrap> instance = new AtomicReference<>();

    public abstract void
    init();

    public static final class NoOpBootstrap extends Bootstrap {

        @Override
    public
    void
    init() {
      // no-op
    }
  }

    public static final class ServiceBootstrap extends Bootstrap {
        @Override
    public
    void
    init() {
      final ServiceLoader<Initializer>
        serviceLoader =
        ServiceLoader.load(
          Initializer.class,
          Initializer.class.getClassLoader()
        );

      for ( final Initializer initializer : serviceLoader ) {
        try {
          Initializer.initialize( initializer );
        }
        catch ( ServiceConfigurationError e ) {
          // An error caused by a SecurityException skips only that provider and the loop
          // continues; any other ServiceConfigurationError is rethrown and stops the remaining
          // providers.
          if ( e.getCause() instanceof SecurityException ) { continue; }
          throw e;
        }
      }
    }
    }

}
