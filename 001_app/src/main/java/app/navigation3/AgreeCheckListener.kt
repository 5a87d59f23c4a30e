package app.navigation3

import android.widget.CompoundButton
import app.binding.PermissionPopupDialogBinding

/**
 * The allow button can be pressed only while the agreement box is checked.
 */
class AgreeCheckListener(private val binding: PermissionPopupDialogBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        binding.allowButton.isEnabled = isChecked
    }
}
