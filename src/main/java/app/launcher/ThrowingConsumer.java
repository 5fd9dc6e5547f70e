package app.launcher;

/**
 * Callback that accepts an object and may throw.
 */
public interface ThrowingConsumer 
{
    
    /**
     * Unlike java.util.function.Consumer, this may throw checked exceptions, which callers must
     * handle.
     */
    void accept(Object t) throws Exception;

}
