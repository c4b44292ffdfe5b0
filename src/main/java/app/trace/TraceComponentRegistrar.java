package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import wp.e_2;
import wp.j_2;

public class TraceComponentRegistrar implements j_2 {
  @Override
  public List<wp.c_2<?>> a(ComponentRegistrar registrar) {
    List<wp.c_2<?>> components = new ArrayList<>();

    for (wp.c_2<?> component : registrar.getComponents()) {
      wp.c_2<?> update;
      String componentName = component.i();

      // Components without a name are passed through untouched, since a trace section needs a
      // name.
      if (componentName != null) {
        update = component.t(container -> createTracedComponent(componentName, component, container));
      } else {
        update = component;
      }

      // The registrar's component order is kept in the returned list.
      components.add(update);
    }
    return components;
  }

  /**
   * Runs the component's factory inside a trace section named after the component.
   */
  private static Object createTracedComponent(String name, wp.c_2<?> component, e_2 container) {

    // The finally ends the section even when the factory throws, keeping begin and end calls
    // paired.
    try
    {
      TraceSections.beginSection(name);
      return component.h().a(container);
    }
    finally
    {
      TraceSections.endSection();
    }
  }
}
