/*
 * Builds RxJava transformers that run upstream work on the io scheduler, resubscribe once after a
 * delay on error, deliver results on the Android main thread and bind the stream to the view's
 * lifecycle through RxLifecycleUtils. The two applySchedulers overloads also drive the view's
 * loading UI: a call when the stream is subscribed, and hideLoading however it ends.
 * bindToLifecycle does the thread switching and lifecycle binding without any loading calls. The
 * one-line methods at the end only forward to one of these three builders, so a change to a
 * builder changes each alias that uses it.
 */
package com.ixdelin.huitongxin.app.account;

import android.support.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 对 {@link Observable} 做一些统一的配置
 */
public class RxUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private RxUtils() {

    }

    /**
     * 线程切换并绑定生命周期，订阅时按 {@code hideProgress} 选择调用的加载方法，结束时调用 {@code view.hideLoading()}
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final boolean hideProgress) {
        // If hideProgress is true, view.showLoading() is called on subscribe; if false, view.disableLoadMore() is called.
        // Either way, view.hideLoading() runs when the stream ends.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // retryWhen comes before doOnSubscribe, so a retry resubscribes only the upstream
                // and the loading call is not repeated; RetryWithDelay(1, 1) allows one retry
                // after a one-second wait.
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                if (hideProgress) {
                                    view.showLoading();
                                } else {
                                    view.disableLoadMore();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.hideLoading();
                            }
                        }).compose(RxLifecycleUtils
                                .bindToLifecycle(view));
            }
        };
    }

    /**
     * 线程切换并绑定生命周期，订阅时调用 {@code view.showLoading()}，结束时调用 {@code view.hideLoading()}
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Same chain as the two-argument version, with the subscribe call fixed to
                // view.showLoading().
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.hideLoading();
                            }
                        })
                        .compose(RxLifecycleUtils
                                .bindToLifecycle(view));
            }
        };
    }

    /**
     * 线程切换并绑定生命周期，不调用加载方法
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Without doOnSubscribe or doFinally, one subscribeOn is enough and the view's
                // loading methods are never touched.
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils
                                .bindToLifecycle(view));
            }
        };
    }

    // 调用处使用的其他名字
    public static <T> ObservableTransformer<T, T> applyLoadingSchedulers(IView view) { return applySchedulers(view); }
    public static <T> ObservableTransformer<T, T> bindLifecycle(IView view) { return bindToLifecycle(view); }
    public static <T> ObservableTransformer<T, T> bindToView(IView view) { return bindToLifecycle(view); }
    public static <T> ObservableTransformer<T, T> bindView(IView view) { return bindToLifecycle(view); }
    public static <T> ObservableTransformer<T, T> bindLifecycleSingle(IView view) { return bindToLifecycle(view); }
    /**
     * These four forward the boolean unchanged, so true calls showLoading on subscribe and false
     * calls disableLoadMore.
     */
    public static <T> ObservableTransformer<T, T> bindWithLoading(IView view, boolean hideProgress) { return applySchedulers(view, hideProgress); }
    public static <T> ObservableTransformer<T, T> bindLoading(IView view, boolean hideProgress) { return applySchedulers(view, hideProgress); }
    public static <T> ObservableTransformer<T, T> applyRefreshSchedulers(IView view, boolean hideProgress) { return applySchedulers(view, hideProgress); }
    public static <T> ObservableTransformer<T, T> bindToRefresh(IView view, boolean hideProgress) { return applySchedulers(view, hideProgress); }
}
