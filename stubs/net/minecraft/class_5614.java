// Stand-in for Minecraft's BlockEntityRendererFactory (intermediary class_5614) and its Context (class_5615).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    class class_5615 {
        // Minecraft builds the part from the layer's model data on each lookup, so each renderer gets its own parts.
        public class_630 method_32140(class_5601 modelLayer) {
            return EntityModelLayerRegistry.hostModelData(modelLayer).method_32109();
        }
    }
}
