/*
 * Empty contract; the feedback screen uses only the base IView and IModel.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FeedbackContract {
    interface View extends IView {
    }

    //Model层定义接口
    interface Model extends IModel {
    }
}
