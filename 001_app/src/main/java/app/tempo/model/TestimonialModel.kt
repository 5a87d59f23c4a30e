package app.tempo.model

/** One shop owner's testimonial on the credit-line info screen: who, where, and what they said. */
data class TestimonialModel(
    val name: String,
    val address: String,
    val feedback: String
)
