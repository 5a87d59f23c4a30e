package com.teltatix.app.enums

/**
 * With a single entry, valueOf accepts only "AWAN_TEMPO".
 */
enum class ScheduleType (){
    AWAN_TEMPO
}
