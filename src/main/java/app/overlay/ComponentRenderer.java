package app.overlay;

import app.actions.Action;
import app.graphics.PreparationQueue;
import app.graphics.RingQueue;
import app.render.core.RenderSource;
import app.render.core.TileSink;
import app.render.draw.SceneCanvas;
import app.scene.ClipView;
import app.scene.SceneManager;
import app.scene.SwapView;
import app.scene.TileGroup;
import app.scene.View;
import app.ui.XletController;

import java.awt.Component;
import java.awt.Graphics2D;

/**
 * Renderizador de las capas del menú; mantiene una cola de acciones pendientes.
 */
public final class ComponentRenderer implements RenderSource {
    
    // ========= CAMPOS PÚBLICOS Y PRIVADOS =========
    
    private AlphaCompositeCache cache;
    
    public PreparationQueue preparationQueue;
    
    public boolean dirty;
    
    public View[] layers;
    
    public View activeChild;
    
    public int selectedIndex;
    
    public Component component;
    
    /**
     * Actions are added under this queue's lock and taken in processQueue under the renderer's
     * lock.
     */
    private RingQueue queue;
    
    private boolean stopped;
    
    private boolean pending;
    
    private boolean repainting;
    
    public MenuController controller;
    
    private int counter;
    
    public SceneManager router;

    public XletController[] apps;

    // ========= CONSTRUCTOR =========
    
    public ComponentRenderer() {
        new AlphaCompositeCache();
        dirty = false;

        activeChild = null;
        selectedIndex = 0;
        queue = new RingQueue(32);
        stopped = false;
        controller = null;
        router = null;
        layers = new View[0];
        // The SceneManager created here replaces the null set above and receives this renderer.
        router = new SceneManager(this);
    }

    // ========= ASIGNACIÓN DE CAPAS =========
    
    /**
     * Reserva el array de capas; siempre con 5 entradas, sin usar el tamaño recibido.
     */
    public final void allocateLayers(int size) {
        // All five slots start as null. Each slot must hold a View before update, paint, renderAll
        // or stopLayers runs, or those loops throw.
        layers = new View[5];
    }

    // ========= RECOGIDA DE ZONAS =========
    
    /**
     * Pasa el colector de zonas al router de la escena.
     */
    public final synchronized void collectTiles(TileSink sink) {
        router.renderAll(sink);
    }

    /**
     * Pasa el colector a todas las capas y después al router.
     */
    private synchronized void renderAll(TileSink sink) {
        for (int i = 0; i < layers.length; i++) {
            layers[i].render(sink);
        }
        router.renderAll(sink);
    }

    // ========= CONTROL DE EJECUCIÓN =========
    
    private synchronized void stop() {
        stopped = true;
    }

    /**
     * Para las capas internas.
     */
    public final void stopLayers() {
        for (int i=0; i<layers.length; i++) {
            layers[i].stop();
        }
    }

    // ========= ESCENA Y CAPAS / ÍTEMS =========
    
    // ======= Scene / menú =======
    /**
     * Devuelve la capa en un índice. Se asume válida.
     */
    public final TileGroup getLayer(int index) {
        // This throws ClassCastException if the slot holds a View that is not a TileGroup.
        return (TileGroup) layers[index];
    }

    /**
     * Devuelve un node concreto desde una capa.
     */
    private ClipView getNode(int layerIndex, int nodeIndex) {
        // The node index is used directly, and an out-of-range value throws.
        return ((TileGroup) layers[layerIndex]).children[nodeIndex];
    }

    /**
     * Obtiene un item concreto (SwapView) desde un node.
     */
    public final SwapView getItem(int layerIndex, int nodeIndex, int itemIndex) {
        return ((TileGroup) layers[layerIndex]).children[nodeIndex].items[itemIndex];
    }

    /**
     * Nombres de tipo de este renderizador.
     */
    public final String[] getTypeNames() {
        return new String[]{"T:Default"};
    }

    // ========= INICIALIZACIÓN Y CLEANUP =========
    
    /**
     * Toma el componente de la escena y prepara la cola de capas.
     */
    public final void initialize() {
        component = SceneCanvas.scene;
        // The queue is sized from layers.length at this moment, so allocateLayers must run first.
        // Without it the size is 0.
        preparationQueue = new PreparationQueue(layers.length);
        preparationQueue.register();
    }

    public final void cleanup() {}

    // ========= LOOP DE RENDER =========
    
    /**
     * Limpia el router, avanza las capas un paso y procesa la cola de acciones.
     */
    public final void update() {
        // The router is cleared before the layers step, so each update starts from an empty router
        // state.
        router.clearAll();

        if (layers != null) {
            for (int i = 0; i < layers.length; i++) {
                layers[i].step();
            }
        }
        // Queued actions run after the layers have stepped, within the same update.
        processQueue();
    }

    /**
     * Pinta mediante el router y marca dirty si alguna capa sigue visible.
     */
    public final void paint(Graphics2D graphics2d) {
        dirty = false;
        // dirty ends true if at least one layer still reports itself shown after painting.
        router.paintAll(graphics2d);

        if (layers != null) {
            for (int i = 0; i < layers.length; i++) {
                if (layers[i].isShown()) {
                    dirty = true;
                }
            }
        }
    }

    /**
     * Pinta cada capa y marca dirty si alguna sigue visible.
     */
    private void paintLayers(Graphics2D graphics2d) {
        dirty = false;

        if (layers != null) {
            for (int i = 0; i < layers.length; i++) {
                layers[i].paint(graphics2d);
                if (layers[i].isShown()) {
                    dirty = true;
                }
            }
        }
    }

    /**
     * Despierta a los hilos que esperan en este objeto.
     */
    public final synchronized void wakeUp() {
        // Only threads waiting on this renderer's monitor are woken.
        notifyAll();
    }

    // ========= COLA DE ACCIONES =========
    
    /**
     * Encola una acción para ejecutarla en processQueue(). Ignora null.
     */
    public final void enqueue(Action action) {
        if (action == null) return;
        synchronized (queue) {
            queue.add(action);
        }
    }

    /**
     * Encola varias acciones de una vez. Ignora null o vacío.
     */
    public final void enqueueAll(Action[] actions) {
        if ((actions == null) || (actions.length == 0)) return;
        synchronized (queue) {
            for (int i = 0; i < actions.length; i++) {
                // Null elements are queued as they are. processQueue skips them when it takes
                // them.
                queue.add(actions[i]);
            }
        }
    }

    /**
     * Ejecuta las acciones encoladas hasta vaciar la cola o hasta que se detenga.
     */
    private synchronized void processQueue() {
        // Setting stopped leaves the remaining actions queued until resume and a later update.
        while (!stopped && !queue.isEmpty()) {
            Action act = (Action) queue.take();
            if (act != null) {
                act.execute();
            }
        }
    }

    /**
     * Permite de nuevo procesar la cola.
     */
    public final synchronized void resume() {
        stopped = false;
    }
}
