package swipe

/** What a SwipeButton's owner runs once the button has been swiped to its end. */
abstract class CompletableCallback {
    abstract fun onSwiped()
}
