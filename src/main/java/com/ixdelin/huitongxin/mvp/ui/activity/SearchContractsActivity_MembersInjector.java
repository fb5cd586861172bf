/*
 * Sets the presenter of a SearchContractsActivity. The Provider passed to create or the
 * constructor is stored, and each injectMembers call fetches a presenter for the base activity's
 * injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SearchContractsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchContractsActivity_MembersInjector implements MembersInjector<SearchContractsActivity> {
  private final Provider<SearchContractsPresenter> presenter;

  public SearchContractsActivity_MembersInjector(Provider<SearchContractsPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<SearchContractsActivity> create(
      Provider<SearchContractsPresenter> presenter) {
    return new SearchContractsActivity_MembersInjector(presenter);
  }

  /**
   * Only the presenter is injected; the activity gets no other members from this class.
   */
  @Override
  public void injectMembers(SearchContractsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
