/*
 * Abstract binder stub base whose constructor hands null to BinderBase.
 */
package app.core;

public abstract class AbstractBinderStub extends BinderBase implements StubInterface {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    protected AbstractBinderStub() {
        super(null);
    }

}
