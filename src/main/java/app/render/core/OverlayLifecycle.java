package app.render.core;

/** What the render loop calls on its owner before the first frame.
 **/
public interface OverlayLifecycle {

    public void activate();

    public void registerUserEvents();
}
