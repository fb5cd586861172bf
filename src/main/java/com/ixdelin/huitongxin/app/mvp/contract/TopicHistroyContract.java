/*
 * Empty MVP contract for topic history; View and Model add nothing beyond IView and IModel.
 */
package com.ixdelin.huitongxin.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TopicHistroyContract {

  interface View extends IView {

  }

  interface Model extends IModel {

  }
}
