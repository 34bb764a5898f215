package androidx.lifecycle

import app.tasks.ProviderImpl
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns a [ViewModel] kept in a [ViewModelStore]: an existing one for the class's key,
 * otherwise a new one created by the given [i1_2] factory.
 */
class m1_2 {

    @JvmField
    val a: ProviderImpl

    /**
     * @param store `ViewModelStore` where `ViewModels` will be stored.
     * @param factory factory which is used to instantiate new `ViewModels`.
     * @param defaultCreationExtras extras for [ViewModel].
     */
    constructor(store: ViewModelStore, factory: i1_2, defaultCreationExtras: CreationExtras) {
        // All lookups and creation go through this ProviderImpl, built from the given store,
        // factory and extras.
        this.a = ProviderImpl(store, factory, defaultCreationExtras)
    }

    /**
     * Same as the three-argument constructor with [CreationExtras.Empty] as default extras.
     *
     * @param store `ViewModelStore` where `ViewModels` will be stored.
     * @param factory factory which is used to instantiate new `ViewModels`.
     */
    constructor(store: ViewModelStore, factory: i1_2) : this(store, factory, CreationExtras.Empty)

    /**
     * Uses the store, default factory and default creation extras of [owner].
     */
    constructor(owner: androidx.fragment.app.h0_2) : this(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras)

    /**
     * Returns the existing ViewModel of the given class or creates a new one.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @param T The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type `T`.
     * @throws IllegalArgumentException if the given ViewModel class is local or anonymous
     * class
     */
    fun <T : ViewModel> a(modelClass: Class<T>): T {
        val kClass = modelClass.kotlin
        // `qualifiedName` is null for local and anonymous classes, which makes `requireNotNull`
        // throw IllegalArgumentException.
        val canonicalName = kClass.qualifiedName
        requireNotNull(canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key is the qualified name after a fixed prefix. For example, class `a.b.Vm` uses the
        // key "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Vm", so a store holds one
        // instance per class.
        return a.getViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
            kClass,
        )
    }

    companion object {
        @JvmField
        val b = l1()
    }
}
