// Stand-in for the user-identification SDK (not served by any registry this project reaches): it
// keeps the profile it is given instead of sending it.
package identity;

import identitymodel.UserProfile;

public final class UserIdentifier {
    private static volatile UserProfile current;

    private UserIdentifier() {
    }

    public static void identify(UserProfile profile) {
        current = profile;
    }
}
