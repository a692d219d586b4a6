// Stand-in for the component runtime's factory of an instance made beforehand.
package factories;

import android.content.Context;

import components.Component;

public final class ConstantFactory implements Component.Factory {
    public final int kind;
    public final Object value;

    public ConstantFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object create(Context context) {
        return value;
    }
}
