package com.ixdelin.huitongxin.app.account;

import android.support.annotation.NonNull;

import com.jess.arms.b.j;
import com.jess.arms.mvp.c_2;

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

    private RxUtils() {

    }

    /**
     * 线程切换并绑定生命周期，订阅时按 {@code hideProgress} 选择调用的加载方法，结束时调用 {@code view.b()}
     */
    public static <T> ObservableTransformer<T, T> transformWithLoading(final c_2 view, final boolean hideProgress) {
        // If hideProgress is true, view.b_() is called on subscribe; if false, view.c() is called.
        // Either way, view.b() runs when the stream ends.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Upstream work runs on io because the subscribeOn nearest the source wins. The
                // later subscribeOn(mainThread) only moves the doOnSubscribe callback onto the
                // main thread. retryWhen sits before doOnSubscribe, so its single retry after a
                // one-second delay resubscribes upstream without calling the loading method again.
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                if (hideProgress) {
                                    view.b_();
                                } else {
                                    view.c();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally fires once, after completion, error or disposal.
                                view.b();
                            }
                        }).compose(j
                                .a(view));
            }
        };
    }

    /**
     * 线程切换并绑定生命周期，订阅时调用 {@code view.b_()}，结束时调用 {@code view.b()}
     */
    public static <T> ObservableTransformer<T, T> transformWithLoading(final c_2 view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Same chain as the two-argument version, with the subscribe call fixed to
                // view.b_().
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.b_();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.b();
                            }
                        })
                        .compose(j
                                .a(view));
            }
        };
    }

    /**
     * 线程切换并绑定生命周期，不调用加载方法
     */
    public static <T> ObservableTransformer<T, T> transformWithoutLoading(final c_2 view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // There is no doOnSubscribe here, so no main-thread subscribeOn is needed. Errors
                // still get one delayed retry.
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(j
                                .a(view));
            }
        };
    }
}
