package app.graphics;

/**
 * Work that the PreparationQueue worker thread runs by calling prepare.
 */
public interface Preparable {
    public void prepare();
    public boolean isPrepared();
}
