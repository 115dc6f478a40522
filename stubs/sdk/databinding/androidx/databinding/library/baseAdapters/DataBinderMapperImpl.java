// Stand-in for the data-binding library's own mapper (androidx.databinding.library.baseAdapters.DataBinderMapperImpl): it maps no layouts and has no dependencies.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
