/*
 * Turns album, artist, author and category models into JSON strings and back with one shared Gson
 * instance, so nested objects can be stored as single text values. Each from- method serializes,
 * and its to- partner parses that same text back into the model type.
 */
package com.tallaren.superapp.kakoak.data.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.model.ArtistsModel
import com.tallaren.superapp.kakoak.data.models.model.AuthorModel
import com.tallaren.superapp.kakoak.data.models.model.CategoriesModel

class MusicConverters {
    private val gson = Gson()

    fun fromAlbumsList(list: List<AlbumModel>?): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the full type List<AlbumModel>, which erasure would
     * otherwise lose, so Gson builds AlbumModel objects rather than generic maps.
     */
    fun toAlbumsList(json: String?): List<AlbumModel> =
        gson.fromJson(json, object : TypeToken<List<AlbumModel>>() {}.type)

    fun fromArtistsList(list: List<ArtistsModel>?): String = gson.toJson(list)

    fun toArtistsList(json: String?): List<ArtistsModel> =
        gson.fromJson(json, object : TypeToken<List<ArtistsModel>>() {}.type)

    fun fromAuthor(author: AuthorModel?): String = gson.toJson(author)

    fun toAuthor(json: String?): AuthorModel =
        gson.fromJson(json, object : TypeToken<AuthorModel>() {}.type)

    fun fromCategoriesList(list: List<CategoriesModel>?): String = gson.toJson(list)

    fun toCategoriesList(json: String?): List<CategoriesModel> =
        gson.fromJson(json, object : TypeToken<List<CategoriesModel>>() {}.type)
}
