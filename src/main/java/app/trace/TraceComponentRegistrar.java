/*
 * Wraps Firebase component factories so that building each named component is recorded as an
 * Android trace section labelled with its name. processRegistrar walks the registrar's components
 * in order and gives every named one a factory lambda that calls createTracedComponent. Unnamed
 * components pass through unchanged, so the returned list keeps the original order and size.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<com.google.firebase.components.Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<com.google.firebase.components.Component<?>> components = new ArrayList<>();

    for (com.google.firebase.components.Component<?> component : registrar.getComponents()) {
      com.google.firebase.components.Component<?> update;
      String componentName = component.getName();

      // Only named components are wrapped, because the name is the section label.
      if (componentName != null) {
        update = component.withFactory(container -> createTracedComponent(componentName, component, container));
      } else {
        update = component;
      }

      components.add(update);
    }
    return components;
  }

  /**
   * Runs the component's factory inside a trace section named after the component.
   */
  private static Object createTracedComponent(String name, com.google.firebase.components.Component<?> component, ComponentContainer container) {

    try
    {
      // The finally closes the section whether the factory returns or throws, so each begun
      // section is ended.
      TraceSections.beginSection(name);
      return component.h().a(container);
    }
    finally
    {
      TraceSections.endSection();
    }
  }
}
