package app.component;

import com.google.firebase.FirebaseApp;

import factory.InstanceFactory;
import factory.ProvidedInstance;

public class ComponentProvider implements InstanceFactory {

    /**
     * Created once at class load, so getInstance always returns the same shared factory.
     */
    private static final ComponentProvider INSTANCE = new ComponentProvider();

    public static ComponentProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ProvidedInstance create(FirebaseApp componentImpl) {
        return componentImpl.get(ProvidedInstance.class);
    }
}
