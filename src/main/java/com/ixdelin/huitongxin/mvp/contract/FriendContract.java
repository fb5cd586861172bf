/*
 * View and model add no methods beyond the framework interfaces.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FriendContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
