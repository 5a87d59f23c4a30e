package app.orderdraft.ui

/** Where a draft row rests: closed, or slid open to show its delete and cancel buttons. */
enum class SwipeAnchor { Center, End }
