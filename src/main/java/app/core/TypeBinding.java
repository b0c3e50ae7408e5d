/*
 * Pairs an owner with a value type; holderType is fixed to ValueHolder for every instance.
 */
package app.core;

public final class TypeBinding {
    public final ValueOwner owner;
    public final Class type;
    public final Class holderType;

    public TypeBinding(ValueOwner owner, Class type) {
        this.owner = owner;
        this.type = type;
        this.holderType = ValueHolder.class;
    }
}
