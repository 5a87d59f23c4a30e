/*
 * Holds Compose content lambdas as @JvmField fields of nested singleton objects, so each
 * ComposableLambdaImpl is built once and then read like a static field. capitalComparisonContent
 * lays out a column with two rows. Each row has a TextWithBackground badge from the top-level
 * EarnCapitalBottomSheetKt followed by a capital amount, and each row has a note under it, with a
 * divider between the two sections. applyNowButtonContent draws one label inside a button scope.
 * Each lambda first tests its changed flags and composer.t(), and on that path calls only
 * composer.x(); otherwise it emits its content through the composer.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.f_2
import androidx.compose.material.TextKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.a1_2
import ey.p_2
import ey.q
import h6.g_2
import k0.h_2
import k0.y_2
import kotlin.jvm.internal.Lambda
import m0.n_2
import m0.r0_2
import p1.r
import tx.e_2
import z.x_2

/**
 * The nested objects are initialized on first access, so each lambda below is created once per
 * process and shared by every caller.
 */
object ComposableSingletons {

    /**
     * This object has the same simple name as the top-level EarnCapitalBottomSheetKt object, so
     * calls into that object below are written fully qualified; inside this object the bare name
     * resolves to the nested one.
     */
    object EarnCapitalBottomSheetKt {

