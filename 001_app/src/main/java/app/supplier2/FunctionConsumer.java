/*
 * Lets a SearchTextChangeHandler, held as a Kotlin one-argument function, be subscribed as an
 * RxJava Consumer.
 */
package app.supplier2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a Consumer.
 */
public final class FunctionConsumer implements Consumer {
  public final Function1 function;

  @Override
  public final void accept(Object value) {
    // The function's return value is discarded.
    function.invoke(value);
  }

  public FunctionConsumer(SearchTextChangeHandler function) {
    this.function = function;
  }
}
