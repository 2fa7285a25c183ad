package com.dradatro.cargocome.owner.droid.widget;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type built at run time, such as List&lt;clazz&gt;, for Gson to read a list whose
 * element class is only known as a Class value.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    // A top-level type such as List has no owner.
    @Override
    public Type getOwnerType() {
        return null;
    }
}
