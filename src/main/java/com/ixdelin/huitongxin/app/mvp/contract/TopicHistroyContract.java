package com.ixdelin.huitongxin.app.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;

/**
 * Neither contract adds any methods to the type it extends.
 */
public interface TopicHistroyContract {

  interface View2 extends c_2 {

  }

  interface Model extends a_2 {

  }
}
