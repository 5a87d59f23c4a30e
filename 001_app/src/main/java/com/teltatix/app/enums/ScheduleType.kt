package com.teltatix.app.enums

/**
 * How an order is paid: with BridaBex credit (AWAN_TEMPO) or in cash (NON_AWAN_TEMPO).
 */
enum class ScheduleType (){
    AWAN_TEMPO,
    NON_AWAN_TEMPO
}
