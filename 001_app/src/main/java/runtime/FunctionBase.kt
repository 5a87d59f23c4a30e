package runtime

/**
 * Adds the parameter count to Function.
 */
internal interface FunctionBase<out R> : Function<R> {

    /** Returns the arity of this function.  */
    val arity: Int
}
