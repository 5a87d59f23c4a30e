/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item goes to invoke
 * and the result is discarded.
 */
package app.home.supplierlocation;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
  public final Function1 function;

  public FunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object object) {
    this.function.invoke(object);
  }
}
