package rating

/** The score the member last tapped in the NPS dialog; null until one is tapped. */
class NpsScoringState {
    var selectedScore: Int? = null
}
