package app.theme

import androidx.compose.runtime.Composable
import colors.z_2
import l0.b_2

val ColorSwatch1 = z_2.c(4294244860L)

val ColorSwatch2 = z_2.c(4293917439L)

val ColorSwatch3 = z_2.c(4285780735L)

val ColorSwatch4 = z_2.c(4278816731L)

val ColorSwatch5 = z_2.c(4278673061L)

val ColorSwatch6 = z_2.c(4294966249L)

val ColorSwatch7 = z_2.c(4294895731L)

val ColorSwatch8 = z_2.c(4294101324L)

val ColorSwatch9 = z_2.c(4278190080L)

val ColorSwatch10 = z_2.c(4288716960L)

val ColorSwatch11 = z_2.c(4285558896L)

val ColorSwatch12 = z_2.c(4282466625L)

val ColorSwatch13 = z_2.c(4279308561L)

val ColorSwatch14 = z_2.c(4294967295L)

/**
 * ColorSwatch15 and ColorSwatch25 fit in an Int and use z_2.b. Values above 2147483647, such as
 * 4294967295, only fit a Long, which is why the others use z_2.c.
 */
val ColorSwatch15 = z_2.b(16777215)

val ColorSwatch16 = z_2.c(4294440951L)

val ColorSwatch17 = z_2.c(4294046193L)

val ColorSwatch18 = z_2.c(4292401368L)

val ColorSwatch19 = z_2.c(4293655535L)

val ColorSwatch20 = z_2.c(4281192785L)

val ColorSwatch21 = z_2.c(4279934007L)

val ColorSwatch22 = z_2.c(4294895335L)

val ColorSwatch23 = z_2.c(4293604672L)

val ColorSwatch24 = z_2.c(4292418086L)

val ColorSwatch25 = z_2.b(385546745)

val ColorSwatch26 = z_2.c(2496579784L)

/**
 * The container color matches the schemes' primary, ColorSwatch4. The disabled states use
 * ColorSwatch17 and ColorSwatch10.
 */
@Composable
fun defaultButtonColors() = b_2.a(
    containerColor = ColorSwatch4,
    contentColor = ColorSwatch14,
    disabledContainerColor = ColorSwatch17,
    disabledContentColor = ColorSwatch10
)
