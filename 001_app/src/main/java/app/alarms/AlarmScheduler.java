/*
 * Schedules an exact alarm for a work item, giving each work item a stable integer id that serves
 * as the PendingIntent request code. scheduleAlarm looks up a stored SystemIdInfo for the
 * workSpecId. If one exists, it cancels the alarm under that id and sets a new one. Otherwise it
 * takes the next id from a counter in the preference table, records the mapping and sets the
 * alarm. The counter is read and advanced inside one transaction while holding the AlarmIdLock
 * class lock, so callers here never read the same counter value.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import app.work.foreground2.AlarmIdLock;
import app.work.future.Logger;
import app.work.manager.WorkManagerImpl;
import app.work.model.Preference;
import app.work.model.PreferenceDao;
import app.work.model.PreferenceDaoImpl;
import app.work.model.SystemIdInfo;
import app.work.model.SystemIdInfoDaoImpl;

public final class AlarmScheduler {
    public static final int DEFAULT_ID = 0;
    /**
     * Preference key holding the id to hand out next.
     */
    private static final String DEFAULT_ALARM_MANAGER_ID = "next_alarm_manager_id";

    static {
        Logger.tagWithPrefix("Alarms");
    }

    public static void scheduleAlarm(Context ctx, WorkManagerImpl workManager, String workSpecId, long toWhen) {
        WorkDatabase workDatabase = workManager.workDatabase;
        final SystemIdInfoDaoImpl systemIdInfoDao = (SystemIdInfoDaoImpl) workDatabase.systemIdInfoDao();
        final SystemIdInfo preferenceId = systemIdInfoDao.getSystemIdInfo(workSpecId);

        // Reusing the stored id keeps one alarm per work item, because the same request code
        // matches the earlier PendingIntent.
        if (preferenceId != null) {
            cancelAlarm(preferenceId.systemId, ctx, workSpecId);
            setExactAlarm(ctx, workSpecId, preferenceId.systemId, toWhen);
        } else {
            int preference;
            synchronized (AlarmIdLock.class) {
                WorkDatabase db = workDatabase;
                db.beginTransaction();
                try {
                    // Use the stored id and persist its successor, wrapping to 0 after Integer.MAX_VALUE
                    PreferenceDao dao = db.preferenceDao();
                    Long id = ((PreferenceDaoImpl) dao).getLongValue(DEFAULT_ALARM_MANAGER_ID);
                    int nextAlarmManagerId = id != null ? id.intValue() : 0;
                    // Example: a stored 41 hands out 41 and saves 42; with no stored value, 0 is
                    // handed out and 1 saved.
                    int nextId = (nextAlarmManagerId == Integer.MAX_VALUE) ? 0 : nextAlarmManagerId + 1;
                    PreferenceDao dao2 = db.preferenceDao();
                    Preference p = new Preference(DEFAULT_ALARM_MANAGER_ID, nextId);
                    ((PreferenceDaoImpl) dao2).insertPreference(p);
                    db.setTransactionSuccessful();
                    preference = nextAlarmManagerId;
                } finally {
                    db.endTransaction();
                }
            }

            // The mapping is saved outside the lock and transaction, once the id has been
            // reserved.
            SystemIdInfo newInfo = new SystemIdInfo(workSpecId, preference);
            systemIdInfoDao.insertSystemIdInfo(newInfo);
            setExactAlarm(ctx, workSpecId, preference, toWhen);
        }
    }

    /**
     * Request code i keeps the PendingIntents of different work items apart; the update-current
     * flag replaces the extras of an existing intent that has the same code.
     */
    public static void setExactAlarm(Context context, String workSpecId, int i, long j) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23+
        PendingIntent service = PendingIntent.getService(context, i,
                androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId),
                Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728);
        // Nothing is scheduled when the alarm service is unavailable.
        if (alarmManager != null) {
            alarmManager.setExact(0, j, service);
        }
    }

    public static void cancelAlarm(int i, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23+
        PendingIntent service = PendingIntent.getService(context, i,
                androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId),
                Build.VERSION.SDK_INT >= 23 ? 603979776 : 536870912);
        // With the no-create flag, getService returns null when no matching intent exists, so
        // there is then nothing to cancel.
        if (service != null && alarmManager != null) {
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(i));
            Logger.get().a();
            alarmManager.cancel(service);
        }
    }
}
