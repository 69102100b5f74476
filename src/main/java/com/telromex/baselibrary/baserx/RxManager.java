/*
 * Subscribes consumers to RxBus tags and keeps every subscription in one CompositeDisposable, so a
 * single clear call stops them all.
 */
package com.telromex.baselibrary.baserx;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 一个页面的 RxBus 监听：on 加一个，clear（页面销毁时）全部取消。值在主线程送到。
 */
public class RxManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public <T> void on(String tag, Consumer<T> consumer) {
        // If the consumer throws, only this subscription ends and the error is logged; other
        // listeners on the same tag keep receiving.
        disposables.add(RxBus.getInstance().<T>toObservable(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, e -> Log.e("RxManager", "listener of " + tag + " failed", e)));
    }

    public void clear() {
        // clear disposes the current subscriptions but leaves the container usable, so on can
        // still be called afterwards.
        disposables.clear();
    }
}
