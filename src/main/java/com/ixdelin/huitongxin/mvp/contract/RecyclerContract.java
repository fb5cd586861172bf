/*
 * Declares a View that accepts any RecyclerView.Adapter, and a Model that adds no members to
 * IModel.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RecyclerContract {
    interface View extends IView {
        void setRecyclerAdapter(RecyclerView.Adapter adapter);
    }

    interface Model  extends IModel{

    }
}
