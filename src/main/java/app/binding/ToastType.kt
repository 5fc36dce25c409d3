/*
 * The styles that a Toast can request through its customToastType field.
 */
package app.binding

enum class ToastType { TYPE_SUCCESS, TYPE_ERROR }
