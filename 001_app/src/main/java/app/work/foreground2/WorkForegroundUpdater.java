/*
 * Holds the work spec DAO, foreground processor and task executor that WorkForegroundRunnable
 * reads when moving work to the foreground. It has no methods of its own, and it takes the DAO
 * from the work database once, in the constructor.
 */
package app.work.foreground2;

import androidx.work.impl.WorkDatabase;

import app.geolocation.config.WorkSpecDao;
import executor.TaskExecutor;
import foreground.ForegroundProcessor;
import work.ForegroundUpdater;
import work.Logger;

/**
 * An implementation of {@link ForegroundUpdater} backed by the work database.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater {

    public final WorkSpecDao workSpecDao;
    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 ForegroundProcessor foregroundProcessor,
                                 TaskExecutor taskExecutor) {

        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // WorkForegroundRunnable casts this DAO to WorkSpecDaoImpl before looking up work specs.
        workSpecDao = workDatabase.u();
    }
}
