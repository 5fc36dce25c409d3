package app.inject

/**
 * No parameters are passed here, and nothing is built until the value is first read.
 */
fun inject(clazz: Class<*>, qualifier: n8.b_2? = null): Lazy<Any?> {
    return lazy(ScopedInjector(clazz, qualifier, null))
}
