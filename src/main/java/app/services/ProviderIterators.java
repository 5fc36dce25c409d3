package app.services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.providers.DefaultServiceProvider;

public final class ProviderIterators {
    public static Iterator providers() {
        try {
            // Any failure while creating the provider is rethrown as ServiceConfigurationError
            // with the cause kept.
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