        // Card content comparing the capital for loyal and non-loyal customers
        @JvmField
        var capitalComparisonContent: ComposableLambdaImpl = t0.a_2.c(
            1739309611,
            object : Lambda<e_2>(2), p_2<androidx.compose.runtime.a_2, Int, e_2> {
                // The body is skipped when (changed and 0xb) equals 2 and composer.t() is true.
                // For example, changed = 2 or 6 gives 2 and may skip, while changed = 3 gives 3
                // and always builds the content.
                override fun invoke(composer: androidx.compose.runtime.a_2, changed: Int): e_2 {
                    if ((changed and 0xb) == 2 && composer.t()) {
                        composer.x()
                    } else {
                        composer.e(-483455358)
                        val companion = c_2.a_2.c
                        // The column's measure policy is built from the arrangement and alignment
                        // passed here, and it is set on the node through setMeasurePolicy below.
                        val columnPolicy: r = ColumnKt.a(androidx.compose.foundation.layout.c_2.c, x0.a_2.a_3.m, composer)
                        composer.e(-1323940314)
                        val columnLocals: r0_2 = composer.B()
                        // nodeFactory is passed to composer.r only on the composer.m() branch, and
                        // the same factory serves the column and both rows.
                        val nodeFactory: ey.a_2<ComposeUiNode> = ComposeUiNode.Companion.b
                        val columnContent: ComposableLambdaImpl = androidx.compose.ui.layout.b_2.b(companion)
                        // If composer.w() is not an m0.c_2, the lambda calls
                        // androidx.activity.p_2.j() and throws NullPointerException before any
                        // node is created. The same check guards each row.
                        if (composer.w() !is m0.c_2) {
                            androidx.activity.p_2.j()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.m()) {
                            composer.r(nodeFactory)
                        } else {
                            composer.D()
                        }
                        // setMeasurePolicy and setCompositionLocals are read once here and reused
                        // for both rows, so every node gets its policy and locals through the same
                        // two setters.
                        val setMeasurePolicy: p_2<ComposeUiNode, r, e_2> = ComposeUiNode.Companion.f
                        g.a_2.q(composer, columnPolicy, setMeasurePolicy)
                        val setCompositionLocals: p_2<ComposeUiNode, n_2, e_2> = ComposeUiNode.Companion.e
                        g_2.d(
                            0,
                            columnContent,
                            androidx.recyclerview.widget.f_2.d(composer, columnLocals, setCompositionLocals, composer),
                            composer,
                            2058660585
                        )
                        // Every padding call in this card takes this one value: the loyal row,
                        // both notes, the non-loyal row and the divider. Changing it moves all
                        // gaps together.
                        val spacing = 16f
                        val loyalRowModifier: c_2 = PaddingKt.d(companion, spacing)
                        composer.e(693286680)
                        val rowArrangement = androidx.compose.foundation.layout.c_2.a
                        val rowAlignment: x0.b_2.b_3 = x0.a_2.a_3.j
                        val loyalRowPolicy: r = RowKt.a(rowArrangement, rowAlignment, composer)
                        composer.e(-1323940314)
                        val loyalRowLocals: r0_2 = composer.B()
                        val loyalRowContent: ComposableLambdaImpl = androidx.compose.ui.layout.b_2.b(loyalRowModifier)
                        if (composer.w() !is m0.c_2) {
                            androidx.activity.p_2.j()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.m()) {
                            composer.r(nodeFactory)
                        } else {
                            composer.D()
                        }
                        loyalRowContent.P(
                            h2.c_2.i(composer, loyalRowPolicy, setMeasurePolicy, composer, loyalRowLocals, setCompositionLocals, composer),
                            composer,
                            0
                        )
                        composer.e(2058660585)
                        // The loyal badge takes both of its colours from a1_2.k(composer), via A()
                        // and k(), while the non-loyal badge keeps the shared textColor.
                        val loyalBackground = a1_2.k(composer).A()
                        val loyalTextColor = a1_2.k(composer).k()
                        com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheetKt.TextWithBackground(
                            a2.e_2.C(com.teltatix.app.R.string.kyc_loyal, composer),
                            null,
                            loyalTextColor,
                            loyalBackground,
                            composer,
                            0,
                            2
                        )
                        val loyalCapital = a2.e_2.C(com.teltatix.app.R.string.kyc_capital_up_to_two_hundred_million, composer)
                        val loyalCapitalModifier: c_2 = f_2.d(companion)
                        // textColor is used by all four TextKt calls and by the non-loyal badge;
                        // only the loyal badge uses a different text colour.
                        val textColor = t9.b_2.o
                        // Both capital amounts use style i and pass g2.g_2(2), while both notes
                        // use style k and pass null in that position.
                        val loyalCapitalStyle: v1.p_2 = a1_2.m(composer).i
                        TextKt.c(
                            loyalCapital, loyalCapitalModifier, textColor, 0L, null, null, null, 0L, null, g2.g_2(2), 0L, 0,
                            false, 0, null, loyalCapitalStyle, composer, 48, 0, 32248
                        )
                        composer.I()
                        composer.J()
                        composer.I()
                        composer.I()
                        val loyalNote = a2.e_2.C(
                            com.teltatix.app.R.string.kyc_please_contact_awan_tunai_sales_to_apply_for_loyal_awan_tempo,
                            composer
                        )
                        val loyalNoteStyle: v1.p_2 = a1_2.m(composer).k
                        TextKt.c(
                            loyalNote, PaddingKt.f(companion, spacing, 0.0f, 2), textColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, loyalNoteStyle, composer, 48, 0, 32760
                        )
                        // The divider takes its colour from a1_2.k(composer).r(), which is also
                        // the non-loyal badge background, so both change together.
                        androidx.compose.material3.c_2.a(
                            0.0f, 6, 2, a1_2.k(composer).r(), composer,
                            f_2.e(PaddingKt.f(f_2.d(companion), 0.0f, spacing, 1), 1f)
                        )
                        val nonLoyalRowModifier: c_2 = PaddingKt.f(companion, spacing, 0.0f, 2)
                        composer.e(693286680)
                        val nonLoyalRowPolicy: r = RowKt.a(rowArrangement, rowAlignment, composer)
                        composer.e(-1323940314)
                        val nonLoyalRowLocals: r0_2 = composer.B()
                        val nonLoyalRowContent: ComposableLambdaImpl = androidx.compose.ui.layout.b_2.b(nonLoyalRowModifier)
                        if (composer.w() !is m0.c_2) {
                            androidx.activity.p_2.j()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.m()) {
                            composer.r(nodeFactory)
                        } else {
                            composer.D()
                        }
                        nonLoyalRowContent.P(
                            h2.c_2.i(composer, nonLoyalRowPolicy, setMeasurePolicy, composer, nonLoyalRowLocals, setCompositionLocals, composer),
                            composer,
                            0
                        )
                        composer.e(2058660585)
                        val nonLoyalBackground = a1_2.k(composer).r()
                        com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheetKt.TextWithBackground(
                            a2.e_2.C(com.teltatix.app.R.string.kyc_non_loyal, composer),
                            null,
                            textColor,
                            nonLoyalBackground,
                            composer,
                            0,
                            2
                        )
                        val nonLoyalCapital = a2.e_2.C(com.teltatix.app.R.string.kyc_capital_up_to_ten_hundred_million, composer)
                        val nonLoyalCapitalModifier: c_2 = f_2.d(companion)
                        val nonLoyalCapitalStyle: v1.p_2 = a1_2.m(composer).i
                        TextKt.c(
                            nonLoyalCapital, nonLoyalCapitalModifier, textColor, 0L, null, null, null, 0L, null, g2.g_2(2), 0L,
                            0, false, 0, null, nonLoyalCapitalStyle, composer, 48, 0, 32248
                        )
                        composer.I()
                        composer.J()
                        composer.I()
                        composer.I()
                        val nonLoyalNote = a2.e_2.C(
                            com.teltatix.app.R.string.kyc_lets_keep_shopping_so_that_it_can_be_converted_into_loyal,
                            composer
                        )
                        val nonLoyalNoteStyle: v1.p_2 = a1_2.m(composer).k
                        TextKt.c(
                            nonLoyalNote, PaddingKt.d(companion, spacing), textColor, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, null, nonLoyalNoteStyle, composer, 48, 0, 32760
                        )
                        // c1.r.c runs once, after the non-loyal note, for the column started at
                        // the top. Any new child of the column goes before it.
                        c1.r.c(composer)
                    }
                    return e_2.a
                }
            },
            false
        )

