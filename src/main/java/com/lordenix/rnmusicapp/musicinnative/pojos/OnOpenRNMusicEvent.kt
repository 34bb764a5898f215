/*
 * Has no fields; an instance carries meaning only through its type.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

class OnOpenRNMusicEvent {

}
