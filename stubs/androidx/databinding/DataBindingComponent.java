// Stand-in for the class the data-binding compiler generates in a Gradle build: the app declares no
// binding adapters that need an instance, so the component has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
