package app.lambdas;

import io.reactivex.functions.Action;

public final class RoleLabelTask implements Action {
    // Maps a role code to its role name; any other code throws.
    public static String getRoleName(int role) {
        if (role == 1) {
            return "MERCHANT";
        }
        // Codes other than 1 and 2 end in a NullPointerException, since throw null raises one.
        if (role != 2) {
            throw null;
        }
        return "MOTORIST";
    }

    @Override
    public void run() {
    }
}
