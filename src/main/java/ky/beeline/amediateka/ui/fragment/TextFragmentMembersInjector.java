package ky.beeline.amediateka.ui.fragment;

import com.b.a.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragmentMembersInjector;

/**
 * Only the inherited eventBus field is injected for TextFragment.
 */
public final class TextFragmentMembersInjector implements MembersInjector<TextFragment> {
  private final Provider<b_2> eventBusProvider;

  public TextFragmentMembersInjector(Provider<b_2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TextFragment> create(Provider<b_2> eventBusProvider) {
    return new TextFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TextFragment instance) {
    // A null fragment is rejected here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
  }
}
