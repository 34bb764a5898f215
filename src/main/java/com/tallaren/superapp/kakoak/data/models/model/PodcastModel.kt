/*
 * Holds one podcast's details as a plain value: identity, names, image and media paths, category
 * entries, counters, country and timestamps. It has no behaviour of its own.
 */
package com.tallaren.superapp.kakoak.data.models.model

/**
 * Every property is nullable and defaults to null, so any subset can be set. For example,
 * PodcastModel(id = 5) leaves all the others null. Generated equality compares every property.
 */
data class PodcastModel(
    val id: Int?=null,
    val countryCode: String?=null,
    val podcastName: String?=null,
    val avatar: String?=null,
    val creatorAvatar: String?=null,
    val creatorId: Int?=null,
    val creatorName: String?=null,
    val banner: String?=null,
    val thumbnail: String?=null,
    val mediaPath: String?=null,
    val isActive: Int?=null,
    val duration: Int?=null,
    val slug: String?=null,
    val info: String?=null,
    val catePodcastDto: List<PodcastDtoModel>?=null,
    val isDownload: String?=null,
    val totalListens: Int?=null,
    val totalDownload: Int?=null,
    val totalLiked: Int?=null,
    val totalShared: Int?=null,
    val totalComment: Int?=null,
    val updatedAt: String?=null,
    val createdAt: String?=null,
    val belong: String?=null,
    val userId: Int?=null,
    val countryName: String?=null,
    val isLike: Int?=null
)
