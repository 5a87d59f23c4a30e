package brilarix

/** The remote flags the dashboard reads; RemoteBrilaRix is the implementation the graph builds. */
interface BrilaRix
