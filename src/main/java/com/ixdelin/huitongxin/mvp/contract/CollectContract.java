/*
 * Empty view and model interfaces; this screen adds nothing to IView or IModel.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CollectContract {
    interface View extends IView {
    }

    //Model层定义接口
    interface Model extends IModel {
    }
}
