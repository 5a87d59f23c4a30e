package app.home.supplierlocation;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements aw.f_2 {
  public final Function1 function;

  public FunctionConsumer(ResultHandler function1) {
    this.function = function1;
  }

  @Override
  public final void accept(Object object) {
    // Each accepted value goes to the function, and its return value is discarded.
    this.function.invoke(object);
  }
}
