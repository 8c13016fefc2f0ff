package com.evvedex.ezee4sale;

/**
 * Base of every presenter: the screen attaches itself as the view, and the network callbacks
 * report to it through the view field.
 */
public class MainPresenter<V> {
    /**
     * It is public so that subclasses' network callbacks can reach the screen. It stays null until
     * attachView is called.
     */
    public V view;

    public void attachView(V view) {
        this.view = view;
    }
}
