package app.core;

public final class TypeBinding {
    public final ValueOwner owner;
    public final Class type;
    public final Class holderType;

    public TypeBinding(ValueOwner valueOwner, Class cls) {
        this.owner = valueOwner;
        this.type = cls;
        // holderType is always ValueHolder, whatever class is passed in.
        this.holderType = ValueHolder.class;
    }
}
