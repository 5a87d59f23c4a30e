package app.loan.confirmation

/**
 * Handler for an indexed item event; ignores the index and
 * reports the bound item.
 */
class ItemSelectionHandler(
    private val item: String,
    private val onItemSelected: (String) -> Unit
) : (Int) -> Unit {

    /**
     * The index is ignored; every call reports the same bound item.
     */
    override fun invoke(index: Int) {
        onItemSelected(item)
    }
}
