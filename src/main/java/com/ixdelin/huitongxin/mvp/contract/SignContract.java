/*
 * View and model declare nothing beyond the framework interfaces.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SignContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
