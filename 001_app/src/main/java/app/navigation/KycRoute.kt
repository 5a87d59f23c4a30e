package app.navigation

/** The KYC graph's destinations; BridaBexInfoActivity receives one under the "start" extra. */
enum class KycRoute(private val route: String) : NavigableRoute {
    AWAN_TEMPO_INFO("awan_tempo_info");

    override fun getRoute(): String = route
    override fun getExtras(): Array<Pair<String, Boolean>>? = null
    override fun getArgNames(): Array<String> = emptyArray()
}
