/*
 * Process-wide event bus: one lazily created instance wraps a PublishSubject, post and send push
 * any object into it, and toObservable gives subscribers only events of the requested type.
 * Subscribers see only events posted after they subscribe.
 */
package com.i5d5.salamu.Utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：getDefault() 与 getInstance() 是同一个总线
 */
public class RxBus {
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // SerializedSubject lets post be called from several threads while delivery stays one
        // event at a time.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public static RxBus getInstance() {
        return getDefault();
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    /**
     * 接收某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps instances of the class and its subclasses and casts them.
        return bus.ofType(eventType);
    }
}
