package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands every layout to the app's mapper, which lists
 * the mappers of the app's other modules in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new co.pridalor.android.DataBinderMapperImpl());
    }
}
