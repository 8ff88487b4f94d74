// Stand-in for the class that the data binding compiler writes into the app: the app's merged mapper.
// The app's own mapper is named, as the compiler names it, and joins when the build holds it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dalsalor.yiyuan.DataBinderMapperImpl");
    }
}
