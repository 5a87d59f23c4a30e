/*
 * Gathers twelve bundled font resources into one shared fontFamily and builds fifteen text styles
 * that all use it. Resources whose names end in italic pass 1 and 8, the rest pass 0 and 12, one
 * pair for each z_2 value. Sizes step down from 48 to 10, with line heights 14 to 6 units above
 * them: 48 gets 62 and 10 gets 16. Sizes 14, 12 and 10 appear twice, first with z_2.B and then
 * with z_2.D.
 */
package app.theme

import androidx.activity.q
import androidx.activity.u_2

import com.teltatix.app.R

import e2.r
import e2.z_2

import l0.m3_2

import ww.m_2

import z1.a0_2

/**
 * As an object, both values are built once on first access and then shared.
 */
object AppTypography {

    /**
     * Declared above typography because object properties initialise in order; moved below it,
     * typography would read this field before it is set.
     */
    val fontFamily: r = r(
        m_2.g(
        u_2.e(R.font.opensans_bold, z_2.E, 0, 12),
        u_2.e(R.font.opensans_bolditalic, z_2.E, 1, 8),
        u_2.e(R.font.opensans_extrabold, z_2.F, 0, 12),
        u_2.e(R.font.opensans_extrabolditalic, z_2.F, 1, 8),
        u_2.e(R.font.opensans_regular, z_2.B, 0, 12),
        u_2.e(R.font.opensans_italic, z_2.B, 1, 8),
        u_2.e(R.font.opensans_light, z_2.A, 0, 12),
        u_2.e(R.font.opensans_lightitalic, z_2.A, 1, 8),
        u_2.e(R.font.opensans_medium, z_2.C, 0, 12),
        u_2.e(R.font.opensans_mediumitalic, z_2.C, 1, 8),
        u_2.e(R.font.opensans_semibold, z_2.D, 0, 12),
        u_2.e(R.font.opensans_semibolditalic, z_2.D, 1, 8)
    ))

    // Each style sets size, weight, family and line height; the last argument marks the parameters left at their defaults
    val typography = m3_2(
        a0_2(q.j(48), z_2.D, fontFamily, q.j(62), 16646105),
        a0_2(q.j(36), z_2.D, fontFamily, q.j(46), 16646105),
        a0_2(q.j(32), z_2.D, fontFamily, q.j(40), 16646105),
        a0_2(q.j(28), z_2.D, fontFamily, q.j(36), 16646105),
        a0_2(q.j(24), z_2.D, fontFamily, q.j(32), 16646105),
        a0_2(q.j(22), z_2.D, fontFamily, q.j(28), 16646105),
        a0_2(q.j(20), z_2.D, fontFamily, q.j(26), 16646105),
        a0_2(q.j(18), z_2.D, fontFamily, q.j(24), 16646105),
        a0_2(q.j(16), z_2.D, fontFamily, q.j(22), 16646105),
        a0_2(q.j(14), z_2.B, fontFamily, q.j(20), 16646105),
        a0_2(q.j(12), z_2.B, fontFamily, q.j(18), 16646105),
        a0_2(q.j(10), z_2.B, fontFamily, q.j(16), 16646105),
        a0_2(q.j(14), z_2.D, fontFamily, q.j(20), 16646105),
        a0_2(q.j(12), z_2.D, fontFamily, q.j(18), 16646105),
        a0_2(q.j(10), z_2.D, fontFamily, q.j(16), 16646105)
    )
}
