package app.cart.quantity;

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentComponent; inject fills ChooseUnitVariantDialog's injected
 * members.
 */
@GeneratedEntryPoint
@InstallIn(value = { FragmentComponent.class })
@OriginatingElement(topLevelClass = ChooseUnitVariantDialog.class)
public interface ChooseUnitVariantDialogInjector {
    public abstract void injectChooseUnitVariantDialog(ChooseUnitVariantDialog dialog);
}
