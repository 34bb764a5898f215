/*
 * Holds key constants and two kinds of helpers. One computes the screen width less a margin given
 * in dp. The other pair saves and loads the category list as Gson JSON in a private
 * SharedPreferences file under a single key.
 */
package com.tallaren.superapp.kakoak.video.ultils

import android.content.Context
import android.util.TypedValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallaren.superapp.model.tab_video.Category

object Common {
    const val CHANNEL_DETAIL: String = "CHANNEL_DETAIL"
    const val TYPE_VIDEO = "TYPE_VIDEO"
    const val CURRENT_VIDEO = "CURRENT_VIDEO"

    /**
     * Example: widthPixels 1080, density 2.75, margin 32 gives 1080 - 88 = 992. A result of
     * exactly 0 is replaced by 1200.
     */
    fun getSizeDevice(context: Context , margin : Float): Int {
        val displayMetrics = context.resources.displayMetrics
        var screenWidth = (displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            displayMetrics
        )).toInt()

        if (screenWidth == 0) {
            screenWidth = 1200
        }
        return screenWidth
    }

    /**
     * Returns null when nothing was saved. The TypeToken keeps the element type, so Gson builds
     * Category objects and not generic maps.
     */
    fun getCategoryList(context: Context): ArrayList<Category>? {
        val sharedPref = context.getSharedPreferences("your_prefs", Context.MODE_PRIVATE)
        val json = sharedPref.getString("category_list", null)

        return if (json != null) {
            val type = object : TypeToken<ArrayList<Category>>() {}.type
            Gson().fromJson<ArrayList<Category>>(json, type)
        } else {
            null
        }
    }

    /**
     * Replaces any earlier list; apply writes to disk in the background.
     */
    fun saveCategoryList(context: Context, list: ArrayList<Category>) {
        val sharedPref = context.getSharedPreferences("your_prefs", Context.MODE_PRIVATE)
        val json = Gson().toJson(list)
        sharedPref.edit().putString("category_list", json).apply()
    }
}
