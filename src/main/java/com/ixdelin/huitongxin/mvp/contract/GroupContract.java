/*
 * Empty view and model; no group-specific operations are declared.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface GroupContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
