package app.di3;

/**
 * Subcomponent of the app component, built through AppComponent.childComponentBuilder(). It adds
 * no bindings of its own; each build() gives a new instance.
 */
public interface ChildComponent {

    interface Builder {
        ChildComponent build();
    }
}
