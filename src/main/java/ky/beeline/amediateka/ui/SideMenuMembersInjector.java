/*
 * Dagger members injector for SideMenu: built once with four providers, after which injectMembers
 * fills the session, bus, context and category fields from them. Each call asks every provider
 * again, so what the fields receive depends on how those providers are scoped.
 */
package ky.beeline.amediateka.ui;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;

public final class SideMenuMembersInjector implements MembersInjector<SideMenu> {
  private final Provider<AmediaRepository> sessionProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DataRepository> categoriesProvider;

  public SideMenuMembersInjector(
      Provider<AmediaRepository> sessionProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<DataRepository> categoriesProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
  }

  public static MembersInjector<SideMenu> create(
      Provider<AmediaRepository> sessionProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<DataRepository> categoriesProvider) {  
      return new SideMenuMembersInjector(
          sessionProvider, busProvider, contextProvider, categoriesProvider);
  }

  @Override
  public void injectMembers(SideMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = sessionProvider.get();
    instance.bus = busProvider.get();
    instance.context = contextProvider.get();
    instance.categories = categoriesProvider.get();
  }
}
