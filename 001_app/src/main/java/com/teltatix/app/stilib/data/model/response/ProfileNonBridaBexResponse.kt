/*
 * Models a profile reply as nested nullable data: a merchant record with a list of suppliers, each
 * with an optional relationship holding document, type and timestamp strings.
 */
package com.teltatix.app.stilib.data.model.response

data class ProfileNonBridaBexResponse(
		val data: Data? = null
) {
	data class Data(
			val address: String? = null,
			val ownerName: String? = null,
			val province: Any? = null,
			val suppliers: List<SuppliersItem?>? = null,
			val city: Any? = null,
			val id: String? = null,
			val memberId: Int? = null,
			val merchantName: String? = null,
	) {
		data class SuppliersItem(
				val relationshipHistory: Any? = null,
				val id: String? = null,
				val relationship: Relationship? = null,
		) {
			data class Relationship(
					val document: String? = null,
					val type: String? = null,
					val timestamp: String? = null,
			)
		}
	}
}
