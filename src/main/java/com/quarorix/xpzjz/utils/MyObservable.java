package com.quarorix.xpzjz.utils;

import java.util.Observable;

/**
 * One app-wide Observable: postMessage notifies every observer with the message.
 */
public class MyObservable extends Observable {
    private static final MyObservable instance = new MyObservable();

    public static MyObservable getInstance() {
        return instance;
    }

    public void postMessage(Object message) {
        setChanged();
        notifyObservers(message);
    }
}
