/*
 * Declares one callback, onAttach, that receives an androidx.fragment.app.l instance.
 */
package com.zalrobex.min.sdk;

public interface FragmentAttachListener {

    void onAttach(androidx.fragment.app.l fragment);
}
