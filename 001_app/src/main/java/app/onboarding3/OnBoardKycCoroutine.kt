/*
 * Emits 0 through 100 into the collector, 101 values in all, waiting 2 ms before each.
 */
package app.onboarding3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OnBoardKycCoroutine {

  suspend fun startFilling(emitter: FlowCollector<Int>) {
    (0..100).forEach {
      delay(2)
      emitter.emit(it)
    }
  }
}
