/*
 * Dagger factory that supplies a GroupsConfigImpl built from a JobScheduler. get resolves the
 * provider on each call and constructs a new instance. The static provideGroupsConfig builds one
 * from a scheduler directly.
 */
package app.group3;

import com.pridalor.core.di.group.GroupsConfigImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.jobs.JobScheduler;

public final class GroupsConfigFactory
  implements Factory<GroupsConfigImpl>
{
  private final Provider<JobScheduler> provider;
  
  public GroupsConfigFactory(Provider<JobScheduler> jobSchedulerProvider)
  {
    this.provider = jobSchedulerProvider;
  }
  
  public static GroupsConfigFactory create(Provider<JobScheduler> jobSchedulerProvider)
  {
    return new GroupsConfigFactory(jobSchedulerProvider);
  }
  
  public static GroupsConfigImpl provideGroupsConfig(JobScheduler jobScheduler)
  {
    return new GroupsConfigImpl(jobScheduler);
  }
  
  @Override
  public GroupsConfigImpl get()
  {
    return provideGroupsConfig(this.provider.get());
  }
}
