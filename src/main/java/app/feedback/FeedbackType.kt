/*
 * Common shape shared by the sound and vibration options: a numeric code and a display name.
 */
package app.feedback

interface FeedbackType {
    val code: Int
    val typeName: String
}
