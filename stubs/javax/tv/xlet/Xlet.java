/* Part of the Blu-ray player's stand-in (stubs/): the application life cycle the player drives. */
package javax.tv.xlet;

public interface Xlet {

    void initXlet(XletContext context);

    void startXlet();

    void pauseXlet();

    void destroyXlet(boolean unconditional);
}
