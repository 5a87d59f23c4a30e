package app.di13;

import scheduler.NotificationScheduler;
import scheduler.SchedulerModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get() always returns the shared SchedulerModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DependencyFactory implements Factory<NotificationScheduler> {
  @Override
  public NotificationScheduler get() {
    // checkNotNullFromProvides throws if the instance is null, so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE);
  }

  public static NotificationScheduler provideDependency(AnalyticsModule instance) {
    // The module argument is not used; this returns the same shared instance as get().
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE);
  }
}
