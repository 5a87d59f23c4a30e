/*
 * Holds four network flags as a value object; its equality, hash and text form all come from those
 * flags.
 */
package app.work;

public final class NetworkState {
    /**
     * The fields are mutable, so equals and hashCode follow the current values rather than those
     * given at construction.
     */
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(
        boolean isConnected,
        boolean isValidated,
        boolean isMetered,
        boolean isNotRoaming
    ) {
        this.connected = isConnected;
        this.validated = isValidated;
        this.metered = isMetered;
        this.notRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(
        Object obj
    ) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NetworkState)) {
            return false;
        }

        NetworkState other = (NetworkState) obj;

        return this.connected ==  other.connected && this.validated == other.validated && this.metered == other.metered && this.notRoaming == other.notRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds a different power of 16 (1, 16, 256, 4096), so all 16 combinations hash
        // apart; connected and metered only gives 1 + 256 = 257.
        int hash = this.connected ? 1 : 0;
        if (this.validated) {
            hash += 16;
        }
        if (this.metered) {
            hash += 256;
        }
        return this.notRoaming ? hash + 4096 : hash;
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming));
    }
}
