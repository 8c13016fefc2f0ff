package com.evvedex.ezee4sale.network;

/**
 * The parsed body of a successful call, handed to a NetworkResponseListener.
 */
public class NetworkResponse<T> {
    /**
     * Public and null until the client sets it. Listeners read it directly.
     */
    public T data;
}
