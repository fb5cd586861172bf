/*
 * Empty contract; sharing declares no view or model methods.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ShareContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
