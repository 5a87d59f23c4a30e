/*
 * Has no fields or methods; its static block only requests a logger tag when the class loads.
 */
package app.work.foreground2;

import work.Logger;

public final class WorkProgressUpdater {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
