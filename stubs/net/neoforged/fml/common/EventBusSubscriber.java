/*
 * NeoForge gives modid and value defaults; this stub requires both.
 */
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.Dist;

// Stands in for NeoForge's @EventBusSubscriber.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
    Dist[] value();
    Bus bus() default Bus.GAME;

    enum Bus { GAME, MOD }
}
