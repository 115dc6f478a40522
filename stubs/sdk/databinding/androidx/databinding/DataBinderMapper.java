// Stand-in for androidx.databinding's DataBinderMapper (the data-binding library is not served): only collectDependencies.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps layouts to their generated bindings. A module's mapper lists the mappers of the modules it
 * depends on in collectDependencies.
 */
public abstract class DataBinderMapper {

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
