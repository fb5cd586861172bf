/*
 * The model exposes one synchronous refreshData call that may throw any Exception; the view adds
 * nothing.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RefreshContract {
    interface View extends IView {

    }

    interface Model extends IModel {
        void refreshData() throws Exception;
    }
}
