/*
 * Pairs a nullable eventName with a nullable string payload; both stay mutable after the single
 * two-argument constructor sets them.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

class OnRNSendUserActionToNative {
    var eventName: String? = null
    var dataInString: String? = null

    constructor(eventName: String?, dataInString: String?) {
        this.eventName = eventName
        this.dataInString = dataInString
    }

}
