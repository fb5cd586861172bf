/*
 * Activity-scoped Dagger component combining ConversationModule with AppComponent; inject fills
 * the @Inject members of a ConversationActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ConversationModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ConversationActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ConversationModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ConversationComponent2 {
    void inject(ConversationActivity activity);


}
