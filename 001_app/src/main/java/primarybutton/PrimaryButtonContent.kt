package primarybutton

import c00.b1_2
import com.teltatix.app.R
import l0.j3_2
import l0.m3_2
import l0.n3_2
import n0.i_2
import z.l1_2

/**
 * Content of the order button that displays the "order now" text label.
 *
 * The label uses the [j3_2] composable with a text style taken from the composition.
 *
 * @param scope The scope for composing the button content.
 * @param composer The composer to use for composing the button content.
 * @param changed The changed state of the button content.
 */
object PrimaryButtonContent : (l1_2, i_2, Int) -> Unit {
    override fun invoke(
        scope: l1_2,
        composer: i_2,
        changed: Int,
    ) {
        // nothing changed since the last composition, so the label is skipped
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.x()
        } else {
            // The label text comes from a string resource. Its style is read from the composition
            // on each call, and every other label argument is zero, null or false.
            j3_2.c(
                b1_2.l(R.string.text_button_order_now, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                (composer.o(n3_2.a_5) as m3_2).n,
                composer, 0, 0, 32766,
            )
        }
    }
}
