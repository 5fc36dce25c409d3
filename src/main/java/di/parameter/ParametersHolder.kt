package di.parameter

/**
 * The values a lookup hands to a definition, by position; empty when the caller gives none.
 */
class ParametersHolder(val values: List<Any?> = emptyList())
