package healthcheck

/**
 * Retrofit API of the back-end. Nothing in the app calls a method of it yet; its definition in
 * app/di only builds the proxy.
 */
interface HealthCheckApi
