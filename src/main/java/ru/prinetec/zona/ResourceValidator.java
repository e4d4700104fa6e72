/*
 * Checks at startup that the mod's three grayscale post-effect files and one "minecraft"
 * desaturate effect can be found through the given resource manager, and only logs the outcome.
 * Nothing is returned or thrown, so a missing file shows up as an error line (for the mod's own
 * files) or a warning (for the vanilla one) while the game keeps running.
 */
package ru.prinetec.zona;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceValidator {
    private static final Logger LOGGER = LoggerFactory.getLogger("zona_validator");

    public static void validateResources(class_3300 resourceManager) {
        List<String> resources = Arrays.asList(
            "shaders/post/grayscale.json",
            "shaders/program/grayscale.vsh",
            "shaders/program/grayscale.fsh"
        );

        LOGGER.info("Validating mod resources...");

        // Each lookup is independent, so a missing file does not stop the remaining checks.
        for (String path : resources) {
            class_2960 id = class_2960.method_60655("zona", path);
            Optional<class_3298> resource = resourceManager.method_14486(id);
            
            if (resource.isPresent()) {
                LOGGER.info("Resource found: {}", id);
            } else {
                LOGGER.error("Resource NOT FOUND: {}", id);
            }
        }

        // Check vanilla shader
        class_2960 vanillaId = class_2960.method_60655("minecraft", "shaders/post/desaturate.json");
        Optional<class_3298> vanillaResource = resourceManager.method_14486(vanillaId);
        if (vanillaResource.isPresent()) {
            LOGGER.info("Vanilla shader found: {}", vanillaId);
        } else {
            LOGGER.warn("Vanilla shader not found: {}", vanillaId);
        }
    }
}
