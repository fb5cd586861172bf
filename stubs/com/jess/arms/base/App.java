// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
