/*
 * Holds a comment id together with two mutable Long counts.
 */
package com.tallaren.superapp.kakoak.video.ultils.event

class ReplyEvent(var commentId:String, var totalComment:Long, var countReply:Long) {
}
