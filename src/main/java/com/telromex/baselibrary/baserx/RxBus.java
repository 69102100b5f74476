/*
 * A single process-wide PublishSubject carries {tag, value} pairs. post pushes a pair in, and
 * toObservable gives each subscriber only the values whose tag matches. Nothing is buffered or
 * replayed, so a subscriber never sees events posted before it subscribed.
 */
package com.telromex.baselibrary.baserx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 按 tag 发的事件总线：post(tag, value) 送到此刻在听这个 tag 的每个监听者；没人听就丢掉。
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /** 事件是 {tag, value}。 */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object value) {
        bus.onNext(new Object[]{tag, value});
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(final String tag) {
        // toSerialized lets posts from different threads reach subscribers one at a time. The cast
        // is unchecked, so a value of another type only fails where the subscriber uses it.
        return bus.filter(event -> tag.equals(event[0])).map(event -> (T) event[1]);
    }
}
