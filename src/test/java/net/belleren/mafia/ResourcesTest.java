/*
 * Checks that names written in the Java sources point at files under src/main/resources: mixin
 * classes against the mixin config and refmap, and texture paths, sprite ids, sound and font ids
 * against the assets folder. The paths are relative, so the tests must run from the project root,
 * and they only see ids written as literals in the forms the regexes match.
 */
package net.belleren.mafia;

import com.google.gson.Gson;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Reads the sources as text, so ids built at run time are checked by their written parts.
class ResourcesTest {
    static final Path SRC = Path.of("src/main/java/net/belleren/mafia"), RES = Path.of("src/main/resources");
    static final Path ASSETS = RES.resolve("assets/mafia");

    static Map<?, ?> json(Path file) throws IOException {
        return new Gson().fromJson(Files.readString(file), Map.class);
    }

    /**
     * Returns capture group 1 of each match, in order, so every regex passed in needs a first
     * group.
     */
    static List<String> found(String regex, String text) {
        List<String> all = new ArrayList<>();
        for (Matcher m = Pattern.compile(regex).matcher(text); m.find(); ) all.add(m.group(1));
        return all;
    }

    @Test
    void everyMixinIsListedOnceAndEveryTargetIsMapped() throws IOException {
        Map<?, ?> config = json(RES.resolve("mafia.mixins.json"));
        // Server and client names share one list, so a mixin listed in both has a count of two and
        // fails.
        List<Object> listed = new ArrayList<>((List<?>) config.get("mixins"));
        listed.addAll((List<?>) config.get("client"));
        Map<?, ?> refmap = json(RES.resolve(config.get("refmap").toString()));
        Map<?, ?> mappings = (Map<?, ?>) refmap.get("mappings");
        // The top-level mappings must equal the named:intermediary data, so checking one table is
        // enough.
        assertEquals(mappings, ((Map<?, ?>) refmap.get("data")).get("named:intermediary"));
        List<Path> mixins;
        // Files.list is not recursive, and it counts every file directly in the folder, not only
        // .java files.
        try (Stream<Path> files = Files.list(SRC.resolve("mixin"))) {
            mixins = files.toList();
        }
        assertEquals(mixins.size(), listed.size());
        for (Path file : mixins) {
            String name = file.getFileName().toString().replace(".java", "");
            assertEquals(1, Collections.frequency(listed, name), name);
            Map<?, ?> mapped = (Map<?, ?>) mappings.get("net/belleren/mafia/mixin/" + name);
            // Each method= or target= string in a mixin must be a key of that mixin's refmap
            // entry; a mixin with such strings and no entry fails.
            for (String target : found("(?:method|target)\\s*=\\s*\"([^\"]+)\"", Files.readString(file)))
                assertTrue(mapped != null && mapped.containsKey(target), name + ": " + target);
        }
    }

    @Test
    void everyTextureSoundAndFontIdHasItsResource() throws IOException {
        Map<?, ?> sounds = json(ASSETS.resolve("sounds.json"));
        // A sound such as mafia:x must exist as sounds/x.ogg.
        for (Object event : sounds.values())
            for (Object sound : (List<?>) ((Map<?, ?>) event).get("sounds"))
                assertTrue(Files.exists(ASSETS.resolve("sounds/" + sound.toString().replace("mafia:", "") + ".ogg")), sound.toString());
        // RoleReveal plays mafia:role_reveal.ROLE for the role it is given.
        for (String role : List.of("mafia", "sheriff", "innocent")) assertTrue(sounds.containsKey("role_reveal." + role), role);
        // Captures the path of ids built with the literal namespace or Mafia.MOD_ID; ids built any
        // other way are not checked.
        String id = "method_60655\\((?:\"mafia\"|Mafia\\.MOD_ID),\\s*\"([^\"]+)\"\\)";
        List<Path> sources;
        try (Stream<Path> files = Files.walk(SRC)) {
            sources = files.filter(f -> f.toString().endsWith(".java")).toList();
        }
        for (Path file : sources) {
            String text = Files.readString(file), name = file.getFileName().toString();
            for (String texture : found("\"(textures/[^\"]*)\"", text)) {
                // A written prefix ("textures/gui/rolereveal/roles/" + role + ".png") needs its folder of PNGs.
                Path path = ASSETS.resolve(texture);
                // A literal ending in .png must be a file; any other literal is treated as a
                // folder prefix and must be a non-empty directory.
                assertTrue(texture.endsWith(".png") ? Files.exists(path) : Files.isDirectory(path) && path.toFile().list().length > 0, texture);
            }
            // Sprite ids passed to method_52727 are looked up under textures/gui/sprites/ with
            // .png added.
            for (String sprite : found("method_52727\\(class_2960\\." + id, text))
                assertTrue(Files.exists(ASSETS.resolve("textures/gui/sprites/" + sprite + ".png")), sprite);
            // Sound and font ids are checked only in files with these exact names, wherever they
            // sit under SRC.
            if (name.equals("MafiaSounds.java")) for (String sound : found(id, text)) assertTrue(sounds.containsKey(sound), sound);
            if (name.equals("Fonts.java")) for (String font : found(id, text)) assertTrue(Files.exists(ASSETS.resolve("font/" + font + ".json")), font);
        }
    }
}
