package primarybutton

/**
 * Holds the shared content of the order button.
 */
object PrimaryButtonDefaults {
    /**
     * Built once when the object is first used and shared by every button.
     */
    val primaryButtonContent: u0.a_2 = u0.b_2.c(1983861361, PrimaryButtonContent, false)
}
