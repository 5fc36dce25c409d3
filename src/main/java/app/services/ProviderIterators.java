/*
 * Supplies a fixed iterator holding one AndroidDispatcherFactory as the coroutine main-dispatcher
 * provider, turning any failure while building it into ServiceConfigurationError, the error type
 * service loading reports.
 */
package app.services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ProviderIterators {
    public static Iterator providers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
