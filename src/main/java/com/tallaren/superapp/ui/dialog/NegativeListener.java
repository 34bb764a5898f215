package com.tallaren.superapp.ui.dialog;

/**
 * Interface implemented by classes that needs to be notified of negative click events
 * @param <D> is the type of the object that will be passed in the event
 */
public interface NegativeListener<D> {
    /**
     * DialogSelectStrangerLocation uses this to deliver the location the user picked.
     */
    void onNegative(D result);
}
