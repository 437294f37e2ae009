/*
 * Adapts the module's provideChannelsLiveData method to Dagger's Factory interface so the
 * component can wrap it in a cache; get() and the static helper both end in the same null-checked
 * module call.
 */
package lanritec.ui.fragments.channels.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.ui.fragments.channels.livedata.ChannelsListLiveData;

public final class FragmentChannelsListModule_ProvideChannelsLiveDataFactory implements Factory<ChannelsListLiveData> {
  private final FragmentChannelsListModule module;

  public FragmentChannelsListModule_ProvideChannelsLiveDataFactory(
      FragmentChannelsListModule module) {
    this.module = module;
  }

  @Override
  public ChannelsListLiveData get() {
    return provideChannelsLiveData(module);
  }

  public static FragmentChannelsListModule_ProvideChannelsLiveDataFactory create(
      FragmentChannelsListModule module) {
    return new FragmentChannelsListModule_ProvideChannelsLiveDataFactory(module);
  }

  public static ChannelsListLiveData provideChannelsLiveData(FragmentChannelsListModule instance) {
    // Each call invokes the module again; any reuse of the result comes from the component's
    // DoubleCheck wrapper, not from here.
    return Preconditions.checkNotNull(instance.provideChannelsLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
