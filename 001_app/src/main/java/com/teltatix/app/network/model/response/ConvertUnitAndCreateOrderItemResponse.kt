/*
 * Nested nullable holders for a response about converting order-item quantities between units,
 * with each level implementing Parcelable by hand. To write a parcel, the root writes a presence
 * flag and then passes the parcel down to Data, which passes it to each UnitRequestsItem, which
 * passes it to its PriceTiersItem, PriceCategory and UnitOfQuantity. Nullable numbers, booleans
 * and nested objects are written as an int flag, 0 for null and 1 for present, followed by the
 * value only when present. Strings go through writeString with no flag. Each CREATOR reads values
 * in exactly the order they were written, so any field change must update writeToParcel and
 * createFromParcel together.
 */
package com.teltatix.app.network.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Root wrapper: a null data is written as a single 0 int, and a present one as 1 followed by all
 * of Data's fields inline.
 */
data class ConvertUnitAndCreateOrderItemResponse(
	val data: Data? = null
) : Parcelable {
	data class Data(
		val totalFinalQuantity: Int? = null,
		val unitRequests: List<UnitRequestsItem>? = null,
		val stock: Int? = null,
		val merchantPriceCategory: String? = null,
		val skuId: Int? = null,
		val basePrice: Double? = null
	) : Parcelable {
		/**
		 * Unlike Data.unitRequests, priceTiers may hold null elements, so each element carries its
		 * own presence flag.
		 */
		data class UnitRequestsItem(
			val priceTiers: List<PriceTiersItem?>? = null,
			val qtyEntered: Int? = null,
			val totalConversion: Int? = null,
			val finalQty: Int? = null,
			val conversionFactor: Int? = null,
			val price: Double? = null,
			val sortOrder: Int? = null,
			val id: Int? = null,
			val unitOfQuantity: UnitOfQuantity? = null
		) : Parcelable {

			data class PriceTiersItem(
				val validSellPrice: Boolean? = null,
				val sortOrder: Int? = null,
				val priceCategory: PriceCategory? = null,
				val sellPrice: Double? = null,
				val id: Int? = null
			) : Parcelable {
				data class PriceCategory(
					val tier: String? = null,
					val id: Int? = null
				): Parcelable {
					override fun describeContents() = 0

					/**
					 * Example: tier "A" with id 5 writes the string, then 1, then 5. A null id
					 * writes the string and only 0.
					 */
					override fun writeToParcel(dest: Parcel, flags: Int) {
						dest.apply {
							writeString(tier)
							if (id == null) {
								writeInt(0)
							} else {
								writeInt(1)
								writeInt(id)
							}
						}
					}

					companion object CREATOR : Parcelable.Creator<PriceCategory> {
						/**
						 * Kotlin evaluates named arguments in the order they are written, so tier
						 * is read before the id flag, matching the write order. The second readInt
						 * runs only when the flag is nonzero.
						 */
						override fun createFromParcel(source: Parcel): PriceCategory = source.run {
							PriceCategory(
								tier = readString(),
								id = if (readInt() == 0) null else readInt()
							)
						}

						/**
						 * Returns an empty array of the requested size for the framework to fill
						 * when it unparcels arrays of this type.
						 */
						override fun newArray(size: Int): Array<PriceCategory?> = arrayOfNulls(size)
					}
				}
				override fun describeContents() = 0

				override fun writeToParcel(dest: Parcel, flags: Int) {
					dest.apply {
						if (validSellPrice == null) {
							writeInt(0)
						} else {
							writeInt(1)
							// A present Boolean takes two ints: the presence flag, then 1 or 0 for
							// its value. So false writes 1, 0 and null writes just 0.
							writeInt(if (validSellPrice) 1 else 0)
						}
						if (sortOrder == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(sortOrder)
						}
						if (priceCategory == null) {
							writeInt(0)
						} else {
							writeInt(1)
							// The nested category is written inline with no length prefix, so the
							// reader must use up exactly the fields PriceCategory wrote before
							// reading sellPrice.
							priceCategory.writeToParcel(this, flags)
						}
						if (sellPrice == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeDouble(sellPrice)
						}
						if (id == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(id)
						}
					}
				}

				companion object CREATOR : Parcelable.Creator<PriceTiersItem> {
					override fun createFromParcel(source: Parcel): PriceTiersItem = source.run {
						// The reads follow the write order: validSellPrice, sortOrder,
						// priceCategory, sellPrice, id.
						PriceTiersItem(
							validSellPrice = if (readInt() == 0) null else readInt() != 0,
							sortOrder = if (readInt() == 0) null else readInt(),
							priceCategory = if (readInt() == 0) null else PriceCategory.createFromParcel(this),
							sellPrice = if (readInt() == 0) null else readDouble(),
							id = if (readInt() == 0) null else readInt()
						)
					}

					override fun newArray(size: Int): Array<PriceTiersItem?> = arrayOfNulls(size)
				}
			}

			data class UnitOfQuantity(
				val supplierId: String? = null,
				val deleted: Boolean? = null,
				val unitOfQty: String? = null,
				val id: Int? = null
			) : Parcelable {
				override fun describeContents() = 0

				override fun writeToParcel(dest: Parcel, flags: Int) {
					dest.apply {
						// writeString accepts null, and readString returns it again, so strings
						// need no separate flag.
						writeString(supplierId)
						if (deleted == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(if (deleted) 1 else 0)
						}
						writeString(unitOfQty)
						if (id == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(id)
						}
					}
				}

				companion object CREATOR : Parcelable.Creator<UnitOfQuantity> {
					override fun createFromParcel(source: Parcel): UnitOfQuantity = source.run {
						UnitOfQuantity(
							supplierId = readString(),
							deleted = if (readInt() == 0) null else readInt() != 0,
							unitOfQty = readString(),
							id = if (readInt() == 0) null else readInt()
						)
					}

					override fun newArray(size: Int): Array<UnitOfQuantity?> = arrayOfNulls(size)
				}

			}

			override fun describeContents() = 0

			override fun writeToParcel(dest: Parcel, flags: Int) {
				dest.apply {
					if (priceTiers == null) {
						writeInt(0)
					} else {
						// Layout is the list flag, the element count, then for each element its
						// own flag and its fields. For example, [tierA, null] writes 1, 2, 1,
						// tierA's fields, 0.
						priceTiers.also {
							writeInt(1)
							writeInt(it.size)
							it.forEach { priceTiersItem ->
								if (priceTiersItem == null) {
									writeInt(0)
									// Returning from the lambda moves on to the next element, so a
									// null element is stored as its single 0 flag.
									return@forEach
								}
								writeInt(1)
								priceTiersItem.writeToParcel(this, flags)
							}
						}
					}
					if (qtyEntered == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(qtyEntered)
					}
					if (totalConversion == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(totalConversion)
					}
					if (finalQty == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(finalQty)
					}
					if (conversionFactor == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(conversionFactor)
					}
					if (price == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeDouble(price)
					}
					if (sortOrder == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(sortOrder)
					}
					if (id == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(id)
					}
					if (unitOfQuantity == null) {
						writeInt(0)
					} else {
						writeInt(1)
						unitOfQuantity.writeToParcel(this, flags)
					}
				}
			}

			companion object CREATOR : Parcelable.Creator<UnitRequestsItem> {
				override fun createFromParcel(source: Parcel): UnitRequestsItem = source.run {
					UnitRequestsItem(
						priceTiers = if (readInt() == 0) null else ArrayList<PriceTiersItem?>().also { list ->
							val listLen = readInt()
							// Reads exactly listLen element flags. A 0 flag adds null, which keeps
							// null entries at the positions they were written.
							repeat(listLen) {
								list.add(if (readInt() == 0) null else PriceTiersItem.createFromParcel(this))
							}
						},
						qtyEntered = if (readInt() == 0) null else readInt(),
						totalConversion = if (readInt() == 0) null else readInt(),
						finalQty = if (readInt() == 0) null else readInt(),
						conversionFactor = if (readInt() == 0) null else readInt(),
						price = if (readInt() == 0) null else readDouble(),
						sortOrder = if (readInt() == 0) null else readInt(),
						id = if (readInt() == 0) null else readInt(),
						unitOfQuantity = if (readInt() == 0) null else UnitOfQuantity.createFromParcel(this),
					)
				}

				override fun newArray(size: Int): Array<UnitRequestsItem?> = arrayOfNulls(size)
			}
		}

		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.apply {
				if (totalFinalQuantity == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(totalFinalQuantity)
				}
				if (unitRequests == null) {
					writeInt(0)
				} else {
					unitRequests.also { list ->
						writeInt(1)
						writeInt(list.size)
						// Elements of unitRequests are non-nullable, so no per-element flag is
						// written. Two items write 1, 2, then each item's fields back to back.
						list.forEach { it.writeToParcel(this, flags) }
					}
				}
				if (stock == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(stock)
				}
				// merchantPriceCategory sits between stock and skuId with no flag, and the reader
				// must take it at that same point.
				writeString(merchantPriceCategory)
				if (skuId == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(skuId)
				}
				if (basePrice == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeDouble(basePrice)
				}
			}
		}

		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(source: Parcel): Data = source.run {
				Data(
					totalFinalQuantity = if (readInt() == 0) null else readInt(),
					unitRequests = if (readInt() == 0) null else ArrayList<UnitRequestsItem>().also { list ->
						val listLen = readInt()
						repeat(listLen) {
							// Reads no per-element flag, matching the flag-free element writes in
							// writeToParcel.
							list.add(UnitRequestsItem.createFromParcel(this))
						}
					},
					stock = if (readInt() == 0) null else readInt(),
					merchantPriceCategory = readString(),
					skuId = if (readInt() == 0) null else readInt(),
					basePrice = if (readInt() == 0) null else readDouble(),
				)
			}

			override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			if (data == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// Data's fields follow the 1 flag directly, so the root's reader delegates to
				// Data.createFromParcel at the same offset.
				data.writeToParcel(this, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<ConvertUnitAndCreateOrderItemResponse> {
		override fun createFromParcel(source: Parcel): ConvertUnitAndCreateOrderItemResponse =
			source.run {
				// A 0 flag produces a response with null data and reads nothing further.
				ConvertUnitAndCreateOrderItemResponse(
					data = if (readInt() == 0) null else Data.createFromParcel(this)
				)
			}

		override fun newArray(size: Int): Array<ConvertUnitAndCreateOrderItemResponse?> =
			arrayOfNulls(
				size
			)
	}
}
