/*
 * Empty view and model pair for screens that need only the framework's base MVP methods.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BaseContract {

    interface View extends IView {
    }

    //Model层定义接口
    interface Model extends IModel {
    }
}
