// Stand-in for Veil's VeilRenderer: the light renderer and the post-processing manager of the client.
package foundry.veil.api.client.render;

import foundry.veil.api.client.render.light.renderer.LightRenderer;
import foundry.veil.api.client.render.post.PostProcessingManager;

public class VeilRenderer {
    private final LightRenderer lightRenderer = new LightRenderer();
    private final PostProcessingManager postProcessingManager = new PostProcessingManager();

    public LightRenderer getLightRenderer() {
        return lightRenderer;
    }

    public PostProcessingManager getPostProcessingManager() {
        return postProcessingManager;
    }
}
