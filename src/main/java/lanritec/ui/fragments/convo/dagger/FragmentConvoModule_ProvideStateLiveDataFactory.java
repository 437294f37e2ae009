/*
 * Supplies a FragmentConvoStateLiveData through the module's provideStateLiveData; each get()
 * makes a new module call, keeps nothing, and turns a null result into a NullPointerException.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData;

public final class FragmentConvoModule_ProvideStateLiveDataFactory implements Factory<FragmentConvoStateLiveData> {
  private final FragmentConvoModule module;

  public FragmentConvoModule_ProvideStateLiveDataFactory(FragmentConvoModule module) {
    this.module = module;
  }

  @Override
  public FragmentConvoStateLiveData get() {
    return provideStateLiveData(module);
  }

  public static FragmentConvoModule_ProvideStateLiveDataFactory create(FragmentConvoModule module) {
    return new FragmentConvoModule_ProvideStateLiveDataFactory(module);
  }

  /**
   * Static entry point that works from any module instance, so callers that hold the module need
   * no factory object.
   */
  public static FragmentConvoStateLiveData provideStateLiveData(FragmentConvoModule instance) {
    return Preconditions.checkNotNull(instance.provideStateLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
