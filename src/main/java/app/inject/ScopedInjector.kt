package app.inject

/**
 * Runs only when the Lazy it backs is first read; lazy then keeps the result.
 */
class ScopedInjector(
        private val clazz: Class<*>,
        private val qualifier: n8.a_2?,
        private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        return h8.a_2.a().a.b.c(
                parameters,
                clazz.kotlin,
                qualifier
        ) ?: h8.a_2.a().a.b.c(
                parameters,
                clazz.kotlin,
                qualifier
        )
    }
}
