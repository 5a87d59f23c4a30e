package com.teltatix.app.network.model.dortelor

import kotlin.random.Random

import yq.b_2

/**
 * id carries no serialized-name annotation and defaults to Random.nextInt(), so otherwise
 * identical contexts compare unequal.
 */
data class DortelorUserContextEntity(
    val id: Int = Random.nextInt(),
    @b_2("memberId")
    val memberId: Int,
    @b_2("home")
    val home: DortelorVenueEntity,
    @b_2("lastKnownLocation")
    val lastKnownLocation: DortelorLocationEntity,
    @b_2("semanticTime")
    val semanticTime: String,
    @b_2("work")
    val work: DortelorVenueEntity,
    @b_2("events")
    val events: List<DortelorEventEntity>
)
