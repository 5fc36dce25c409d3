package serviceapi

/**
 * Retrofit API of the back-end's service calls; nothing in the app calls a method of it yet.
 */
interface ServiceApi
