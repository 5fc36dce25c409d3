/*
 * Lists the van companies with their numeric codes and names. The enum is Serializable so an entry
 * can travel in an intent extra. fromCode gives VAN_UNKNOWN for any unmatched code.
 */
package payment

import java.io.Serializable

enum class VanCompany(val code: Int, val vanName: String) : Serializable {
    VAN_UNKNOWN(-1, "unknown"),

    VAN_KICC(3, "van_kicc"),

    VAN_NICE_NETFINE(6, "van_nice_net"),

    VAN_KIS(7, "van_kis"),

    VAN_NICE_POSBANK(8, "van_nice_pos"),

    VAN_SMARTRO(9, "van_smartro"),

    VAN_NICE_MELNEREN(10, "van_nice_melneren");

    // Sent to the server as pay_type_category.
    val category: String get() = vanName

    companion object Lookup {
        fun fromCode(code: Int): VanCompany {
            return entries.find { it.code == code } ?: VAN_UNKNOWN
        }
    }
}
