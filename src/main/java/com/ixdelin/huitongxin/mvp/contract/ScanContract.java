/*
 * No scan-specific view or model methods are declared.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ScanContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
