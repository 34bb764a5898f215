// Stand-in for the class the data-binding compiler generates in a Gradle build. DataBindingUtil loads
// it by this name and asks it for the binding of a layout; it hands on to the app's own mapper, named
// here by class name so that it is looked up when first needed.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.tallaren.superapp.DataBinderMapperImpl");
    }
}
