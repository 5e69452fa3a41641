/*
 * Keeps one client and one server config object for the whole mod and registers each with the mod
 * container under its own config type, so other code reads settings through client() and server().
 */
package warp.createmoreconfigs;

import net.createmod.catnip.config.ConfigBase;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ClientConfig client = new ClientConfig();
    private static final ServerConfig server = new ServerConfig();

    public static ClientConfig client() {
        return client;
    }

    public static ServerConfig server() {
        return server;
    }

    public static void register(ModLoadingContext context, ModContainer container) {
        register(container, ModConfig.Type.CLIENT, client);
        register(container, ModConfig.Type.SERVER, server);
    }

    private static void register(ModContainer container, ModConfig.Type type, ConfigBase config) {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Each config gets a fresh builder, so the client and server specs hold only their own
        // values.
        config.registerAll(builder);
        config.specification = builder.build();
        container.registerConfig(type, config.specification);
    }
}
