package com.evvedex.ezee4sale.network;

/**
 * Callbacks of every RestClient call, delivered on the main thread.
 */
public interface NetworkResponseListener<T> {
    /**
     * Calls arrive on the main thread, so implementers may touch views directly.
     */
    void networkOperationSuccess(NetworkResponse<T> response);

    void networkOperationFail(Throwable e);
}
