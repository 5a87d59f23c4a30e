/*
 * Builds a holder from the owner and its view-model store; the owner must also implement
 * ViewModelStoreOwner or the cast throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

public abstract class ViewModelUtils {

    public static ViewModelStoreHolder createHolder(w_2 owner) {
        return new ViewModelStoreHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
