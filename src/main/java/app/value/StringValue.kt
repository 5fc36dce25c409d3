/*
 * Wraps a String as a BindingKey whose equality, hash and text form all come from the wrapped
 * value alone.
 */
package app.value

class StringValue(override val value: String) : BindingKey {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
