/*
 * Click listener whose onClick ignores every tap and the clicked view.
 */
package promo;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
