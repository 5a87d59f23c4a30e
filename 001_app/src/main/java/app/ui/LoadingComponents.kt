/*
 * Draws a dialog and a rotating, gradient-colored indicator, each driven by a packed
 * changed/defaults protocol. Both functions first fold the caller's changed bits and the defaults
 * mask into a dirty word with one 3-bit slot per parameter. They then either skip drawing when the
 * slots match a fixed pattern, or resolve omitted parameters and emit content. Before returning,
 * each gets a scope from composerImpl.Z() and, if it is non-null, stores a restart action there
 * that calls the function again with the resolved values. LoadingDialog builds its surface content
 * through LoadingDialogContent, and CircularProgress restarts through CircularProgressRestart.
 */
package app.ui

/**
 * Loading dialog and rotating progress indicator.
 */
object LoadingComponents {

    /**
     * Parameters modifier through cornerRadius occupy slots 0 to 9 of dirty (shifts 0, 3, up to
     * 27), and onDismiss occupies slot 0 of dirty1; bit n of defaults marks parameter n as
     * omitted, so defaults = 0x8 alone replaces only width and defaults = 0x400 only onDismiss.
     */
    @JvmStatic
    fun LoadingDialog(
        modifier: androidx.compose.ui.e_2?,
        properties: n2.q?,
        title: String?,
        width: Float,
        height: Float,
        startPadding: Float,
        endPadding: Float,
        topPadding: Float,
        color: Long,
        cornerRadius: Float,
        onDismiss: (() -> Unit)?,
        composer: n0.i_2,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // A slot whose defaults bit is set is forced to 6; otherwise, when the caller's slot is 0,
        // it becomes 4 or 2 depending on the composerImpl check (K, g, j or m) for that value; a
        // non-zero caller slot is kept as it is.
        var dirty = changed
        val composerImpl: n0.j_2 = composer.r(-803100214)
        val modifierDefault = defaults and 1
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.K(modifier)) 4 else 2) or changed
        }
        // Properties, title and color differ: when omitted they get slot value 2 (16, 128,
        // 33554432), not 6, and the check is made only when their defaults bit is clear; with
        // defaults = 2 and changed = 0, slot 1 becomes 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.K(properties)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.K(title)) 256 else 128)
        }
        val widthDefault = defaults and 8
        if (widthDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.g(width)) 2048 else 1024)
        }
        val heightDefault = defaults and 0x10
        if (heightDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.g(height)) 16384 else 8192)
        }
        val startPaddingDefault = defaults and 0x20
        if (startPaddingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.g(startPadding)) 131072 else 65536)
        }
        val endPaddingDefault = defaults and 0x40
        if (endPaddingDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.g(endPadding)) 1048576 else 524288)
        }
        val topPaddingDefault = defaults and 0x80
        if (topPaddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.g(topPadding)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.j(color)) 67108864 else 33554432)
        }
        val cornerRadiusDefault = defaults and 0x200
        if (cornerRadiusDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if (composerImpl.g(cornerRadius)) 536870912 else 268435456)
        }
        val onDismissDefault = defaults and 0x400
        val dirty1 = if (onDismissDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            changed1 or (if (composerImpl.m(onDismiss)) 4 else 2)
        } else {
            changed1
        }
        var currentModifier = modifier
        var currentProperties = properties
        var currentTitle = title
        var currentWidth = width
        var currentHeight = height
        var currentStartPadding = startPadding
        var currentEndPadding = endPadding
        var currentTopPadding = topPadding
        var currentColor = color
        var currentCornerRadius = cornerRadius
        var currentOnDismiss = onDismiss
        // Skip test: the mask 0x5b6db6db keeps the low two bits of each of the ten slots plus bit
        // 30, and 306783378 (0x12492492) requires every slot to read 2 there and bit 30 to be 0;
        // dirty1 must also read 2 under 0xb, and composerImpl.u() must be true.
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.u()) {
            composerImpl.x()
        } else {
            composerImpl.z0()
            // Taken when changed has bit 0 set, as the restart lambda passes, and d0() is false:
            // the incoming values are kept, and only the slots of omitted properties, title and
            // color are cleared.
            if ((changed and 1) != 0 && !composerImpl.d0()) {
                composerImpl.x()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0xe000000.inv()
                }
            } else {
                // Otherwise each omitted parameter is replaced; properties, title and color get
                // values computed by calls, so their slots are cleared with ~0x70, ~0x380 and
                // ~0xe000000 after assignment.
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.e_2.a_2.c
                }
                if ((defaults and 2) != 0) {
                    currentProperties = n2.q(7)
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    currentTitle = c00.b1_2.l(com.teltatix.app.R.string.please_wait, composerImpl)
                    dirty = dirty and 0x380.inv()
                }
                if (widthDefault != 0) {
                    // Fixed defaults: width 16, height 56, start padding 56, end and top padding
                    // 32, corner radius 80.
                    currentWidth = 16f
                }
                if (heightDefault != 0) {
                    currentHeight = 56f
                }
                if (startPaddingDefault != 0) {
                    currentStartPadding = 56f
                }
                if (endPaddingDefault != 0) {
                    currentEndPadding = 32f
                }
                if (topPaddingDefault != 0) {
                    currentTopPadding = 32f
                }
                if ((defaults and 0x100) != 0) {
                    currentColor = (composerImpl.o(l0.t_2.a_5) as l0.s_2).s()
                    dirty = dirty and 0xe000000.inv()
                }
                if (cornerRadiusDefault != 0) {
                    currentCornerRadius = 80f
                }
                if (onDismissDefault != 0) {
                    currentOnDismiss = NoOpAction
                }
            }
            composerImpl.X()
            // Remembered dismiss callback, recreated only when the handler changes.
            composerImpl.e(1157296644)
            val onDismissChanged = composerImpl.K(currentOnDismiss)
            var dismissAction = composerImpl.g0()
            // Besides a changed handler, the lambda is also rebuilt when g0() returns
            // n0.i_2.a_2.a; the new lambda is handed to L0.
            if (onDismissChanged || dismissAction == n0.i_2.a_2.a) {
                val action = currentOnDismiss
                // action is captured at this point; if onDismiss was passed as null with its
                // defaults bit clear, the !! throws NullPointerException only when the lambda is
                // invoked.
                dismissAction = { action!!.invoke() }
                composerImpl.L0(dismissAction)
            }
            composerImpl.W(false)
            // Frozen copies captured by dialogContent; the resolved width travels on as shapeSize,
            // the value given to e0.f_2.a to build the surface shape, while height, paddings,
            // corner radius, color and title go to LoadingDialogContent.
            val shapeSize = currentWidth
            val surfaceModifier = currentModifier
            val contentDirty = dirty
            val contentHeight = currentHeight
            val contentEndPadding = currentEndPadding
            val contentStartPadding = currentStartPadding
            val contentCornerRadius = currentCornerRadius
            val contentColor = currentColor
            val contentTopPadding = currentTopPadding
            val contentTitle = currentTitle
            val dialogContent: (n0.i_2, Int) -> Unit = { contentComposer, contentChanged ->
                if ((contentChanged and 0xb) == 2 && contentComposer.u()) {
                    contentComposer.x()
                } else {
                    val shape: e0.e_2 = e0.f_2.a(shapeSize)
                    // The flags keep the caller's modifier slot at the same position via
                    // contentDirty and 0xe, ORed with 0xc30000.
                    l0.k2_2.a(
                        surfaceModifier, shape, 0L, 0L, 0.0f, 4f, null,
                        u0.b_2.b(
                            contentComposer, 1218036348,
                            LoadingDialogContent(
                                contentHeight, contentEndPadding, contentStartPadding, contentCornerRadius,
                                contentColor, contentDirty, contentTopPadding, contentTitle
                            )
                        ),
                        contentComposer, (contentDirty and 0xe) or 0xc30000,
                        92
                    )
                }
            }
            // (dirty and 0x70) passes the properties slot through at slot 1, matching its argument
            // position here, and 0x180 sets slot 2 to 3.
            n2.b_2.a(
                dismissAction as () -> Unit,
                currentProperties,
                u0.b_2.b(composerImpl, -229502047, dialogContent),
                composerImpl,
                (dirty and 0x70) or 0x180,
                0
            )
        }
        // When Z() returns null no restart is stored; otherwise the lambda replays the resolved
        // values with changed or 1, so a re-run keeps them instead of reapplying defaults while
        // d0() is false.
        val scope: n0.h2_2? = composerImpl.Z()
        if (scope != null) {
            val restartModifier = currentModifier
            val restartProperties = currentProperties
            val restartTitle = currentTitle
            val restartWidth = currentWidth
            val restartHeight = currentHeight
            val restartStartPadding = currentStartPadding
            val restartEndPadding = currentEndPadding
            val restartTopPadding = currentTopPadding
            val restartColor = currentColor
            val restartCornerRadius = currentCornerRadius
            val restartOnDismiss = currentOnDismiss
            scope.d = { restartComposer: n0.i_2, _: Int ->
                LoadingDialog(
                    restartModifier, restartProperties, restartTitle, restartWidth, restartHeight,
                    restartStartPadding, restartEndPadding, restartTopPadding, restartColor, restartCornerRadius,
                    restartOnDismiss, restartComposer, changed or 1, changed1, defaults
                )
            }
        }
    }

    /**
     * Slots are modifier 0, size 1 and color 2, with defaults bits 1, 2 and 4; the argument order
     * does not follow slot order, and an omitted size becomes 80.
     */
    @JvmStatic
    fun CircularProgress(
        size: Float,
        changed: Int,
        defaults: Int,
        color: Long,
        composer: n0.i_2,
        modifier: androidx.compose.ui.e_2?
    ) {
        var currentSize = size
        var currentColor = color
        var currentModifier = modifier
        val composerImpl: n0.j_2 = composer.r(-1090622529)
        val modifierDefault = defaults and 1
        // Same slot rule as LoadingDialog: omitted modifier forces 6, an unset caller slot gets 4
        // or 2 from composerImpl.K.
        var dirty: Int = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.K(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val sizeDefault = defaults and 2
        if (sizeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.g(size)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.j(color)) 256 else 128)
        }
        // Mask 0x2db keeps the low two bits of slots 0 to 2 plus bit 9; 146 (0x92) requires each
        // of those slots to read 2 and bit 9 to be 0.
        if ((dirty and 0x2db) == 146 && composerImpl.u()) {
            composerImpl.x()
        } else {
            composerImpl.z0()
            // With bit 0 of changed set, which the restart object receives, and d0() false, the
            // already-resolved size and color are kept.
            if ((changed and 1) != 0 && !composerImpl.d0()) {
                composerImpl.x()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.e_2.a_2.c
                }
                if (sizeDefault != 0) {
                    currentSize = 80f
                }
                if ((defaults and 4) != 0) {
                    currentColor = (composerImpl.o(l0.t_2.a_5) as l0.s_2).s()
                }
            }
            composerImpl.X()
            // Endless rotation from 0 to 360 degrees.
            val rotation: v.h0_2.a_2 = v.l0_2.a(
                v.l0_2.d(null, composerImpl, 1), 0.0f, 360.0f,
                v.k_2.a(v.k_2.b(SpinnerKeyframes), 0, 6), null, composerImpl,
                4536, 8
            )
            val sized = androidx.compose.foundation.layout.e_2.h(currentModifier, currentSize)
            val angle = (rotation.value as Number).toFloat()
            // The angle is read from the animated value on each pass; at exactly 0 the sized
            // modifier is used without the a_2.c wrapper.
            val rotated = if (angle != 0.0f) {
                androidx.compose.ui.graphics.a_2.c(sized, 0.0f, angle, null, false, 130815)
            } else {
                sized
            }
            val ringWidth = 12f
            val transparent = e1.x_2.d
            // Three colors run from e1.x_2.d through e1.x_2.b applied to currentColor with 0.1f to
            // currentColor itself; c1.x_2.w turns them into gradientStops, which e1.h1_2 pairs
            // with center d1.e_2.d.
            val gradientColors = arrayOf(
                e1.x_2(transparent),
                e1.x_2(e1.x_2.b(currentColor, 0.1f)),
                e1.x_2(currentColor)
            )
            val gradientStops = c1.x_2.w(gradientColors)
            val center = d1.e_2.d
            // ringWidth 12, the rotated modifier, the e1.h1_2 value and e0.f_2.a go to ea.d_2.q0,
            // whose result is the last argument here.
            l0.d1_2.a(
                1.0f, 1, 3462, 0, transparent, composerImpl,
                ea.d_2.q0(ringWidth, rotated, e1.h1_2(center, gradientStops), e0.f_2.a)
            )
        }
        val scope: n0.h2_2? = composerImpl.Z()
        if (scope != null) {
            // The restart object gets the resolved size and color, but the original changed and
            // defaults.
            scope.d = CircularProgressRestart(currentSize, changed, defaults, currentColor, currentModifier)
        }
    }
}
