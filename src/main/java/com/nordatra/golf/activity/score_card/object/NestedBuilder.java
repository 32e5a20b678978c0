/*
 * Lets a child builder finish its object and hand it to the builder that made it, by reflection:
 * done() builds, looks up a public one-argument method on the parent named "add" plus the built
 * class's simple name, calls it, then returns the parent. withParentBuilder must be called before
 * done(), since done() reads parent.
 */
package com.nordatra.golf.activity.score_card.object;

import java.lang.reflect.Method;

/**
 * A builder made by, and handing its result back to, a parent builder: done() builds the object
 * and gives it to the parent's add method for that type (addHoleObject, addPlayerObject, ...),
 * then returns the parent so its chain goes on.
 *
 * @param <T> the parent builder
 * @param <V> the object this builder makes
 */
public abstract class NestedBuilder<T, V> {
    protected T parent;

    public abstract V build();

    public void withParentBuilder(T parent) {
        this.parent = parent;
    }

    public T done() {
        V built = build();
        String adder = "add" + built.getClass().getSimpleName();
        try {
            // getMethod matches the built object's runtime class exactly, so the adder's parameter
            // must be that class; a missing adder and an exception thrown inside the adder both
            // surface as IllegalStateException.
            Method add = parent.getClass().getMethod(adder, built.getClass());
            add.invoke(parent, built);
        } catch (Exception e) {
            throw new IllegalStateException(parent.getClass().getName() + " has no " + adder, e);
        }
        return parent;
    }
}
