/*
 * Tells whether a throwable is a NullPointerException; any other type gives false.
 */
package recommendvideo

class NullPointerCatcher {
    suspend operator fun invoke(e: Throwable): Boolean {
         return e is NullPointerException
    }
}
