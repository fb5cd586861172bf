// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/** The view side of a screen; presenters call these. Defaults do the plain thing. */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** The app's own three: the list's "load more" off and on, and a status or error text. */
    default void disableLoadMore() {
    }

    default void enableLoadMore() {
    }

    default void showStatus(String status) {
    }

    default void killMyself() {
        if (this instanceof Activity) ((Activity) this).finish();
    }
}
