// Stand-in for Veil's VeilRenderSystem: gives the client's one renderer.
package foundry.veil.api.client.render;

public final class VeilRenderSystem {
    // One client per JVM here, so one renderer for the JVM's life, as Veil keeps one for the client's.
    private static final VeilRenderer RENDERER = new VeilRenderer();

    private VeilRenderSystem() {
    }

    public static VeilRenderer renderer() {
        return RENDERER;
    }
}
