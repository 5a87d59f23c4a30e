package com.teltatix.app.kyc.presentation.components

import androidx.activity.p_2
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.f_2
import androidx.compose.material.TextKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.n_2
import androidx.fragment.app.o_2
import com.teltatix.app.kyc.presentation.components.common.AwanPrimaryBottomSheetButtonKt
import com.teltatix.app.kyc.presentation.components.common.BottomSheetCommonToolbarKt
import k0.h_2
import k0.t_2
import k0.y_2
import kotlin.jvm.internal.Lambda
import m0.r0_2
import m0.y0_2
import p1.r
import tx.e_2

object EarnCapitalBottomSheetKt {

    /**
     * Bit 0 of changed forces a re-run. Each argument then has a 3-bit field: modifier in bits
     * 1-3, onDismissClick in bits 4-6. Defaults bit 1 stands for modifier and bit 2 for
     * onDismissClick.
     */
    @JvmStatic
    fun EarnCapitalBottomSheet(
        modifier: c_2?,
        onDismissClick: ey.a_2<e_2>?,
        composer: androidx.compose.runtime.a_2,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer: ComposerImpl = composer.p(-455635950)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: c_2?
        if (modifierDefault != 0) {
            // A defaulted argument gets field value 6 and is not compared.
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 0xe) == 0) {
            currentModifier = modifier
            // Field value 4 means K reported a change and 2 means it did not. Either goes into
            // bits 1-3.
            dirty = (if (restartComposer.K(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        val dismissDefault = defaults and 2
        var currentOnDismissClick: ey.a_2<e_2>?
        if (dismissDefault != 0) {
            dirty = dirty or 0x30
            currentOnDismissClick = onDismissClick
        } else if ((changed and 0x70) == 0) {
            currentOnDismissClick = onDismissClick
            // 32 and 16 are 4 and 2 shifted into bits 4-6.
            dirty = dirty or if (restartComposer.l(onDismissClick)) 32 else 16
        } else {
            currentOnDismissClick = onDismissClick
        }
        // 18 = 2 | (2 shl 3). Both fields must read "unchanged" and bit 0 must be clear for this
        // branch to be taken.
        if ((dirty and 0x5b) == 18 && restartComposer.t()) {
            restartComposer.x()
        } else {
            // Defaults are applied only on this path, and the restart lambda below captures the
            // replaced values.
            if (modifierDefault != 0) {
                currentModifier = c_2.a_2.c
            }
            if (dismissDefault != 0) {
                currentOnDismissClick = NoOpDismissClick
            }
            val modifierChanged = dirty and 0xe
            restartComposer.e(-483455358)
            val measurePolicy: r = ColumnKt.a(androidx.compose.foundation.layout.c_2.c, x0.a_2.a_3.m, restartComposer)
            restartComposer.e(-1323940314)
            val localMap: r0_2 = restartComposer.R()
            val nodeFactory: ey.a_2<ComposeUiNode> = ComposeUiNode.Companion.b
            val columnContent: ComposableLambdaImpl = androidx.compose.ui.layout.b_2.b(currentModifier)
            val contentChanged = ((((modifierChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (restartComposer.a !is m0.c_2) {
                p_2.j()
                throw NullPointerException()
            }
            restartComposer.s()
            if (restartComposer.M) {
                restartComposer.r(nodeFactory)
            } else {
                restartComposer.D()
            }
            g.a_2.q(restartComposer, measurePolicy, ComposeUiNode.Companion.f)
            o_2.g(
                (contentChanged shr 3) and 0x70,
                columnContent,
                n_2.f(restartComposer, localMap, ComposeUiNode.Companion.e, restartComposer),
                restartComposer,
                2058660585
            )
            if ((((((modifierChanged shr 6) and 0x70) or 6) and 0x51) == 16) && restartComposer.t()) {
                restartComposer.x()
            } else {
                val companion = c_2.a_2.c
                val toolbarModifier: c_2 = f_2.d(companion)
                BottomSheetCommonToolbarKt.BottomSheetCommonToolbar(
                    a2.e_2.C(com.teltatix.app.R.string.kyc_earned_capital, restartComposer),
                    toolbarModifier,
                    0L,
                    currentOnDismissClick,
                    restartComposer,
                    ((dirty shl 6) and 0x1c00) or 0x30,
                    4
                )
                val description = a2.e_2.C(com.teltatix.app.R.string.kyc_the_amount_of_capital_is_adjusted, restartComposer)
                val descriptionColor = t9.b_2.k
                val descriptionStyle: v1.p_2 = (restartComposer.A(TypographyKt.a) as y_2).k
                val padding = 12f
                TextKt.c(
                    description, PaddingKt.h(companion, padding, padding, padding, 0.0f, 8), descriptionColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, null, descriptionStyle, restartComposer, 0, 0, 32760
                )
                val cardShape: d0.a_2 = (restartComposer.A(ShapesKt.a) as t_2).c
                a2.e_2.e(
                    PaddingKt.d(companion, 16f), cardShape, 0L, null, 10,
                    ComposableSingletons.EarnCapitalBottomSheetKt.capitalComparisonContent, restartComposer, 1769478, 28
                )
                val buttonText = a2.e_2.C(com.teltatix.app.R.string.kyc_i_understand, restartComposer)
                restartComposer.e(1157296644)
                val dismissChanged = restartComposer.K(currentOnDismissClick)
                var onButtonClick: Any? = restartComposer.g0()
                // Remember the click handler until the dismiss action changes
                if (dismissChanged || onButtonClick === androidx.compose.runtime.a_2.a_3.a) {
                    val dismiss = currentOnDismissClick
                    onButtonClick = object : Lambda<e_2>(0), ey.a_2<e_2> {
                        override fun z(): e_2 {
                            // A caller that passes null with defaults bit 2 clear makes this click
                            // throw. A non-null action or the default is required.
                            dismiss!!.z()
                            return e_2.a
                        }
                    }
                    restartComposer.L0(onButtonClick)
                }
                restartComposer.W(false)
                // 3072 puts field value 6 in bits 10-12 for the fourth argument. Defaults 6 marks
                // the second and third arguments as defaulted.
                @Suppress("UNCHECKED_CAST")
                AwanPrimaryBottomSheetButtonKt.AwanPrimaryBottomSheetButton(
                    buttonText,
                    null,
                    0L,
                    true,
                    onButtonClick as ey.a_2<e_2>,
                    restartComposer,
                    3072,
                    6
                )
            }
            h2.c_2.j(restartComposer, false, true, false, false)
        }
        val scope: y0_2? = restartComposer.Z()
        if (scope != null) {
            val scopeModifier = currentModifier
            val scopeOnDismissClick = currentOnDismissClick
            // Recomposition restarts this function with the same arguments
            scope.d = object : Lambda<e_2>(2), ey.p_2<androidx.compose.runtime.a_2, Int, e_2> {
                override fun invoke(innerComposer: androidx.compose.runtime.a_2, innerChanged: Int): e_2 {
                    // Setting bit 0 forces the rerun. The captured modifier and onDismissClick
                    // already have their defaults applied.
                    EarnCapitalBottomSheet(scopeModifier, scopeOnDismissClick, innerComposer, changed or 1, defaults)
                    return e_2.a
                }
            }
        }
    }

    /**
     * Fields are text in bits 1-3, modifier in 4-6, textColor in 7-9 and backgroundColor in 10-12.
     * Defaults bits 1, 2, 4 and 8 cover the same four arguments in order.
     */
    @JvmStatic
    fun TextWithBackground(
        text: String,
        modifier: c_2?,
        textColor: Long,
        backgroundColor: Long,
        composer: androidx.compose.runtime.a_2,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer: ComposerImpl = composer.p(832252192)
        var currentTextColor = textColor
        var currentBackgroundColor = backgroundColor
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.K(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        var currentModifier: c_2?
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changed and 0x70) == 0) {
            currentModifier = modifier
            dirty = dirty or if (restartComposer.K(modifier)) 32 else 16
        } else {
            currentModifier = modifier
        }
        if ((changed and 0x380) == 0) {
            // 256 and 128 are 4 and 2 shifted into bits 7-9. A defaulted color always counts as
            // unchanged here.
            val textColorChanged = if ((defaults and 4) == 0 && restartComposer.j(textColor)) 256 else 128
            dirty = dirty or textColorChanged
        }
        if ((changed and 0x1c00) == 0) {
            val backgroundColorChanged = if ((defaults and 8) == 0 && restartComposer.j(backgroundColor)) 2048 else 1024
            dirty = dirty or backgroundColorChanged
        }
        // 1170 = 2 | 16 | 128 | 1024, so all four fields must read "unchanged" for this branch.
        if ((dirty and 0x16db) == 1170 && restartComposer.t()) {
            restartComposer.x()
        } else {
            restartComposer.z0()
            // A forced rerun with d0() false keeps the passed colors and clears only the dirty
            // bits of defaulted colors.
            if ((changed and 1) != 0 && !restartComposer.d0()) {
                restartComposer.x()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = c_2.a_2.c
                }
                if ((defaults and 4) != 0) {
                    currentTextColor = t9.b_2.o
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    currentBackgroundColor = (restartComposer.A(ColorSchemeKt.a) as h_2).A()
                    dirty = dirty and 0x1c00.inv()
                }
            }
            restartComposer.X()
            val shape: d0.e_2 = d0.f_2.a(8f)
            val contentTextColor = currentTextColor
            val contentDirty = dirty
            val content: ComposableLambdaImpl = t0.a_2.b(
                restartComposer,
                -123692195,
                object : Lambda<e_2>(2), ey.p_2<androidx.compose.runtime.a_2, Int, e_2> {
                    override fun invoke(innerComposer: androidx.compose.runtime.a_2, innerChanged: Int): e_2 {
                        if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
                            innerComposer.x()
                        } else {
                            val paddedModifier: c_2 = PaddingKt.d(c_2.a_2.c, 6f)
                            val style: v1.p_2 = (innerComposer.A(TypographyKt.a) as y_2).k
                            TextKt.c(
                                text, paddedModifier, contentTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, null, style, innerComposer, (contentDirty and 0xe) or 0x30 or (contentDirty and 0x380),
                                0, 32760
                            )
                        }
                        return e_2.a
                    }
                }
            )
            val shifted = dirty shr 3
            a2.e_2.e(
                currentModifier, shape, currentBackgroundColor, null, 0, content, restartComposer,
                0x1b0000 or (shifted and 0xe) or (shifted and 0x380), 24
            )
        }
        val scope: y0_2? = restartComposer.Z()
        if (scope != null) {
            val scopeModifier = currentModifier
            val scopeTextColor = currentTextColor
            val scopeBackgroundColor = currentBackgroundColor
            // Recomposition restarts this function with the same arguments
            scope.d = object : Lambda<e_2>(2), ey.p_2<androidx.compose.runtime.a_2, Int, e_2> {
                override fun invoke(innerComposer: androidx.compose.runtime.a_2, innerChanged: Int): e_2 {
                    TextWithBackground(
                        text, scopeModifier, scopeTextColor, scopeBackgroundColor, innerComposer, changed or 1,
                        defaults
                    )
                    return e_2.a
                }
            }
        }
    }
}
