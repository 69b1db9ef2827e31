package app.graphics;

import org.junit.Test;

public class DisposalQueueTest {

    private static final class View implements Disposable {
        public void dispose() {
        }

        public boolean isDisposed() {
            return false;
        }
    }

    @Test(timeout = 5000)
    public void addingMoreViewsThanTheSizeReturns() {
        DisposalQueue queue = new DisposalQueue(2);
        for (int i = 0; i < 6; i++) {
            queue.add(new View());
        }
    }
}
