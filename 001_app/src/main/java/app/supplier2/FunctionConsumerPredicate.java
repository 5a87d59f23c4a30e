/*
 * Wraps one Kotlin one-argument function so RxJava can use it both as a Consumer and as a
 * Predicate.
 */
package app.supplier2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a Kotlin function to both a Consumer and a Predicate.
 */
public final class FunctionConsumerPredicate implements Predicate,
    Consumer {
  public final Function1 function;

  public FunctionConsumerPredicate(Lambda function) {
    // Throws ClassCastException if the lambda is not a Function1.
    this.function = (Function1) function;
  }

  @Override
  public void accept(Object value) {
    function.invoke(value);
  }

  @Override
  public boolean test(Object value) {
    // The result is cast and unboxed, so a null or non-Boolean result throws.
    return (Boolean) function.invoke(value);
  }
}
