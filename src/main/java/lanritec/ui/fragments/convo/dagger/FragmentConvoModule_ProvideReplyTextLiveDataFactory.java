/*
 * Supplies a FragmentConvoReplyTextLiveData through the module's no-argument
 * provideReplyTextLiveData on each get(); it keeps nothing between calls and throws a
 * NullPointerException if the module returns null.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData;

public final class FragmentConvoModule_ProvideReplyTextLiveDataFactory implements Factory<FragmentConvoReplyTextLiveData> {
  private final FragmentConvoModule module;

  public FragmentConvoModule_ProvideReplyTextLiveDataFactory(FragmentConvoModule module) {
    this.module = module;
  }

  @Override
  public FragmentConvoReplyTextLiveData get() {
    return provideReplyTextLiveData(module);
  }

  public static FragmentConvoModule_ProvideReplyTextLiveDataFactory create(FragmentConvoModule module) {
    return new FragmentConvoModule_ProvideReplyTextLiveDataFactory(module);
  }

  /**
   * Static, so a caller that already holds a module can get the value without a factory object,
   * with the same null check.
   */
  public static FragmentConvoReplyTextLiveData provideReplyTextLiveData(FragmentConvoModule instance) {
    return Preconditions.checkNotNull(instance.provideReplyTextLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
