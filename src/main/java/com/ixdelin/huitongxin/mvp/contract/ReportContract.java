/*
 * Empty view and model interfaces for the report screen.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ReportContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
