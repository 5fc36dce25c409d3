package localdata

/**
 * The Retrofit service the DI graph builds from the shared Retrofit (LocalDataStoreDefinition).
 * No caller asks it for a request yet, so it declares none.
 */
interface LocalDataStore
