// Stand-in for com.google.firebase.components.Component (firebase-components): a named factory for one interface.
package com.google.firebase.components;

/**
 * Holds only a name, one interface and a factory. The library's Component also carries its
 * dependencies, every interface it provides and how it is instantiated, and none of these exist
 * here.
 */
public final class Component<T> {
    private final String name;
    private final Class<? super T> anInterface;
    private final ComponentFactory<T> factory;

    private Component(String name, Class<? super T> anInterface, ComponentFactory<T> factory) {
        this.name = name;
        this.anInterface = anInterface;
        this.factory = factory;
    }

    public static <T> Component<T> of(String name, Class<T> anInterface, ComponentFactory<T> factory) {
        return new Component<>(name, anInterface, factory);
    }

    public String getName() {
        return name;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Component<T> withFactory(ComponentFactory<T> factory) {
        return new Component<>(name, anInterface, factory);
    }

    @Override
    public String toString() {
        return "Component<" + anInterface.getName() + ">";
    }
}
