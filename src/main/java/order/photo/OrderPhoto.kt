/*
 * Holds one photo record as parsed from the server's JSON, plus a GlideUrl slot that is filled in
 * after parsing. It also maps numeric image type codes to labelled PhotoType values.
 */
package order.photo

import com.google.gson.annotations.SerializedName
import com.bumptech.glide.load.model.GlideUrl

data class OrderPhoto(
    @SerializedName("image_hash")
    val imageHash: String,

    @SerializedName("image_type")
    val imageType: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("reg_user_name")
    val regUserName: String,

    @SerializedName("updated_at")
    val updatedAt: String
){
    /**
     * This property is declared in the class body, so equals, hashCode, copy and toString leave it
     * out.
     */
    var orderInfo: GlideUrl? = null

    // The server keeps the file under its hash.
    val imageName: String get() = imageHash

    companion object{
        /**
         * A placeholder record with empty strings and the ERROR type code.
         */
        val EMPTY = OrderPhoto("",PhotoType.ERROR.code,"","","")
    }

    enum class PhotoType(val code: Int, val label: String) {
        ERROR(-1, "에러"),
        ORDER_DONE(0, "배송완료"),
        OVERLOAD(1, "과적"),
        CUSTOMER_REQUEST(3, "고객요청"),
        CUSTOMER_ABSENCE(4, "고객부재"),
        ETC(2, "기타");

        companion object {
            fun fromCode(code: Int): PhotoType {
                // An unknown code, for example 5, falls back to ERROR instead of failing.
                return values().firstOrNull { it.code == code } ?: ERROR
            }
        }
    }

}
