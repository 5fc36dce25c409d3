/*
 * Shared numeric constants: the integer zero and the natural logarithm of two.
 */
package app.location;

public final class MathConstants {
    public static final int zero = 0;
    public static final double logOfTwo = Math.log(2d); // 0.693...
}
