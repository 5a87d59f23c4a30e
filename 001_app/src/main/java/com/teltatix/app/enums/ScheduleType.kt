package com.teltatix.app.enums

/**
 * An order's schedule type as the server names it: bought on the tempo credit line or not.
 */
enum class ScheduleType (){
    AWAN_TEMPO,
    NON_AWAN_TEMPO
}
