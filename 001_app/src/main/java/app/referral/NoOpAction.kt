/*
 * A singleton function that does nothing when invoked, used as a default click callback.
 */
package app.referral

internal object NoOpAction : () -> Unit {
  override fun invoke() {}
}
