package androidx.lifecycle

import app.camera.ProviderReflector
import kotlin.reflect.KClass

import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * [i1_2] which creates a [ViewModel] from the given [ViewModel] [Class]
 * through [ProviderReflector.createViewModel]; the creation extras are not used.
 */
open class j1_2 : i1_2 {
    /**
     * Creation extras are dropped, so creation depends only on the class.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>, extras: MutableCreationExtras): T {
        return c(modelClass)
    }

    /**
     * Final, so a KClass request always goes through `a` with its Java class.
     */
    final override fun <T : ViewModel> b(modelClass: KClass<T>, extras: MutableCreationExtras): T {
        return a(modelClass.java, extras)
    }

    override fun <T : ViewModel> c(modelClass: Class<T>): T {
        return ProviderReflector.createViewModel(modelClass)
    }

    companion object {
        @JvmField
        var a: j1_2? = null

        init {
            // Makes sure m1_2 is initialized.
            m1_2.b
        }
    }
}
