/*
 * Anything that can be cancelled; ApiRequest implements it so WaitDialog can cancel a request.
 */
package com.ralmedor.app.net;

public interface Cancellable
{

    public abstract void cancel();
}
