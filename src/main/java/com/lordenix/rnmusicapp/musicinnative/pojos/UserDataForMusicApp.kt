/*
 * Holds a user's profile fields plus token and token expiry, all set through one seven-argument
 * constructor. Equality and hashing look only at userId, phoneNumber, email, userName and avatar,
 * so two instances that differ only in token data are equal, hash alike and collapse to one entry
 * in a hash-based set. toString renders the whole object as JSON through GsonUtils.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.blankj.utilcode.util.GsonUtils

class UserDataForMusicApp {
    var userId: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var token: String? = null
    var userName: String? = null
    var avatar: String? = null
    /**
     * Starts at 0L and holds that value only until the constructor assigns the passed expiry.
     */
    var tokenExpired: Long = 0L

    constructor(
        userId: String?,
        phoneNumber: String?,
        email: String?,
        token: String?,
        userName: String?,
        avatar: String?,
        tokenExpired: Long
    ) {
        this.userId = userId
        this.phoneNumber = phoneNumber
        this.email = email
        this.token = token
        this.userName = userName
        this.avatar = avatar
        this.tokenExpired = tokenExpired
    }

    // token and tokenExpired are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes makes an instance of any subclass unequal to a base
        // instance even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as UserDataForMusicApp

        if (userId != other.userId) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (userName != other.userName) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * Combines the same five fields as equals, in a fixed order, with multiplier 31 and null
     * counted as 0; for example, all five null gives 0, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Unlike equals, the JSON includes every property Gson serializes, token and tokenExpired
        // among them.
        return GsonUtils.toJson(this)
    }
}
