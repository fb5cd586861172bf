/*
 * The model returns text and clears data synchronously; both calls may throw any Exception.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TextContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        String getText() throws Exception;

        void clearData() throws Exception;
    }
}
