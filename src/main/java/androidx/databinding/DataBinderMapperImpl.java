package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data-binding compiler generates it in the app module.
 * It merges the app's mappers: the base module's dialogs and list items and the filter sheet's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solralor.nlearn.teacher.DataBinderMapperImpl());
        addMapper(new com.solralor.base.DataBinderMapperImpl());
        addMapper(new com.android.searchmodule.DataBinderMapperImpl());
        addMapper(new com.solralor.imageeditor.DataBinderMapperImpl());
    }
}
