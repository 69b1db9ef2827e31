package app.ui;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public final class DiscXlet implements Xlet {
    private final XletController controller = new XletController(this);

    public final void initXlet(XletContext context) {
        this.controller.initialize(context);
    }

    public final void startXlet() {
        this.controller.start();
    }

    public final void pauseXlet() {
        this.controller.pause();
    }

    public final void destroyXlet(boolean unconditional) {
        this.controller.destroy();
    }
}
