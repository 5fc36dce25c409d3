package content

/**
 * The app's content source (Retrofit-backed); nothing in the app reads a member of it yet.
 */
interface ContentRepository
