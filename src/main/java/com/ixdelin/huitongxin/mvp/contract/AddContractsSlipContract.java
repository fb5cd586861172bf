/*
 * Declares View and Model types adding no members to IView or IModel.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AddContractsSlipContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
