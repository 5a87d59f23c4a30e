// Stand-in for the user-identification SDK's profile (the SDK is not served by any registry this
// project reaches): the user's id, e-mail, name and extra attributes.
package identitymodel;

import java.util.Map;

public final class UserProfile {
    public final String userId;
    public final String email;
    public final String name;
    public final Map<String, Object> attributes;

    public UserProfile(String userId, String email, String name, Map<String, Object> attributes) {
        this.userId = userId;
        this.email = email;
        this.name = name;
        this.attributes = attributes;
    }
}
