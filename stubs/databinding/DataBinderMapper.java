// Stand-in for AndroidX data binding's DataBinderMapper: makes the binding of an inflated layout.
package databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract List<DataBinderMapper> collectDependencies();
}
