package quantity

import com.teltatix.app.network.model.UnitQuantity

 class UnitQuantityFormatter {


    fun formatNonZeroQuantities(quantities: List<UnitQuantity?>?): String {
        // Missing and zero quantities are dropped; if all are zero the result is "".
        return quantities.orEmpty().filterNotNull().filter { it.quantity != 0 }
            .joinToString(", ") { "${it.quantity} ${it.unit}" }
    }

    @Suppress("UNCHECKED_CAST")
    fun formatQuantityList(data: Any): String {
        // Throws if data is not a List; element types are checked only when read.
        val quantities = data as List<UnitQuantity>
        // Joins all but the last entry with commas and appends the last one after "and"
        return if (quantities.size > 1) {
            "${quantities.dropLast(1).joinToString(", ") { "${it.quantity} ${it.unit}" }} " +
                    "and ${quantities[quantities.size - 1].quantity} ${quantities[quantities.size - 1].unit}"
        } else {
            quantities.joinToString(", ") { "${it.quantity} ${it.unit}" }
        }
    }
}
