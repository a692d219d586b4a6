// Stand-in for the component runtime's Component: a type, its dependencies and the factory that
// makes its instance from the Context.
package components;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component {
    public final Class<?> providedType;
    public final int type;
    public final List<Dependency> dependencies;
    public final Factory factory;

    public interface Factory {
        Object create(Context context);
    }

    public Component(Class<?> providedType, int type, List<Dependency> dependencies, Factory factory) {
        this.providedType = providedType;
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
    }

    public static Builder builder(Class<?> providedType) {
        return new Builder(providedType);
    }

    public static final class Builder {
        public final Class<?> providedType;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public Factory factory;

        public Builder(Class<?> providedType) {
            this.providedType = providedType;
        }

        /**
         * Takes any dependency, unlike Firebase, which rejects one on the type the component
         * itself provides.
         */
        public Builder add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component(providedType, type, dependencies, factory);
        }
    }
}
