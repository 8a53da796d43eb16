// The stand-in launcher: starts the host on a world folder (run/world unless given) and reads console lines:
// "/command ..." run as the local player, "tick N", "use X Y Z [item]",
// "click X Y [button]", "key CODE", "screen", "lights" (the local client's); at the end of input the world is saved.
package stubhost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import foundry.veil.api.client.registry.LightTypeRegistry;
import foundry.veil.api.client.render.VeilRenderSystem;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Host.start(Path.of(args.length > 0 ? args[0] : "run/world"));
        System.out.println("Ready: /command, tick N, use X Y Z [item], click X Y [button], key CODE, screen, lights");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            try {
                if (line.startsWith("/")) {
                    Host.command(line).forEach(System.out::println);
                } else if (line.startsWith("tick ")) {
                    Host.tick(Integer.parseInt(line.substring(5).trim()));
                } else if (line.startsWith("use ")) {
                    String[] w = line.split("\\s+");
                    class_2338 pos = new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                    System.out.println(Host.use(pos, w.length > 4 ? class_2960.method_60655(w[4].split(":")[0], w[4].split(":")[1]) : null));
                } else if (line.startsWith("click ")) {
                    String[] w = line.split("\\s+");
                    Host.client().hostClick(Double.parseDouble(w[1]), Double.parseDouble(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
                } else if (line.startsWith("key ")) {
                    Host.client().hostKey(Integer.parseInt(line.substring(4).trim()));
                } else if (line.equals("screen")) {
                    System.out.println(Host.client().hostScreenDump());
                } else if (line.equals("lights")) {
                    var renderer = VeilRenderSystem.renderer().getLightRenderer();
                    renderer.getLights(LightTypeRegistry.POINT.get()).forEach(l -> System.out.println("point light at " + l.getPosition()));
                    renderer.getLights(LightTypeRegistry.AREA.get()).forEach(l -> System.out.println("area light at " + l.getPosition()));
                } else if (!line.isEmpty()) {
                    System.out.println("Unknown line: " + line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        Host.stopServer();
    }
}
