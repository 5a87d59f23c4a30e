package userlink;

import com.dortelor.sdk.UserLinker;

/**
 * For apps with no account to link the SDK user to: every install id counts as linked.
 */
public final class NoOpUserLinker implements UserLinker {

    @Override
    public boolean link(String customUserId) {
        return true;
    }
}
