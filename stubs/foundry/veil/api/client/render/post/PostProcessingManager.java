// Stand-in for Veil's PostProcessingManager: remembers the pipelines added; runs none.
package foundry.veil.api.client.render.post;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class PostProcessingManager {
    private final List<class_2960> pipelines = new ArrayList<>();

    // A pipeline already active is not added twice.
    public boolean add(class_2960 pipeline) {
        if (pipelines.contains(pipeline)) return false;
        return pipelines.add(pipeline);
    }

    public boolean isActive(class_2960 pipeline) {
        return pipelines.contains(pipeline);
    }
}
