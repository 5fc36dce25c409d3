/*
 * One process-wide atomic boolean, false until set, shared through a static field.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StateFlags {
    public static final AtomicBoolean ready = new AtomicBoolean();
}
