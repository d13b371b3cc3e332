package unnamed;

public final class EmptyMap extends com.google.common.collect.sXnsK<Object, Object>
{
    private static final long serialVersionUID = 0;

    public EmptyMap(){
        super(BackingMap.EMPTY, 0);
    }

    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * Deserialization hands back the shared INSTANCE, so one empty map exists per process.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
