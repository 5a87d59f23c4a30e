/*
 * Three no-argument notifications that an implementing class must handle.
 */
package app.callback

interface Callbacks {
    fun hideHeader()
    fun onFinish()
    fun onError()
}
