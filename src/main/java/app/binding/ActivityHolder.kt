/*
 * Holds a BaseActivity reference so that subclasses can reach the hosting activity.
 */
package app.binding

open class ActivityHolder(@JvmField val activity: BaseActivity<*>)
