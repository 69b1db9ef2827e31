package app.graphics;

public interface Disposable {
    public void dispose();
    public boolean isDisposed();
}