        init {
            // Preview of the bottom sheet with its default arguments
            t0.a_2.c(
                1994902323,
                object : Lambda<e_2>(2), p_2<androidx.compose.runtime.a_2, Int, e_2> {
                    override fun invoke(composer: androidx.compose.runtime.a_2, changed: Int): e_2 {
                        if ((changed and 0xb) == 2 && composer.t()) {
                            composer.x()
                        } else {
                            com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheetKt.EarnCapitalBottomSheet(
                                null,
                                null,
                                composer,
                                0,
                                3
                            )
                        }
                        return e_2.a
                    }
                },
                false
            )
        }
    }

    /**
     * P receives the button's x_2 scope but never reads it and only draws the text.
     */
    object PrivacyPolicyAndTermsAndConditionsLinkKt {

        // Label of the "apply now" button
        @JvmField
        var applyNowButtonContent: ComposableLambdaImpl = t0.a_2.c(
            -312186729,
            object : Lambda<e_2>(3), q<x_2, androidx.compose.runtime.a_2, Int, e_2> {
                override fun P(buttonScope: x_2, composer: androidx.compose.runtime.a_2, changed: Int): e_2 {
                    // The body is skipped when (changed and 0x51) equals 16 and composer.t() is
                    // true. For example, changed = 16 gives 16 and may skip, while changed = 17
                    // gives 17 and always draws the label.
                    if ((changed and 0x51) == 16 && composer.t()) {
                        composer.x()
                    } else {
                        val label = a2.e_2.C(com.teltatix.app.R.string.kyc_apply_now, composer)
                        // Colour and style are read through composer.A from ColorSchemeKt.a and
                        // TypographyKt.a. The casts to h_2 and y_2 throw ClassCastException if
                        // those values are of other types.
                        val labelColor = (composer.A(ColorSchemeKt.a) as h_2).k()
                        val labelStyle: v1.p_2 = (composer.A(TypographyKt.a) as y_2).n
                        androidx.compose.material3.TextKt.b(
                            label, null, labelColor, 0L, null, null, null, 0L, null, g2.g_2(3), 0L, 0, false, 0, null,
                            labelStyle, composer, 0, 0, 32250
                        )
                    }
                    return e_2.a
                }
            },
            false
        )
    }
}
